/*
 * Abstract data-binding base for a layout whose only exposed view is a linear container. A
 * subclass implements setItem for the tag view model and can use the protected item field of that
 * type.
 */
package com.lannonex.app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.lannonex.app.address.TagViewModel;

public abstract class LinearContainerBinding extends ViewDataBinding {
    // views
    public final LinearLayout container;
    // variables
    protected TagViewModel item;

    protected LinearContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    public abstract void setItem(TagViewModel Item);
}
