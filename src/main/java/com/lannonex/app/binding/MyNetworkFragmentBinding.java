/*
 * Abstract data-binding base for the network fragment layout, exposing its recycler view and a
 * protected checkout item that getItem returns. Concrete subclasses implement the handler and item
 * setters. The inflate methods build the fragment layout through the data-binding library and cast
 * the result to this type.
 */
package com.lannonex.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lannonex.app.R;
import com.lannonex.app.handler.NetworkHandler;
import com.lannonex.app.model3.CheckoutModel;

public abstract class MyNetworkFragmentBinding extends ViewDataBinding {
    // views
    public final RecyclerView recyclerView;
    // variables
    protected CheckoutModel item;

    protected MyNetworkFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public CheckoutModel getItem() {
        return item;
    }

    public abstract void setHandler(NetworkHandler handler);

    public abstract void setItem(CheckoutModel Item);

    /**
     * Uses the default binding component. With attachToRoot false, the view only takes layout
     * parameters from root, and the caller must add it.
     */
    public static MyNetworkFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MyNetworkFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (MyNetworkFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_network, root, attachToRoot, component);
    }
}
