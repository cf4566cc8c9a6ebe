/*
 * Binds a carousel item layout to a WalletViewModel and shows the name of the model's wallet in
 * the title text. setData registers the model for property callbacks and marks it dirty, and
 * onFieldChange turns later callbacks into bits of mDirtyFlags. executeBindings takes and clears
 * those bits under the object lock and refreshes the title when a relevant bit is set. The
 * recycler is only passed to the superclass and gets no binding here.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lannonex.app.R;
import com.lannonex.app.view.BaseTextView;
import com.lannonex.app.address.WalletViewModel;

import app.model2.BaseModel;

public class DocumentsBinding3 extends CarouselItemBinding {
    private static final ViewDataBinding.IncludedLayouts noIncludes = null;
    /**
     * Maps recycler_documents to slot 2 of the array mapBindings fills; the constructor reads the
     * root from slot 0 and the title from slot 1.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    // Bits of the bindings that still have to be refreshed
    private long mDirtyFlags = -1L;

    static {
        viewsWithIds.put(R.id.recycler_documents, 2);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String getName = null;
        WalletViewModel item = this.item;
        // Mask 13 is 0x1 (new model or all properties), 0x4 (property 48) and 0x8 (invalidateAll).
        // With a null item or wallet the name stays null, and the title is set to null.
        if ((dirtyFlags & 13) != 0) {
            BaseModel getWallet;
            if (item != null) {
                getWallet = item.getWallet();
            } else {
                getWallet = null;
            }
            if (getWallet != null) {
                getName = getWallet.getName();
            }
        }
        if ((dirtyFlags & 13) != 0) {
            TextViewBindingAdapter.setText(this.title, getName);
        }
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
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFieldChangeItem((WalletViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onFieldChangeItem(WalletViewModel item, int fieldId) {
        // Property 0 stands for all properties and reuses the new-model bit 0x1, while property 48
        // sets 0x4. Any other id returns false, and a true return makes the library schedule a
        // rebind.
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
    public void setData(WalletViewModel Data) {
        // Registering in slot 0 unhooks any previous model and routes the new model's property
        // changes to onFieldChangeItem.
        updateRegistration(0, Data);
        this.item = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 196 is also the variable id that setVariable accepts for this model.
        notifyPropertyChanged(196);
        super.requestRebind();
    }
    /**
    * Marks every binding dirty and schedules a rebind.
    */
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough, because 0x8 alone lies inside mask 13, so the
            // next pass rereads the name.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @NonNull
    private final LinearLayout rootLayout;
    
    public DocumentsBinding3(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, noIncludes, viewsWithIds));
    }
    private DocumentsBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[2], (BaseTextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (196 == variableId) {
            setData((WalletViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
