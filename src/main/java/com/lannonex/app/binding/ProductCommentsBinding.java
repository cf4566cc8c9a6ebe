/*
 * Abstract data-binding class for the fragment_product_comments layout. inflate fills in the
 * default binding component and casts the inflated result. The constructor stores the comments
 * recycler view as a public field. Abstract setters let a subclass take a CommentSearchView and a
 * BlankModel, and getComments returns the last model held in the protected field.
 */
package com.lannonex.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lannonex.app.R;
import com.lannonex.app.presentation.CommentSearchView;
import com.lannonex.app.model3.BlankModel;

public abstract class ProductCommentsBinding extends ViewDataBinding {

    public final RecyclerView recyclerComments;
    protected CommentSearchView viewModel;
    protected BlankModel comments;

    protected ProductCommentsBinding(Object bindingComponent, View root, int localFieldCount
            , RecyclerView recyclerComments
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerComments = recyclerComments;
    }

    public static ProductCommentsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProductCommentsBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast holds only if this layout's binding class is a ProductCommentsBinding subclass;
        // otherwise it throws ClassCastException.
        return (ProductCommentsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_product_comments, root, attachToRoot, bindingComponent);
    }

    public abstract void setViewModel(CommentSearchView viewModel);

    /**
     * Returns null until the comments field is assigned; nothing in this class assigns it.
     */
    public BlankModel getComments() {
        return comments;
    }

    public abstract void setComments(BlankModel comments);
}
