/*
 * Binds a user row to a user-name view model and a network listener. It shows the user's score,
 * code, type, a labelled child count and the full name, and forwards row clicks with the user
 * profile. Setters and observed property changes set bits in dirtyFlags and request a rebind.
 * executeBindings takes those bits and refreshes one or both groups: the values read from the user
 * profile, or the name built from the view model.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lannonex.app.R;
import com.lannonex.app.generated.callback.ClickListener;
import com.lannonex.app.handler.NetworkListener;
import com.lannonex.app.view.BaseTextView;
import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.address.UserNameViewModel;

import app.model2.UserProfile;
import app.model.UserRole;

public class ItemOrderBinding extends ItemBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    /**
     * Bits: 0x1 view model, 0x2 handler, 0x4, 0x8 and 0x10 properties 104, 69 and 81, and 0x20
     * full invalidate from invalidateAll.
     */
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final BaseTextView childCountView;
    @NonNull
    private final BaseTextView subsetView;
    @NonNull
    private final BaseTextView codeView;
    @NonNull
    private final BaseTextView countView;
    @NonNull
    private final BaseTextView userTypeView;
    // OnClickListener
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ItemOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private ItemOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views go to the base constructor; all six tagged views are held here, and 1 reserves
        // the observed slot for the view model.
        super(bindingComponent, root, 1);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.childCountView = (BaseTextView) bindings[1];
        this.childCountView.setTag(null);
        this.subsetView = (BaseTextView) bindings[2];
        this.subsetView.setTag(null);
        this.codeView = (BaseTextView) bindings[3];
        this.codeView.setTag(null);
        this.countView = (BaseTextView) bindings[4];
        this.countView.setTag(null);
        this.userTypeView = (BaseTextView) bindings[5];
        this.userTypeView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ClickListener(this, 1);
        // Invalidate all
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask in executeBindings, so this one bit refreshes every view
            // and attaches the click listener.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((UserNameViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(UserNameViewModel viewModel, int fieldId) {
        // fieldId 0 shares bit 0x1 with setViewModel. Ids not listed return false, and nothing is
        // rebound.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 104) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 69) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 81) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setHandler(@Nullable NetworkListener Handler) {
        this.handler = Handler;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable UserNameViewModel viewModel) {
        // Registers the new view model at local field 0 so its property changes reach
        // onChangeItem.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // viewModel
        UserNameViewModel viewModel = this.viewModel;
        // viewModel.user
        UserProfile userProfile = null;
        // viewModel.user.code
        String userCode = null;
        // viewModel.user.userType
        UserRole userType = null;
        // numberOfChildren receives getScore and feeds childCountView; children receives
        // getChildCount and feeds the label shown in countView.
        int numberOfChildren = 0;
        int children = 0;
        // viewModel.firstName + " " + viewModel.lastName
        String addressName = null;
        // subset label + ":" + viewModel.user.childCount
        String childCountText = null;
        // viewModel.lastName
        String lastName = null;
        // viewModel.firstName
        String codeText = null;

        // Mask 0x3d is every bit but the handler's. 0x25 (bits 0x1, 0x4, 0x20) refreshes the
        // user-derived texts, and 0x39 (bits 0x1, 0x8, 0x10, 0x20) refreshes the name.
        if ((dirtyFlags & 0x3dL) != 0) {

                if ((dirtyFlags & 0x25L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.user
                        userProfile = viewModel.getUser();
                    }


                    // With a null view model or user, both numbers stay 0 and the code and type
                    // stay null.
                    if (userProfile != null) {
                        // read viewModel.user.userType
                        userType = userProfile.getUserType();
                        // read viewModel.user.code
                        userCode = userProfile.getCode();
                        // read viewModel.user.score
                        numberOfChildren = userProfile.getScore();
                        // read viewModel.user.childCount
                        children = userProfile.getChildCount();
                    }


                    // The label comes from the subset string resource through countView's
                    // resources, followed by a colon and the count. A child count of 3 ends in :3,
                    // and with no user it ends in :0.
                    childCountText = this.countView.getResources().getString(R.string.subset) + ":" + children;
                }

                // Java concatenation turns a null part into the text null. A first name A with no
                // last name yields "A null", and a null view model yields "null null".
                if ((dirtyFlags & 0x39L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.lastName
                        lastName = viewModel.getLastName();
                        // read viewModel.firstName
                        codeText = viewModel.getFirstName();
                    }

                    // read viewModel.firstName + " "
                    addressName = codeText + " ";
                    // read viewModel.firstName + " " + viewModel.lastName
                    addressName = addressName + lastName;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // Attached only on a full invalidate, because the listener object is created once in
            // the constructor.
            this.rootLayout.setOnClickListener(mCallback4);
        }

        if ((dirtyFlags & 0x25L) != 0) {

            // For example, property 69 sets 0x8, which misses 0x25. These four setters are then
            // skipped, and only the name text below is rewritten.
            BindingAdapters.setNumberText(this.childCountView, numberOfChildren);
            TextViewBindingAdapter.setText(this.codeView, userCode);
            TextViewBindingAdapter.setText(this.countView, childCountText);
            BindingAdapters.setUserTypeText(this.userTypeView, userType);
        }
        if ((dirtyFlags & 0x39L) != 0) {

            TextViewBindingAdapter.setText(this.subsetView, addressName);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // handler
        NetworkListener Handler = handler;
        // viewModel
        UserNameViewModel viewModel = this.viewModel;
        // handler != null
        boolean Handler1Null = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.user
        UserProfile viewModelUser = null;


        // The handler and view model are copied to locals before testing. The click is dropped
        // unless both are non-null, and the user passed on may itself be null.
        Handler1Null = (Handler) != (null);
        if (Handler1Null) {

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelUser = viewModel.getUser();

                Handler.onUserClick(viewModelUser);
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 60 and 196 match the setters' notifyPropertyChanged ids; others return false.
        boolean variableSet = true;
        if (60 == variableId) {
            setHandler((NetworkListener) variable);
        } else if (196 == variableId) {
            setViewModel((UserNameViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
