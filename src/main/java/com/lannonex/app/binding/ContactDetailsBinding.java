/*
 * Concrete binding for an address summary layout. It copies the name, address, postal code, phone
 * number and a joined full name from the summary's postal address into five text views.
 * setSummary, or a change notification from the observed summary, ORs bits into dirtyFlags and
 * requests a rebind. executeBindings takes and clears those bits under the object lock and
 * rewrites all five texts together. The constructor maps the views and then calls invalidateAll,
 * so the first pass always runs.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lannonex.app.R;
import com.lannonex.app.handler.AddressListener;
import com.lannonex.app.address.ItemViewModel;
import com.lannonex.app.view.BaseTextView;

import app.model2.PostalAddress;

public class ContactDetailsBinding extends
        ItemSummaryBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the edit and delete label ids to slots 6 and 7 of the eight-slot bindings array that
     * mapBindings fills; the remaining slots are found from the views' binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.lbl_edit, 6);
        sViewsWithIds.put(R.id.lbl_delete, 7);
    }

    private final BaseTextView nameView;
    private final BaseTextView addressView;
    private final BaseTextView fullNameView;
    private final BaseTextView postalCodeView;
    private final BaseTextView phoneView;
    /**
     * Bits: 0x1 means the summary was replaced or changed as a whole, 0x4 means summary field id 4
     * changed, and 0x8 means a full refresh. Starting at -1 marks every bit until the
     * constructor's invalidateAll overwrites it.
     */
    private long dirtyFlags = -1L;

    public ContactDetailsBinding(DataBindingComponent bindingComponent,
                                 View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ContactDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (BaseTextView) bindings[7]
                , (BaseTextView) bindings[6]
                , (LinearLayout) bindings[0]
        );
        this.nameView = (BaseTextView) bindings[1];
        this.nameView.setTag(null);
        this.addressView = (BaseTextView) bindings[2];
        this.addressView.setTag(null);
        this.fullNameView = (BaseTextView) bindings[3];
        this.fullNameView.setTag(null);
        this.postalCodeView = (BaseTextView) bindings[4];
        this.postalCodeView.setTag(null);
        this.phoneView = (BaseTextView) bindings[5];
        this.phoneView.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(AddressListener ViewModel) {
    }

    @Override
    public void setSummary(ItemViewModel Summary) {
        // Registers the summary as observed slot 0, so its notifications reach onFieldChange. It
        // then marks bit 0x1 and announces variable id 196, the same id that setVariable accepts.
        updateRegistration(0, Summary);
        this.summary = Summary;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x8 alone is enough: the executeBindings mask
            // includes it.
            dirtyFlags = 0x8L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onItemChanged((ItemViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onItemChanged(ItemViewModel Item, int fieldId) {
        // Field id 0 means the whole object changed, and id 4 gets its own bit. Any other id
        // returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 4) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock. A change signalled while binding sets the bits
            // again and triggers a later pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ItemViewModel Item = summary;
        String ItemName = null;
        String ItemAddress = null;
        String FullName = null;
        String ItemPostalCode = null;
        String ItemPhoneNumber = null;

        // 0xd is 0x1 | 0x4 | 0x8, so a new summary, field 4 or a full refresh recomputes every
        // text. A null summary or address leaves the texts null and the full name empty.
        if ((dirtyFlags & 0xdL) != 0) {
            PostalAddress ItemPostalAddress = null;
            if (Item != null) {
                ItemPostalAddress = Item.getItem();
            }
            // For the full name, first "Ann" and last "Lee" give "Ann Lee". If only one is
            // present, that one is used alone. If neither is present, the result is an empty
            // string, not null.
            String ItemFirstName = null;
            String ItemLastName = null;
            if (ItemPostalAddress != null) {
                ItemPhoneNumber = ItemPostalAddress.getPhoneNumber();
                ItemPostalCode = ItemPostalAddress.getPostalCode();
                ItemAddress = ItemPostalAddress.getAddress();
                ItemFirstName = ItemPostalAddress.getFirstName();
                ItemLastName = ItemPostalAddress.getLastName();
                ItemName = ItemPostalAddress.getName();
            }
            // first and last name separated by a space
            FullName = ItemFirstName == null ? (ItemLastName == null ? "" : ItemLastName)
                    : (ItemLastName == null ? ItemFirstName : (ItemFirstName + " ") + ItemLastName);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.nameView, ItemName);
            TextViewBindingAdapter.setText(this.addressView, ItemAddress);
            TextViewBindingAdapter.setText(this.fullNameView, FullName);
            TextViewBindingAdapter.setText(this.postalCodeView, ItemPostalCode);
            TextViewBindingAdapter.setText(this.phoneView, ItemPhoneNumber);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 196 is accepted; any other id returns false, telling the caller that
        // this layout has no such variable.
        if (196 == variableId) {
            setSummary((ItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
