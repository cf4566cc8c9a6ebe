/*
 * Holds the RecyclerView of the favorites layout and an EmptyModel item for it, and leaves the
 * setters for the item and the ProductHandler to subclasses. Callers inflate it with the
 * three-argument inflate, which passes the default binding component to the overload that inflates
 * the layout resource.
 */
package com.lannonex.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lannonex.app.R;
import com.lannonex.app.model3.EmptyModel;
import com.lannonex.app.handler.ProductHandler;

public abstract class FragmentDocumentFavoritesBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    protected EmptyModel item;

    protected FragmentDocumentFavoritesBinding(Object bindingComponent, View root,
            int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setItem(EmptyModel item);

    public static FragmentDocumentFavoritesBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDocumentFavoritesBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot false, the parent only supplies layout parameters, and the inflated
        // view is not added to it.
        return (FragmentDocumentFavoritesBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_document_favorites, root, attachToRoot, component);
    }

    public abstract void setHandler(ProductHandler handler);

    public EmptyModel getItem() {
        return item;
    }
}
