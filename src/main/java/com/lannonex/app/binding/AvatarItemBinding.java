/*
 * Abstract base for a generated binding that exposes a rounded avatar image and its container as
 * final view fields. It keeps protected fields for a PictureHandler controller and a
 * DeliveryViewModel and declares abstract setters for both, so a subclass decides how setting them
 * updates the views.
 */
package com.lannonex.app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.lannonex.app.ui.PictureHandler;
import com.lannonex.app.address.DeliveryViewModel;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class AvatarItemBinding extends ViewDataBinding {
    public final RoundedImageView avatarImage;
    public final LinearLayout container;
    protected PictureHandler controller;
    protected DeliveryViewModel viewModel;

    protected AvatarItemBinding(Object bindingComponent, View root, int localFieldCount, RoundedImageView avatarImage, LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.container = container;
    }

    public abstract void setController(PictureHandler controller);

    public abstract void setViewModel(DeliveryViewModel viewModel);
}
