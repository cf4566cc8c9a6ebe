/*
 * Binds a layout that has no variables and no observed fields. It only holds its LinearLayout
 * container and the lbl_spinner text view, so each rebind does nothing but clear mDirtyFlags.
 */
package com.lannonex.app.binding;

import android.view.View;

import com.lannonex.app.R;

public class SpinnerLabelBinding extends com.lannonex.app.binding.TextItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // lbl_spinner is found by id into slot 1 and passed to the parent constructor; the
        // container in slot 0 is found by its tag.
        sViewsWithIds.put(R.id.lbl_spinner, 1);
    }
    // views
    private final android.widget.LinearLayout labelContainer;
    // State
    private long mDirtyFlags = -1L;
    public SpinnerLabelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SpinnerLabelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields: nothing is registered, which is why onFieldChange returns
        // false.
        super(bindingComponent, root, 0
            , (com.lannonex.app.view.BaseTextView) bindings[1]
            );
        this.labelContainer = (android.widget.LinearLayout) bindings[0];
        this.labelContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // The single bit only makes hasPendingBindings true until the first pass clears
                // it.
                mDirtyFlags = 0x1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        // This only clears the flags, so hasPendingBindings() reports false after a pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports any variable id as set without storing or applying the value.
        return true;
    }
}
