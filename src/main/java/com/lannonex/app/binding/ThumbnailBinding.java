/*
 * Binds a thumbnail item to a ContactFormViewModel by passing the model's form, email and priority
 * to BindingAdapters.loadThumbnailImage for a single image view. setViewModel registers the model
 * in slot 0 so its property callbacks reach onFieldChangeMViewModel, which sets one dirty bit per
 * property. executeBindings takes and clears the bits under the lock and reloads the image
 * whenever one of them is set. Because all three values feed one call, a change to any one of them
 * reloads the image with all three.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannonex.app.ui.PictureListener;
import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.address.ContactFormViewModel;

import app.model2.MediaFile;

public class ThumbnailBinding extends AbstractItemBinding {
    /**
     * No view ids are mapped, so mapBindings finds both views through their binding tags: the root
     * at slot 0 and the image at slot 1.
     */
    private static final SparseIntArray viewsWithIds = null;
    private static final ViewDataBinding.IncludedLayouts noIncludes = null;
    // Bits of the bindings that still have to be refreshed
    private long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int vmPriority = 0;
        MediaFile form = null;
        String vmEmail;
        ContactFormViewModel viewModel = this.mViewModel;
        // Mask 61 is 0x1 (model or all properties), 0x4 (property 132), 0x8 (property 91), 0x10
        // (property 65) and 0x20 (invalidateAll). With a null model the image is still loaded,
        // with a null form, a null email and priority 0.
        if ((dirtyFlags & 61) != 0 && viewModel != null) {
            form = viewModel.getForm();
            vmEmail = viewModel.getEmail();
            vmPriority = viewModel.getPriority();
        } else {
            vmEmail = null;
        }
        if ((dirtyFlags & 61) != 0) {
            BindingAdapters.loadThumbnailImage(this.imageView, form, vmEmail, vmPriority);
        }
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
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFieldChangeMViewModel((ContactFormViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onFieldChangeMViewModel(ContactFormViewModel mViewModel, int fieldId) {
        // Property 0 reuses the new-model bit 0x1, and ids 132, 91 and 65 set 0x4, 0x8 and 0x10.
        // Any other id returns false, scheduling nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 132) {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        else if (fieldId == 91) {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        else if (fieldId == 65) {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }
    @Override
    public void setViewModel(ContactFormViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 196 is the variable id that setVariable routes to this method.
        notifyPropertyChanged(196);
        super.requestRebind();
    }
    /**
    * Marks every binding dirty and schedules a rebind.
    */
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 alone falls within mask 61, so the next pass reloads the image.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public void setItem(PictureListener Item) {

    }

    public ThumbnailBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, noIncludes, viewsWithIds));
    }
    private ThumbnailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ImageView) bindings[1], (LinearLayout) bindings[0]
        );
        this.imageView.setTag(null);
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (196 == variableId) {
            setViewModel((ContactFormViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
