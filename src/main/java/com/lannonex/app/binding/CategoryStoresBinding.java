/*
 * Binds a view model's busy, active, data-count and main-layout-visibility values to four linear
 * layouts through setVisibleOrGone. Setting the view model, or any observed property change, ORs a
 * bit into mDirtyFlags and requests a rebind. executeBindings then snapshots and clears those
 * bits, and reads and applies only the values whose bits are set. invalidateAll runs at the end of
 * construction so that every value is applied once.
 */
package com.lannonex.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lannonex.app.R;

public class CategoryStoresBinding extends ShopsBinding {
    /**
     * The two recycler views are found by id and go to slots 5 and 6 of the seven-slot array built
     * by mapBindings; slots 0 to 4 hold the tagged layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.recycler_sub_category, 5);
        sViewsWithIds.put(R.id.recycler_stores, 6);
    }
    private final android.widget.LinearLayout layoutRoot;
    private final android.widget.LinearLayout layoutStores;
    private final android.widget.LinearLayout layoutSubCategory;
    private final android.widget.LinearLayout layoutHeader;
    private final android.widget.LinearLayout layoutFooter;

    public CategoryStoresBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CategoryStoresBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.layoutStores = (android.widget.LinearLayout) bindings[1];
        this.layoutStores.setTag(null);
        this.layoutSubCategory = (android.widget.LinearLayout) bindings[2];
        this.layoutSubCategory.setTag(null);
        this.layoutHeader = (android.widget.LinearLayout) bindings[3];
        this.layoutHeader.setTag(null);
        this.layoutFooter = (android.widget.LinearLayout) bindings[4];
        this.layoutFooter.setTag(null);
        setRootTag(root);
        // This runs last because the rebind it requests reads the fields assigned above.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of ORing leaves only bit 0x40. Every read mask in
                // executeBindings includes this bit, so the next pass reads and applies all
                // values.
                mDirtyFlags = 0x40L;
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
    public void setViewModel(com.lannonex.app.model3.EnabledRequest ViewModel) {
        // Registering the view model as local field 0 sends its property callbacks to
        // onFieldChange with localFieldId 0. Bit 0x1 marks every value that reads the view model
        // as stale.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 196 is the same variable id that setVariable routes to this setter.
        notifyPropertyChanged(196);
        super.requestRebind();
    }
    @Override
    public void setHandler(com.lannonex.app.handler.ShopsHandler Handler) {
        // this layout does not use the handler
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.lannonex.app.model3.EnabledRequest) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each observed property id to its own dirty bit and returns true so that a rebind is
     * scheduled. As the masks in executeBindings show, 0x4 is main layout visibility, 0x8 data
     * count, 0x10 active and 0x20 busy. Id 0 stands for all properties and reuses 0x1; unknown ids
     * return false.
     */
    private boolean onChangeViewModel(com.lannonex.app.model3.EnabledRequest ViewModel, int fieldId) {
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
        else if (fieldId == 174) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while views are
            // updating sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelBusy = false;
        boolean viewModelDataCountEqualsDecimal0 = false;
        boolean viewModelDataCountGreaterThanDecimal0 = false;
        boolean viewModelMainLayoutVisibilityViewModelDataCountGreaterThanDecimal0 = false;
        int viewModelDataCount = 0;
        com.lannonex.app.model3.EnabledRequest ViewModel = this.viewModel;
        boolean viewModelMainLayoutVisibility = false;
        boolean viewModelActive = false;

        // 0x7d is the union of the four read masks below. For example, a change to property 21
        // alone leaves dirtyFlags at 0x20, which matches only 0x61, so only busy is read and only
        // the footer is updated.
        if ((dirtyFlags & 0x7dL) != 0) {

            if ((dirtyFlags & 0x49L) != 0) {

                    // read viewModel.dataCount
                    if (ViewModel != null) {
                    viewModelDataCount = ViewModel.getDataCount();
                }

                    // read viewModel.dataCount == 0
                    viewModelDataCountEqualsDecimal0 = (viewModelDataCount) == (0);
            }
            if ((dirtyFlags & 0x61L) != 0) {

                    // read viewModel.busy
                    if (ViewModel != null) {
                    viewModelBusy = ViewModel.getBusy();
                }
            }

            if ((dirtyFlags & 0x4dL) != 0) {

                    // read viewModel.mainLayoutVisibility
                    if (ViewModel != null) {
                    viewModelMainLayoutVisibility = ViewModel.getMainLayoutVisibility();
                }

                // the data count is only compared while the main layout is visible
                if(viewModelMainLayoutVisibility) {
                        // Bits 0x100 and 0x80 exist only in the local copy and select a branch of
                        // the conditional below. 0x100 lets the count comparison run only when the
                        // main layout is visible.
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x51L) != 0) {

                    // read viewModel.active
                    if (ViewModel != null) {
                    viewModelActive = ViewModel.getActive();
                }
            }
        }

        if ((dirtyFlags & 0x100L) != 0) {

                // read viewModel.dataCount > 0
                viewModelDataCountGreaterThanDecimal0 = ((ViewModel != null) ? ViewModel.getDataCount() : viewModelDataCount) > (0);
        }
        if ((dirtyFlags & 0x4dL) != 0) {

                // read viewModel.mainLayoutVisibility ? viewModel.dataCount > 0 : false
                viewModelMainLayoutVisibilityViewModelDataCountGreaterThanDecimal0 = ((viewModelMainLayoutVisibility) ? viewModelDataCountGreaterThanDecimal0 : false);
        }

        if ((dirtyFlags & 0x4dL) != 0) {

            com.lannonex.app.binding2.BindingAdapters.setVisibleOrGone(this.layoutStores, viewModelMainLayoutVisibilityViewModelDataCountGreaterThanDecimal0);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            com.lannonex.app.binding2.BindingAdapters.setVisibleOrGone(this.layoutSubCategory, viewModelActive);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            com.lannonex.app.binding2.BindingAdapters.setVisibleOrGone(this.layoutHeader, viewModelDataCountEqualsDecimal0);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            com.lannonex.app.binding2.BindingAdapters.setVisibleOrGone(this.layoutFooter, viewModelBusy);
        }
    }
    // pending rebind flags, one bit per variable or observed property
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (196 == variableId) {
            setViewModel((com.lannonex.app.model3.EnabledRequest) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
