/*
 * Binds a store comments screen, which holds a single recycler view, to a CommentsView presenter
 * and a PlaceholderRequest view model. The inflate pair builds it from the fragment_store_comments
 * layout, with the short form passing the default data binding component to the long one.
 */
package com.lannonex.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lannonex.app.R;
import com.lannonex.app.ui.CommentsView;
import com.lannonex.app.model3.PlaceholderRequest;

public abstract class StoreCommentsBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Has no getter, so only subclasses read the presenter.
     */
    protected CommentsView presenter;
    protected PlaceholderRequest viewModel;
    protected StoreCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    public abstract void setPresenter(@Nullable CommentsView presenter);
    @Nullable
    public PlaceholderRequest getViewModel() {
        return viewModel;
    }
    public abstract void setViewModel(@Nullable PlaceholderRequest viewModel);
    @NonNull
    public static StoreCommentsBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static StoreCommentsBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the layout's binding class extending StoreCommentsBinding; with
        // attachToRoot true the inflated view is added to root, as with LayoutInflater.inflate.
        return (StoreCommentsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_store_comments, root, attachToRoot, component);
    }
}
