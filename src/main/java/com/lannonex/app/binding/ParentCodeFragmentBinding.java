/*
 * Abstract data-binding base for the fragment layout that takes a code input, exposing a linear
 * container and the code edit text as final fields. It keeps protected item and handler fields for
 * a concrete subclass to bind, and getItem returns the item. The inflate methods build the layout
 * through the data-binding library and cast it to this type.
 */
package com.lannonex.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannonex.app.R;
import com.lannonex.app.handlers.ParentCodeHandler;
import com.lannonex.app.model3.MediaRequest;
import com.lannonex.app.view.BaseEditText;

public abstract class ParentCodeFragmentBinding extends ViewDataBinding {
    // views
    public final LinearLayout container;
    public final BaseEditText codeInput;
    // variables
    protected MediaRequest item;
    protected ParentCodeHandler handler;

    protected ParentCodeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout container
            , BaseEditText codeInput
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.codeInput = codeInput;
    }

    public MediaRequest getItem() {
        return item;
    }

    public abstract void setItem(MediaRequest Item);

    public abstract void setHandler(ParentCodeHandler handler);

    /**
     * Delegates with the default binding component. The four-argument overload is marked
     * deprecated, so this is the one to call.
     */
    public static ParentCodeFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ParentCodeFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ParentCodeFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_set_parent_code_and_market_owner, root, attachToRoot, component);
    }
}
