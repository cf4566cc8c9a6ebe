/*
 * Abstract binding for the shops screen that holds two recycler views. It provides static
 * factories that inflate the fragment_shops layout and declares setters that a concrete subclass
 * implements for the handler and the EnabledRequest model.
 */
package com.lannonex.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lannonex.app.R;
import com.lannonex.app.handler.ShopsHandler;
import com.lannonex.app.model3.EnabledRequest;

public abstract class ShopsBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final RecyclerView recyclerViewAlt;
    protected EnabledRequest viewModel;

    protected ShopsBinding(Object obj, View view, int i, RecyclerView recyclerView, RecyclerView recyclerView2) {
        super(obj, view, i);
        this.recyclerView = recyclerView;
        this.recyclerViewAlt = recyclerView2;
    }

    /**
     * Delegates with DataBindingUtil's default component; z is the attach-to-parent flag.
     */
    public static ShopsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates fragment_shops with the given component and casts the result to this type.
     */
    @Deprecated
    public static ShopsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (ShopsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_shops, viewGroup, z, obj);
    }

    public abstract void setHandler(ShopsHandler handler);

    public abstract void setViewModel(EnabledRequest viewModel);

    /**
     * Returns the stored model, or null until one is set.
     */
    public EnabledRequest getViewModel() {
        return this.viewModel;
    }
}
