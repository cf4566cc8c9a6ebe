/*
 * Concrete binding for a placeholder layout whose only view is its relative layout root. It binds
 * no values. executeBindings just clears the pending flags, and setVariable reports any id as
 * accepted without storing anything. The class therefore maps the root and tracks whether a rebind
 * is pending.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannonex.app.address.PlaceholderViewModel;

public class RelativeItemBinding extends
        EmptyBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final RelativeLayout container;

    /**
     * 0x1 marks a whole-object change from observed slot 0, and 0x2 marks a full refresh. The
     * initial -1 keeps hasPendingBindings true until the first pass.
     */
    private long dirtyFlags = -1L;

    public RelativeItemBinding(DataBindingComponent bindingComponent,
                               View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private RelativeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        // With no id map, the single slot holds the root, which is the relative layout itself.
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onItemChanged((PlaceholderViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onItemChanged(PlaceholderViewModel Item, int fieldId) {
        // Only field id 0 counts; other ids return false, so no rebind is requested.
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
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
