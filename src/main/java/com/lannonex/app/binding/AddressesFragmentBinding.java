/*
 * Declares the abstract binding for the fragment_addresses layout. It exposes the layout's
 * RecyclerView and holds a PlaceholderModel view model and an AddressScreen presenter, which
 * concrete subclasses assign through the abstract setters. Instances come from inflate: the
 * three-argument form passes the default binding component to the four-argument form, which asks
 * ViewDataBinding.inflateInternal to build the layout.
 */
package com.lannonex.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lannonex.app.R;
import com.lannonex.app.model3.PlaceholderModel;
import com.lannonex.app.screen.AddressScreen;

public abstract class AddressesFragmentBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    protected PlaceholderModel viewModel;
    protected AddressScreen presenter;

    protected AddressesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public static AddressesFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AddressesFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast succeeds only if the binding created for fragment_addresses is a subclass of
        // this type. With attachToRoot true, the inflated view is added to root.
        return (AddressesFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_addresses, root, attachToRoot, component);
    }

    public PlaceholderModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(PlaceholderModel viewModel);

    public abstract void setPresenter(AddressScreen presenter);
}
