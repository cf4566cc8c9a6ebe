/*
 * Two-way binds three BaseEditText fields to the name, email and description of the Contact from
 * AccountModel.getProfile. It shows or hides the main layout and a busy row from the model, and
 * forwards two clickable rows to a ContactActions handler. setModel observes the model in slot 0,
 * and its property ids set bits that executeBindings reads and clears to refresh only the affected
 * views. Edits flow back through three InverseBindingListener objects, attached on the full
 * rebind; each writes one profile field while both the model and the profile are non-null.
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
import com.lannonex.app.generated.callback.ClickListener;
import com.lannonex.app.handler.ContactActions;
import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.model3.AccountModel;
import com.lannonex.app.view.BaseEditText;

import api.request.model.Contact;

public class PersonalInfoBinding extends AboutFragmentBinding implements ClickListener.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 8 is found by the txt_firstname view id instead of a binding tag; it is passed to the
     * superclass as the third edit field and its tag is not cleared.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.txt_firstname, 8);
    }
    private final LinearLayout firstLayout;
    private final LinearLayout secondLayout;
    private final LinearLayout thirdLayout;
    private final FrameLayout rootLayout;

    // writes emailInput back into model.profile.name
    private InverseBindingListener nameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String name = TextViewBindingAdapter.getTextString(PersonalInfoBinding.this.emailInput);
            AccountModel mModel1 = mModel;
            boolean mModelJavaLangObjectNull = false;
            mModelJavaLangObjectNull = (mModel1) != (null);

            if (mModelJavaLangObjectNull) {
                // model.profile

                Contact mModelProfile = mModel1.getProfile();
                // model.profile != null
                boolean mModelProfileJavaLangObjectNull = false;
                mModelProfileJavaLangObjectNull = (mModelProfile) != (null);
                if (mModelProfileJavaLangObjectNull) {
                    mModelProfile.setName(name);
                }
            }
        }
    };
    // writes phoneInput back into model.profile.email
    private InverseBindingListener emailListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String email = TextViewBindingAdapter.getTextString(PersonalInfoBinding.this.phoneInput);
            AccountModel mModel1 = mModel;
            boolean mModelJavaLangObjectNull = false;
            mModelJavaLangObjectNull = (mModel1) != (null);

            if (mModelJavaLangObjectNull) {
                // model.profile

                Contact mModelProfile = mModel1.getProfile();
                // model.profile != null
                boolean mModelProfileJavaLangObjectNull = false;
                mModelProfileJavaLangObjectNull = (mModelProfile) != (null);
                if (mModelProfileJavaLangObjectNull) {
                    mModelProfile.setEmail(email);
                }
            }
        }
    };
    // writes nameInput back into model.profile.description
    private InverseBindingListener descriptionListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String description = TextViewBindingAdapter.getTextString(PersonalInfoBinding.this.nameInput);
            AccountModel mModel1 = mModel;
            boolean mModelJavaLangObjectNull = false;
            mModelJavaLangObjectNull = (mModel1) != (null);

            if (mModelJavaLangObjectNull) {
                // model.profile

                Contact mModelProfile = mModel1.getProfile();
                // model.profile != null
                boolean mModelProfileJavaLangObjectNull = false;
                mModelProfileJavaLangObjectNull = (mModelProfile) != (null);
                if (mModelProfileJavaLangObjectNull) {
                    mModelProfile.setDescription(description);
                }
            }
        }
    };
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback7;
    /**
     * Bits are 0x1 for a model set or property 0, 0x2 for a handler set, 0x4 for property 90
     * (visibility), 0x8 for property 38 (profile), 0x10 for property 21 (busy) and 0x20 for a full
     * rebind. The word starts with every bit set until the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;

    public PersonalInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: slot 0 is the root FrameLayout, slots 5 to 7 are the rows held here, and
        // slots 1, 4, 8, 2 and 3 go to the superclass in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private PersonalInfoBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[1]
                , (BaseEditText) bindings[4]
                , (BaseEditText) bindings[8]
                , (BaseEditText) bindings[2]
                , (BaseEditText) bindings[3]
        );
        this.layoutRoot.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstLayout = (LinearLayout) bindings[5];
        this.firstLayout.setTag(null);
        this.secondLayout = (LinearLayout) bindings[6];
        this.secondLayout.setTag(null);
        this.thirdLayout = (LinearLayout) bindings[7];
        this.thirdLayout.setTag(null);
        this.nameInput.setTag(null);
        this.emailInput.setTag(null);
        this.phoneInput.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new ClickListener(this, 1);
        mCallback7 = new ClickListener(this, 2);
        // Runs after the callbacks are created, because the first pass attaches them.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        requestRebind();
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
    public void setModel(AccountModel Model) {
        // Replaces any earlier observer in slot 0; id 196 is the same id that setVariable routes
        // here.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }
    @Override
    public void setHandler(ContactActions Handler) {
        // The handler is not observed, and its bit 0x2 is in none of the executeBindings masks,
        // because onClick reads mHandler when each click arrives.
        this.mHandler = Handler;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onItemChanged((AccountModel) object, fieldId);
        }
        return false;
    }

    /**
     * Turns the model's property ids into bits; an unknown id returns false and triggers no
     * rebind.
     */
    private boolean onItemChanged(AccountModel item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 90) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 38) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Id 1 (firstLayout) calls onConfirm and id 2 (secondLayout) calls onCancel; a null
        // handler ignores the click.
        ContactActions handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        handlerJavaLangObjectNull =  (handler != null);
        if (sourceId != 1) {
            if(sourceId == 2) {


                if (handlerJavaLangObjectNull) {

                    handler.onCancel();
                }
            }
        }
        else {
            if (handlerJavaLangObjectNull) {

                handler.onConfirm();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AccountModel item = mModel;
        java.lang.String itemProfileName = null;
        java.lang.String itemProfileDescription = null;
        boolean itemBusy = false;
        boolean itemMainLayoutVisibility = false;
        Contact itemProfile = null;
        java.lang.String itemProfileEmail = null;

        // Example: property 38 alone gives 0x8, which matches only 0x29; the profile is reread and
        // the three texts are reset, while both visibility calls are skipped.
        if ((dirtyFlags & 0x3dL) != 0) {


                if ((dirtyFlags & 0x31L) != 0) {

                        if (item != null) {
                            // read item.busy
                            itemBusy = item.getBusy();
                        }
                }
                if ((dirtyFlags & 0x25L) != 0) {

                        if (item != null) {
                            // read item.mainLayoutVisibility
                            itemMainLayoutVisibility = item.getMainLayoutVisibility();
                        }
                }
                // Only the AccountModel is observed, so the profile texts refresh only when the
                // model reports property 38 or 0, or is set again. A null model or profile leaves
                // all three texts null.
                if ((dirtyFlags & 0x29L) != 0) {

                        if (item != null) {
                            // read item.profile
                            itemProfile = item.getProfile();
                        }


                        if (itemProfile != null) {
                            // read item.profile.name
                            itemProfileName = itemProfile.getName();
                            // read item.profile.description
                            itemProfileDescription = itemProfile.getDescription();
                            // read item.profile.email
                            itemProfileEmail = itemProfile.getEmail();
                        }
                }
        }
        if ((dirtyFlags & 0x25L) != 0) {

            BindingAdapters.setVisibleOrGone(this.layoutRoot, itemMainLayoutVisibility);
        }
        // Watchers are attached once per full rebind, and each one routes its field to the
        // listener that writes the property that field displays.
        if ((dirtyFlags & 0x20L) != 0) {

            this.firstLayout.setOnClickListener(mCallback6);
            this.secondLayout.setOnClickListener(mCallback7);
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, descriptionListener);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, nameListener);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, emailListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            BindingAdapters.setVisibleOrGone(this.thirdLayout, itemBusy);
        }
        // The pairing is nameInput to description, emailInput to name and phoneInput to email,
        // matching the three listeners above.
        if ((dirtyFlags & 0x29L) != 0) {

            TextViewBindingAdapter.setText(this.nameInput, itemProfileDescription);
            TextViewBindingAdapter.setText(this.emailInput, itemProfileName);
            TextViewBindingAdapter.setText(this.phoneInput, itemProfileEmail);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (196 == variableId) {
            setModel((AccountModel) variable);
        } else if (60 == variableId) {
            setHandler((ContactActions) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
