/*
 * Abstract generated binding that exposes an image and its container as final views. It keeps a
 * PictureItemListener controller and a ContactFormViewModel in protected fields behind abstract
 * setters, so a subclass defines how setting each one updates the layout.
 */
package com.lannonex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.lannonex.app.listeners.PictureItemListener;
import com.lannonex.app.address.ContactFormViewModel;

public abstract class SimpleItemBinding extends ViewDataBinding {
    public final ImageView image;
    public final LinearLayout container;
    protected PictureItemListener controller;
    protected ContactFormViewModel viewModel;

    protected SimpleItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView image, LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.container = container;
    }

    public abstract void setController(PictureItemListener controller);

    public abstract void setViewModel(ContactFormViewModel viewModel);
}
