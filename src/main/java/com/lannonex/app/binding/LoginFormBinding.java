/*
 * Binds a LoginRequest view model and a LoginPresenter to a login screen of two text inputs, a
 * login button, a sign-up row, forgot-password and help texts, a content layout and a busy
 * container. Setters and view model property changes OR bits into mDirtyFlags and request a
 * rebind. executeBindings takes and clears those bits, calls only the getters whose masks match
 * and updates the matching views. Typed text goes back into the view model through two
 * InverseBindingListener watchers, and clicks reach onClick through ClickListener ids 1 to 4,
 * which call the presenter. Bit 64 from invalidateAll makes the first pass update every view and
 * attach the listeners.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lannonex.app.R;
import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.model3.LoginRequest;
import com.lannonex.app.generated.callback.ClickListener;
import com.lannonex.app.presenter.LoginPresenter;
import com.lannonex.app.view.BaseButton;
import com.lannonex.app.view.BaseEditText;
import com.lannonex.app.view.BaseTextView;

public class LoginFormBinding extends LoginFragmentBinding implements ClickListener.ClickHandler{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static{
        // The view with this id is found by id rather than by tag, stored at index 9 and handed to
        // the superclass; no binding expression here touches it.
        sViewsWithIds.put(R.id.btn_login_with_google, 9);
    }

    /**
     * Copies usernameInput text into the view model's email on each change; with no view model
     * set, the edit is dropped.
     */
    private InverseBindingListener emailWatcher = new InverseBindingListener(){
        @Override
        public void onChange(){
            String text = TextViewBindingAdapter.getTextString(usernameInput);
            LoginRequest viewModel6 = LoginFormBinding.this.viewModel;
            if(viewModel6 != null){
                viewModel6.setEmail(text);
            }
        }
    };
    private final FrameLayout rootFrame;
    private final LinearLayout signUpButton;
    private final BaseTextView forgotPasswordView;
    private final BaseTextView helpView;
    private final LinearLayout busyContainer;
    /**
     * Built in the constructor; each one carries the id that onClick switches on.
     */
    private final View.OnClickListener loginClickListener;
    private final View.OnClickListener signUpClickListener;
    private final View.OnClickListener helpClickListener;
    private final View.OnClickListener forgotClickListener;
    /**
     * Same pattern, for passwordInput into setPassword.
     */
    private InverseBindingListener passwordWatcher = new InverseBindingListener(){
        @Override
        public void onChange(){
            String text = TextViewBindingAdapter.getTextString(passwordInput);
            LoginRequest viewModel6 = LoginFormBinding.this.viewModel;
            if(viewModel6 != null){
                viewModel6.setPassword(text);
            }
        }
    };
    /**
     * Bits: 1 means the view model was replaced or all its properties changed, 2 means the
     * presenter was set, and 4, 8, 16 and 32 each mark one property (see onChangeViewModel). 64
     * means full invalidation. The initial -1 is overwritten with 64 by invalidateAll in the
     * constructor.
     */
    private long mDirtyFlags = -1;

    public LoginFormBinding(DataBindingComponent bindingComponent, View view){
        // mapBindings fills ten slots: 0 to 8 from binding tags and 9 from the id registered
        // above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings(){
        long j;
        String str;
        boolean z;
        String str2;
        boolean z2;
        // The flags are read and cleared under the lock, so a bit set by a setter on another
        // thread during the updates below is kept for the next pass.
        synchronized(this){
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LoginRequest viewModel6 = this.viewModel;
        // 125 = 64+32+16+8+4+1, every bit but 2, so a presenter change alone calls no getter. Each
        // inner mask is 64+1 plus one property bit: 73 adds 8 (field 54, getEmail), 97 adds 32
        // (field 21, getBusy), 69 adds 4 (field 90, getMainLayoutVisibility), 81 adds 16 (field
        // 121, getPassword). With j = 16, only the password is read and only passwordInput is set.
        if((125 & j) != 0){
            if(!((j & 73) == 0 || viewModel6 == null)){
                String email = viewModel6.getEmail();
                str = email;
            }else{
                str = null;
            }
            if(!((j & 97) == 0 || viewModel6 == null)){
                boolean busy = viewModel6.getBusy();
                z = busy;
            }else{
                z = false;
            }
            if(!((j & 69) == 0 || viewModel6 == null)){
                boolean mainLayoutVisibility = viewModel6.getMainLayoutVisibility();
                z2 = mainLayoutVisibility;
            }else{
                z2 = false;
            }
            if((j & 81) != 0 && viewModel6 != null){
                String password = viewModel6.getPassword();
                str2 = password;
            }else{
                str2 = null;
            }
        }else{
            // Reached only when j is 0 or 2, and no update below matches either value, so these
            // defaults are never applied.
            str2 = null;
            str = null;
            z2 = false;
            z = false;
        }
        // Bit 64 comes only from invalidateAll, so listeners and watchers are attached on the
        // first pass; onClick reads presenter and view model at click time, so later setters need
        // no reattach.
        if((j & 64) != 0){
            this.loginButton.setOnClickListener(this.loginClickListener);
            this.signUpButton.setOnClickListener(this.signUpClickListener);
            this.forgotPasswordView.setOnClickListener(this.forgotClickListener);
            this.helpView.setOnClickListener(this.helpClickListener);
            TextViewBindingAdapter.setTextWatcher(this.usernameInput, null, null, null, this.emailWatcher);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, this.passwordWatcher);
        }
        if((69 & j) != 0){
            // contentLayout follows getMainLayoutVisibility and busyContainer follows getBusy;
            // with no view model, both receive false.
            BindingAdapters.setVisibleOrGone(this.contentLayout, z2);
        }
        if((j & 97) != 0){
            BindingAdapters.setVisibleOrGone(this.busyContainer, z);
        }
        if((j & 73) != 0){
            // setText returns early when the text is unchanged, so writing back a value a watcher
            // just stored causes no further text change.
            TextViewBindingAdapter.setText(this.usernameInput, str);
        }
        if((j & 81) != 0){
            TextViewBindingAdapter.setText(this.passwordInput, str2);
        }
    }

    @Override
    public void setPresenter(LoginPresenter loginPresenter){
        this.presenter = loginPresenter;
        synchronized(this){
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setViewModel(LoginRequest LoginRequest){
        updateRegistration(0, LoginRequest);
        this.viewModel = LoginRequest;
        synchronized(this){
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    public void invalidateAll(){
        // 64 is in every update mask, so the next pass refreshes all views and attaches the
        // listeners.
        synchronized(this){
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int viewId, View view){
        boolean z = false;
        LoginPresenter loginPresenter;
        LoginRequest loginRequest;
        switch(viewId){
            case 1:
                loginPresenter = this.presenter;
                loginRequest = this.viewModel;
                z = loginPresenter != null;
                if(z){
                    loginPresenter.onLoginClick(loginRequest);
                    return;
                }
                return;
            case 2:
                loginPresenter = this.presenter;
                loginRequest = this.viewModel;
                z = loginPresenter != null;
                if(z){
                    loginPresenter.onSignUpClick(loginRequest);
                    return;
                }
                return;
            case 3:
                loginPresenter = this.presenter;
                loginRequest = this.viewModel;
                z = loginPresenter != null;
                if(z){
                    loginPresenter.onForgotPasswordClick(loginRequest);
                    return;
                }
                return;
            case 4:
                loginPresenter = this.presenter;
                z = loginPresenter != null;
                if(z){
                    loginPresenter.onHelpClick();
                    return;
                }
                return;
            default:
                return;
        }
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId){
        switch(localFieldId){
            case 0:
                return onChangeViewModel((LoginRequest) object, fieldId);
            default:
                return false;
        }
    }

    private LoginFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings){
        // Slots 4, 9, 1, 2 and 3 go to the superclass along with a null argument, while slots 0
        // and 5 to 8 are the root and the views only this class keeps. Each setTag(null) clears
        // the tag used to locate the view.
        super(bindingComponent, root, 1, (BaseButton) bindings[4], (BaseButton) bindings[9], null, (LinearLayout) bindings[1], (BaseEditText) bindings[2], (BaseEditText) bindings[3]);
        this.loginButton.setTag(null);
        this.contentLayout.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.signUpButton = (LinearLayout) bindings[5];
        this.signUpButton.setTag(null);
        this.forgotPasswordView = (BaseTextView) bindings[6];
        this.forgotPasswordView.setTag(null);
        this.helpView = (BaseTextView) bindings[7];
        this.helpView.setTag(null);
        this.busyContainer = (LinearLayout) bindings[8];
        this.busyContainer.setTag(null);
        this.usernameInput.setTag(null);
        this.passwordInput.setTag(null);
        setRootTag(root);
        // Each id must match its case in onClick. Ids 3 and 4 are assigned to
        // forgotClickListener and helpClickListener respectively.
        this.loginClickListener = new ClickListener(this, 1);
        this.signUpClickListener = new ClickListener(this, 2);
        this.helpClickListener = new ClickListener(this, 4);
        this.forgotClickListener = new ClickListener(this, 3);
        invalidateAll();
    }

    // Sets the dirty bit belonging to the changed property of the view model
    private boolean onChangeViewModel(LoginRequest LoginRequest, int localFieldId){
        // Field id 0 marks the whole view model changed (bit 1, in all getter masks). Ids 90, 54,
        // 121 and 21 set bits 4, 8, 16 and 32, each tested by one view update, and any other id
        // returns false and requests no rebind.
        if(localFieldId == 0){
            synchronized(this){
                this.mDirtyFlags |= 1;
            }
            return true;
        }else if(localFieldId == 90){
            synchronized(this){
                this.mDirtyFlags |= 4;
            }
            return true;
        }else if(localFieldId == 54){
            synchronized(this){
                this.mDirtyFlags |= 8;
            }
            return true;
        }else if(localFieldId == 121){
            synchronized(this){
                this.mDirtyFlags |= 16;
            }
            return true;
        }else if(localFieldId != 21){
            return false;
        }else{
            synchronized(this){
                this.mDirtyFlags |= 32;
            }
            return true;
        }
    }

    @Override
    public boolean hasPendingBindings(){
        synchronized(this){
            if(this.mDirtyFlags != 0){
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (60 == variableId) {
            setPresenter((LoginPresenter) variable);
        } else if (196 == variableId) {
            setViewModel((LoginRequest) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
