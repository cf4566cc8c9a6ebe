/*
 * Binds a login-style layout to a ReviewModel and a ResetPasswordActions handler. Setters and
 * observable property changes OR bits into dirtyFlags under the object lock and request a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose mask bits are
 * set. The input field is two-way: the model's username is pushed into it, and typed text flows
 * back through usernameAttrChanged. Clicks arrive in onClick with a source id and go to whatever
 * handler is set at that moment.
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
import com.lannonex.app.handler.ResetPasswordActions;
import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.model3.ReviewModel;
import com.lannonex.app.view.BaseButton;
import com.lannonex.app.view.BaseEditText;

import api.request.model.UsernameRequest;

public class LoginBinding extends ResetPasswordBinding implements ClickListener.ClickHandler {

    /**
     * Both tables are null, so mapBindings finds each of the seven views by its binding tag alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout loginLayout;
    private final LinearLayout passwordLayout;


    /**
     * Each listener carries a source id that onClick switches on: E is 3 on the forgot layout, F
     * is 1 on the login button, and G is 2 on the register layout.
     */
    private final android.view.View.OnClickListener callbackClickE;


    private final android.view.View.OnClickListener callbackClickF;


    private final android.view.View.OnClickListener callbackClickG;

    // Writes the text typed into the input field back into the view model's request
    private InverseBindingListener usernameAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs after each text change on inputField. If the view model or its review request
            // is null, the typed text is stored nowhere.
            String usernameField = TextViewBindingAdapter.getTextString(inputField);
            ReviewModel viewModel = LoginBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                UsernameRequest viewModelData = null;

                viewModelData = viewModel.getReview();

                boolean viewModelDataJavaLangObjectNull = false;


                viewModelDataJavaLangObjectNull = (viewModelData) != (null);
                if (viewModelDataJavaLangObjectNull) {

                    viewModelData.setUsername(usernameField);
                }
            }
        }
    };

    private final BaseButton loginButton;
    private final LinearLayout registerLayout;
    private final LinearLayout forgotLayout;
    private final LinearLayout socialLayout;

    /**
     * Bit layout: 0x1 is view model replaced or field 0, 0x2 handler, 0x4 field 90, 0x8 field 188,
     * 0x10 field 21, and 0x20 full invalidate. The field starts at -1, and the constructor's
     * invalidateAll then sets it to 0x20.
     */
    private long dirtyFlags = -1L;

    public LoginBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    /**
     * Maps each property id of the observed model to its own dirty bit and returns true so a
     * rebind is scheduled. It returns false for ids this layout does not read.
     */
    private boolean onChangeViewModel(ReviewModel ViewModel, int fieldId) {

        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        } else if (fieldId == 90) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        } else if (fieldId == 188) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
                return true;
            }
        } else if (fieldId == 21) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }


    /**
     * The handler is not registered as an observable, and bit 0x2 is in none of the masks in
     * executeBindings. The handler is read only when a click arrives.
     */
    @Override
    public void setHandler(ResetPasswordActions Handler) {

        this.handler = Handler;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setViewModel(ReviewModel ViewModel) {
        // Slot 0 is re-registered first, so property changes on the new model reach onFieldChange
        // and a previous model stops reporting.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;


        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    /**
     * Sets exactly the full-rebind bit. That bit falls inside every mask below and is the only bit
     * that attaches the listeners and text watcher.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 32;
        }
        requestRebind();
    }

    /**
     * Source ids 1 and 2 both call onSubmitClick, and 3 calls onBackClick. With no handler set, a
     * click does nothing.
     */
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        boolean handlerJavaLangObjectNull = false;


        switch (sourceId) {
            case 1: {

                handlerJavaLangObjectNull = (this.handler) != (null);
                if (handlerJavaLangObjectNull) {


                    this.handler.onSubmitClick();
                }
                break;
            }
            case 2: {

                handlerJavaLangObjectNull = (this.handler) != (null);
                if (handlerJavaLangObjectNull) {


                    this.handler.onSubmitClick();
                }
                break;
            }
            case 3: {

                handlerJavaLangObjectNull = (this.handler) != (null);
                if (handlerJavaLangObjectNull) {


                    this.handler.onBackClick();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and zeroed under the lock. A change that arrives while views are
        // being written sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelBusy = false;
        java.lang.String username = null;
        boolean viewModelMainLayoutVisibility = false;
        ReviewModel viewModel = this.viewModel;


        // 0x3D is the union of three masks: 0x29 (username) covers 0x1, 0x8 and 0x20; 0x31 (busy)
        // covers 0x1, 0x10 and 0x20; 0x25 (main layout visibility) covers 0x1, 0x4 and 0x20. For
        // example, a field-188 change sets only 0x8, so the username is re-read and rewritten
        // while both layouts are left untouched.
        if ((dirtyFlags & 0x3DL) != 0) {


            username = null;

            if ((dirtyFlags & 0x29L) != 0) {

                UsernameRequest viewModelWrapperReview = null;

                if (viewModel != null) {
                    viewModelWrapperReview = viewModel.getReview();
                }
                if (viewModelWrapperReview != null) {
                    username = viewModelWrapperReview.getUsername();
                }
            }
            viewModelBusy = false;

            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    viewModelBusy = viewModel.getBusy();
                }
            }
            viewModelMainLayoutVisibility = false;

            if ((dirtyFlags & 0x25L) != 0) {

                if (viewModel != null) {
                    viewModelMainLayoutVisibility = viewModel.getMainLayoutVisibility();
                }
            }
        }

        if ((dirtyFlags & 0x25L) != 0) {
            BindingAdapters.setVisibleOrGone(this.passwordLayout, viewModelMainLayoutVisibility);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Listeners are only attached on a full rebind

            this.loginButton.setOnClickListener(this.callbackClickF);
            this.registerLayout.setOnClickListener(this.callbackClickG);
            this.forgotLayout.setOnClickListener(this.callbackClickE);
            // The before, on and after callbacks are null and only the inverse listener is passed,
            // so each edit is written back into the model.
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, usernameAttrChanged);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            BindingAdapters.setVisibleOrGone(this.socialLayout, viewModelBusy);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // setText returns early when the field already shows the same text, so echoing the
            // typed username back does not reset the field.
            TextViewBindingAdapter.setText(this.inputField, username);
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
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ReviewModel) object, fieldId);
        }
        return false;
    }

    /**
     * bindings holds the seven views from mapBindings. Index 2 is the input field kept by the
     * superclass, and the rest are held here.
     */
    private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (BaseEditText) bindings[2]);
        this.loginLayout = (LinearLayout) bindings[0];
        this.loginLayout.setTag(null);
        this.passwordLayout = (LinearLayout) bindings[1];
        this.passwordLayout.setTag(null);
        this.loginButton = (BaseButton) bindings[3];
        this.loginButton.setTag(null);
        this.registerLayout = (LinearLayout) bindings[4];
        this.registerLayout.setTag(null);
        this.forgotLayout = (LinearLayout) bindings[5];
        this.forgotLayout.setTag(null);
        this.socialLayout = (LinearLayout) bindings[6];
        this.socialLayout.setTag(null);
        this.inputField.setTag(null);
        setRootTag(root);
        // The listeners are built before invalidateAll, so they exist when the first full pass
        // attaches them.
        this.callbackClickE = new ClickListener(this, 3);
        this.callbackClickF = new ClickListener(this, 1);
        this.callbackClickG = new ClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Id 60 routes to setHandler and 196 to setViewModel. A value of the wrong type throws
     * ClassCastException, and any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (60 == variableId) {
            setHandler((ResetPasswordActions) variable);
        } else if (196 == variableId) {
            setViewModel((ReviewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
