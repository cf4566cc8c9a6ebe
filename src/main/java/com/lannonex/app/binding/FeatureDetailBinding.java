/*
 * Declares the view references and the two bound variables shared by feature detail layouts, and
 * leaves the setters to a subclass.
 */
package com.lannonex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.lannonex.app.handler.DetailPresenter;
import com.lannonex.app.address.PaymentFormViewModel;
import com.lannonex.app.view.BaseTextView;

public abstract class FeatureDetailBinding extends ViewDataBinding {
    public final ImageView thumbnail;
    public final ImageView poster;
    public final BaseTextView titleText;
    public final LinearLayout infoLayout;
    public final BaseTextView subtitleText;
    public final BaseTextView durationText;
    public final LinearLayout actionLayout;
    protected PaymentFormViewModel feature;
    protected DetailPresenter data;
    /**
     * The seven views are stored once here as final public fields, so callers can reach them
     * directly; the local field count passes through unchanged to ViewDataBinding.
     */
    protected FeatureDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ImageView thumbnail, ImageView poster, BaseTextView titleText, LinearLayout infoLayout,
                                   BaseTextView subtitleText, BaseTextView durationText, LinearLayout actionLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnail = thumbnail;
        this.poster = poster;
        this.titleText = titleText;
        this.infoLayout = infoLayout;
        this.subtitleText = subtitleText;
        this.durationText = durationText;
        this.actionLayout = actionLayout;
    }

    /**
     * The feature and data fields hold the bound variables, and subclasses implement these
     * setters.
     */
    public abstract void setFeature(PaymentFormViewModel feature);

    public abstract void setData(DetailPresenter data);
}
