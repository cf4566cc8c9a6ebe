/*
 * Binds a CommentViewModel to a row with a single image, loaded from the model's comment media,
 * text and rating. Unlike the other row bindings it creates no click listener, and setVariable
 * accepts only the model id 196. Property changes reported by the model set bits in dirtyFlags and
 * request a rebind. executeBindings takes and clears those bits under the lock and then reloads
 * the image.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannonex.app.ui.PictureListener;
import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.address.CommentViewModel;
import app.model2.MediaFile;

public class TextItemBinding2 extends ImageItemBinding3 {

    private static final SparseIntArray sViewsWithIds = null;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Bits: 0x1 is a replaced or wholly changed model, 0x4/0x8/0x10 single properties and 0x20 a
     * full refresh; 0x2 is never set by this class. Every access holds the lock on this, and the
     * constructor's invalidateAll replaces the starting value.
     */
    private long dirtyFlags = -1L;

    public TextItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    /**
     * Id 0 sets 0x1, while ids 123, 91 and 65 set 0x4, 0x8 and 0x10. Any other id returns false
     * and schedules no rebind.
     */
    private boolean onViewModelChange(CommentViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 123) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 91) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 65) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }

        return false;
    }

    @Override
    public void setViewModel(@Nullable CommentViewModel viewModel) {
        // Points observer slot 0 at the new model, so its later changes reach onFieldChange.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(196);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        // Replaces pending bits with 0x20, which the mask in executeBindings includes, forcing an
        // image reload.
        synchronized (this) {
            this.dirtyFlags = 0x20L;
        }
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Clearing under the lock lets a change made during this pass set new bits and
            // schedule another one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CommentViewModel viewModel = this.viewModel;
        String text = null;
        int rating = 0;
        MediaFile comment = null;
        // 0x3d covers every bit this class sets, so any pending change reloads the image. A null
        // model yields a null comment, null text and rating 0.
        if ((dirtyFlags & 0x3dL) != 0) {
            if (viewModel != null) {
                // read viewModel.comment
                comment = viewModel.getComment();
                // read viewModel.rating
                rating = viewModel.getRating();
                // read viewModel.text
                text = viewModel.getText();
            }
        }
        if ((dirtyFlags & 0x3dL) != 0) {
            BindingAdapters.loadThumbnailImage(this.imageView, comment, text, rating);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means the image is still to be reloaded.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the model registered in setViewModel, is observed; other slots return
        // false.
        switch (localFieldId) {
            case 0:
                return onViewModelChange((CommentViewModel) object, fieldId);
        }
        return false;
    }

    private TextItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // mapBindings found 2 views: index 1 is the ImageView and index 0 the LinearLayout. The 1
        // is the count of observed slots.
        super(bindingComponent, root, 1
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[0]
        );
        this.imageView.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // There is no listener to create, so the full refresh can be requested as soon as the tags
        // are cleared; its pass loads the image.
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable PictureListener controller) {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only 196 is accepted. Any other id, including 60, returns false and leaves state
        // unchanged.
        if (196 == variableId) {
            setViewModel((CommentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
