/*
 * Binds a layout that has no variables or expressions: the constructor takes the root LinearLayout
 * and one BaseTextView out of the view tree, and each binding pass only clears the pending flag.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannonex.app.R;

public class SpinnerLabelBinding2 extends TextItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The text view has no binding expression, so mapBindings finds it by R.id.lbl_spinner and
     * puts it in slot 1; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.lbl_spinner, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout labelSpinner;

    private long mDirtyFlags = -1L;

    public SpinnerLabelBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SpinnerLabelBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because nothing observable is registered.
        super(bindingComponent, root, 0
            , (com.lannonex.app.view.BaseTextView) bindings[1]
            );
        this.labelSpinner = (android.widget.LinearLayout) bindings[0];
        this.labelSpinner.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Sets bit 0x1, which executeBindings just clears, since no view depends on any data.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable registered, no callback can mark anything dirty.
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
