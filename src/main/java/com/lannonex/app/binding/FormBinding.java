/*
 * Holds the views and variables of a form binding with a LinearLayout container and a text input:
 * the constructor fixes both views as final fields, and no code here assigns the protected
 * ActionHandler and TitleRequest fields.
 */
package com.lannonex.app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.lannonex.app.handler.ActionHandler;
import com.lannonex.app.model3.TitleRequest;
import com.lannonex.app.view.BaseEditText;

public abstract class FormBinding extends ViewDataBinding {

    public final LinearLayout container;

    public final BaseEditText input;

    protected ActionHandler formActions;

    protected TitleRequest formState;

    protected FormBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout container, BaseEditText input) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.input = input;
    }
}
