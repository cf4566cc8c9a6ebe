/*
 * Abstract base holding three ImageViews and a title text for a poster row, plus a
 * ProfileViewModel and a CartItemListener that a subclass binds through the abstract setters.
 */
package com.lannonex.app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.lannonex.app.address.ProfileViewModel;
import com.lannonex.app.listeners.CartItemListener;
import com.lannonex.app.view.BaseTextView;

public abstract class PosterItemBinding extends ViewDataBinding{

    public final ImageView leftImage;
    public final ImageView centerImage;
    public final ImageView rightImage;
    public final BaseTextView titleText;

    protected ProfileViewModel viewModel;

    protected CartItemListener handler;

    public abstract void setHandler(CartItemListener cartItemListener);

    public abstract void setViewModel(ProfileViewModel profileViewModel);

    /**
     * Images arrive as left, right, center, in that order; the Object argument is the binding
     * component, the View the root and the int the local field count.
     */
    protected PosterItemBinding(Object localFieldCount, View holder, int component, ImageView binding, ImageView rightImage, ImageView centerImage, BaseTextView titleText){
            super(localFieldCount, holder, component);
            this.leftImage = binding;
            this.rightImage = rightImage;
            this.centerImage = centerImage;
            this.titleText = titleText;
    }
}
