/*
 * Shows one transaction from a TagViewModel: its date, phone number, status label, description and
 * amount, with an action button shown only for a pending payment. setViewModel, or setVariable
 * with id 196, stores the model, observes it in slot 0 and requests a rebind, and the model's
 * property changes come back through onFieldChange as dirty bits. executeBindings walks from
 * viewModel to tag to user, null-checking each step, and any pending bit refreshes all six views
 * together.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lannonex.app.R;
import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.address.TagViewModel;
import com.lannonex.app.view.BaseButton;
import com.lannonex.app.view.BaseTextView;

import app.model.PaymentStatus;
import app.model2.Transaction;
import app.model2.UserProfile2;

public class InvoiceDetailBinding extends ButtonBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final BaseTextView dateText;
    private final BaseTextView phoneText;
    private final BaseTextView factorText;
    private final BaseTextView descriptionText;
    private final BaseTextView amountText;
    /**
     * Bits are 0x1 for a replaced model or property 0, 0x2 for property 171 and 0x4 for a full
     * rebind. The word starts with every bit set, and the constructor narrows it to 0x4.
     */
    private long dirtyFlags = -1L;

    public InvoiceDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private InvoiceDetailBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Seven slots: slot 6 is passed on as the action button and slot 0 as the container, and
        // slots 1 to 5 are the text views kept here.
        super(bindingComponent, root, 1
                , (BaseButton) bindings[6]
                , (LinearLayout) bindings[0]
        );
        this.actionButton.setTag(null);
        this.dateText = (BaseTextView) bindings[1];
        this.dateText.setTag(null);
        this.phoneText = (BaseTextView) bindings[2];
        this.phoneText.setTag(null);
        this.factorText = (BaseTextView) bindings[3];
        this.factorText.setTag(null);
        this.descriptionText = (BaseTextView) bindings[4];
        this.descriptionText.setTag(null);
        this.amountText = (BaseTextView) bindings[5];
        this.amountText.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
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
    public void setViewModel(TagViewModel ViewModel) {
        // Registering in slot 0 replaces any earlier registration there, so only the current
        // model's property changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onItemChanged((TagViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onItemChanged(TagViewModel item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 171) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String itemTagDescription = null;
        double itemTagAmount = 0.0;
        java.lang.String itemTagUserMobilePhoneNumber = null;
        long itemTagCreatedDate = 0;
        boolean tagStatusPENDING = false;
        TagViewModel item = viewModel;
        java.lang.String factor = null;
        boolean tagStatusPAID = false;
        Transaction itemTag = null;
        UserProfile2 itemTagUser = null;
        PaymentStatus itemTagStatus = null;

        // All three bits fall under the one mask 0x7, so any change rereads the whole chain. A
        // missing link leaves defaults: with no tag, amount 0.0, date 0, null texts and a null
        // status.
        if ((dirtyFlags & 0x7L) != 0) {



                if (item != null) {
                    // read item.tag
                    itemTag = item.getTag();
                }


                if (itemTag != null) {
                    // read item.tag.amount
                    itemTagAmount = itemTag.getAmount();
                    // read item.tag.user
                    itemTagUser = itemTag.getUser();
                    // read item.tag.createdDate
                    itemTagCreatedDate = itemTag.getCreatedDate();
                    // read item.tag.status
                    itemTagStatus = itemTag.getStatus();
                    // read item.tag.description
                    itemTagDescription = itemTag.getDescription();
                }


                if (itemTagUser != null) {
                    // read item.tag.user.mobilePhoneNumber
                    itemTagUserMobilePhoneNumber = itemTagUser.getMobilePhoneNumber();
                }

                // read item.tag.status == PAID
                tagStatusPAID = (itemTagStatus) == (PaymentStatus.PAID);
                // read item.tag.status == PENDING
                tagStatusPENDING = (itemTagStatus) == (PaymentStatus.PENDING);
            // Only PAID selects paid_factor (local bit 0x10); PENDING, any other status and null
            // select pending_factor (0x8). Example: PENDING shows the pending text and makes the
            // button visible, while a null status shows the same text but hides the button.
            if((dirtyFlags & 0x7L) != 0) {
                if(tagStatusPAID) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read tag.status == PAID ? @string/paid_factor : @string/pending_factor
                factor = ((tagStatusPAID) ? (factorText.getResources().getString(R.string.paid_factor)) : (factorText.getResources().getString(R.string.pending_factor)));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            BindingAdapters.setVisibleOrGone(this.actionButton, tagStatusPENDING);
            BindingAdapters.setPersianDate(this.dateText, itemTagCreatedDate);
            TextViewBindingAdapter.setText(this.phoneText, itemTagUserMobilePhoneNumber);
            TextViewBindingAdapter.setText(this.factorText, factor);
            TextViewBindingAdapter.setText(this.descriptionText, itemTagDescription);
            BindingAdapters.setPrice(this.amountText, itemTagAmount);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 196 is handled; any other id returns false and leaves the binding unchanged.
        if (196 == variableId) {
            setViewModel((TagViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
