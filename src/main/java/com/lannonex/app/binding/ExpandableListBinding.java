/*
 * Binds a VisibleRequest view model to three sections of a vertical layout: a top layout shown
 * while busy, a bottom layout shown when the data count is zero, and a RecyclerView shown only
 * when the main layout is visible and there is data. Property changes on the model set bits in
 * dirtyFlags. executeBindings later takes and clears those bits, re-reads only the getters its
 * masks select, and updates only the matching views. setViewModel or setVariable supplies the
 * model, and invalidateAll forces a full pass.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lannonex.app.handler.CategoriesView;
import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.model3.VisibleRequest;

public class ExpandableListBinding extends CategoriesFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    private final LinearLayout container;
    /**
     * Bit set of pending updates: 0x1 means the model was replaced or all its properties changed,
     * 0x4, 0x8 and 0x10 mean single property changes, and 0x20 means a full refresh.
     */
    private long dirtyFlags = -1L;

    public ExpandableListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    private ExpandableListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The mapped views arrive in layout order: index 0 is the root container, 1 the
        // RecyclerView, 2 the bottom layout and 3 the top layout, so the superclass receives them
        // from the highest index down.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[2]
                , (RecyclerView) bindings[1]
        );
        topLayout.setTag(null);
        bottomLayout.setTag(null);
        container = (LinearLayout) bindings[0];
        container.setTag(null);
        recyclerView.setTag(null);
        setRootTag(root);

        // Sets only the 0x20 bit, which every mask in executeBindings includes, so the first pass
        // applies all three visibilities.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((VisibleRequest) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(VisibleRequest request, int fieldId) {
        // Maps each observed field id to its own dirty bit and returns true so a rebind is
        // scheduled; any other id returns false and changes nothing.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 90) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 42) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 21) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(VisibleRequest ViewModel) {
        // Registers the new model as local field 0 so its property changes reach onFieldChange,
        // and drops the observer on any earlier model.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change that arrives during binding sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        VisibleRequest request = this.viewModel;
        // request.getDataCount() == 0
        boolean requestGetDataCount0 = false;
        boolean requestGetMainLayoutVisibility = false;
        int requestGetDataCount = 0;
        boolean requestGetBusy = false;

        // Masks decide which getters to re-read: 0x29 (0x20|0x8|0x1) the data count, 0x31
        // (0x20|0x10|0x1) the busy state, 0x2d (0x20|0x8|0x4|0x1) the main layout visibility. For
        // example, a change that sets only 0x8 re-reads the count and visibility but leaves the
        // busy state and the top layout untouched.
        if ((dirtyFlags & 0x3dL) != 0) {
            if ((dirtyFlags & 0x29L) != 0) {
                if (request != null) {
                    requestGetDataCount = request.getDataCount();
                }
                requestGetDataCount0 = (requestGetDataCount) == (0);
            }
            if ((dirtyFlags & 0x31L) != 0 && request != null) {
                requestGetBusy = request.getBusy();
            }
            if ((dirtyFlags & 0x2dL) != 0) {
                if (request != null) {
                    requestGetMainLayoutVisibility = request.getMainLayoutVisibility();
                }
                // 0x80: main layout visible, 0x40: main layout hidden
                if (requestGetMainLayoutVisibility) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        }

        boolean requestHasData = (dirtyFlags & 0x80L) != 0
                && (request != null ? request.getDataCount() : requestGetDataCount) > 0;
        // With a null model the visibility stays false, so the RecyclerView is gone; with
        // visibility true and 0 items it is also gone while the bottom layout shows.
        boolean recyclerViewVisible = (dirtyFlags & 0x2dL) != 0 && requestGetMainLayoutVisibility && requestHasData;

        if ((dirtyFlags & 0x31L) != 0) {
            BindingAdapters.setVisibleOrGone(this.topLayout, requestGetBusy);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            BindingAdapters.setVisibleOrGone(this.bottomLayout, requestGetDataCount0);
        }
        if ((dirtyFlags & 0x2dL) != 0) {
            BindingAdapters.setVisibleOrGone(this.recyclerView, recyclerViewVisible);
        }
    }

    @Override
    public void setPresenter(CategoriesView view) {}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (196 == variableId) {
            setViewModel((VisibleRequest) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
