/*
 * Binds a list screen to a model that reports a data count, a busy flag and a main-layout
 * visibility. The empty layout shows when the count is 0, and the progress layout follows the busy
 * flag. The RecyclerView shows only when the main layout is visible and the count is above 0.
 * Changes reach dirtyFlags through setItem, observed field changes and invalidateAll, and
 * executeBindings applies only the visibility updates that their bits select.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.model3.BaseModel;
import com.lannonex.app.model3.SimpleRequest;
import com.lannonex.app.ui.DocumentsHandler;

public class RecyclerListBinding extends DocumentsFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final FrameLayout container;
    private final LinearLayout emptyLayout;
    private final LinearLayout progressLayout;
    /**
     * Bits: 0x1 means the model was replaced or fully changed, 0x4, 0x8 and 0x10 fields 90, 42 and
     * 21, and 0x20 a full rebind. 0x40 and 0x80 are added only in executeBindings' local copy to
     * record the visibility branch.
     */
    private long dirtyFlags = -1L;

    public RecyclerListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RecyclerListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[1]
        );
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.emptyLayout = (LinearLayout) bindings[2];
        this.emptyLayout.setTag(null);
        this.progressLayout = (LinearLayout) bindings[3];
        this.progressLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int i, Object o, int fieldId) {
        switch (i) {
            case 0:
                return onChangeViewModel((SimpleRequest) o, fieldId);
        }
        return false;
    }


    /**
     * Field 42 feeds both the empty view and the list (masks 0x29 and 0x2d), field 90 only the
     * list, and field 21 only the progress view. Any other id returns false and causes no rebind.
     */
    private boolean onChangeViewModel(SimpleRequest SimpleRequest, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 90) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 42) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    // Setters
    @Override
    public void setHandler(DocumentsHandler Handler) {
    }
    /**
     * Ignores its argument: nothing stores a handler or sets a flag, and setVariable has no id for
     * one.
     */
    @Override
    public void setItem(SimpleRequest Item) {
        // Moves the slot 0 observation to the new item, so its field changes reach onFieldChange.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    /**
     * 0x20 is in every mask, so this rebinds all three visibilities.
     */
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change made during the pass
        // schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // viewModel.getMainLayoutVisibility()
        boolean viewModelVisible = false;
        // viewModel.getDataCount()
        int viewModelDataCount = 0;
        // viewModel.getDataCount() == 0
        boolean viewModelDataCount0 = false;
        boolean viewModelBusy = false;
        // viewModel.getDataCount() > 0
        boolean viewModelDataCountPositive = false;
        boolean recyclerVisible = false;
        // viewModel
        BaseModel item = this.item;

        // A null item leaves the count at 0 and both flags false, so the empty layout shows while
        // the list and the progress view stay hidden.
        if ((dirtyFlags & 0x3dL) != 0) {
            if ((dirtyFlags & 0x29L) != 0) {
                if (item != null) {
                    viewModelDataCount = item.getDataCount();
                }
                viewModelDataCount0 = viewModelDataCount == 0;
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (item != null) {
                    viewModelBusy = item.getBusy();
                }
            }
            if ((dirtyFlags & 0x2dL) != 0) {
                if (item != null) {
                    viewModelVisible = item.getMainLayoutVisibility();
                }
                if((dirtyFlags & 0x2dL) != 0) {
                    if(viewModelVisible) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }


            // The count is read again because a change to field 90 alone sets 0x2d but not 0x29,
            // so the first read was skipped; without this read a visible list would compute count
            // 0 and hide. The read happens only on the visible branch, since a hidden main layout
            // hides the list anyway.
            if ((dirtyFlags & 0x80L) != 0) {
                if (item != null) {
                    viewModelDataCount = item.getDataCount();
                }
                viewModelDataCountPositive = ((viewModelDataCount) > (0));
            }
        }

        if ((dirtyFlags & 0x2dL) != 0) {
            // Example: visible with count 3 shows the list; visible with count 0 hides it while
            // the empty layout shows; not visible hides it whatever the count.
            recyclerVisible = viewModelVisible?viewModelDataCountPositive:false;
        }
        if ((dirtyFlags & 0x29L) != 0) {
            BindingAdapters.setVisibleOrGone(this.emptyLayout, viewModelDataCount0);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            BindingAdapters.setVisibleOrGone(this.progressLayout, viewModelBusy);
        }
        if ((dirtyFlags & 0x2dL) != 0) {
            BindingAdapters.setVisibleOrGone(this.recyclerView, recyclerVisible);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 196 is accepted; any other id returns false.
        if (196 == variableId) {
            setItem((SimpleRequest) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
