/*
 * Binds a ContentDetails view model to a single image view. setViewModel() and the model's field
 * callbacks set dirty bits. executeBindings() then reads the badge and the duration together and
 * passes both to BindingAdapters.loadCroppedFileImage() in one call. No listeners or watchers are
 * attached, so the full-rebind bit only forces that one load.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.detail.ContentDetails;

import app.model2.MediaFile;

public class ProductImageBinding extends SettingsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because both bound views are reached through binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout layout;
    private final ImageView image;

    /**
     * Overwritten by invalidateAll() in the constructor, so the first executeBindings() pass sees only the
     * full-rebind bit 0x10.
     */
    private long mDirtyFlags = -1L;

    public ProductImageBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root layout at 0 and the image at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ProductImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.layout = (LinearLayout) bindings[0];
        this.layout.setTag(null);
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);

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
        synchronized (this) {
            // Assigns rather than ORs. Dropping pending bits is harmless because 0x10 is inside
            // the 0x1d mask that executeBindings() checks.
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((ContentDetails) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(ContentDetails Item, int fieldId) {
        // Field id 0 (the whole object) sets 0x1, and ids 71 and 72 set 0x4 and 0x8. All three
        // bits fall inside the single 0x1d mask, so any of them reloads the image.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 71) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 72) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ContentDetails ViewModel) {
        // Moves observation to the new model, so only its field changes reach onChangeItem().
        // Passing null stops observing.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContentDetails item = this.viewModel;

        int duration = 0;

        MediaFile badge = null;

        // Any of 0x1, 0x4, 0x8 or 0x10 re-reads both getters. For example, a change to field 72
        // alone sets 0x8; 0x8 & 0x1d is nonzero, so the image is reloaded with a fresh badge and
        // duration.
        long changedBindings = dirtyFlags & 0x0000001dL; if (changedBindings != 0) {

            // With a null model the load still runs, with a null badge and a duration of 0.
            if (item != null) {

                // item.badge
                badge = item.getBadge();

                // item.duration
                duration = item.getDuration();
            }
        }

        if (changedBindings != 0) {

            // Uses the same changedBindings value as the read above, so the image is loaded
            // exactly when the values were re-read.
            BindingAdapters.loadCroppedFileImage(this.image, badge, duration);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 196 is the only variable id; any other id returns false.
        if (196 == variableId) {
            setViewModel((ContentDetails) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
