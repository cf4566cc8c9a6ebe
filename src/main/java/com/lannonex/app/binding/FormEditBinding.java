/*
 * Binds a sign-up form's views to a SignUpRequest model and a ClickAction handler. The constructor
 * takes nine views from the layout, and the setters store the variables and mark dirty bits.
 * executeBindings later reads those bits and pushes only the affected model values into the views.
 * The four text fields and the checkbox are two-way: an InverseBindingListener on each copies the
 * user's edit back through the matching model setter, and a tap on submitButton reaches onClick,
 * which forwards it to the current handler.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.handler.ClickAction;
import com.lannonex.app.model3.SignUpRequest;

/**
 * Implementing ClickHandler lets a single ClickListener, built with source id 1, route submit taps
 * back into onClick.
 */
public class FormEditBinding extends FragmentRegisterBinding
    implements com.lannonex.app.generated.callback.ClickListener.ClickHandler {

    /**
     * There are no included layouts and no id-only views, so mapBindings fills all nine slots from
     * the binding tags it finds on the views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final com.lannonex.app.view.BaseCheckBox rememberCheckBox;
    @NonNull
    private final android.widget.LinearLayout buttonsLayout;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    /**
     * Pending-work bits: 0x1 means the model was replaced or reported field id 0, 0x2 the handler
     * was set, 0x4 field id 90, 0x8 field id 21, and 0x10 a full rebind. The -1 start value is
     * replaced by 0x10 when the constructor calls invalidateAll, and every read and write happens
     * under the instance lock.
     */
    private long mDirtyFlags = -1L;

    public FormEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FormEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 is submitButton and slot 1 is formLayout. Slots 2 to 5 are emailInput,
        // passwordInput, confirmInput and nameInput, in that order.
        super(bindingComponent, root, 1
            , (com.lannonex.app.view.BaseButton) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (com.lannonex.app.view.BaseEditText) bindings[2]
            , (com.lannonex.app.view.BaseEditText) bindings[3]
            , (com.lannonex.app.view.BaseEditText) bindings[4]
            , (com.lannonex.app.view.BaseEditText) bindings[5]
            );
        // Each view's tag is cleared once the view is held in a field, which removes the marker
        // mapBindings used to find it.
        this.submitButton.setTag(null);
        this.formLayout.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rememberCheckBox = (com.lannonex.app.view.BaseCheckBox) bindings[6];
        this.rememberCheckBox.setTag(null);
        this.buttonsLayout = (android.widget.LinearLayout) bindings[8];
        this.buttonsLayout.setTag(null);
        this.emailInput.setTag(null);
        this.passwordInput.setTag(null);
        this.confirmInput.setTag(null);
        this.nameInput.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new com.lannonex.app.generated.callback.ClickListener(this, 1);
        // Sets only bit 0x10, which every mask in executeBindings includes, so the first pass
        // attaches all listeners and copies every model value into the views.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x10 alone already selects every step of
            // executeBindings, so older bits would add nothing.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    public void setViewModel(@Nullable SignUpRequest ViewModel) {
        // Moves the property-change subscription from any previous model to this one under local
        // field id 0, which is how onFieldChange gets its callbacks; 196 is the same id that
        // setVariable routes to this method.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable ClickAction Handler) {
        // No mask in executeBindings tests bit 0x2, because no view shows the handler; onClick
        // reads this field at tap time, so a new handler takes effect without a rebind.
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the SignUpRequest registered in setViewModel; callbacks for any
        // other id report no change.
        switch (localFieldId) {
            case 0 :
                return onFieldChanged((SignUpRequest) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true to ask for a rebind. For example, field id 21 sets 0x8, which only the 0x1d and
     * 0x19 masks contain, so only busy is reread and only buttonsLayout is updated. Field id 90
     * sets 0x4 and reaches only the 0x15 branch and formLayout. Unknown ids return false and
     * schedule nothing.
     */
    private boolean onFieldChanged(SignUpRequest ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 90: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 21: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and causes another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean busyValue = false;
        java.lang.String viewModelEmail = null;
        java.lang.String viewModelPhone_number = null;
        java.lang.String viewModelRe_password = null;
        java.lang.String viewModelPassword = null;
        boolean mainVisibilityValue = false;
        boolean viewModelRules_check = false;
        com.lannonex.app.model3.SignUpRequest viewModel = this.viewModel;

        // 0x1d is the union of the three model-reading masks 0x19, 0x15 and 0x11, so no getter
        // runs when only 0x2 is set.
        if ((dirtyFlags & 0x1dL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                // With a null model the defaults stay, false for the flags and null for the texts,
                // and those defaults are then pushed to the views.
                if (viewModel != null) {
                    // read SignUpRequest.busy
                    busyValue = viewModel.getBusy();
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (viewModel != null) {
                    // read SignUpRequest.mainVisibility
                    mainVisibilityValue = viewModel.getMainLayoutVisibility();
                }
            }
            // The texts and checkbox depend only on bits 0x1 and 0x10, so they are reread when the
            // model is replaced, when it reports field id 0, or on a full rebind.
            if ((dirtyFlags & 0x11L) != 0) {

                    if (viewModel != null) {
                        // read SignUpRequest.phone_number
                        viewModelPhone_number = viewModel.getPhoneNumber();
                        // read SignUpRequest.email
                        viewModelEmail = viewModel.getEmail();
                        // read SignUpRequest.re_password
                        viewModelRe_password = viewModel.getRePassword();
                        // read SignUpRequest.password
                        viewModelPassword = viewModel.getPassword();
                        // read SignUpRequest.rules_check
                        viewModelRules_check = viewModel.getRulesCheck();
                    }
            }
        }
        // Listeners are attached only on a full rebind, which the constructor triggers, so later
        // model or handler changes do not add them again.
        if ((dirtyFlags & 0x10L) != 0) {
            this.submitButton.setOnClickListener(this.clickListener);
            // The plain OnCheckedChangeListener is null, so only checkedListener runs on each
            // checked change, writing the state back.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.rememberCheckBox, null, this.checkedListener);
            // The before, on and after callbacks are null, so each watcher only notifies its
            // inverse listener when its text changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, this.nameListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, this.emailListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confirmInput, null, null, null, this.phoneListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, this.addressListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {
                BindingAdapters.setVisibleOrGone(this.formLayout, mainVisibilityValue);
        }
        // Each field shows the same property that its inverse listener writes back:
        // emailInput/email, passwordInput/phoneNumber, confirmInput/password,
        // nameInput/rePassword, rememberCheckBox/rulesCheck. Keep these pairs aligned when
        // editing either side.
        if ((dirtyFlags & 0x11L) != 0) {
                // setChecked and setText leave a view untouched when it already holds the value,
                // so a value an inverse listener has just written back does not restart the
                // listener or move the cursor.
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rememberCheckBox, viewModelRules_check);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, viewModelEmail);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, viewModelPhone_number);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmInput, viewModelPassword);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, viewModelRe_password);
        }
        if ((dirtyFlags & 0x19L) != 0) {
                BindingAdapters.setVisibleOrGone(this.buttonsLayout, busyValue);
        }
    }
    /**
     * Stores the checkbox state through setRulesCheck; with no model bound the edit is dropped,
     * and the four text listeners below follow the same pattern.
     */
    private androidx.databinding.InverseBindingListener checkedListener = new androidx.databinding.InverseBindingListener(){
        @Override
        public void onChange() {
            // Inverse of viewModel.rulesCheck
            //         is viewModel.setRulesCheck(boolean)
            boolean viewModelRulesCheck = rememberCheckBox.isChecked();
            // viewModel
            com.lannonex.app.model3.SignUpRequest viewModel1 = viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel1) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel1.setRulesCheck(((boolean) (viewModelRulesCheck)));
            }
        }
    };
    /**
     * executeBindings attaches this listener to passwordInput, so the text it forwards to
     * setPhoneNumber is that field's text.
     */
    private androidx.databinding.InverseBindingListener emailListener = new androidx.databinding.InverseBindingListener(){
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneNumber
            //         is viewModel.setPhoneNumber(java.lang.String)
            java.lang.String viewModelEmail = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput);
            // viewModel
            com.lannonex.app.model3.SignUpRequest viewModel1 = viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel1) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel1.setPhoneNumber(((java.lang.String) (viewModelEmail)));
            }
        }
    };
    /**
     * executeBindings attaches this listener to emailInput, and its text goes to setEmail.
     */
    private androidx.databinding.InverseBindingListener nameListener = new androidx.databinding.InverseBindingListener(){
        @Override
        public void onChange() {
            // Inverse of viewModel.email
            //         is viewModel.setEmail(java.lang.String)
            java.lang.String viewModelPhoneNumber = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailInput);
            // viewModel
            com.lannonex.app.model3.SignUpRequest viewModel1 = viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel1) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel1.setEmail(((java.lang.String) (viewModelPhoneNumber)));
            }
        }
    };
    /**
     * executeBindings attaches this listener to confirmInput, and its text goes to setPassword.
     */
    private androidx.databinding.InverseBindingListener phoneListener = new androidx.databinding.InverseBindingListener(){
        @Override
        public void onChange() {
            // Inverse of viewModel.password
            //         is viewModel.setPassword(java.lang.String)
            java.lang.String viewModelPassword = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(confirmInput);
            // viewModel
            com.lannonex.app.model3.SignUpRequest viewModel1 = viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel1) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel1.setPassword(((java.lang.String) (viewModelPassword)));
            }
        }
    };
    /**
     * executeBindings attaches this listener to nameInput, and its text goes to setRePassword.
     */
    private androidx.databinding.InverseBindingListener addressListener = new androidx.databinding.InverseBindingListener(){
        @Override
        public void onChange() {
            // Inverse of viewModel.rePassword
            //         is viewModel.setRePassword(java.lang.String)
            java.lang.String viewModelRePassword = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameInput);
            // viewModel
            com.lannonex.app.model3.SignUpRequest viewModel1 = viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel1) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel1.setRePassword(((java.lang.String) (viewModelRePassword)));
            }
        }
    };
    // Listener Impl
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // handler
        com.lannonex.app.handler.ClickAction handler = this.handler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;

        // sourceId and the clicked view are ignored; the tap is forwarded only when a handler has
        // been set, otherwise it is dropped.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            handler.onClick();
        }
    }

    /**
     * Routes an id to its typed setter, 196 to setViewModel and 60 to setHandler, and returns
     * false for any other id; a value of the wrong type fails with ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (196 == variableId) {
            setViewModel((SignUpRequest) variable);
        } else if (60 == variableId) {
            setHandler((ClickAction) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
