/*
 * Binds a root LinearLayout and three column layouts, and tracks whether a rebind is pending in
 * one dirty-flag word guarded by the binding's own lock. The constructor maps the views, then
 * calls invalidateAll, which sets bit 4 and requests a rebind. A propId 0 change on local field 0
 * sets bit 1 through onFieldChange. executeBindings clears every bit without updating any view, so
 * hasPendingBindings is true only between a flag change and the next executeBindings.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannonex.app.R;
import com.lannonex.app.address.ToggleViewModel;

public class ColumnBinding extends SectionsBinding {
    private static final IncludedLayouts includedLayouts = null;
    /**
     * Puts the three column ids into slots 1 to 3 of the array that mapBindings fills; the
     * constructor reads slot 0 as the root LinearLayout.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_col_1, 1);
        sViewsWithIds.put(R.id.layout_col_2, 2);
        sViewsWithIds.put(R.id.layout_col_3, 3);
    }

    /**
     * Starts with every bit set; the constructor overwrites it with 4 through invalidateAll.
     */
    private long dirtyFlags = -1;
    private final LinearLayout layoutRoot;

    public ColumnBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, sViewsWithIds));
    }

    private ColumnBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (LinearLayout) bindings[1], (LinearLayout) bindings[2], (LinearLayout) bindings[3]);

        layoutRoot = (LinearLayout) bindings[0];
        layoutRoot.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setSections(ToggleViewModel sections) {

    }

    private boolean handleFieldChange(ToggleViewModel toggleViewModel, int propId) {
        if (propId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }

        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int field, Object object, int propId) {
        switch (field) {
            case 0:
                return handleFieldChange((ToggleViewModel) object, propId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
