/*
 * Binds a ContactFormViewModel to a row that holds an image inside a LinearLayout, and passes taps
 * on that layout to a PictureItemListener. Setters and observed property changes only set bits in
 * dirtyFlags and request a rebind. executeBindings then takes and clears those bits under the lock
 * and refreshes only the views whose bits are set. The model's form, email and priority feed the
 * thumbnail loader, while the controller is read only when a click arrives.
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

import com.lannonex.app.generated.callback.ClickListener;
import com.lannonex.app.listeners.PictureItemListener;
import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.address.ContactFormViewModel;
import app.model2.MediaFile;

public class CategoryItemBinding2 extends SimpleItemBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    @Nullable
    private final View.OnClickListener clickListener;
    /**
     * Pending-change bits: 0x1 is a replaced model or all of its properties changed, 0x2 is the
     * controller, 0x4/0x8/0x10 are single observed properties and 0x20 is a full refresh. Every
     * read and write holds the lock on this. The starting value is replaced by the constructor's
     * invalidateAll.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final LinearLayout container5;

    public CategoryItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * Maps a property id reported by the observed model to its dirty bit and returns true so a
     * rebind follows. Id 0 marks the whole model (0x1), and ids 132, 91 and 65 set 0x4, 0x8 and
     * 0x10. Any other id returns false and schedules nothing.
     */
    private boolean onViewModelChange(ContactFormViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 132) {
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

    /**
     * Stores the listener and sets 0x2, a bit that no mask in executeBindings tests, so changing
     * the controller redraws nothing. onClick picks up the new value when the next tap happens.
     */
    @Override
    public void setController(@Nullable PictureItemListener controller) {
        this.controller = controller;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ContactFormViewModel viewModel) {
        // Points observer slot 0 at the new model, so its later property changes arrive through
        // onFieldChange.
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
        synchronized (this) {
            // Plain assignment, not OR: any pending bits are replaced by 0x20 alone. Both masks in
            // executeBindings include 0x20, so the image is reloaded and the click listener is
            // attached.
            this.dirtyFlags = 0x20L;
        }
        this.requestRebind();
    }

    @Override
    public final void onClick(int callbackId, View sourceView) {
        // Both fields are read at tap time, and the tap is dropped if either one is null.
        // callbackId is not checked because this row creates only one ClickListener (id 1).
        PictureItemListener controller = this.controller;
        ContactFormViewModel viewModel = this.viewModel;
        boolean preCond = controller != null;
        boolean preCond1 = viewModel != null;
        if (preCond && preCond1)
            controller.onPictureClick(viewModel.getForm());
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Bits are copied and cleared inside the lock, so a change that arrives during the
            // rebind sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ContactFormViewModel viewModel = this.viewModel;
        String email = null;
        MediaFile form = null;
        int priority = 0;
        // 0x3d is 0x1|0x4|0x8|0x10|0x20, which covers any model change or a full refresh but not
        // the controller-only 0x2. With a null model the loader still runs, with a null form, a
        // null email and priority 0.
        if ((dirtyFlags & 0x3dL) != 0) {
            if ((dirtyFlags & 0x3dL) != 0) {
                if (viewModel != null) {
                    // read viewModel.form
                    form = viewModel.getForm();
                    // read viewModel.email
                    email = viewModel.getEmail();
                    // read viewModel.priority
                    priority = viewModel.getPriority();
                }
            }
        }
        if ((dirtyFlags & 0x3dL) != 0) {
            BindingAdapters.loadThumbnailImage(this.image, form, email, priority);
        }
        // The listener is set only on a full refresh, which the constructor triggers once; it does
        // not depend on the model.
        if ((dirtyFlags & 0x20L) != 0) {
            this.container5.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including 0x2 alone, even though executeBindings
            // would change no view for it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, registered in setViewModel, is the only observed object; events from other slots
        // are ignored.
        switch (localFieldId) {
            case 0:
                return onViewModelChange((ContactFormViewModel) object, fieldId);
        }
        return false;
    }

    private CategoryItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // mapBindings collected 3 views. Indices 2 and 0 go to the parent as the ImageView and the
        // LinearLayout, and index 1 is kept here as container5. The 1 passed up is the number of
        // observed slots.
        super(bindingComponent, root, 1
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[0]
        );
        this.image.setTag(null);
        this.container5 = (LinearLayout) bindings[1];
        this.container5.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 60 goes to setController and id 196 to setViewModel, the same ids those setters pass
        // to notifyPropertyChanged. Any other id returns false and changes no state.
        boolean variableSet = true;
        if (60 == variableId) {
            setController((PictureItemListener) variable);
        } else if (196 == variableId) {
            setViewModel((ContactFormViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
