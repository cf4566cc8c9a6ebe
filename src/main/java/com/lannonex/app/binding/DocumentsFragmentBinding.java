/*
 * Abstract data-binding base for the documents fragment layout, holding its recycler view and a
 * protected request item that getItem returns. Subclasses implement the handler and item setters.
 * The static inflate methods inflate the fragment layout through the data-binding library and cast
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
import com.lannonex.app.ui.DocumentsHandler;
import com.lannonex.app.model3.SimpleRequest;

public abstract class DocumentsFragmentBinding extends ViewDataBinding {
    // views
    public final RecyclerView recyclerView;
    // variables
    protected SimpleRequest item;

    protected DocumentsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public SimpleRequest getItem() {
        return item;
    }

    public abstract void setHandler(DocumentsHandler handler);

    public abstract void setItem(SimpleRequest Item);

    /**
     * Delegates with the default binding component. root and attachToRoot keep their usual
     * LayoutInflater meaning, so pass false when a fragment container will add the view itself.
     */
    public static DocumentsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DocumentsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (DocumentsFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_documents, root, attachToRoot, component);
    }
}
