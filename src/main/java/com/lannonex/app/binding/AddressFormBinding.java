/*
 * Binds an address form to a CardModel view model and an AddressActions controller, and keeps six
 * text inputs and the card's ShippingAddress in sync both ways. Setters and observed property
 * changes set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits and refreshes only the view groups whose masks they hit. Text edits flow back into
 * the card through the InverseBindingListener fields, and clicks on two layouts reach the
 * controller through onClick. The view model is the one observed object (local field 0), so its
 * property notifications arrive through onFieldChange.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lannonex.app.R;
import com.lannonex.app.generated.callback.ClickListener;
import com.lannonex.app.ui.AddressActions;
import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.model3.CardModel;
import com.lannonex.app.view.BaseEditText;
import api.request.model.ShippingAddress;

public class AddressFormBinding extends FragmentAddAddressBinding implements ClickListener.ClickHandler {

    /**
     * There are no included layouts, so mapBindings is given null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two spinner ids to binding slots 11 and 12, so mapBindings finds these views even
     * though no expression here binds them; they are only passed on to the superclass constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // holder for active listeners
    private InverseBindingListener firstNameInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(firstNameInput);
            // model
            CardModel model = viewModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.getCard()
            ShippingAddress modelCard = null;
            // model.getCard() != null
            boolean modelCardJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                modelCard = model.getCard();
                modelCardJavaLangObjectNull = (modelCard) != (null);
                if (modelCardJavaLangObjectNull) {

                    modelCard.setAddress(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same pattern for lastNameInput: edits go to setName, and the input is filled from getName.
     */
    private InverseBindingListener lastNameInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(lastNameInput);
            // model
            CardModel model = viewModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.getCard()
            ShippingAddress modelCard = null;
            // model.getCard() != null
            boolean modelCardJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                modelCard = model.getCard();
                modelCardJavaLangObjectNull = (modelCard) != (null);
                if (modelCardJavaLangObjectNull) {

                    modelCard.setName(callbackArg_0);
                }
            }
        }
    };
    /**
     * addressInput edits go to setFirstName, and the input is filled from getFirstName.
     */
    private InverseBindingListener addressInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(addressInput);
            // model
            CardModel model = viewModel;
            // model.getCard()
            ShippingAddress modelCard = null;
            // model.getCard() != null
            boolean modelCardJavaLangObjectNull = false;
            // model != null
            boolean modelJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                modelCard = model.getCard();
                modelCardJavaLangObjectNull = (modelCard) != (null);
                if (modelCardJavaLangObjectNull) {

                    modelCard.setFirstName(callbackArg_0);
                }
            }
        }
    };
    /**
     * cityInput edits go to setLastName, and the input is filled from getLastName.
     */
    private InverseBindingListener cityInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(cityInput);
            // model.getCard()
            ShippingAddress modelCard = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            CardModel model = viewModel;
            // model.getCard() != null
            boolean modelCardJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                modelCard = model.getCard();
                modelCardJavaLangObjectNull = (modelCard) != (null);
                if (modelCardJavaLangObjectNull) {

                    modelCard.setLastName(callbackArg_0);
                }
            }
        }
    };
    /**
     * postalCodeInput edits go to setPhoneNumber, and the input is filled from getPhoneNumber.
     */
    private InverseBindingListener postalCodeInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(postalCodeInput);
            // model
            CardModel model = viewModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.getCard()
            ShippingAddress modelCard = null;
            // model.getCard() != null
            boolean modelCardJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                modelCard = model.getCard();
                modelCardJavaLangObjectNull = (modelCard) != (null);
                if (modelCardJavaLangObjectNull) {

                    modelCard.setPhoneNumber(callbackArg_0);
                }
            }
        }
    };
    /**
     * phoneInput edits go to setPostalCode, and the input is filled from getPostalCode.
     */
    private InverseBindingListener phoneInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneInput);
            // model.getCard()
            ShippingAddress modelCard = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            CardModel model = viewModel;
            // model.getCard() != null
            boolean modelCardJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                modelCard = model.getCard();
                modelCardJavaLangObjectNull = (modelCard) != (null);
                if (modelCardJavaLangObjectNull) {

                    modelCard.setPostalCode(callbackArg_0);
                }
            }
        }
    };
    /**
     * Pending-work bits: 0x1 means the view model was replaced or changed as a whole, 0x2 the
     * controller was replaced, 0x4, 0x8 and 0x10 stand for view model property ids 90, 3 and 21,
     * and 0x20 asks for a full refresh. The field starts with every bit set, and the constructor's
     * invalidateAll then narrows it to 0x20, which every mask in executeBindings includes.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout mboundView0;
    // views
    @Nullable
    private final LinearLayout mboundView1;
    /**
     * Slot 8; its clicks reach onPrimaryClick through mCallback4.
     */
    @Nullable
    private final LinearLayout mboundView10;
    /**
     * Slot 9; its clicks reach onSecondaryClick through mCallback3.
     */
    @Nullable
    private final LinearLayout mboundView9;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    static {
        sViewsWithIds.put(R.id.spinner_province, 11);
        sViewsWithIds.put(R.id.spinner_city, 12);
    }

    /**
     * Scans the inflated root into a 13-slot array using the view tags and sViewsWithIds, then
     * hands the array to the private constructor.
     */
    public AddressFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private AddressFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects and matches the single registration slot used in
        // setViewModelState.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[1]
                , (Spinner) bindings[12]
                , (Spinner) bindings[11]
                , (BaseEditText) bindings[6]
                , (BaseEditText) bindings[2]
                , (BaseEditText) bindings[3]
                , (BaseEditText) bindings[4]
                , (BaseEditText) bindings[5]
                , (BaseEditText) bindings[7]
        );
        // The layout tags were only needed while mapBindings located the views, so each bound
        // view's tag is cleared.
        this.container.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[10];
        this.mboundView1.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[8];
        this.mboundView10.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.firstNameInput.setTag(null);
        this.lastNameInput.setTag(null);
        this.addressInput.setTag(null);
        this.cityInput.setTag(null);
        this.postalCodeInput.setTag(null);
        this.phoneInput.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback4 = new ClickListener(this, 1);
        mCallback3 = new ClickListener(this, 2);
        // Sets the full-refresh bit and schedules the first bind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means executeBindings still has work to do; the lock is the same one held
        // wherever bits are set.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setController(@Nullable AddressActions Controller) {
        this.controller = Controller;
        synchronized (this) {
            // The controller is read only at click time, so no mask in executeBindings contains
            // 0x2, and this rebind changes no view.
            mDirtyFlags |= 0x2L;
        }
        // Announces the change under property id 60, the id that setVariable routes to this
        // setter.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setViewModelState(@Nullable CardModel ViewModel) {
        // Moves observation slot 0 to the new model, so property changes of the old model no
        // longer reach onFieldChange; a null model just clears the slot.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 is in every mask, so every view group is recomputed from the new model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called for notifications from observed objects. Only slot 0 exists here, and a true
        // result makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onProfileFieldChange((CardModel) object, fieldId);
        }
        return false;
    }

    /**
     * Turns a property id into a dirty bit: 0 (the whole object changed) marks everything, while
     * 90, 3 and 21 each mark their own group. Any other id returns false, so no rebind happens.
     * Example: id 21 sets 0x10, which hits only mask 0x31, so only the busy-driven visibility of
     * mboundView1 is refreshed.
     */
    private boolean onProfileFieldChange(CardModel ProfileField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 90) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 3) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 21) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks every binding dirty and schedules a rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            // The value is assigned rather than ORed in: 0x20 alone is enough because every mask
            // below contains it, and the same bit also (re)attaches the click and text listeners.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }


    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // controller
        AddressActions controller = this.controller;
        // controller != null
        boolean controllerJavaLangObjectNull = false;
        // controller != null
        boolean controllerJavaLangObjectNull1 = false;



        switch (sourceId) {
            case 1:
            {

                controllerJavaLangObjectNull = (controller) != (null);
                if (controllerJavaLangObjectNull) {




                    controller.onPrimaryClick();
                }
                break;
            }
            case 2:
            {

                controllerJavaLangObjectNull1 = (controller) != (null);
                if (controllerJavaLangObjectNull1) {





                    controller.onSecondaryClick();
                }
                break;
            }
            default:
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so changes that arrive while views are being
        // updated set fresh bits and lead to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field values
        ShippingAddress profileCard = null;
        // Values default to null or false, so a missing model or card empties the inputs and hides
        // both visibility-bound views.
        boolean profileControllerIsNotLogin = false;
        boolean containerViewVisible = false;
        CardModel profile = viewModel;
        java.lang.String profileCardPostalCode = null;
        java.lang.String profileCardAddress = null;
        java.lang.String profileCardName = null;
        java.lang.String profileCardFirstName = null;
        java.lang.String profileCardLastName = null;
        java.lang.String profileCardPhoneNumber = null;

        // each bit of dirtyFlags selects which group of bindings is refreshed
        if ((dirtyFlags & 0x3dL) != 0) {



            // Mask 0x31 is 0x20|0x10|0x1: a full refresh, property 21 or a new model. Only then is
            // the busy flag read.
            if ((dirtyFlags & 0x31L) != 0) {
                if (profile != null) {


                    profileControllerIsNotLogin = profile.getBusy();
                }
            }
            // Mask 0x25 is 0x20|0x4|0x1: property 90 drives the container's visibility.
            if ((dirtyFlags & 0x25L) != 0) {
                if (profile != null) {

                    containerViewVisible = profile.getMainLayoutVisibility();
                }
            }
            // Mask 0x29 is 0x20|0x8|0x1: property 3 causes all six card strings to be read
            // together.
            if ((dirtyFlags & 0x29L) != 0) {


                if (profile != null) {

                    profileCard = profile.getCard();
                }


                // A null card leaves all six strings null, which empties every input below.
                if (profileCard != null) {

                    profileCardPostalCode = profileCard.getPostalCode();
                    profileCardAddress = profileCard.getAddress();
                    profileCardName = profileCard.getName();
                    profileCardFirstName = profileCard.getFirstName();
                    profileCardLastName = profileCard.getLastName();
                    profileCardPhoneNumber = profileCard.getPhoneNumber();
                }
            }
        }



        if ((dirtyFlags & 0x25L) != 0) {

            BindingAdapters.setVisibleOrGone(this.container, containerViewVisible);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            BindingAdapters.setVisibleOrGone(this.mboundView1, profileControllerIsNotLogin);
        }
        // Listeners are attached only on a full refresh because they are fixed at construction.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView10.setOnClickListener(mCallback4);
            this.mboundView9.setOnClickListener(mCallback3);
            TextViewBindingAdapter.setTextWatcher(this.firstNameInput, null, null, null, firstNameInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.lastNameInput, null, null, null, lastNameInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.addressInput, null, null, null, addressInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.cityInput, null, null, null, cityInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.postalCodeInput, null, null, null, postalCodeInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, phoneInputandroidTextAttrChanged);
        }
        // Each input shows the card value that its own inverse listener writes; for example,
        // firstNameInput shows getAddress, and its edits go back through setAddress.
        if ((dirtyFlags & 0x29L) != 0) {

            TextViewBindingAdapter.setText(this.firstNameInput, profileCardAddress);
            TextViewBindingAdapter.setText(this.lastNameInput, profileCardName);
            TextViewBindingAdapter.setText(this.addressInput, profileCardFirstName);
            TextViewBindingAdapter.setText(this.cityInput, profileCardLastName);
            TextViewBindingAdapter.setText(this.postalCodeInput, profileCardPhoneNumber);
            TextViewBindingAdapter.setText(this.phoneInput, profileCardPostalCode);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (60 == variableId) {
            setController((AddressActions) variable);
        } else if (196 == variableId) {
            setViewModelState((CardModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
