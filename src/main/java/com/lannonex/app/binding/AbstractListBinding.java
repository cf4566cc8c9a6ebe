/*
 * Abstract data-binding base for a list layout. It keeps only the title text view as a public
 * field and leaves a protected list view-model reference for subclasses to set and bind.
 */
package com.lannonex.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lannonex.app.address.ListingViewModel;

public abstract class AbstractListBinding extends ViewDataBinding {
    protected ListingViewModel mViewModel;
    public final com.lannonex.app.view.BaseTextView textTitle;

    protected AbstractListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.lannonex.app.view.BaseTextView textTitle
        , android.widget.LinearLayout layoutRoot
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textTitle = textTitle;
    }
}
