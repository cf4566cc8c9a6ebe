/*
 * Two-way binds a PhoneSignUpRequest form to a layout with three text inputs, a check box, a
 * submit button, a clickable title and two toggled sections. The submit and title clicks are
 * routed to a CheckoutViewModel. Data flows from view to model through four
 * InverseBindingListeners, which copy the current text or checked state into the view model on
 * every edit. Data flows from model to view through executeBindings, which reads the view model's
 * getters and writes the values into the views. Observable property changes on the view model set
 * bits in dirtyFlags, and a full refresh attaches the watchers and click listeners.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lannonex.app.generated.callback.ClickListener;
import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.model3.PhoneSignUpRequest;
import com.lannonex.app.handler.CheckoutViewModel;
import com.lannonex.app.view.BaseButton;
import com.lannonex.app.view.BaseCheckBox;
import com.lannonex.app.view.BaseEditText;
import com.lannonex.app.view.BaseTextView;

public class ResetPasswordBinding2 extends CheckoutFormBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Copies the nameInput text into the view model's mobile number on each edit; when there is no
     * view model, the edit stays only in the view.
     */
    private InverseBindingListener firstTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mobileNumber
            //         is viewModel.setMobileNumber((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(nameInput);
            // localize variables for thread safety
            // viewModel
            PhoneSignUpRequest viewModel = ResetPasswordBinding2.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setMobileNumber(((String) (callbackArg_0)));
            }
        }
    };
    /**
     * Follows the same pattern for emailInput, whose text is stored as the view model's password.
     */
    private InverseBindingListener secondTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password
            //         is viewModel.setPassword((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(emailInput);
            // localize variables for thread safety
            // viewModel
            PhoneSignUpRequest viewModel = ResetPasswordBinding2.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setPassword(((String) (callbackArg_0)));
            }
        }
    };
    /**
     * Follows the same pattern for phoneInput, whose text is stored as the view model's repeated
     * password.
     */
    private InverseBindingListener thirdTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.rePassword
            //         is viewModel.setRePassword((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneInput);
            // localize variables for thread safety
            // viewModel
            PhoneSignUpRequest viewModel = ResetPasswordBinding2.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setRePassword(((String) (callbackArg_0)));
            }
        }
    };
    /**
     * Mirrors the check box's checked state into rulesCheck whenever the box is toggled.
     */
    private InverseBindingListener checkBoxListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.rulesCheck
            //         is viewModel.setRulesCheck((boolean) callbackArg_0)
            boolean callbackArg_0 = checkBox.isChecked();
            // localize variables for thread safety
            // viewModel
            PhoneSignUpRequest viewModel = ResetPasswordBinding2.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setRulesCheck(((boolean) (callbackArg_0)));
            }
        }
    };
    // views
    private final FrameLayout rootLayout;
    private final BaseCheckBox checkBox;
    private final BaseTextView titleView;
    private final LinearLayout infoLayout;
    private final View.OnClickListener firstClickListener;
    /**
     * The two listener instances share one ClickHandler and differ only in source id, which
     * onClick uses to tell the submit button (1) from the title (2).
     */
    private final View.OnClickListener secondClickListener;
    // dirty flags
    private long dirtyFlags = -1L;
    /**
     * Instantiates a new binding.
     *
     * @param bindingComponent the binding component
     * @param root             the root
     */
    public ResetPasswordBinding2(DataBindingComponent bindingComponent, View root) {
        // Nine views are collected, and since no ids are mapped, every one is located through its
        // binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ResetPasswordBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The five views passed up become the inherited submit button, form container and three
        // inputs; the root, check box, title and info layout are kept as private fields here.
        super(bindingComponent, root, 1
                , (BaseButton) bindings[6]
                , (LinearLayout) bindings[1]
                , (BaseEditText) bindings[2]
                , (BaseEditText) bindings[3]
                , (BaseEditText) bindings[4]
        );
        this.submitButton.setTag(null);
        this.formContainer.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.checkBox = (BaseCheckBox) bindings[5];
        this.checkBox.setTag(null);
        this.titleView = (BaseTextView) bindings[7];
        this.titleView.setTag(null);
        this.infoLayout = (LinearLayout) bindings[8];
        this.infoLayout.setTag(null);
        this.nameInput.setTag(null);
        this.emailInput.setTag(null);
        this.phoneInput.setTag(null);
        setRootTag(root);
        // listeners
        firstClickListener = new ClickListener(this, 1);
        secondClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the full-refresh bit: it is the only bit that installs listeners, and it is
            // part of every mask in executeBindings.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {

        // An unknown source id falls through both cases and is ignored; in either case, a null
        // detail also makes the click do nothing.
        switch (sourceId) {
            case 1 :
            {
                // detail
                CheckoutViewModel detail = ResetPasswordBinding2.this.detail;
                // detail != null
                boolean detailJavaLangObjectNull = false;

                detailJavaLangObjectNull = (detail) != (null);

                if (detailJavaLangObjectNull) {

                    detail.onSubmitClick();
                }
                break;
            }
            case 2 :
            {
                // detail
                CheckoutViewModel detail = ResetPasswordBinding2.this.detail;
                // detail != null
                boolean detailJavaLangObjectNull = false;

                detailJavaLangObjectNull = (detail) != (null);

                if (detailJavaLangObjectNull) {

                    detail.onTitleClick();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot and clearing the flags under the lock keeps any bit set during this
        // pass for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // viewModel
        PhoneSignUpRequest viewModel = ResetPasswordBinding2.this.viewModel;
        // viewModel.password
        String viewModelPassword = null;
        // viewModel.rulesCheck
        boolean viewModelRulesCheck = false;
        // viewModel.busy
        boolean viewModelBusy = false;
        // viewModel.mobileNumber
        String viewModelMobileNumber = null;
        // viewModel.rePassword
        String viewModelRePassword = null;
        // viewModel.mainLayoutVisibility
        boolean viewModelMainLayoutVisibility = false;

        // The bits are 0x1 for view model replaced, 0x4 for field 90, 0x8 for field 21 and 0x10
        // for full refresh. For example, a field 21 change leaves the flags at 0x8, so only busy
        // is read and only the info layout is updated; the text fields and the check box are not
        // rewritten.
        if ((dirtyFlags & 0x1dL) != 0) {
            if ((dirtyFlags & 0x19L) != 0 && viewModel != null) {
                viewModelBusy = viewModel.getBusy();
            }
            if ((dirtyFlags & 0x15L) != 0 && viewModel != null) {
                viewModelMainLayoutVisibility = viewModel.getMainLayoutVisibility();
            }
            // The text values and the check state are read only when the whole view model changes
            // or on a full refresh, since their own property ids have no bit in handleFieldChange;
            // user edits reach the model through the inverse listeners instead.
            if ((dirtyFlags & 0x11L) != 0 && viewModel != null) {
                viewModelRePassword = viewModel.getRePassword();
                viewModelMobileNumber = viewModel.getMobileNumber();
                viewModelPassword = viewModel.getPassword();
                viewModelRulesCheck = viewModel.getRulesCheck();
            }
        }

        // Because 0x10 is set only by invalidateAll, the click listeners, text watchers and check
        // listener are attached once per full refresh.
        if ((dirtyFlags & 0x10L) != 0) {
            this.submitButton.setOnClickListener(firstClickListener);
            // Passing null as the plain change listener, with checkBoxListener as the inverse
            // listener, means a toggle only updates the view model's rulesCheck.
            CompoundButtonBindingAdapter.setListeners(checkBox
                    , (CompoundButton.OnCheckedChangeListener) null
                    , checkBoxListener);
            this.titleView.setOnClickListener(secondClickListener);
            // Each text watcher has no before, on or after callback, only the inverse listener,
            // which fires on every text change.
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, firstTextListener);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, secondTextListener);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, thirdTextListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            BindingAdapters.setVisibleOrGone(this.formContainer, viewModelMainLayoutVisibility);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // TextViewBindingAdapter.setText and CompoundButtonBindingAdapter.setChecked skip
            // views that already hold the same value, so writing back a value that just came from
            // a watcher does not set the view again.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelRulesCheck);
            TextViewBindingAdapter.setText(this.nameInput, viewModelMobileNumber);
            TextViewBindingAdapter.setText(this.emailInput, viewModelPassword);
            TextViewBindingAdapter.setText(this.phoneInput, viewModelRePassword);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The info layout follows busy, while the form container above follows
            // mainLayoutVisibility; the two are set independently of each other.
            BindingAdapters.setVisibleOrGone(this.infoLayout, viewModelBusy);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the view model is observed, at local field 0; anything else returns false, and no
        // rebind follows.
        switch (localFieldId) {
            case 0 :
                return handleFieldChange((PhoneSignUpRequest) object, fieldId);
        }
        return false;
    }
    private boolean handleFieldChange(PhoneSignUpRequest viewModel, int fieldId) {
        // Field id 0 marks the whole view model as changed (0x1, which refreshes every view). Ids
        // 90 and 21 set the single bits that drive the form container and the info layout, and
        // other ids are ignored.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 90: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 21: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
