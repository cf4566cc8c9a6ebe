/*
 * Concrete binding for a picture carousel layout: a root frame holding a recycler view and a page
 * indicator. It binds no data. The view model setter does nothing, no variable is accepted, and
 * executeBindings only clears the pending flags. The class therefore maps the three views and
 * keeps the data-binding bookkeeping consistent.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lannonex.app.R;
import com.lannonex.app.address.ActionViewModel;
import com.kingfisher.easyviewindicator.RecyclerViewIndicator;

public class PicturesCarouselBinding extends
        ViewHolderSliderBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 and 2 of the three-slot bindings array are found by view id; slot 0 is the root
     * frame.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recycler_pictures, 1);
        sViewsWithIds.put(R.id.indicator_pictures, 2);
    }

    /**
     * 0x1 marks a whole-object change from observed slot 0, and 0x4 marks a full refresh. The
     * initial -1 keeps hasPendingBindings true until the first pass.
     */
    private long dirtyFlags = -1L;

    public PicturesCarouselBinding(DataBindingComponent bindingComponent,
                                   View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PicturesCarouselBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (RecyclerViewIndicator) bindings[2]
                , (FrameLayout) bindings[0]
                , (RecyclerView) bindings[1]
        );
        this.frame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(ActionViewModel ViewModel) {
    }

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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onItemChanged((ActionViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onItemChanged(ActionViewModel Item, int fieldId) {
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
        // Clearing the flags is the whole pass, which lets hasPendingBindings report false
        // afterwards.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as not belonging to this layout.
        return false;
    }
}
