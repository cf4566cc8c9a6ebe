/*
 * Abstract data-binding base for an avatar layout that passes the component, root view and
 * observed-field count to ViewDataBinding.
 */
package com.lannonex.app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class AvatarBinding extends ViewDataBinding {

    protected AvatarBinding(Object bindingComponent, View root, int localFieldCount, ImageView avatar) {
        super(bindingComponent, root, localFieldCount);
    }

}
