/*
 * Reads the contact of the bound ContactViewModel and walks program, then contact, then feature,
 * stopping at the first null link; the last bind's values are written to the two text views.
 * setProgram registers the model for change events, while setActions only stores the handler; each
 * setter sets its bit and requests a rebind. The click listener is built once in the constructor
 * and attached on a full rebind. At tap time it reads program and actions afresh instead of using
 * the values from the last bind.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.address.ContactViewModel;
import com.lannonex.app.generated.callback.ClickListener;
import com.lannonex.app.presenter.ProgramActions;
import com.lannonex.app.view.BaseTextView;

import app.model2.BaseModel;
import app.model2.ProductFeatureValue;

/**
 * Binds a ContactViewModel's contact value and feature name, and forwards container clicks with
 * the contact to a ProgramActions. Dirty bits: 0x1 is the program reference, 0x2 the actions,
 * 0x4 is property 63, and 0x8 forces a full rebind.
 */
public class FeatureItemBinding2 extends ProgramDetailBinding implements ClickListener.ClickHandler {

    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are found by id; all three come from their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    
    private final LinearLayout container;
    private final BaseTextView titleView;
    private final BaseTextView subtitleView;
    /**
     * A single listener for the container, created with source id 1; taps are routed back to
     * onClick.
     */
    private final View.OnClickListener mCallback;
    
    private long mDirtyFlags = -1L;

    public FeatureItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FeatureItemBinding2(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The superclass here takes no views, so the three views are kept as private fields of
        // this class.
        super(bindingComponent, root, 1
            );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleView = (BaseTextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (BaseTextView) bindings[2];
        this.subtitleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickListener(this, 1);
        // Sets the full-rebind bit so the first pass both fills the texts and attaches the click
        // listener.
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
                // 8 is the full-rebind bit 0x8, and it is the only bit that attaches the click
                // listener.
                mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemFieldChange((ContactViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Id 0 sets 0x1 and id 63 sets 0x4; both fall inside the 0xd text mask, so either one rereads
     * the contact. Other ids return false.
     */
    private boolean onItemFieldChange(ContactViewModel Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 63) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setActions(@Nullable ProgramActions Actions) {
        // Not registered for change events, and bit 0x2 is in no executeBindings mask, so no view
        // is rewritten here; the handler is read only when a tap arrives.
        this.actions = Actions;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public void setProgram(@Nullable ContactViewModel Program) {
        // Registers the model in slot 0 first, dropping the listener on any earlier model, so
        // later property events reach onFieldChange.
        updateRegistration(0, Program);
        this.program = Program;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }
    
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under the lock, so a change arriving during binding is
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductFeatureValue programContact = null;
        ContactViewModel program = this.program;
        BaseModel programContactFeature = null;
        java.lang.String programContactFeatureName = null;
        java.lang.String programContactValue = null;

        // 0xd is 0x8, 0x4 and 0x1 together: a full rebind, property 63, or a replaced program.
        if ((dirtyFlags & 0xdL) != 0) {



                if (program != null) {
                    // read program.contact
                    programContact = program.getContact();
                }


                // If program or contact is null, the value and the name both stay null and the
                // views are given null text.
                if (programContact != null) {
                    // read program.contact.feature
                    programContactFeature = programContact.getFeature();
                    // read program.contact.value
                    programContactValue = programContact.getValue();
                }


                if (programContactFeature != null) {
                    // read program.contact.feature.name
                    programContactFeatureName = programContactFeature.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on a full rebind, because the listener object never changes.
            this.container.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The contact value goes through the app's setCleanText adapter, while the feature
            // name uses the standard setText.
            BindingAdapters.setCleanText(this.titleView, programContactValue);
            TextViewBindingAdapter.setText(this.subtitleView, programContactFeatureName);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // program != null
        boolean programJavaLangObjectNull = false;
        // program
        ContactViewModel program = this.program;
        // actions != null
        boolean actionsJavaLangObjectNull = false;
        boolean programNotNull = false;
        // actions
        ProgramActions actions = this.actions;
        boolean actionsNotNull = false;



        actionsJavaLangObjectNull = (actions) != (null);
        programJavaLangObjectNull = (program) != (null);
        actionsNotNull = actionsJavaLangObjectNull;
        programNotNull = programJavaLangObjectNull;
        // If either actions or program is null, the tap is dropped without any call.
        if (actionsNotNull && programNotNull) {

            // The contact is read at tap time, so it reflects the model now rather than the last
            // bind, and it may be null.
            actions.onFeatureValueClick(program.getContact());
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 60 and 196 are the only variables accepted; any other id returns false.
        if (60 == variableId) {
            setActions((ProgramActions) variable);
        } else if (196 == variableId) {
            setProgram((ContactViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
