/*
 * Binds a root LinearLayout and three column layouts found by their view ids, with no expressions
 * to evaluate. executeBindings only clears the pending flags, and setVariable reports every id as
 * not handled.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannonex.app.R;
import com.lannonex.app.address.ToggleViewModel;

public class ThreeColumnBinding extends SectionsBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The three column ids map to slots 1 to 3, which go to the superclass; slot 0 is the tagged
     * root, kept here with its tag cleared.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_col_1, 1);
        sViewsWithIds.put(R.id.layout_col_2, 2);
        sViewsWithIds.put(R.id.layout_col_3, 3);
    }
    private final LinearLayout rootLayout;
    /**
     * Bit 0x1 is property 0 of an observed ToggleViewModel and 0x4 is a full rebind; the word
     * starts with every bit set.
     */
    private long dirtyFlags = -1L;

    public ThreeColumnBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ThreeColumnBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Setting 0x4 keeps hasPendingBindings true until the next executeBindings pass clears it.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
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
    public void setSections(ToggleViewModel Sections) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onItemChanged((ToggleViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Only property id 0 sets a bit; any other id returns false.
     */
    private boolean onItemChanged(ToggleViewModel item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound here; only the pending flags are cleared
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller the variable was not set here, for every id.
        return false;
    }
}
