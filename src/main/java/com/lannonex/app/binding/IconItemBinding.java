/*
 * Abstract base for a layout binding that gives callers an ImageView and a LinearLayout, and keeps
 * a DeliveryViewModel item and a DocumentListener that subclasses store through the two abstract
 * setters.
 */
package com.lannonex.app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lannonex.app.address.DeliveryViewModel;
import com.lannonex.app.handler.DocumentListener;

public abstract class IconItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final android.widget.LinearLayout containerLayout;

    /**
     * These fields are protected so a subclass's setters can assign them and its binding code can
     * read them.
     */
    protected DeliveryViewModel mItem;
    protected DocumentListener mViewModel;

    protected IconItemBinding(Object _bindingComponent, View _root, int localFieldCount
        , ImageView imageView
        , android.widget.LinearLayout containerLayout
    ) {
        super(_bindingComponent, _root, localFieldCount);
        this.imageView = imageView;
        this.containerLayout = containerLayout;
    }
    public abstract void setViewModel(@Nullable DocumentListener viewModel);
    public abstract void setItem(@Nullable DeliveryViewModel item);

}
