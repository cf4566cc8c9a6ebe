/*
 * Declares the shared shape of a binding whose layout holds an action button inside a LinearLayout
 * container: the constructor fixes both views as final fields, and subclasses must implement
 * setViewModel to attach a TagViewModel.
 */
package com.lannonex.app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.lannonex.app.address.TagViewModel;
import com.lannonex.app.view.BaseButton;

public abstract class ButtonBinding extends ViewDataBinding {

    public final BaseButton actionButton;

    public final LinearLayout container;

    protected TagViewModel viewModel;

    protected ButtonBinding(Object bindingComponent, View root, int localFieldCount, BaseButton actionButton, LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.container = container;
    }

    public abstract void setViewModel(TagViewModel viewModel);
}
