/*
 * Binds a DeliveryViewModel to a row with a rounded avatar image, and passes avatar taps to a
 * PictureHandler together with the model's current delivery. The image is loaded from the
 * delivery's main picture, the model's note and its day count. Setters and reported property
 * changes set bits in dirtyFlags and request a rebind. executeBindings takes and clears those bits
 * under the lock, then reads the model and refreshes the avatar.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannonex.app.generated.callback.ClickListener;
import com.lannonex.app.ui.PictureHandler;
import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.address.DeliveryViewModel;
import app.model2.ItemDocument;
import app.model2.MediaFile;

import com.makeramen.roundedimageview.RoundedImageView;

public class ImageItemBinding4 extends AvatarItemBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    @Nullable
    private final View.OnClickListener clickListener;
    /**
     * Bits: 0x1 is a replaced or wholly changed model, 0x2 the controller, 0x4/0x8/0x10 single
     * properties and 0x20 a full refresh. Every access holds the lock on this, and the
     * constructor's invalidateAll replaces the starting value.
     */
    private long dirtyFlags = -1L;

    public ImageItemBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    /**
     * Id 0 means every property changed and sets 0x1. Ids 93, 125 and 51 set 0x4, 0x8 and 0x10.
     * Other ids return false and trigger no rebind.
     */
    private boolean onViewModelChange(DeliveryViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 93) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 125) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 51) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }

        return false;
    }

    /**
     * Sets only 0x2, which executeBindings never tests, so the new handler changes no view and is
     * simply read on the next tap.
     */
    @Override
    public void setController(@Nullable PictureHandler controller) {
        this.controller = controller;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable DeliveryViewModel viewModel) {
        // Moves observer slot 0 to the new model, so its property changes reach onFieldChange.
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
        // Replaces, rather than adds to, any pending bits with 0x20. That bit is in both masks
        // below, so the next pass attaches the listener and reloads the avatar.
        synchronized (this) {
            this.dirtyFlags = 0x20L;
        }
        this.requestRebind();
    }

    @Override
    public final void onClick(int callbackId, View sourceView) {
        // Fields are read at tap time and the tap is ignored unless both are set. There is only
        // one ClickListener (id 1), so callbackId is not examined.
        PictureHandler controller = this.controller;
        DeliveryViewModel viewModel = this.viewModel;
        boolean preCond = controller != null;
        boolean preCond1 = viewModel != null;
        if (preCond && preCond1)
            controller.onItemClick(viewModel.getDelivery());
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a change made during this pass
            // sets new bits and causes another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DeliveryViewModel viewModel = this.viewModel;
        String note = null;
        ItemDocument delivery = null;
        int days = 0;
        MediaFile mainPicture = null;
        // 0x3d covers every model bit and the full refresh, but not the controller bit 0x2.
        if ((dirtyFlags & 0x3dL) != 0) {
            if (viewModel != null) {
                // read viewModel.delivery
                delivery = viewModel.getDelivery();
                // read viewModel.note
                note = viewModel.getNote();
                // read viewModel.days
                days = viewModel.getDays();
            }
            // delivery stays null when the model is null or returns none, and this guard then
            // leaves mainPicture null. In that case the loader gets a null picture, together with
            // the note and the day count (null and 0 when there is no model).
            if (delivery != null) {
                // read viewModel.delivery.mainPicture
                mainPicture = delivery.getMainPicture();
            }
        }
        // The listener is attached only on the 0x20 full refresh, so model changes never reattach
        // it.
        if ((dirtyFlags & 0x20L) != 0) {
            this.avatarImage.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x3dL) != 0) {
            BindingAdapters.loadThumbnailImage(this.avatarImage, mainPicture, note, days);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the controller-only 0x2.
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
                return onViewModelChange((DeliveryViewModel) object, fieldId);
        }
        return false;
    }

    private ImageItemBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // mapBindings found 2 views: index 1 is the RoundedImageView and index 0 the LinearLayout.
        // The 1 is the count of observed slots.
        super(bindingComponent, root, 1
                , (RoundedImageView) bindings[1]
                , (LinearLayout) bindings[0]
        );
        this.avatarImage.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 60 is the controller and 196 the model, the ids their setters notify. Other ids
        // return false untouched.
        if (60 == variableId) {
            setController((PictureHandler) variable);
        } else if (196 == variableId) {
            setViewModel((DeliveryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
