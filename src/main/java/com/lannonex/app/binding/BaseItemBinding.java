/*
 * Abstract data-binding base for an item row. It declares slots for an ItemHandler and a
 * PriceRangeViewModel, and leaves the two setters that supply them to each concrete subclass.
 */
package com.lannonex.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lannonex.app.address.PriceRangeViewModel;
import com.lannonex.app.callback.ItemHandler;

public abstract class BaseItemBinding extends ViewDataBinding {

    // Data values
    protected ItemHandler handler;
    protected PriceRangeViewModel product;

    protected BaseItemBinding(Object _bindingComponent, View view, int localFieldCount) {
        super(_bindingComponent, view, localFieldCount);
    }

    public abstract void setHandler(ItemHandler handler);

    public abstract void setItem(PriceRangeViewModel item);

}
