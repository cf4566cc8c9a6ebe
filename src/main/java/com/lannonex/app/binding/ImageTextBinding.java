/*
 * Declares the abstract binding for a layout pairing an image with a title text view. Both views
 * are exposed as final fields, and a click presenter and a status item are kept as nullable
 * variables for a concrete subclass to bind.
 */
package com.lannonex.app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lannonex.app.ui.ItemClickHandler;
import com.lannonex.app.view.BaseTextView;
import com.lannonex.app.address.StatusViewModel;

public abstract class ImageTextBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ImageView image;
    @NonNull
    public final BaseTextView title;
    // variables
    @Nullable
    protected ItemClickHandler presenter;
    @Nullable
    protected StatusViewModel item;

    protected ImageTextBinding(Object bindingComponent, View root, int localFieldCount, ImageView image, BaseTextView title) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.title = title;
    }
}
