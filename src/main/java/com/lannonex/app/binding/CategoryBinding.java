/*
 * Declares a base binding that keeps the layout's title text view and container in public final
 * fields, holds a protected ReviewViewModel field that is null until subclass code assigns it, and
 * leaves setters for a PlanSelectListener handler and that view model abstract.
 */
package com.lannonex.app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.lannonex.app.address.ReviewViewModel;
import com.lannonex.app.handler.PlanSelectListener;
import com.lannonex.app.view.BaseTextView;

public abstract class CategoryBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final BaseTextView titleView;

    protected ReviewViewModel viewModel;

    /**
     * The title view comes before the container in this parameter list, the reverse of the field
     * order, so callers must pass them in this order.
     */
    protected CategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
            , BaseTextView titleView
    , LinearLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.container = container;
    }

    public abstract void setHandler(PlanSelectListener handler);
    public abstract void setViewModel(ReviewViewModel viewModel);
}
