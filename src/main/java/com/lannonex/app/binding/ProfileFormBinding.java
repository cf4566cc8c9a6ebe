/*
 * Binds a LoginModel and a ChangePasswordView handler to a form with three text fields, an error
 * text, loading and content layouts, and four clickable views. Setters and model field callbacks
 * set bits in mDirtyFlags. executeBindings() snapshots those bits, calls only the matching getters
 * and pushes their values to the views. The three text fields write back into the model through
 * watchers attached on a full rebind, and each click goes by listener id through onClick() to the
 * handler, which is read at tap time. The single model flag rememberMe drives the error text and
 * the field group in opposite directions.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lannonex.app.generated.callback.ClickListener;
import com.lannonex.app.ui.ChangePasswordView;
import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.model3.LoginModel;
import com.lannonex.app.view.BaseButton;
import com.lannonex.app.view.BaseEditText;
import com.lannonex.app.view.BaseTextView;

public class ProfileFormBinding extends ResetPasswordFinishBinding implements ClickListener.ClickHandler   {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;
    private final LinearLayout contentLayout;
    private final LinearLayout backButtonLayout;
    private final LinearLayout loadingLayout;
    private final BaseTextView errorText;
    private final BaseButton submitButton;
    private final LinearLayout passwordLayout;
    private final LinearLayout emailLayout;
    private final LinearLayout phoneLayout;
    // listeners
    @Override
    public final void onClick(int id, View view) {
        // Ids 1 (submit button), 3 (phone layout) and 4 (back layout) all call onActionClick();
        // only id 2 (email layout) calls onEmailClick(). With a null handler, every click does
        // nothing.
        switch(id) {
            case 4:
            {
                ChangePasswordView handler = this.handler;
                if (handler != null) {

                    handler.onActionClick();
                }
                break;
            }
            case 2:
            {
                ChangePasswordView handler = this.handler;
                if (handler != null) {

                    handler.onEmailClick();
                }
                break;
            }
            case 3:
            {
                ChangePasswordView handler = this.handler;
                if (handler != null) {

                    handler.onActionClick();
                }
                break;
            }
            case 1:
            {
                ChangePasswordView handler = this.handler;
                if (handler != null) {

                    handler.onActionClick();
                }
                break;
            }
        }
    }

    private final View.OnClickListener phoneClickListener;
    private final View.OnClickListener backClickListener;
    private final View.OnClickListener submitClickListener;
    private final View.OnClickListener emailClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener nameWatcher = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Reads firstEditText after each text change and stores it with setUsername(). With no
            // model set, the text is dropped.
            String value = TextViewBindingAdapter.getTextString(firstEditText);

            LoginModel currentViewModel = viewModel;

            if (currentViewModel != null) {

                currentViewModel.setUsername(value);
            }
        }
    };
    private InverseBindingListener phoneWatcher = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Follows the same path, from secondEditText into setPin().
            String value = TextViewBindingAdapter.getTextString(secondEditText);

            LoginModel currentViewModel = viewModel;

            if (currentViewModel != null) {

                currentViewModel.setPin(value);
            }
        }
    };
    private InverseBindingListener addressWatcher = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Follows the same path, from thirdEditText into setDeviceId().
            String value = TextViewBindingAdapter.getTextString(thirdEditText);

            LoginModel currentViewModel = viewModel;

            if (currentViewModel != null) {

                currentViewModel.setDeviceId(value);
            }
        }
    };

    /**
     * All bits are set at construction, then replaced with 0x100 by invalidateAll().
     */
    private long mDirtyFlags = -1L;

    public ProfileFormBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve slots, all filled from binding tags because sViewsWithIds is null. Slots 2 to 4
        // are the three text fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ProfileFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The text fields are handed to the superclass, which holds them as firstEditText,
        // secondEditText and thirdEditText. The 1 is the single observed local field, the model.
        super(bindingComponent, root, 1
            ,(BaseEditText) bindings[2]
            ,(BaseEditText) bindings[3]
            ,(BaseEditText) bindings[4]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.backButtonLayout = (LinearLayout) bindings[10];
        this.backButtonLayout.setTag(null);
        this.loadingLayout = (LinearLayout) bindings[11];
        this.loadingLayout.setTag(null);
        this.errorText = (BaseTextView) bindings[5];
        this.errorText.setTag(null);
        this.submitButton = (BaseButton) bindings[6];
        this.submitButton.setTag(null);
        this.passwordLayout = (LinearLayout) bindings[7];
        this.passwordLayout.setTag(null);
        this.emailLayout = (LinearLayout) bindings[8];
        this.emailLayout.setTag(null);
        this.phoneLayout = (LinearLayout) bindings[9];
        this.phoneLayout.setTag(null);
        this.firstEditText.setTag(null);
        this.secondEditText.setTag(null);
        this.thirdEditText.setTag(null);

        setRootTag(root);
        // These ids must match the cases in onClick(): 1 is submit, 2 is email, 3 is phone and 4
        // is back.
        this.phoneClickListener = new ClickListener(this, 3);
        this.backClickListener = new ClickListener(this, 4);
        this.submitClickListener = new ClickListener(this, 1);
        this.emailClickListener = new ClickListener(this, 2);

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
        synchronized (this) {
            // 0x100 is in every mask checked in executeBindings(), and it is the only bit that
            // attaches the click listeners and watchers. This one bit therefore forces a complete
            // pass.
            mDirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProfile((LoginModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProfile(LoginModel Profile, int fieldId) {
        // Each field id sets one bit: 0 (the whole object) sets 0x1, 90 sets 0x4 (content layout),
        // 1 sets 0x8 (username), 56 sets 0x10 (rememberMe), 121 sets 0x20 (pin), 136 sets 0x40
        // (deviceId) and 21 sets 0x80 (busy). Any unlisted id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 90) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 56) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 121) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 136) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setHandler(ChangePasswordView Handler) {
        // Sets 0x2, which lies outside 0x1fd and every other mask, so no view is rewritten. The
        // click listeners read the handler when they are tapped.
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setViewModel(LoginModel ViewModel) {
        // Points the observable registration at the new model before the rebind, so its field
        // changes reach onChangeProfile().
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The bits are snapshotted and cleared under the lock, so changes made during the pass set
        // new bits for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginModel viewModel = this.viewModel;

        // These defaults are what a null model pushes, except that the rememberMe branch inverts
        // showPhone to true.
        boolean showPassword = false;
        boolean showPhone = false;
        boolean showEmail = false;
        String viewModel_deviceId = null;
        String viewModel_pin = null;
        String viewModel_username = null;
        boolean showError = false;

        // 0x1fd covers every bit except the handler bit 0x2.
        long changedBindings = dirtyFlags & 0x000001fdL; if (changedBindings != 0) {


            // 0x111 combines the full-rebind bit 0x100, the rememberMe bit 0x10 and the object bit
            // 0x1.
            if ((dirtyFlags & 0x00000111L) != 0) {
                if (viewModel != null) {

                    // viewModel.rememberMe
                    showPhone = viewModel.getRememberMe();
                }

                // Worked values: rememberMe true gives showPhone false and showError true.
                // rememberMe false, or a null model, gives showPhone true and showError false. The
                // error text and the field group therefore always receive opposite flags.
                showPhone = !showPhone;

                showError = !showPhone;
            }
            // showPassword holds getBusy() and feeds only loadingLayout, under mask 0x181 (busy
            // bit 0x80).
            if ((dirtyFlags & 0x00000181L) != 0) {
                if (viewModel != null) {

                    // viewModel.loadingVisible
                    showPassword = viewModel.getBusy();
                }
            }
            // showEmail holds getMainLayoutVisibility() and feeds only contentLayout, under mask
            // 0x105.
            if ((dirtyFlags & 0x00000105L) != 0) {
                if (viewModel != null) {

                    // viewModel.contentVisible
                    showEmail = viewModel.getMainLayoutVisibility();
                }
            }
            // The device id goes to thirdEditText under mask 0x141 (field 136).
            if ((dirtyFlags & 0x00000141L) != 0) {
                if (viewModel != null) {

                    // viewModel.deviceId
                    viewModel_deviceId = viewModel.getDeviceId();
                }
            }
            if ((dirtyFlags & 0x00000109L) != 0) {
                if (viewModel != null) {

                    // viewModel.username
                    viewModel_username = viewModel.getUsername();
                }
            }
            if ((dirtyFlags & 0x00000121L) != 0) {
                if (viewModel != null) {

                    // viewModel.pin
                    viewModel_pin = viewModel.getPin();
                }
            }
        }
        if ((dirtyFlags & 0x00000105L) != 0) {

            BindingAdapters.setVisibleOrGone(this.contentLayout, showEmail);
        }
        // Listeners and watchers are attached only on a full rebind. setTextWatcher replaces the
        // watcher it set before, so repeated full rebinds do not stack watchers.
        if ((dirtyFlags & 0x00000100L) != 0) {

            this.backButtonLayout.setOnClickListener(backClickListener);
            this.submitButton.setOnClickListener(submitClickListener);
            this.emailLayout.setOnClickListener(emailClickListener);
            this.phoneLayout.setOnClickListener(phoneClickListener);
            TextViewBindingAdapter.setTextWatcher(this.firstEditText, null, null, null, nameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.secondEditText, null, null, null, phoneWatcher);
            TextViewBindingAdapter.setTextWatcher(this.thirdEditText, null, null, null, addressWatcher);
        }
        if ((dirtyFlags & 0x00000181L) != 0) {

            BindingAdapters.setVisibleOrGone(this.loadingLayout, showPassword);
        }
        if ((dirtyFlags & 0x00000111L) != 0) {

            // errorText receives rememberMe itself, while passwordLayout and the three fields
            // receive its negation.
            BindingAdapters.setVisibleOrGone(this.errorText, showError);
            BindingAdapters.setVisibleOrGone(this.passwordLayout, showPhone);
            BindingAdapters.setVisibleOrGone(this.firstEditText, showPhone);
            BindingAdapters.setVisibleOrGone(this.secondEditText, showPhone);
            BindingAdapters.setVisibleOrGone(this.thirdEditText, showPhone);
        }
        if ((dirtyFlags & 0x00000109L) != 0) {

            // setText skips the view when the text already matches. Echoing back what nameWatcher
            // just stored therefore does not disturb typing; the pin and device id fields behave
            // the same way.
            TextViewBindingAdapter.setText(this.firstEditText, viewModel_username);
        }
        if ((dirtyFlags & 0x00000121L) != 0) {

            TextViewBindingAdapter.setText(this.secondEditText, viewModel_pin);
        }
        if ((dirtyFlags & 0x00000141L) != 0) {

            TextViewBindingAdapter.setText(this.thirdEditText, viewModel_deviceId);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 60 selects the handler and 196 the model; these are the same ids passed to
        // notifyPropertyChanged(). Any other id returns false.
        if (60 == variableId) {
            setHandler((ChangePasswordView) variable);
        } else if (196 == variableId) {
            setViewModel((LoginModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
