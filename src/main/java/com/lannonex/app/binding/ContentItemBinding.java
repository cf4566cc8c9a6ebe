/*
 * Abstract generated binding for an item with two images, three text views and two bars, all
 * exposed as final fields fixed at construction. A ProductListener controller and an
 * AddressViewModel sit in protected fields behind abstract setters, so a subclass decides how each
 * one is bound.
 */
package com.lannonex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.lannonex.app.listeners.ProductListener;
import com.lannonex.app.view.BaseTextView;
import com.lannonex.app.address.AddressViewModel;

public abstract class ContentItemBinding extends ViewDataBinding {
    public final ImageView mainImage;
    public final ImageView secondaryImage;
    public final BaseTextView titleView;
    public final LinearLayout buttonBar;
    public final BaseTextView subtitleView;
    public final BaseTextView footerView;
    public final LinearLayout footerBar;
    protected ProductListener controller;
    protected AddressViewModel viewModel;

    /**
     * localFieldCount tells ViewDataBinding how many observable objects a subclass may register.
     * The views arrive already located in the inflated layout.
     */
    protected ContentItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView mainImage, ImageView secondaryImage, BaseTextView titleView, LinearLayout buttonBar, BaseTextView subtitleView, BaseTextView footerView, LinearLayout footerBar) {
        super(bindingComponent, root, localFieldCount);
        this.mainImage = mainImage;
        this.secondaryImage = secondaryImage;
        this.titleView = titleView;
        this.buttonBar = buttonBar;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
        this.footerBar = footerBar;
    }

    public abstract void setController(ProductListener controller);

    public abstract void setViewModel(AddressViewModel viewModel);
}
