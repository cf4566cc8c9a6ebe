/*
 * Abstract binding base holding a CategoryViewModel for subclasses, which implement setModel; it
 * adds no views and passes its constructor arguments straight to ViewDataBinding.
 */
package com.lannonex.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lannonex.app.address.CategoryViewModel;

public abstract class ProgramModelBinding extends ViewDataBinding {
    protected CategoryViewModel model;

    protected ProgramModelBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setModel(CategoryViewModel model);
}
