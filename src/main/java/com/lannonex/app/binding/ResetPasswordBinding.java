/*
 * Abstract data-binding base for the reset-password layout: it exposes the input field, declares
 * setters for a ResetPasswordActions handler and a ReviewModel, and inflates the layout through
 * ViewDataBinding.
 */
package com.lannonex.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannonex.app.R;
import com.lannonex.app.handler.ResetPasswordActions;
import com.lannonex.app.model3.ReviewModel;
import com.lannonex.app.view.BaseEditText;

public abstract class ResetPasswordBinding extends ViewDataBinding {

    public final BaseEditText inputField;

    protected ResetPasswordBinding(Object bindingComponent, View root, int localFieldCount, BaseEditText inputField) {
        super(bindingComponent, root, localFieldCount);
        this.inputField = inputField;
    }

    public abstract void setHandler(@Nullable ResetPasswordActions Handler);

    /**
     * Stored by subclass implementations of setHandler.
     */
    @Nullable
    protected ResetPasswordActions handler;

    public abstract void setViewModel(@Nullable ReviewModel ViewModel);

    /**
     * Stored by subclass implementations of setViewModel and returned by getViewModel.
     */
    @Nullable
    protected ReviewModel viewModel;

    @Nullable
    public ReviewModel getViewModel() {
        return viewModel;
    }



    @NonNull
    public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever default component DataBindingUtil currently holds.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast succeeds only when the binding created for this layout extends
        // ResetPasswordBinding; otherwise it throws ClassCastException.
        return (ResetPasswordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_reset_password, root, attachToRoot, bindingComponent);
    }


}
