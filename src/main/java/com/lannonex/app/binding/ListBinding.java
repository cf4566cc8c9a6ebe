/*
 * Abstract base that keeps only the ListView given by a subclass and passes the observable slot
 * count on to ViewDataBinding.
 */
package com.lannonex.app.binding;

import android.view.View;
import android.widget.ListView;

import androidx.databinding.ViewDataBinding;

public abstract class ListBinding extends ViewDataBinding {

    public final ListView listView;

    protected ListBinding(Object bindingComponent, View root, int localFieldCount,
                          ListView listView) {
        super(bindingComponent, root, localFieldCount);
        this.listView = listView;
    }
}
