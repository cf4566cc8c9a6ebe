/*
 * Binds the wallet name of a wallet view model to a title text view placed above a recycler view.
 * setData registers the view model, marks bit 0x1 and requests a rebind. A change to observed
 * property 48 marks 0x4, and invalidateAll marks 0x8. When any of these bits is set (mask 0xd),
 * executeBindings clears the flags under the lock, reads data.wallet.name and sets the title.
 */
package com.lannonex.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lannonex.app.R;

public class DocumentsBinding2 extends CarouselItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the recycler view is found by id, at slot 2 of the three-slot array; slot 0 is the
        // root layout and slot 1 is the title handed to the superclass.
        sViewsWithIds.put(R.id.recycler_documents, 2);
    }
    private final android.widget.LinearLayout layoutRoot;

    public DocumentsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DocumentsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.lannonex.app.view.BaseTextView) bindings[1]
            );
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 falls inside mask 0xd, so the first pass reads and sets the title even
                // before setData is called.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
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
    public void setData(com.lannonex.app.address.WalletViewModel Data) {
        // Local field 0 links the view model's property callbacks to onFieldChange.
        updateRegistration(0, Data);
        this.item = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.lannonex.app.address.WalletViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.lannonex.app.address.WalletViewModel Data, int fieldId) {
        // Id 0 marks every property as changed and reuses bit 0x1; ids other than 0 and 48 return
        // false and schedule no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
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
        java.lang.String dataWalletName = null;
        com.lannonex.app.address.WalletViewModel Data = this.item;
        app.model2.SearchItem dataWallet = null;

        // A null view model or a null wallet leaves the name null, and the title is still set with
        // that null value.
        if ((dirtyFlags & 0xdL) != 0) {


                if (Data != null) {
                    // read data.wallet
                    dataWallet = Data.getWallet();
                }


                // read data.wallet.name
                if (dataWallet != null) {
                    dataWalletName = dataWallet.getName();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, dataWalletName);
        }
    }
    // pending rebind flags, one bit per variable or observed property
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (196 == variableId) {
            setData((com.lannonex.app.address.WalletViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
