/*
 * Binds an AccountModel and a ContactActions handler to an edit form of three text fields, a save
 * button and three option rows. Setters and model change callbacks set bits in mDirtyFlags and
 * request a rebind; executeBindings then takes and clears those bits and refreshes only the views
 * whose masks they hit. Edits flow back the other way: a TextWatcher on each field calls an
 * InverseBindingListener that writes the text into model.profile. Clicks reach onClick through
 * ClickListener objects numbered 1 to 3, and each is forwarded to whatever handler is set at that
 * moment.
 */
package com.lannonex.app.binding;

import android.view.View;

import com.lannonex.app.R;

public class ProfileEditBinding extends com.lannonex.app.binding.AboutFragmentBinding implements com.lannonex.app.generated.callback.ClickListener.ClickHandler {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the txt_firstname view into slot 9 of the bindings array, so mapBindings finds it by id
     * instead of by tag; that slot is passed as the second edit-text argument of the parent
     * constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_firstname, 9);
    }
    // views
    private final android.widget.FrameLayout frameContainer;
    private final com.lannonex.app.view.BaseButton saveButton;
    private final android.widget.LinearLayout firstOptionRow;
    private final android.widget.LinearLayout secondOptionRow;
    private final android.widget.LinearLayout thirdOptionRow;
    // listeners
    private final android.view.View.OnClickListener onClickListener3;
    private final android.view.View.OnClickListener onClickListener1;
    private final android.view.View.OnClickListener onClickListener2;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener descriptionListener = new androidx.databinding.InverseBindingListener(){

        // Runs on each text change of nameInput once setTextWatcher has installed it, and copies
        // the text into model.profile.description, so nameInput carries the description in both
        // directions.
        @Override
        public void onChange() {
            // Inverse of model.profile.description
            java.lang.String descriptionProfile = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameInput);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.lannonex.app.model3.AccountModel model = mModel;
            // model.profile
            api.request.model.Contact modelProfile = null;


            modelJavaLangObjectNull = (model) != (null);
            // With no model or no profile the typed text is stored nowhere, and nothing is
            // reported back to the field.
            if (modelJavaLangObjectNull) {


                modelProfile = model.getProfile();

                boolean modelProfileJavaLangObjectNull = false;

                modelProfileJavaLangObjectNull = (modelProfile) != (null);
                if (modelProfileJavaLangObjectNull) {




                    modelProfile.setDescription(((java.lang.String)(descriptionProfile)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener nameListener = new androidx.databinding.InverseBindingListener(){

        // Same pattern for emailInput, whose text is stored as model.profile.name, the property
        // executeBindings also writes into emailInput.
        @Override
        public void onChange() {
            // Inverse of model.profile.name
            java.lang.String nameProfile = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailInput);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.lannonex.app.model3.AccountModel model = mModel;
            // model.profile
            api.request.model.Contact modelProfile = null;


            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelProfile = model.getProfile();

                boolean modelProfileJavaLangObjectNull = false;

                modelProfileJavaLangObjectNull = (modelProfile) != (null);
                if (modelProfileJavaLangObjectNull) {




                    modelProfile.setName(((java.lang.String)(nameProfile)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener emailListener = new androidx.databinding.InverseBindingListener(){

        // Same pattern for phoneInput, whose text is stored as model.profile.email.
        @Override
        public void onChange() {
            // Inverse of model.profile.email
            java.lang.String emailProfile = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneInput);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.lannonex.app.model3.AccountModel model = mModel;
            // model.profile
            api.request.model.Contact modelProfile = null;


            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelProfile = model.getProfile();

                boolean modelProfileJavaLangObjectNull = false;

                modelProfileJavaLangObjectNull = (modelProfile) != (null);
                if (modelProfileJavaLangObjectNull) {




                    modelProfile.setEmail(((java.lang.String)(emailProfile)));
                }
            }
        }
    };
    // State
    private long mDirtyFlags = -1L;
    public ProfileEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's 10 views into an array indexed by slot, which the
        // private constructor then unpacks into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ProfileEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 is the AccountModel registered in
        // setModel.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (com.lannonex.app.view.BaseEditText) bindings[4]
            , (com.lannonex.app.view.BaseEditText) bindings[9]
            , (com.lannonex.app.view.BaseEditText) bindings[2]
            , (com.lannonex.app.view.BaseEditText) bindings[3]
            );
        // mapBindings locates bound views through their tags; each tag is cleared once the view is
        // held in a field.
        this.layoutRoot.setTag(null);
        this.frameContainer = (android.widget.FrameLayout) bindings[0];
        this.frameContainer.setTag(null);
        this.saveButton = (com.lannonex.app.view.BaseButton) bindings[5];
        this.saveButton.setTag(null);
        this.firstOptionRow = (android.widget.LinearLayout) bindings[6];
        this.firstOptionRow.setTag(null);
        this.secondOptionRow = (android.widget.LinearLayout) bindings[7];
        this.secondOptionRow.setTag(null);
        this.thirdOptionRow = (android.widget.LinearLayout) bindings[8];
        this.thirdOptionRow.setTag(null);
        this.nameInput.setTag(null);
        this.emailInput.setTag(null);
        this.phoneInput.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        this.onClickListener3 = new com.lannonex.app.generated.callback.ClickListener(this, 3);
        this.onClickListener1 = new com.lannonex.app.generated.callback.ClickListener(this, 1);
        this.onClickListener2 = new com.lannonex.app.generated.callback.ClickListener(this, 2);
        // Leaves only the 0x20 bit set, so the first pass installs every listener and reads every
        // model value.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x20 alone falls within every mask in executeBindings(), so
                // earlier bits add nothing.
                mDirtyFlags = 0x20L;
        }
        // requestRebind schedules executeBindings rather than running it, so bits set by several
        // changes in a row are applied in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x2 from setHandler, which executeBindings applies to
            // no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setModel(com.lannonex.app.model3.AccountModel Model) {
        // Moves the change listener from the previous model to this one in local field slot 0, so
        // the new model's property changes arrive in onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // 0x1 is part of every value mask in executeBindings(), so a new or null model refreshes all bound
            // values.
            mDirtyFlags |= 0x1L;
        }
        // 196 is the same id setVariable matches for the model; notifying it tells observers of
        // this binding that the variable changed.
        notifyPropertyChanged(196);
        super.requestRebind();
    }
    @Override
    public void setHandler(com.lannonex.app.handler.ContactActions Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // 0x2 is in no mask of executeBindings(). The handler is read at click time, so replacing it touches
            // no view.
            mDirtyFlags |= 0x2L;
        }
        // 60 is the id setVariable matches for the handler.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other local field id returns false and schedules
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onLocalFieldChange((com.lannonex.app.model3.AccountModel) object, fieldId);
        }
        return false;
    }
    private boolean onLocalFieldChange(com.lannonex.app.model3.AccountModel model, int fieldId) {
        // Field id 0 sets the same bit as a new model, so the next pass re-reads every bound
        // value.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Field ids map to masks in executeBindings(): 90 gives 0x4 for mainLayoutVisibility (0x25), 38 gives
        // 0x8 for the profile texts (0x29), 21 gives 0x10 for busy (0x31).
        if (fieldId == 90) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == 38) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Any other field id marks nothing and returns false, so no rebind follows.
        return false;
    }


    @Override
    protected void executeBindings() {
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelProfileEmail = null;
        java.lang.String modelProfileName = null;
        boolean modelBusy = false;
        // Every value starts at false or null and keeps it when the model is null, so a null model
        // makes the pass hand false visibility and null text to the views.
        com.lannonex.app.model3.AccountModel model = mModel;
        boolean modelMainLayoutVisibility = false;
        java.lang.String modelProfileDescription = null;
        api.request.model.Contact modelProfile = null;

        // Example: a change with field id 38 sets 0x8. 0x8 hits 0x29 but not 0x31 or 0x25, so only
        // the three texts are re-read and written.
        if ((dirtyFlags & 0x31L) != 0) {

                if (model != null) {
                    // read model.busy
                    modelBusy = model.getBusy();
                }
        }
        if ((dirtyFlags & 0x25L) != 0) {

                if (model != null) {
                    // read model.mainLayoutVisibility
                    modelMainLayoutVisibility = model.getMainLayoutVisibility();
                }
        }
        if ((dirtyFlags & 0x29L) != 0) {

                if (model != null) {
                    // read model.profile
                    modelProfile = model.getProfile();
                }


                // All three texts come from one profile object; a null profile leaves all three
                // null for the setText calls below.
                if (modelProfile != null) {
                    // read model.profile.email
                    modelProfileEmail = modelProfile.getEmail();
                    // read model.profile.name
                    modelProfileName = modelProfile.getName();
                    // read model.profile.description
                    modelProfileDescription = modelProfile.getDescription();
                }
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // layoutRoot's visibility follows model.mainLayoutVisibility.
            com.lannonex.app.binding2.BindingAdapters.setVisibleOrGone(this.layoutRoot, modelMainLayoutVisibility);
        }
        // Only the 0x20 bit from invalidateAll reaches this block, so the click listeners and text
        // watchers are installed once and kept across later passes.
        if ((dirtyFlags & 0x20L) != 0) {

            // saveButton and firstOptionRow both lead to handler.onSubmit; secondOptionRow leads
            // to onOptionClick.
            this.saveButton.setOnClickListener(onClickListener1);
            this.firstOptionRow.setOnClickListener(onClickListener2);
            this.secondOptionRow.setOnClickListener(onClickListener3);
            // The watchers pair nameInput with description, emailInput with name and phoneInput
            // with email, the same pairing the setText calls below use.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, descriptionListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, nameListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, emailListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // thirdOptionRow's visibility follows model.busy; this row gets no click listener.
            com.lannonex.app.binding2.BindingAdapters.setVisibleOrGone(this.thirdOptionRow, modelBusy);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, modelProfileDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, modelProfileName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, modelProfileEmail);
        }
    }
    @Override
    public final void onClick(int sourceId , android.view.View view) {
        // The handler is read from mHandler at click time, so a handler set after binding is used
        // at once, and a null handler makes the click do nothing.
        switch(sourceId) {
            case 1: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.lannonex.app.handler.ContactActions handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.onSubmit();
                }
                break;
            }
            case 2: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.lannonex.app.handler.ContactActions handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.onSubmit();
                }
                break;
            }
            case 3: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.lannonex.app.handler.ContactActions handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.onOptionClick();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false; a known id given an object of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (196 == variableId) {
            setModel((com.lannonex.app.model3.AccountModel) variable);
        } else if (60 == variableId) {
            setHandler((com.lannonex.app.handler.ContactActions) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
