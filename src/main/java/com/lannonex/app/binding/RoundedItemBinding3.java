package com.lannonex.app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lannonex.app.handler.ChannelActions;
import com.lannonex.app.view.BaseTextView;
import com.lannonex.app.address.ShippingViewModel;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Abstract item binding with an avatar, a name and a container. It declares no inflate method and
 * no getters, so presenter and viewModel are only set through a subclass.
 */
public abstract class RoundedItemBinding3 extends ViewDataBinding {
    @NonNull
    public final RoundedImageView avatarImage;
    @NonNull
    public final BaseTextView nameText;
    @NonNull
    public final LinearLayout container;
    protected ChannelActions presenter;
    protected ShippingViewModel viewModel;
    protected RoundedItemBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , RoundedImageView avatarImage, BaseTextView nameText, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.container = container;
    }
    public abstract void setPresenter(@Nullable ChannelActions presenter);
    public abstract void setViewModel(@Nullable ShippingViewModel viewModel);
}
