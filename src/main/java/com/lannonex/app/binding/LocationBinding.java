/*
 * Declares the abstract binding for a location view. It exposes a logo image, a content layout, an
 * address text view and a Google Maps MapView, and holds a ContentDetails view model that
 * subclasses assign through setViewModel. It provides no inflate method, so instances come only
 * from a subclass constructor.
 */
package com.lannonex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;
import com.lannonex.app.detail.ContentDetails;
import com.lannonex.app.view.BaseTextView;

public abstract class LocationBinding extends ViewDataBinding {

    public final ImageView logoView;
    public final LinearLayout contentLayout;
    public final BaseTextView addressView;
    public final MapView mapView;
    protected ContentDetails viewModel;

    protected LocationBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView logoView
            , LinearLayout contentLayout
            , BaseTextView addressView
            , MapView mapView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoView = logoView;
        this.contentLayout = contentLayout;
        this.addressView = addressView;
        this.mapView = mapView;
    }

    public abstract void setViewModel(ContentDetails viewModel);
}
