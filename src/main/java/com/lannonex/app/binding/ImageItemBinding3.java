/*
 * Abstract generated binding that exposes an image and its container as final views and passes the
 * root and observed-field count to ViewDataBinding. setItem and setViewModel are abstract, so a
 * subclass defines what setting a PictureListener or a CommentViewModel does to the views.
 */
package com.lannonex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.lannonex.app.ui.PictureListener;
import com.lannonex.app.address.CommentViewModel;

/**
 * The item is stored in itemHandler and the view model passed to setViewModel in viewModel.
 */
public abstract class ImageItemBinding3 extends ViewDataBinding {
    public final ImageView imageView;
    public final LinearLayout container;
    protected PictureListener itemHandler;
    protected CommentViewModel viewModel;

    protected ImageItemBinding3(Object bindingComponent, View root, int localFieldCount, ImageView imageView, LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.container = container;
    }

    public abstract void setItem(PictureListener item);

    public abstract void setViewModel(CommentViewModel viewModel);
}
