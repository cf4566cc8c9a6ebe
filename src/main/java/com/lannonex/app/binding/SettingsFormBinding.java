/*
 * Binds a SignUpRequest view model and a ClickAction handler to a form of four text fields, a
 * check box and a submit button. Setters and observed property changes set bits in mDirtyFlags and
 * request a rebind; executeBindings clears the bits and writes only the views whose masks they
 * hit. Typing or checking flows back through InverseBindingListeners that write into the view
 * model, and the submit click calls handler.onSubmit.
 */
package com.lannonex.app.binding;

import android.view.View;

public class SettingsFormBinding extends com.lannonex.app.binding.FragmentRegisterBinding implements com.lannonex.app.generated.callback.ClickListener.ClickHandler {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.FrameLayout frameContainer;
    private final com.lannonex.app.view.BaseCheckBox checkBox;
    private final android.widget.LinearLayout checkRow;
    // listeners
    private final android.view.View.OnClickListener onClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener checkedListener = new androidx.databinding.InverseBindingListener(){

        // Called on each checked-state change of checkBox once setListeners has installed it; the
        // new state goes to viewModel.rulesCheck and is dropped when no view model is set.
        @Override
        public void onChange() {
            // Inverse of viewModel.rulesCheck
            boolean rulesCheckViewModel = checkBox.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.lannonex.app.model3.SignUpRequest viewModel = SettingsFormBinding.this.viewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setRulesCheck(((boolean)(rulesCheckViewModel)));
            }
        }
    };
    /**
     * The text listeners pair emailInput with email, passwordInput with phoneNumber, confirmInput
     * with password and nameInput with rePassword; the setText calls in executeBindings use the
     * same pairing.
     */
    private androidx.databinding.InverseBindingListener textListener1 = new androidx.databinding.InverseBindingListener(){

        @Override
        public void onChange() {
            // Inverse of viewModel.email
            java.lang.String emailViewModel = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.lannonex.app.model3.SignUpRequest viewModel = SettingsFormBinding.this.viewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setEmail(((java.lang.String)(emailViewModel)));
            }
        }
    };
    /**
     * Writes passwordInput's text into viewModel.phoneNumber, or nowhere when no view model is
     * set.
     */
    private androidx.databinding.InverseBindingListener textListener2 = new androidx.databinding.InverseBindingListener(){

        @Override
        public void onChange() {
            // Inverse of viewModel.phoneNumber
            java.lang.String phoneNumberViewModel = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.lannonex.app.model3.SignUpRequest viewModel = SettingsFormBinding.this.viewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setPhoneNumber(((java.lang.String)(phoneNumberViewModel)));
            }
        }
    };
    /**
     * Writes confirmInput's text into viewModel.password, or nowhere when no view model is set.
     */
    private androidx.databinding.InverseBindingListener textListener3 = new androidx.databinding.InverseBindingListener(){

        @Override
        public void onChange() {
            // Inverse of viewModel.password
            java.lang.String passwordViewModel = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(confirmInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.lannonex.app.model3.SignUpRequest viewModel = SettingsFormBinding.this.viewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setPassword(((java.lang.String)(passwordViewModel)));
            }
        }
    };
    /**
     * Writes nameInput's text into viewModel.rePassword, or nowhere when no view model is set.
     */
    private androidx.databinding.InverseBindingListener textListener4 = new androidx.databinding.InverseBindingListener(){

        @Override
        public void onChange() {
            // Inverse of viewModel.rePassword
            java.lang.String rePasswordViewModel = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.lannonex.app.model3.SignUpRequest viewModel = SettingsFormBinding.this.viewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setRePassword(((java.lang.String)(rePasswordViewModel)));
            }
        }
    };
    // State
    private long mDirtyFlags = -1L;
    public SettingsFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // All 9 views are found by tag; none is listed by id only, so sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SettingsFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, slot 0 being the view model. The parent
        // receives the button from slot 7, a LinearLayout from slot 1 and the four edit texts from
        // slots 2 to 5.
        super(bindingComponent, root, 1
            , (com.lannonex.app.view.BaseButton) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (com.lannonex.app.view.BaseEditText) bindings[2]
            , (com.lannonex.app.view.BaseEditText) bindings[3]
            , (com.lannonex.app.view.BaseEditText) bindings[4]
            , (com.lannonex.app.view.BaseEditText) bindings[5]
            );
        // mapBindings locates bound views through their tags; each tag is cleared once the view is
        // kept in a field.
        this.submitButton.setTag(null);
        this.formLayout.setTag(null);
        this.frameContainer = (android.widget.FrameLayout) bindings[0];
        this.frameContainer.setTag(null);
        this.checkBox = (com.lannonex.app.view.BaseCheckBox) bindings[6];
        this.checkBox.setTag(null);
        this.checkRow = (android.widget.LinearLayout) bindings[8];
        this.checkRow.setTag(null);
        this.emailInput.setTag(null);
        this.passwordInput.setTag(null);
        this.confirmInput.setTag(null);
        this.nameInput.setTag(null);
        setRootTag(root);
        // listeners
        this.onClickListener = new com.lannonex.app.generated.callback.ClickListener(this, 1);
        // Leaves only the 0x10 bit set, so the first pass installs listeners and reads every
        // value.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x10 falls within every value mask in executeBindings().
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(com.lannonex.app.model3.SignUpRequest ViewModel) {
        // Moves the property listener to the new view model; with null, every read in
        // executeBindings falls back to false or null.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }
    @Override
    public void setHandler(com.lannonex.app.handler.ClickAction Handler) {
        this.handler = Handler;
        synchronized(this) {
            // 0x2 matches no mask, so a new handler only makes hasPendingBindings true until the
            // next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLocalFieldChange((com.lannonex.app.model3.SignUpRequest) object, fieldId);
        }
        return false;
    }
    private boolean onLocalFieldChange(com.lannonex.app.model3.SignUpRequest viewModel, int fieldId) {
        // Field id 0 sets the same bit as a new view model, so every bound value is re-read.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 90 maps to 0x4, which the mainLayoutVisibility mask 0x15 holds, and 21 maps to 0x8,
        // which the busy mask 0x19 holds.
        if (fieldId == 90) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Other field ids set nothing and return false, and mask 0x11 holds only 0x1 and 0x10, so
        // the text fields and check box are re-read only on field id 0, a new view model or
        // invalidateAll.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets a change during this pass set bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lannonex.app.model3.SignUpRequest viewModel = this.viewModel;
        java.lang.String viewModelEmail = null;
        java.lang.String viewModelPhoneNumber = null;
        java.lang.String viewModelRePassword = null;
        java.lang.String viewModelPassword = null;
        boolean viewModelBusy = false;
        boolean viewModelMainLayoutVisibility = false;
        boolean viewModelRulesCheck = false;

        // Example: field id 21 sets 0x8; 0x8 & 0x19 is nonzero while 0x8 & 0x15 and 0x8 & 0x11 are
        // zero, so only checkRow's visibility is updated.
        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.busy
                    viewModelBusy = viewModel.getBusy();
                }
        }
        if ((dirtyFlags & 0x15L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mainLayoutVisibility
                    viewModelMainLayoutVisibility = viewModel.getMainLayoutVisibility();
                }
        }
        if ((dirtyFlags & 0x11L) != 0) {

                if (viewModel != null) {
                    // read viewModel.phoneNumber
                    viewModelPhoneNumber = viewModel.getPhoneNumber();
                    // read viewModel.email
                    viewModelEmail = viewModel.getEmail();
                    // read viewModel.rePassword
                    viewModelRePassword = viewModel.getRePassword();
                    // read viewModel.password
                    viewModelPassword = viewModel.getPassword();
                    // read viewModel.rulesCheck
                    viewModelRulesCheck = viewModel.getRulesCheck();
                }
        }
        // Runs only for the 0x10 bit from invalidateAll; the listeners stay on the views for later
        // passes.
        if ((dirtyFlags & 0x10L) != 0) {

            this.submitButton.setOnClickListener(onClickListener);
            // With null as the second argument, the inverse listener is the only callback attached
            // to the check box.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, null, checkedListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, textListener1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, textListener2);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confirmInput, null, null, null, textListener3);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, textListener4);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // formLayout's visibility follows viewModel.mainLayoutVisibility.
            com.lannonex.app.binding2.BindingAdapters.setVisibleOrGone(this.formLayout, viewModelMainLayoutVisibility);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // If the checked state differs, setChecked fires checkedListener, which writes the
            // value just read back into the view model.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelRulesCheck);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, viewModelEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, viewModelPhoneNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmInput, viewModelPassword);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, viewModelRePassword);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // checkRow's visibility follows viewModel.busy.
            com.lannonex.app.binding2.BindingAdapters.setVisibleOrGone(this.checkRow, viewModelBusy);
        }
    }
    @Override
    public final void onClick(int sourceId , android.view.View view) {
        // handler
        com.lannonex.app.handler.ClickAction handler = this.handler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {




            handler.onSubmit();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false; a known id given an object of the wrong type throws
        // ClassCastException.
        if (196 == variableId) {
            setViewModel((com.lannonex.app.model3.SignUpRequest) variable);
        } else if (60 == variableId) {
            setHandler((com.lannonex.app.handler.ClickAction) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
