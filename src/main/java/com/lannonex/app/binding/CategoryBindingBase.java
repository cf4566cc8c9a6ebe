/*
 * Abstract binding base that gives subclasses a protected ContactViewModel item and ProgramActions
 * category field; its constructor only forwards the binding component, root view and local field
 * count to ViewDataBinding.
 */
package com.lannonex.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lannonex.app.presenter.ProgramActions;
import com.lannonex.app.address.ContactViewModel;

public abstract class CategoryBindingBase extends ViewDataBinding {
    // variables
    protected ContactViewModel mItem;
    protected ProgramActions mCategory;

    protected CategoryBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
