/*
 * Keeps a sub-category screen in step with a VisibleRequest: four views are shown or hidden with
 * BindingAdapters.setVisibleOrGone from the model's visible flag, busy flag, main layout flag and
 * data count. setSubCategories and model notifications set bits in mDirtyFlags under the lock;
 * executeBindings takes and clears them and writes only views whose masks match, while bit 0x40
 * from invalidateAll is in every mask and forces a full pass.
 */
package com.lannonex.app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.lannonex.app.R;
import com.lannonex.app.handler.ProductsView;
import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.model3.VisibleRequest;

public class SubCategoryBinding extends SubCategoriesBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the sub-category recycler, which has no binding expression, needs an explicit slot
        // (5); with sIncludes null no included layouts are mapped.
        sViewsWithIds.put(R.id.recycler_sub_category, 5);
    }
    // views
    private final android.widget.LinearLayout mPanel;
    private final android.widget.LinearLayout mActionLayout;
    private final android.widget.FrameLayout mRootLayout;
    private final LinearLayout mContainer;

    /**
     * mapBindings fills a 6-slot array, indexes 0 to 5, which the private constructor unpacks into
     * fields.
     */
    public SubCategoryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SubCategoryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single tracked observable, the VisibleRequest at local id 0; the two
        // recyclers from slots 2 and 5 go to the superclass.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.firstList.setTag(null);
        this.mRootLayout = (android.widget.FrameLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mContainer = (LinearLayout) bindings[1];
        this.mContainer.setTag(null);
        this.mPanel = (android.widget.LinearLayout) bindings[3];
        this.mPanel.setTag(null);
        this.mActionLayout = (android.widget.LinearLayout) bindings[4];
        this.mActionLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initializer of mDirtyFlags with 0x40 and schedules the first full
        // bind once every view field is assigned.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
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
    public void setHandler(ProductsView Handler) {
    }
    @Override
    public void setSubCategories(VisibleRequest SubCategories) {
        // Swaps the observed model at local id 0 and sets bit 0x1, which is in every mask, so all
        // four views are recomputed for the new model or for null.
        updateRegistration(0, SubCategories);
        this.mSubCategories = SubCategories;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers using id 196, the id setVariable maps to this setter.
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemFieldChange((VisibleRequest) object, fieldId);
        }
        return false;
    }
    /**
     * Maps model property ids to bits: 174 to 0x4 (container), 90 to 0x8 (main layout flag), 42 to
     * 0x10 (data count), 21 to 0x20 (busy); unknown ids return false and do not trigger a rebind.
     */
    private boolean onItemFieldChange(VisibleRequest SubCategories, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 174) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 90) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 42) {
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
        // Takes and clears the pending bits under the lock, so a change during the pass schedules
        // a new one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // subCategories
        VisibleRequest subCategories = mSubCategories;
        // subCategories != null ? subCategories.getDataCount() : 0
        int subCategoriesGetDataCount;
        // subCategories.getDataCount() == 0
        boolean subCategoriesGetDataCount0;
        // subCategories != null ? subCategories.mainLayoutVisibility : false
        boolean subCategoriesMainLayoutVisibility;
        // subCategories != null ? subCategories.actionLayoutVisibility : false
        boolean subCategoriesActionLayoutVisibility;
        // subCategories != null ? subCategories.containerVisibility : false
        boolean subCategoriesContainerVisibility;

        // 0x7d covers bits 0x1 to 0x40 except 0x2, which no code in this class sets.
        if ((dirtyFlags & 0x7dL) != 0) {
            if ((dirtyFlags & 0x51L) != 0) {
                if (subCategories != null) {
                    subCategoriesGetDataCount = subCategories.getDataCount();
                }
                else {
                    subCategoriesGetDataCount = 0;
                }
                // A null model counts as 0 items, so the panel shows for both an empty and an
                // absent model.
                subCategoriesGetDataCount0 = (subCategoriesGetDataCount) == (0);
            }
            else {
                subCategoriesGetDataCount = 0;
                subCategoriesGetDataCount0 = false;
            }
            if ((dirtyFlags & 0x61L) != 0 && subCategories != null) {
                subCategoriesActionLayoutVisibility = subCategories.getBusy();
            }
            else {
                subCategoriesActionLayoutVisibility = false;
            }
            // The main layout flag picks bit 0x100 (visible) or 0x80 (hidden); only the 0x100 path
            // reads the data count again for the list.
            if ((dirtyFlags & 0x59L) != 0) {
                if (subCategories != null) {
                    subCategoriesMainLayoutVisibility = subCategories.getMainLayoutVisibility();
                }
                else {
                    subCategoriesMainLayoutVisibility = false;
                }
                if((dirtyFlags & 0x59L) != 0) {
                    if(subCategoriesMainLayoutVisibility) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            else {
                subCategoriesMainLayoutVisibility = false;
            }
            if ((dirtyFlags & 0x45L) != 0 && subCategories != null) {
                subCategoriesContainerVisibility = subCategories.getVisible();
            }
            else {
                subCategoriesContainerVisibility = false;
            }
        }
        else {
            subCategoriesGetDataCount = 0;
            subCategoriesGetDataCount0 = false;
            subCategoriesActionLayoutVisibility = false;
            subCategoriesContainerVisibility = false;
            subCategoriesMainLayoutVisibility = false;
        }

        // subCategories.getDataCount() > 0
        boolean subCategoriesHasData = (dirtyFlags & 0x100L) != 0 && (subCategories != null ? subCategories.getDataCount() : subCategoriesGetDataCount) > 0;
        // the list shows only when the main layout is visible and there is data
        boolean shouldShowRecyclerView = (dirtyFlags & 0x59L) != 0 ? subCategoriesMainLayoutVisibility ? subCategoriesHasData : false : false;
        if ((dirtyFlags & 0x45L) != 0) {
            BindingAdapters.setVisibleOrGone(this.mContainer, subCategoriesContainerVisibility);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // The panel is visible exactly when the count is 0, the opposite of the list's data
            // test. Example: count 0 shows the panel and hides the list; count 3 with the main
            // flag true hides the panel and shows the list.
            BindingAdapters.setVisibleOrGone(this.mPanel, subCategoriesGetDataCount0);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            BindingAdapters.setVisibleOrGone(this.mActionLayout, subCategoriesActionLayoutVisibility);
        }
        if ((dirtyFlags & 0x59L) != 0) {
            BindingAdapters.setVisibleOrGone(this.firstList, shouldShowRecyclerView);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (196 == variableId) {
            setSubCategories((VisibleRequest) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
