/*
 * Abstract binding base for a header layout whose constructor forwards only the binding component,
 * root and slot count to ViewDataBinding.
 */
package com.lannonex.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class HeaderBinding extends ViewDataBinding {
    protected HeaderBinding(Object bindingComponent, View root, int localFieldCount
            , View headerLayout, TextView profileText) {
        super(bindingComponent, root, localFieldCount);
    }

}
