/*
 * Keeps typed references to a form's views (a button, three text inputs and a container) and two
 * bound variables on top of the data-binding base class. Being abstract, it leaves the binding
 * work itself to a subclass.
 */
package com.lannonex.app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.lannonex.app.handler.CheckoutViewModel;
import com.lannonex.app.model3.PhoneSignUpRequest;
import com.lannonex.app.view.BaseButton;
import com.lannonex.app.view.BaseEditText;

public abstract class CheckoutFormBinding extends ViewDataBinding {

    public final BaseButton submitButton;
    public final BaseEditText nameInput;
    public final BaseEditText emailInput;
    public final LinearLayout formContainer;
    public final BaseEditText phoneInput;
    
    
    /**
     * Neither variable has a setter here, so a subclass must assign and bind them.
     */
    protected CheckoutViewModel detail;
    
    protected PhoneSignUpRequest viewModel;
    
    
    protected CheckoutFormBinding(Object bindingComponent, View root, int localFieldCount,
                               BaseButton submitButton,
                               LinearLayout formContainer,
                               BaseEditText phoneInput,
                               BaseEditText emailInput,
                               BaseEditText nameInput) {
        // localFieldCount tells the base class how many observable slots to track.
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.formContainer = formContainer;
        this.nameInput = phoneInput;
        this.emailInput = emailInput;
        this.phoneInput = nameInput;
    }
    
}
