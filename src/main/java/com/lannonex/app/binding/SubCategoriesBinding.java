/*
 * Holds the two RecyclerView references and the bindable VisibleRequest for the
 * fragment_sub_categories layout; instances are obtained through the static inflate methods.
 * Storing the request and the ProductsView handler, and applying them to views, is left to the
 * concrete subclass that implements the two abstract setters.
 */
package com.lannonex.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lannonex.app.R;
import com.lannonex.app.handler.ProductsView;
import com.lannonex.app.model3.VisibleRequest;

public abstract class SubCategoriesBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView firstList;

    @NonNull
    public final RecyclerView secondList;

    /**
     * Value returned by getSubCategories; it is protected so the implementing subclass can assign
     * it in setSubCategories.
     */
    @Bindable
    protected VisibleRequest mSubCategories;

    /**
     * Passes the observed-slot count up and keeps the two list views in the order given.
     */
    protected SubCategoriesBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView firstList, RecyclerView secondList) {
        super(_bindingComponent, _root, _localFieldCount);
       this.firstList = firstList;
       this.secondList = secondList;
    }

    @NonNull
    public static SubCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent, which is null unless one has been
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SubCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_sub_categories under root (attached only if attachToRoot) and returns
        // its binding.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sub_categories, root, attachToRoot, component);
    }

    @Nullable
    public VisibleRequest getSubCategories() {
        return mSubCategories;
    }

    public abstract void setSubCategories(@Nullable VisibleRequest product);

    public abstract void setHandler(@Nullable ProductsView handler);

}
