/*
 * Binds a loading layout with no variables: it keeps the root relative layout and the loading
 * image, observes nothing and has no values to push, so a binding pass only clears the pending
 * flag.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.lannonex.app.R;

public class LoadingBindingImpl extends AvatarBinding {

    private static final IncludedLayouts includes = null;
    /**
     * The loading image has an id rather than a binding tag, so this entry places it at slot 1 of
     * the mapped array; slot 0 is the root layout.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.loadingImage, 1);
    }

    private long dirtyFlags = -1;
    private final RelativeLayout loadingLayout;

    public LoadingBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 2, includes, viewsWithIds));
    }

    private LoadingBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Zero observed fields, so no registration slot exists for onFieldChange to report.
        super(component, root, 0, (ImageView) bindings[1]);
        this.loadingLayout = (RelativeLayout) bindings[0];
        this.loadingLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int i, Object object, int fieldId) {
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag, and it keeps hasPendingBindings true until executeBindings
            // clears it.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        return;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every id as handled without storing anything.
        return true;
    }
}
