/*
 * Abstract base for the fragment_register layout. It holds final references to the form's four
 * inputs, its layout and its submit button, plus a SignUpRequest view model and a ClickAction
 * handler that a subclass binds through the abstract setters. The static inflate methods inflate
 * that layout and return the binding created for it.
 */
package com.lannonex.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannonex.app.R;
import com.lannonex.app.model3.SignUpRequest;
import com.lannonex.app.handler.ClickAction;
import com.lannonex.app.view.BaseButton;
import com.lannonex.app.view.BaseEditText;

public abstract class FragmentRegisterBinding extends ViewDataBinding{

    public final BaseEditText confirmInput;
    public final LinearLayout formLayout;
    public final BaseEditText emailInput;
    public final BaseEditText nameInput;
    public final BaseButton submitButton;
    public final BaseEditText passwordInput;
    protected SignUpRequest viewModel;
    protected ClickAction handler;

    /**
     * Uses the component passed in; the three-argument overload below passes DataBindingUtil's
     * default component.
     */
    @Deprecated
    public static FragmentRegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component){
        return (FragmentRegisterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_register, root, attachToRoot, component);
    }

    public static FragmentRegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot){
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Arguments arrive as submit button, form layout, email, password, confirm and name, in that
     * order, so a subclass must pass its views in that order.
     */
    protected FragmentRegisterBinding(Object bindingComponent, View root, int localFieldCount, BaseButton submitButton, LinearLayout formLayout, BaseEditText emailInput, BaseEditText passwordInput, BaseEditText confirmInput, BaseEditText nameInput){
            super(bindingComponent, root, localFieldCount);
            this.submitButton = submitButton;
            this.formLayout = formLayout;
            this.emailInput = emailInput;
            this.passwordInput = passwordInput;
            this.confirmInput = confirmInput;
            this.nameInput = nameInput;
    }

    public SignUpRequest getViewModel(){
        return this.viewModel;
    }

    public abstract void setHandler(ClickAction clickAction);

    public abstract void setViewModel(SignUpRequest SignUpRequest);
}
