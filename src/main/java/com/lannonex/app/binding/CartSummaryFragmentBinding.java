/*
 * Declares the abstract binding for a cart summary layout. It exposes the title text and root
 * container views, which are fixed at construction. It also holds two view-model fields that
 * subclasses fill through the abstract setters: setShippingAddress for the CartItemViewModel and
 * setOrderViewModel for the DocumentListener.
 */
package com.lannonex.app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.lannonex.app.handler.DocumentListener;
import com.lannonex.app.view.BaseTextView;
import com.lannonex.app.address.CartItemViewModel;

public abstract class CartSummaryFragmentBinding extends ViewDataBinding {

    protected CartItemViewModel cartViewModelField;
    protected DocumentListener orderViewModelField;
    public final BaseTextView titleText;
    public final LinearLayout rootContainer;

    protected CartSummaryFragmentBinding(Object bindingComponent, View root, int localFieldCount, BaseTextView titleText, LinearLayout rootContainer) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.rootContainer = rootContainer;
    }

    public abstract void setShippingAddress(CartItemViewModel cartItemViewModelArg);

    public abstract void setOrderViewModel(DocumentListener orderViewModelArg);

}
