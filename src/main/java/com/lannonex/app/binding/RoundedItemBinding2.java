/*
 * Abstract base for a row binding that gives callers a rounded avatar image, a title text view and
 * a content LinearLayout, and holds a ShippingViewModel item and a ChannelActions value for
 * subclasses to set through the two abstract setters.
 */
package com.lannonex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lannonex.app.address.ShippingViewModel;
import com.lannonex.app.handler.ChannelActions;

public abstract class RoundedItemBinding2 extends ViewDataBinding {

    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView avatarImage;
    @NonNull
    public final com.lannonex.app.view.BaseTextView titleText;
    @NonNull
    public final android.widget.LinearLayout contentLayout;

    protected ShippingViewModel mItem;
    protected ChannelActions mViewModel;

    /**
     * The three views arrive already located by the subclass's view lookup; localFieldCount is
     * passed on to ViewDataBinding to size its observable slots.
     */
    protected RoundedItemBinding2(Object _bindingComponent, View _root, int localFieldCount
        , com.makeramen.roundedimageview.RoundedImageView avatarImage
        , com.lannonex.app.view.BaseTextView titleText
        , android.widget.LinearLayout contentLayout
    ) {
        super(_bindingComponent, _root, localFieldCount);
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
    }
    public abstract void setViewModel(@Nullable ChannelActions viewModel);
    public abstract void setItem(@Nullable ShippingViewModel item);

}
