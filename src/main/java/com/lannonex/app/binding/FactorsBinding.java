/*
 * Abstract data-binding class for the fragment_factors layout. inflate fills in the default
 * binding component and casts the inflated result. The constructor keeps the recycler view it is
 * handed as a public field. The abstract setters let a subclass receive a FactorsActions handler
 * and a DetailRequest.
 */
package com.lannonex.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lannonex.app.R;
import com.lannonex.app.interfaces.FactorsActions;
import com.lannonex.app.model3.DetailRequest;

public abstract class FactorsBinding extends ViewDataBinding {

    public final RecyclerView recyclerFactors;
    protected FactorsActions viewModel;
    protected DetailRequest data;

    protected FactorsBinding(Object bindingComponent, View root, int localFieldCount
            , RecyclerView recyclerFactors
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerFactors = recyclerFactors;
    }

    public static FactorsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FactorsBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast holds only if this layout's binding class is a FactorsBinding subclass;
        // otherwise it throws ClassCastException.
        return (FactorsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_factors, root, attachToRoot, bindingComponent);
    }

    /**
     * Returns the DetailRequest held in the protected field, which stays null until something
     * assigns it; this class never does.
     */
    public DetailRequest getData() {
        return data;
    }

    public abstract void setViewModel(FactorsActions viewModel);

    public abstract void setData(DetailRequest data);
}
