/*
 * Abstract data-binding base for an item layout. It keeps the image view and the root linear
 * layout, passed in by a subclass constructor, as public fields, and holds a view-model reference
 * for subclasses. Subclasses supply the view-model and item setters.
 */
package com.lannonex.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lannonex.app.address.ContactFormViewModel;
import com.lannonex.app.ui.PictureListener;

public abstract class AbstractItemBinding extends ViewDataBinding {
    public final android.widget.ImageView imageView;
    public final android.widget.LinearLayout layoutRoot;
    protected ContactFormViewModel mViewModel;

    protected AbstractItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView
        , android.widget.LinearLayout layoutRoot
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.layoutRoot = layoutRoot;
    }
    public abstract void setViewModel(ContactFormViewModel ViewModel);

    public abstract void setItem(PictureListener Item);
}
