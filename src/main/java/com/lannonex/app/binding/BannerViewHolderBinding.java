/*
 * Abstract data-binding base for the banner view-holder layout. It exposes the layout's three
 * buttons, container and image as final fields, and keeps protected item and handler variables for
 * a concrete subclass to bind. The static inflate methods inflate that layout through the
 * data-binding library and cast the result to this type, so the library's mapping for the layout
 * decides which concrete subclass comes back.
 */
package com.lannonex.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannonex.app.R;
import com.lannonex.app.callback.BannerHandler;
import com.lannonex.app.address.ProductViewModel;
import com.lannonex.app.view.BaseButton;

public abstract class BannerViewHolderBinding extends ViewDataBinding {
    // views
    public final BaseButton firstButton;
    public final BaseButton secondButton;
    public final BaseButton thirdButton;
    public final LinearLayout container;
    public final ImageView imageView;
    // variables
    protected ProductViewModel item;
    protected BannerHandler handler;

    protected BannerViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , BaseButton firstButton
            , BaseButton secondButton
            , BaseButton thirdButton
            , LinearLayout container
            , ImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.container = container;
        this.imageView = imageView;
    }

    public abstract void setItem(ProductViewModel item);

    /**
     * Uses the default binding component. The view is inflated with no parent and is not attached,
     * so the caller must add the returned root itself.
     */
    public static BannerViewHolderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BannerViewHolderBinding inflate(LayoutInflater inflater, Object component) {
        return (BannerViewHolderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_holder_banner, null, false, component);
    }
}
