/*
 * Abstract data-binding base for an icon-and-title layout with an arrow image, title, subtitle and
 * detail texts, and two linear layouts, each exposed as a final field that the constructor sets
 * once. It declares setters for a payment-form view model and a detail presenter for a concrete
 * subclass to implement, with protected item and handler fields of those types available to it. No
 * inflate helper is declared here.
 */
package com.lannonex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.lannonex.app.handler.DetailPresenter;
import com.lannonex.app.address.PaymentFormViewModel;
import com.lannonex.app.view.BaseTextView;

public abstract class IconTitleBinding extends ViewDataBinding {
    // views
    public final ImageView iconImage;
    public final ImageView arrowImage;
    public final BaseTextView titleView;
    public final LinearLayout buttonsLayout;
    public final BaseTextView subtitleView;
    public final BaseTextView detailView;
    public final LinearLayout footerLayout;
    // variables
    protected PaymentFormViewModel item;
    protected DetailPresenter handler;

    protected IconTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView iconImage
            , ImageView arrowImage
            , BaseTextView titleView
            , LinearLayout buttonsLayout
            , BaseTextView subtitleView
            , BaseTextView detailView
            , LinearLayout footerLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.arrowImage = arrowImage;
        this.titleView = titleView;
        this.buttonsLayout = buttonsLayout;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.footerLayout = footerLayout;
    }

    public abstract void setViewModel(PaymentFormViewModel viewModel);

    public abstract void setHandler(DetailPresenter handler);
}
