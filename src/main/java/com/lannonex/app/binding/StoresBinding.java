/*
 * Binds a stores list layout to a ListingViewModel held in the inherited mViewModel field and sets
 * the title text to the name of the model's listing. onFieldChange converts property callbacks
 * from the model registered in slot 0 into bits of mDirtyFlags. executeBindings takes and clears
 * those bits under the lock before updating the title. The title layout and recycler view are
 * mapped and passed to the superclass but get no binding here.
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
import com.lannonex.app.address.ListingViewModel;

import app.model2.BaseModel;

public class StoresBinding extends AbstractListBinding {
    private static final ViewDataBinding.IncludedLayouts noIncludes = null;
    /**
     * Maps title_layout to slot 2 and recycler_stores to slot 3; the root sits at slot 0 and
     * textTitle at slot 1.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    // Bits of the bindings that still have to be refreshed
    private long mDirtyFlags = -1L;

    static {
        viewsWithIds.put(R.id.title_layout, 2);
        viewsWithIds.put(R.id.recycler_stores, 3);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String getName = null;
        ListingViewModel viewModel = this.mViewModel;
        // Mask 7 covers 0x1 (model or all properties), 0x2 (property 166) and 0x4 (invalidateAll).
        // If the model or its listing is null, the title is set to null.
        if ((dirtyFlags & 7) != 0) {
            BaseModel getListing;
            if (viewModel != null) {
                getListing = viewModel.getListing();
            } else {
                getListing = null;
            }
            if (getListing != null) {
                getName = getListing.getName();
            }
        }
        if ((dirtyFlags & 7) != 0) {
            TextViewBindingAdapter.setText(this.textTitle, getName);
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
                return onFieldChangeMViewModel((ListingViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onFieldChangeMViewModel(ListingViewModel mViewModel, int fieldId) {
        // Property 0 stands for all properties and reuses bit 0x1, and property 166 sets 0x2. Any
        // other id returns false, so no rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 166) {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            // 0x4 alone lies within mask 7, so the next pass reads the model and sets the title.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @NonNull
    private final LinearLayout rootLayout;
    
    public StoresBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, title, title layout and recycler.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, noIncludes, viewsWithIds));
    }
    private StoresBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[3], (BaseTextView) bindings[1], (LinearLayout) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
