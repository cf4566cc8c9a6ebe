/*
 * Binds a login layout to a LoginRequest view model and a LoginPresenter, filling in
 * LoginFragmentBinding's views plus its own. Setters and observed property changes only OR bits
 * into mDirtyFlags under a lock and request a rebind. executeBindings later swaps the flags out,
 * calls just the getters whose bits are set, and pushes the values into visibility and text.
 * Typing in the two inputs flows back into the view model through InverseBindingListeners, and
 * clicks on four views reach the presenter through ClickListener ids that onClick dispatches.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lannonex.app.R;
import com.lannonex.app.generated.callback.ClickListener;
import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.model3.LoginRequest;
import com.lannonex.app.presenter.LoginPresenter;
import com.lannonex.app.view.BaseButton;
import com.lannonex.app.view.BaseEditText;
import com.lannonex.app.view.BaseTextView;

public class BaazarBinding extends LoginFragmentBinding
    implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps imgBaazar to slot 9 of the bindings array that mapBindings fills; that view has no
     * expression and is only passed to the superclass.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.imgBaazar, 9);
    }

    // writes the typed text back into the view model
    private InverseBindingListener usernameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Stores the current text with setEmail; while no view model is set the typed text is
            // not kept anywhere.
            String text = TextViewBindingAdapter.getTextString(BaazarBinding.this.usernameInput);
            LoginRequest vm = BaazarBinding.this.viewModel;
            if (vm != null) {
                vm.setEmail(text);
            }
        }
    };
    /**
     * Works like usernameWatcher for passwordInput, writing through setPassword, and likewise does
     * nothing while viewModel is null.
     */
    private InverseBindingListener passwordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(BaazarBinding.this.passwordInput);
            LoginRequest vm = BaazarBinding.this.viewModel;
            if (vm != null) {
                vm.setPassword(text);
            }
        }
    };

    @NonNull
    private final FrameLayout frameRoot;
    @NonNull
    private final LinearLayout buttonContainer;
    @NonNull
    private final BaseTextView titleText;
    @NonNull
    private final BaseTextView subtitleText;
    @NonNull
    private final LinearLayout footerContainer;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;

    public BaazarBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private BaazarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 matches the single observed object, the view model registered in
        // slot 0; null fills the one superclass view this layout does not supply.
        super(bindingComponent, root, 1
                , (BaseButton) bindings[4]
                , null
                , (ImageView) bindings[9]
                , (LinearLayout) bindings[1]
                , (BaseEditText) bindings[2]
                , (BaseEditText) bindings[3]
        );
        this.loginButton.setTag(null);
        this.contentLayout.setTag(null);
        this.frameRoot = (FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        this.buttonContainer = (LinearLayout) bindings[5];
        this.buttonContainer.setTag(null);
        this.titleText = (BaseTextView) bindings[6];
        this.titleText.setTag(null);
        this.subtitleText = (BaseTextView) bindings[7];
        this.subtitleText.setTag(null);
        this.footerContainer = (LinearLayout) bindings[8];
        this.footerContainer.setTag(null);
        this.usernameInput.setTag(null);
        this.passwordInput.setTag(null);
        setRootTag(root);
        mCallback4 = new ClickListener(this, 4);
        mCallback2 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 3);
        mCallback1 = new ClickListener(this, 1);
        // invalidateAll comes last, so the first pass, driven by bit 0x40, finds all four
        // callbacks and both watchers ready to install.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs: 0x40 alone suffices because every refresh mask below
            // (0x49, 0x61, 0x45, 0x51) contains it, and it also gates the one-time listener setup.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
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

    @Override
    public void setViewModel(@Nullable LoginRequest viewModel) {
        // Registers the new model in observer slot 0 so its property changes reach onFieldChange;
        // bit 0x1 is in every refresh mask, so all four values are re-read.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable LoginPresenter presenter) {
        // Bit 0x2 is in none of executeBindings' masks, because the presenter is only read at
        // click time in onClick.
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return handleDirtyFlag((LoginRequest) object, fieldId);
        }
        return false;
    }

    // maps a changed property id of the view model to its dirty bit
    private boolean handleDirtyFlag(LoginRequest vm, int fieldId) {
        // Traced through executeBindings: id 90 sets 0x4 for contentLayout, 54 sets 0x8 for the
        // username text, 121 sets 0x10 for the password text, 21 sets 0x20 for footerContainer,
        // and 0 sets 0x1 like a new model. Other ids return false and leave the flags alone.
        switch(fieldId) {
            case 0: {
                synchronized(this) {
                        this.mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 90: {
                synchronized(this) {
                        this.mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 54: {
                synchronized(this) {
                        this.mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 121: {
                synchronized(this) {
                        this.mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 21: {
                synchronized(this) {
                        this.mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives while views are
            // updating sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String vmPassword = null;
        boolean vmMainLayoutVisibility = false;
        LoginRequest vm = this.viewModel;
        boolean vmBusy = false;
        String vmEmail = null;

        // 0x7d is the union of 0x1, 0x4, 0x8, 0x10, 0x20 and 0x40. Each inner mask pairs 0x1 and
        // 0x40 with one property bit, so a change to id 54 alone (0x8) calls only getEmail.
        if ((dirtyFlags & 0x7dL) != 0) {


                if ((dirtyFlags & 0x49L) != 0) {
                        if (vm != null) {
                            vmEmail = vm.getEmail();
                        }
                }
            if ((dirtyFlags & 0x61L) != 0) {
                    if (vm != null) {
                        vmBusy = vm.getBusy();
                    }
            }
            if ((dirtyFlags & 0x45L) != 0) {
                    if (vm != null) {
                        vmMainLayoutVisibility = vm.getMainLayoutVisibility();
                    }
            }
            if ((dirtyFlags & 0x51L) != 0) {
                    if (vm != null) {
                        vmPassword = vm.getPassword();
                    }
            }
        }
        // Runs only on a full invalidation: the click listeners and inverse text watchers are
        // installed once and then stay on the views.
        if ((dirtyFlags & 0x40L) != 0) {
            this.loginButton.setOnClickListener(mCallback1);
            this.buttonContainer.setOnClickListener(mCallback2);
            this.titleText.setOnClickListener(mCallback3);
            this.subtitleText.setOnClickListener(mCallback4);
            TextViewBindingAdapter.setTextWatcher(this.usernameInput, null, null, null, usernameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordWatcher);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            // With a null view model the false and null defaults declared above are what the views
            // receive.
            BindingAdapters.setVisibleOrGone(this.contentLayout, vmMainLayoutVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            BindingAdapters.setVisibleOrGone(this.footerContainer, vmBusy);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            TextViewBindingAdapter.setText(this.usernameInput, vmEmail);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            TextViewBindingAdapter.setText(this.passwordInput, vmPassword);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Both values are read at click time, so a click uses whatever was set last; a null
        // presenter ignores the click, and a null view model is passed on as is.
        LoginPresenter presenter = this.presenter;
        LoginRequest viewModel = this.viewModel;

        // Ids match the constructor: 1 loginButton, 2 buttonContainer, 3 titleText, 4
        // subtitleText; onTitleClick is the only handler given no view model.
        switch(sourceId) {
            case 4: {
                if (presenter != null) {
                    presenter.onSubtitleClick(viewModel);
                }
                break;
            }
            case 2: {
                if (presenter != null) {
                    presenter.onButtonContainerClick(viewModel);
                }
                break;
            }
            case 3: {
                if (presenter != null) {
                    presenter.onTitleClick();
                }
                break;
            }
            case 1: {
                if (presenter != null) {
                    presenter.onLoginButtonClick(viewModel);
                }
                break;
            }
        }
    }

    /**
     * The all-ones start value is replaced with 0x40 when the constructor calls invalidateAll
     * after field initializers run.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 196 goes to setViewModel and 60 to setPresenter; other ids return false, and a value
        // of the wrong type fails the cast with ClassCastException.
        if (196 == variableId) {
            setViewModel((LoginRequest) variable);
        } else if (60 == variableId) {
            setPresenter((LoginPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
