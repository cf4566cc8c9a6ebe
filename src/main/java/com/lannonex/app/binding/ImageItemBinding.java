/*
 * Abstract base for a binding that holds a single ImageView, with an IconViewModel item and an
 * IconActions value that subclasses store through the two abstract setters.
 */
package com.lannonex.app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lannonex.app.address.IconViewModel;
import com.lannonex.app.handler.IconActions;

public abstract class ImageItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconImage;

    protected IconViewModel mItem;
    protected IconActions mViewModel;

    /**
     * localFieldCount goes to ViewDataBinding, where it sets how many observables a subclass may
     * register.
     */
    protected ImageItemBinding(Object _bindingComponent, View _root, int localFieldCount
        , ImageView iconImage
    ) {
        super(_bindingComponent, _root, localFieldCount);
        this.iconImage = iconImage;
    }
    public abstract void setViewModel(@Nullable IconActions viewModel);
    public abstract void setItem(@Nullable IconViewModel item);

}
