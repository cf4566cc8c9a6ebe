/*
 * Abstract binding base holding a CategoryViewModel list item and a CategoryClickListener as
 * protected fields; subclasses implement setListItem and setProduct, the public way to assign
 * them, and the constructor only forwards its arguments to ViewDataBinding.
 */
package com.lannonex.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lannonex.app.callbacks.CategoryClickListener;
import com.lannonex.app.address.CategoryViewModel;

public abstract class ProductBindingBase extends ViewDataBinding {
    // variables
    protected CategoryViewModel mListItem;
    protected CategoryClickListener mProduct;

    protected ProductBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setListItem(CategoryViewModel ListItem);
    public abstract void setProduct(CategoryClickListener Product);

}
