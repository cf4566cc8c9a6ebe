/*
 * Gives RecyclerView-based bindings a common base: the constructor hands the component, root and
 * local field count to ViewDataBinding and stores the list. setViewModel is left abstract, so each
 * subclass decides how a new CategoryListViewModel is stored and rebound.
 */
package com.lannonex.app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lannonex.app.address.CategoryListViewModel;

/**
 * Base binding that holds the list and the CategoryListViewModel reference for subclasses.
 */
public abstract class RecyclerBinding extends ViewDataBinding {
    public final RecyclerView list;
    protected CategoryListViewModel viewModel;

    protected RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout busyLayout
    , RecyclerView list
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
    }

    public abstract void setViewModel(CategoryListViewModel viewModel);

}
