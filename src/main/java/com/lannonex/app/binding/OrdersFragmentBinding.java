/*
 * Binds a StubModel view model to an orders screen by showing or hiding three panels: the content
 * layout, the empty-state layout and the loading layout. Setting the view model, or a change in
 * one of its observed fields, sets bits in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits and updates only the panels whose inputs changed. The RecyclerView
 * is found by id and handed to the superclass; the other four views are found by their binding
 * tags.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lannonex.app.R;
import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.model3.BaseModel;
import com.lannonex.app.model3.StubModel;
import com.lannonex.app.handler.OrderHistoryActions;

public class OrdersFragmentBinding extends OrdersHistoryBinding {

    /**
     * There are no included layouts. sViewsWithIds maps the recycler's id to slot 4 of the
     * five-slot bindings array, while slots 0 to 3 are filled from view tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_orders, 4);
    }

    // bits of the bindings that still have to be executed
    private long mDirtyFlags = -1L;
    // views
    private final FrameLayout frameContainer;
    private final LinearLayout contentLayout;
    private final LinearLayout emptyLayout;
    private final LinearLayout loadingLayout;

    public OrdersFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private OrdersFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[4]
        );
        this.frameContainer = (FrameLayout) bindings[0];
        this.frameContainer.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.emptyLayout = (LinearLayout) bindings[2];
        this.emptyLayout.setTag(null);
        this.loadingLayout = (LinearLayout) bindings[3];
        this.loadingLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Maps a change notification from the view model to a dirty bit: field id 0 (the whole object)
     * sets 0x1, 90 sets 0x4, 42 sets 0x8 and 21 sets 0x10. Any other id returns false and
     * schedules nothing.
     */
    private boolean onItemChanged(StubModel item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        } else if (fieldId == 90) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        } else if (fieldId == 42) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        } else if (fieldId == 21) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the view model registered in setViewModel. A true result tells
                // the base class to request a rebind.
                return onItemChanged((StubModel) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(StubModel viewModel) {
        // Moves the change listener from the previous model to this one, so notifications from a
        // replaced model no longer reach onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    @Override
    public void setHandler(OrderHistoryActions handler) {
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is the full-refresh bit. It is part of every mask tested in executeBindings, so
            // all three panels are rebound.
            mDirtyFlags = 0x20;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelMainLayoutVisibility = false;
        boolean viewModelDataCountJavaLangIntegerZero = false;
        boolean viewModelDataCount = false;
        boolean viewModelDataCountPositive = false;
        int viewModelDataCount1 = 0;
        boolean viewModelBusy = false;
        BaseModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3dL) != 0) {


            // Mask 0x29 covers a new model, field 42 and a full refresh. It decides whether
            // dataCount is read for the empty layout.
            if ((dirtyFlags & 0x29L) != 0) {

                if (viewModel != null) {
                    // read viewModel.dataCount
                    viewModelDataCount1 = viewModel.getDataCount();
                }
                // read viewModel.dataCount == 0
                viewModelDataCountJavaLangIntegerZero = (viewModelDataCount1) == (0);
            }

            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.busy
                    viewModelBusy = viewModel.getBusy();
                }
            }

            // Mask 0x2d adds field 90 to the dataCount triggers. The derived bits 0x80 and 0x40
            // are set only in the local copy: 0x80 requests the dataCount > 0 check, and 0x40
            // records that the check is skipped.
            if ((dirtyFlags & 0x2dL) != 0) {

                if (viewModel != null) {
                    // read viewModel.mainLayoutVisibility
                    viewModelMainLayoutVisibility = viewModel.getMainLayoutVisibility();
                }
                // the data count is only needed while the main layout is visible
                if (viewModelMainLayoutVisibility) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        }

        if ((dirtyFlags & 0x80L) != 0) {

            if (viewModel != null) {
                // read viewModel.dataCount
                viewModelDataCount1 = viewModel.getDataCount();
            }
            // read viewModel.dataCount > 0
            viewModelDataCountPositive = (viewModelDataCount1) > (0);
        }

        // For example, mainLayoutVisibility true with dataCount 3 shows the content layout, while
        // dataCount 0 or mainLayoutVisibility false hides it. A change of field 21 alone skips
        // this block, since 0x10 is outside 0x2d.
        if ((dirtyFlags & 0x2dL) != 0) {

            // read viewModel.mainLayoutVisibility ? viewModel.dataCount > 0 : false
            viewModelDataCount = ((viewModelMainLayoutVisibility) ? (viewModelDataCountPositive) : (false));
            BindingAdapters.setVisibleOrGone(this.contentLayout, viewModelDataCount);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // The empty layout depends only on dataCount == 0, so it can show even when
            // mainLayoutVisibility is false. With no view model the count stays 0, so the empty
            // layout is shown.
            BindingAdapters.setVisibleOrGone(this.emptyLayout, viewModelDataCountJavaLangIntegerZero);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            BindingAdapters.setVisibleOrGone(this.loadingLayout, viewModelBusy);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (196 == variableId) {
            setViewModel((StubModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
