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
import com.lannonex.app.view.BaseTextView;

import app.model2.Transaction;
import app.model2.UserProfile2;
import app.model.PaymentStatus;

/**
 * Binds one Transaction, taken from a TagViewModel's tag, to a row of five text views.
 */
public class PaymentItemBinding extends LinearContainerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final BaseTextView amountView;
    private final BaseTextView userPhoneView;
    private final BaseTextView factorView;
    private final BaseTextView descriptionView;
    private final BaseTextView totalView;

    public PaymentItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PaymentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[0]
            );
        this.amountView = (BaseTextView) bindings[1];
        this.amountView.setTag(null);
        this.userPhoneView = (BaseTextView) bindings[2];
        this.userPhoneView.setTag(null);
        this.factorView = (BaseTextView) bindings[3];
        this.factorView.setTag(null);
        this.descriptionView = (BaseTextView) bindings[4];
        this.descriptionView.setTag(null);
        this.totalView = (BaseTextView) bindings[5];
        this.totalView.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is part of the 0x7 mask, so this forces a full bind.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    // field ids are the generated BR values
    private boolean onPaymentFieldChanged(TagViewModel item, int fieldId) {
        // 0x1 marks the item itself and 0x2 marks field 171. Every view is read under 0x7, so
        // either bit refreshes all of them.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 171) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItem(TagViewModel item) {
        updateRegistration(0, item);
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPaymentFieldChanged((TagViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String factorText = null;
        UserProfile2 item_tag_user = null;
        boolean item_tag_status_PAID = false;
        long item_tag_createdDate = 0;
        TagViewModel item = this.item;
        String item_tag_user_mobilePhoneNumber = null;
        double item_tag_amount = 0;
        PaymentStatus item_tag_status = null;
        String item_tag_description = null;
        Transaction item_tag = null;

        // A null item or tag leaves amount and created date at 0, and user, status and description
        // null.
        if ((dirtyFlags & 0x7L) != 0) {

                // read item.tag
                item_tag = (item != null) ? item.getTag() : null;


                // read item.tag.amount
                item_tag_amount = (item_tag != null) ? item_tag.getAmount() : 0;


                // read item.tag.user
                item_tag_user = (item_tag != null) ? item_tag.getUser() : null;


                // read item.tag.createdDate
                item_tag_createdDate = (item_tag != null) ? item_tag.getCreatedDate() : 0;


                // read item.tag.status
                item_tag_status = (item_tag != null) ? item_tag.getStatus() : null;


                // read item.tag.description
                item_tag_description = (item_tag != null) ? item_tag.getDescription() : null;
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // read item.tag.user.mobilePhoneNumber
                item_tag_user_mobilePhoneNumber = (item_tag_user != null) ? item_tag_user.getMobilePhoneNumber() : null;
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // read item.tag.status == PaymentStatus.PAID
                item_tag_status_PAID = (item_tag_status) == (PaymentStatus.PAID);
            if((dirtyFlags & 0x7L) != 0) {
                if(item_tag_status_PAID) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // read item.tag.status == PaymentStatus.PAID ? paid_factor : pending_factor
                factorText = (item_tag_status_PAID)
                        ? this.factorView.getResources().getString(R.string.paid_factor)
                        : this.factorView.getResources().getString(R.string.pending_factor);
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // amountView receives the created date as a Persian date, and the amount goes to
                // totalView through setPrice.
                BindingAdapters.setPersianDate(this.amountView, item_tag_createdDate);
                TextViewBindingAdapter.setText(this.userPhoneView, item_tag_user_mobilePhoneNumber);
                TextViewBindingAdapter.setText(this.factorView, factorText);
                TextViewBindingAdapter.setText(this.descriptionView, item_tag_description);
                BindingAdapters.setPrice(this.totalView, item_tag_amount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (196 == variableId) {
            setItem((TagViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
