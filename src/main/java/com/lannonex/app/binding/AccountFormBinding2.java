/*
 * Binds a StringsRequest model and a ChangePasswordView2 handler to a form of three BaseEditText
 * inputs, a submit button, two clickable option rows and two layouts whose visibility follows the
 * model. Setters and model property changes OR bits into mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits, calls only the model getters whose masks
 * match, and pushes the values into the views. Text typed into the inputs flows back into the
 * model through three InverseBindingListener watchers. Clicks return through ClickListener ids 1
 * to 3 into onClick, which calls the handler. Bit 128, set by invalidateAll from the constructor,
 * makes the first pass update every view and attach the listeners.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.model3.StringsRequest;
import com.lannonex.app.generated.callback.ClickListener;
import com.lannonex.app.handler.ChangePasswordView2;
import com.lannonex.app.view.BaseButton;
import com.lannonex.app.view.BaseEditText;

public class AccountFormBinding2 extends ChangePasswordBinding implements ClickListener.ClickHandler{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no included layouts and no id map, mapBindings finds each of the nine views through its
     * binding tag alone.
     */
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Copies the text of oldPasswordInput into the model's primary value on each change of that
     * input; with no model set, the edit is dropped and stored nowhere.
     */
    private InverseBindingListener emailWatcher = new InverseBindingListener(){
        @Override
        public void onChange(){
            String text = TextViewBindingAdapter.getTextString(oldPasswordInput);
            StringsRequest viewModel = AccountFormBinding2.this.mModel;
            if(viewModel != null){
                viewModel.setPrimary(text);
            }
        }
    };
    private final LinearLayout footerLayout;
    private final LinearLayout firstOptionLayout;
    private final LinearLayout secondOptionLayout;
    private final BaseButton submitButton;
    private final LinearLayout optionsLayout;
    private final LinearLayout rootLayout;
    /**
     * Built in the constructor with ids 3, 1 and 2; the id each one carries is the viewId that
     * onClick switches on.
     */
    private final View.OnClickListener callback3;
    private final View.OnClickListener callback1;
    private final View.OnClickListener callback2;
    /**
     * Same pattern as the first watcher, for confirmPasswordInput into setTertiary.
     */
    private InverseBindingListener nameWatcher = new InverseBindingListener(){
        @Override
        public void onChange(){
            String text = TextViewBindingAdapter.getTextString(confirmPasswordInput);
            StringsRequest viewModel = AccountFormBinding2.this.mModel;
            if(viewModel != null){
                viewModel.setTertiary(text);
            }
        }
    };
    /**
     * Same pattern again, for newPasswordInput into setSecondary.
     */
    private InverseBindingListener passwordWatcher = new InverseBindingListener(){
        @Override
        public void onChange(){
            String text = TextViewBindingAdapter.getTextString(newPasswordInput);
            StringsRequest viewModel = AccountFormBinding2.this.mModel;
            if(viewModel != null){
                viewModel.setSecondary(text);
            }
        }
    };
    /**
     * Bit layout: 1 means the model was replaced or all its properties changed, 2 means the
     * handler was set, and 4, 8, 16, 32 and 64 each mark one model property (see
     * onChangeViewModel). 128 means full invalidation. The initial -1 is overwritten with 128 when
     * the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;

    /**
     * mapBindings fills an array of nine views, which the private constructor reads by index 0 to
     * 8.
     */
    public AccountFormBinding2(DataBindingComponent bindingComponent, View view){
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings(){
        long j;
        String str;
        boolean z;
        String str2;
        boolean z2;
        String str3;
        // The flags are read and cleared under the lock, so a bit set by a setter on another
        // thread while the views below are updated survives for the next pass.
        synchronized(this){
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        StringsRequest viewModel = this.mModel;
        // 253 is every bit except 2, so a handler change alone calls no getter. Each inner mask is
        // 128 plus 1 plus one property bit, e.g. 137 = 128+8+1. If only field 41 changed, j is 8:
        // 137&8 is non-zero, so getPrimary is read, while 145&8 is zero, so str stays null.
        if((253 & j) != 0){
            // A null model leaves each value at null or false, and the updates below then pass
            // those values to the views.
            if(!((j & 145) == 0 || viewModel == null)){
                String secondary = viewModel.getSecondary();
                str = secondary;
            }else{
                str = null;
            }
            if(!((j & 193) == 0 || viewModel == null)){
                boolean busy = viewModel.getBusy();
                z = busy;
            }else{
                z = false;
            }
            if(!((j & 133) == 0 || viewModel == null)){
                boolean mainLayoutVisibility = viewModel.getMainLayoutVisibility();
                z2 = mainLayoutVisibility;
            }else{
                z2 = false;
            }
            if(!((j & 137) == 0 || viewModel == null)){
                String primary = viewModel.getPrimary();
                str2 = primary;
            }else{
                str2 = null;
            }
            if(!((j & 161) == 0 || viewModel == null)){
                String tertiary = viewModel.getTertiary();
                str3 = tertiary;
            }else{
                str3 = null;
            }
        }else{
            str3 = null;
            str2 = null;
            str = null;
            z2 = false;
            z = false;
        }
        // optionsLayout follows getMainLayoutVisibility, whose bit 4 comes from field id 90.
        if((j & 133) != 0){
            BindingAdapters.setVisibleOrGone(this.optionsLayout, z2);
        }
        // Listeners and watchers are attached only on the first bind. onClick reads the
        // handler at click time, so setHandler does not need to reattach them.
        if((j & 128) != 0){
            this.submitButton.setOnClickListener(this.callback1);
            this.firstOptionLayout.setOnClickListener(this.callback2);
            this.secondOptionLayout.setOnClickListener(this.callback3);
            TextViewBindingAdapter.setTextWatcher(this.oldPasswordInput, null, null, null, this.emailWatcher);
            TextViewBindingAdapter.setTextWatcher(this.newPasswordInput, null, null, null, this.passwordWatcher);
            TextViewBindingAdapter.setTextWatcher(this.confirmPasswordInput, null, null, null, this.nameWatcher);
        }
        if((193 & j) != 0){
            // footerLayout follows getBusy, whose bit 64 comes from field id 21.
            BindingAdapters.setVisibleOrGone(this.footerLayout, z);
        }
        if((j & 137) != 0){
            // TextViewBindingAdapter.setText returns early when the text is unchanged, so writing
            // back a value a watcher just stored causes no further text change.
            TextViewBindingAdapter.setText(this.oldPasswordInput, str2);
        }
        if((j & 145) != 0){
            TextViewBindingAdapter.setText(this.newPasswordInput, str);
        }
        if((j & 161) != 0){
            TextViewBindingAdapter.setText(this.confirmPasswordInput, str3);
        }
    }

    @Override
    public void setModel(StringsRequest viewModel){
        updateRegistration(0, viewModel);
        this.mModel = viewModel;
        synchronized(this){
            this.mDirtyFlags |= 1;
        }
        // Notifies under the same id that setVariable maps to setModel, then schedules
        // executeBindings.
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    @Override
    public void setHandler(ChangePasswordView2 handler){
        this.mHandler = handler;
        synchronized(this){
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    public void invalidateAll(){
        // Replaces all pending bits with 128, which every update mask contains, so the next pass
        // refreshes every view and attaches the listeners.
        synchronized(this){
            this.mDirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int viewId, View view){
        ChangePasswordView2 handler;
        switch(viewId){
            case 1:
                handler = this.mHandler;
                if(handler != null){
                    handler.onSubmitClick();
                }
                return;
            case 2:
                handler = this.mHandler;
                if(handler != null){
                    handler.onSubmitClick();
                }
                return;
            case 3:
                handler = this.mHandler;
                if(handler != null){
                    handler.onSecondOptionClick();
                }
                return;
            default:
                return;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId){
        switch(localFieldId){
            case 0:
                return onChangeViewModel((StringsRequest) object, fieldId);
            default:
                return false;
        }
    }

    // Sets the dirty bit belonging to the changed property of the model
    private boolean onChangeViewModel(StringsRequest StringsRequest, int localFieldId){
        // Field id 0 means the whole model changed; bit 1 is in every getter mask, so all values
        // are reread.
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
        }else if(localFieldId == 41){
            synchronized(this){
                this.mDirtyFlags |= 8;
            }
            return true;
        }else if(localFieldId == 107){
            synchronized(this){
                this.mDirtyFlags |= 16;
            }
            return true;
        }else if(localFieldId == 136){
            synchronized(this){
                this.mDirtyFlags |= 32;
            }
            return true;
        }else if(localFieldId != 21){
            return false;
        }else{
            synchronized(this){
                this.mDirtyFlags |= 64;
            }
            return true;
        }
    }

    private AccountFormBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings){
        // Slots 2, 3 and 4 are the inputs handed to the superclass, 0 is the root, 1 is
        // optionsLayout, and 5 to 8 are the button, the option rows and the footer. Each
        // setTag(null) clears the tag that mapBindings used to find the view.
        super(bindingComponent, root, 1, (BaseEditText) bindings[2], (BaseEditText) bindings[3], (BaseEditText) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.optionsLayout = (LinearLayout) bindings[1];
        this.optionsLayout.setTag(null);
        this.submitButton = (BaseButton) bindings[5];
        this.submitButton.setTag(null);
        this.firstOptionLayout = (LinearLayout) bindings[6];
        this.firstOptionLayout.setTag(null);
        this.secondOptionLayout = (LinearLayout) bindings[7];
        this.secondOptionLayout.setTag(null);
        this.footerLayout = (LinearLayout) bindings[8];
        this.footerLayout.setTag(null);
        this.oldPasswordInput.setTag(null);
        this.newPasswordInput.setTag(null);
        this.confirmPasswordInput.setTag(null);
        setRootTag(root);
        // The number passed to each ClickListener is the viewId that onClick later receives for
        // that view.
        this.callback3 = new ClickListener(this, 3);
        this.callback1 = new ClickListener(this, 1);
        this.callback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (196 == variableId) {
            setModel((StringsRequest) variable);
        } else if (60 == variableId) {
            setHandler((ChangePasswordView2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
