/*
 * Abstract binding for the orders-history screen that holds its recycler view. It provides static
 * factories that inflate the fragment_orders_history layout and declares setters a concrete
 * subclass implements for the handler and the view model.
 */
package com.lannonex.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lannonex.app.R;
import com.lannonex.app.handler.OrderHistoryActions;
import com.lannonex.app.model3.StubModel;

public abstract class OrdersHistoryBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    protected StubModel viewModel;

    protected OrdersHistoryBinding(Object obj, View view, int i, RecyclerView recyclerView) {
        super(obj, view, i);
        this.recyclerView = recyclerView;
    }

    /**
     * Delegates with DataBindingUtil's default component; z is passed on as the attach-to-parent
     * flag.
     */
    public static OrdersHistoryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with an explicit binding component and casts the result of inflateInternal to this
     * type.
     */
    @Deprecated
    public static OrdersHistoryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (OrdersHistoryBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_orders_history, viewGroup, z, obj);
    }

    public abstract void setHandler(OrderHistoryActions handler);

    public abstract void setViewModel(StubModel viewModel);
    /**
     * Returns the stored model, or null until one is stored.
     */
    public StubModel getViewModel() {
        return this.viewModel;
    }
}
