/*
 * Drives the visibility of a list container, an empty-state container and a loading container from
 * an observed item's dataCount, busy and mainLayoutVisibility properties. Changes reach
 * onFieldChange and each sets one bit in a dirty mask. executeBindings later snapshots the mask,
 * reads only the affected properties and sets the views. The list's visibility comes from a
 * conditional whose branch is recorded as an extra bit during the pass, so dataCount > 0 is
 * evaluated only when the main layout is visible.
 */
package com.lannonex.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lannonex.app.R;
import com.lannonex.app.binding2.BindingAdapters;

public class ProductListBinding extends FragmentDocumentFavoritesBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The RecyclerView has an id but no binding expression, so it is placed in slot 4 of the
        // five mapped views and handed to the superclass.
        sViewsWithIds.put(R.id.recycler_products, 4);
    }
    // views
    private final android.widget.FrameLayout headerContainer;
    private final android.widget.LinearLayout listContainer;
    private final android.widget.LinearLayout emptyContainer;
    private final android.widget.LinearLayout loadingContainer;

    public ProductListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ProductListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.headerContainer = (android.widget.FrameLayout) bindings[0];
        this.headerContainer.setTag(null);
        this.listContainer = (android.widget.LinearLayout) bindings[1];
        this.listContainer.setTag(null);
        this.emptyContainer = (android.widget.LinearLayout) bindings[2];
        this.emptyContainer.setTag(null);
        this.loadingContainer = (android.widget.LinearLayout) bindings[3];
        this.loadingContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the initial-binding bit and belongs to every mask tested in
                // executeBindings, so every view gets written.
                mDirtyFlags = 0x20L;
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

    /**
     * The handler is ignored: nothing is stored and no rebind is requested.
     */
    @Override
    public void setHandler(com.lannonex.app.handler.ProductHandler Handler) {
    }
    @Override
    public void setItem(com.lannonex.app.model3.EmptyModel Item) {
        updateRegistration(0, Item);
        this.item = Item;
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
                return onChangeViewModel((com.lannonex.app.model3.EmptyModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.lannonex.app.model3.EmptyModel ViewModel, int fieldId) {
        // Id 0 means all properties changed and is handled like a new item. Ids 90, 42 and 21 set
        // the bits for mainLayoutVisibility, dataCount and busy. Unknown ids return false, so no
        // rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 90) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 42) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelMainLayoutVisibility = false;
        boolean viewModelBusy = false;
        int viewModelDataCount = 0;
        com.lannonex.app.model3.BaseModel ViewModel = item;
        boolean viewModelListVisible = false;
        boolean viewModelDataCountZero = false;
        boolean viewModelDataCountPositive = false;

        // 0x3d is the union of the masks below; bit 1 is in none of them.
        if ((dirtyFlags & 0x3dL) != 0) {


            // Example: with dataCount 0 the empty container gets true. A null item leaves the
            // count at 0, so it gets true as well.
            if ((dirtyFlags & 0x29L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.dataCount
                    viewModelDataCount = ViewModel.getDataCount();
                }


                // read ViewModel.dataCount == 0
                viewModelDataCountZero = (viewModelDataCount) == (0);
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.busy
                    viewModelBusy = ViewModel.getBusy();
                }
            }
            if ((dirtyFlags & 0x2dL) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.mainLayoutVisibility
                    viewModelMainLayoutVisibility = ViewModel.getMainLayoutVisibility();
                }
                // The branch bits are set only on the local copy, so they last for this pass alone
                // and never reach mDirtyFlags.
                if(viewModelMainLayoutVisibility) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // read ViewModel.dataCount > 0
            viewModelDataCountPositive = ((ViewModel != null) ? (ViewModel.getDataCount()) : (viewModelDataCount)) > (0);
        }
        if ((dirtyFlags & 0x2dL) != 0) {
            // Example: visible with 3 items gives true, visible with 0 gives false, and hidden
            // gives false whatever the count.
            viewModelListVisible = ((viewModelMainLayoutVisibility)) ? (viewModelDataCountPositive) : (false);
        }
        if ((dirtyFlags & 0x2dL) != 0) {

                BindingAdapters.setVisibleOrGone(this.listContainer, viewModelListVisible);
        }
        if ((dirtyFlags & 0x29L) != 0) {

                // The empty container depends only on the count, not on mainLayoutVisibility.
                BindingAdapters.setVisibleOrGone(this.emptyContainer, viewModelDataCountZero);
        }
        if ((dirtyFlags & 0x31L) != 0) {

                BindingAdapters.setVisibleOrGone(this.loadingContainer, viewModelBusy);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): unused
        flag 2 (0x4L): mainLayoutVisibility
        flag 3 (0x8L): dataCount
        flag 4 (0x10L): busy
        flag 5 (0x20L): initial binding
        flag 6 (0x40L): mainLayoutVisibility ? dataCount > 0 : false, false branch
        flag 7 (0x80L): mainLayoutVisibility ? dataCount > 0 : false, true branch
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 196 is accepted, cast to EmptyModel; other ids return false.
        boolean variableSet = true;
        if (196 == variableId) {
            setItem((com.lannonex.app.model3.EmptyModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
