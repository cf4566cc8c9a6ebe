/*
 * Binds one list row, a LinearLayout holding a single ImageView, to a PriceRangeViewModel and an
 * ItemHandler. Setters and observed field changes only set bits in mDirtyFlags and request a
 * rebind. executeBindings later copies and clears those bits under the lock, and reloads the image
 * through BindingAdapters.loadImage when item-related bits are set. A tap on the image goes
 * through ClickListener id 1 to onClick, which passes the item's range to the handler.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model2.MediaFile;
import com.lannonex.app.generated.callback.ClickListener;
import com.lannonex.app.callback.ItemHandler;
import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.address.PriceRangeViewModel;

public class ImageItemBinding2 extends BaseItemBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    private final LinearLayout rootLayout;
    private final ImageView imageView;
    private final View.OnClickListener clickListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 16. Bits:
     * 1 item, 2 handler, 4 and 8 observed fields 155 and 125, 16 full rebind.
     */
    private long mDirtyFlags = -1;


    static {
        includedLayouts = null;
        viewsWithIds = null;
    }

    public ImageItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));

    }



    /**
     * Called for property changes on the item registered in local slot 0; returns true only for
     * the three field ids it maps to bits, so any other property change triggers no rebind.
     */
    private boolean onChangeImageItem(PriceRangeViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 155) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == 125) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setHandler(ItemHandler handler) {
        this.handler = handler;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setItem(PriceRangeViewModel item) {
        // Registering the item in slot 0 is what later routes its property notifications through
        // onFieldChange to onChangeImageItem.
        updateRegistration(0, item);
        this.product = item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping any pending bits, because bit 16 alone makes
            // executeBindings redo both the click listener and the image.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }


    @Override
    public final void onClick(int _internalCallbackOtherEventId, View view) {
        final ItemHandler handler = this.handler;
        final PriceRangeViewModel item = this.product;
        boolean nullCheck1 = (handler != null);
        boolean nullCheck2 = (item != null);
        // Both must be present; a tap with no handler or no item is ignored silently.
        if ((nullCheck1) && (nullCheck2)) {
            handler.onRangeSelected(item.getRange());
        }
    }

    @Override
    protected void executeBindings() {
        final long flags;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MediaFile custCatThumb = null;
        int position = 0;

        PriceRangeViewModel item = this.product;

        // Mask 29 is bits 1, 4, 8 and 16, so a handler-only change (bit 2) skips the image; with a
        // null item the image is still loaded, with null and position 0.
        if ((flags & 29L) != 0 && (item != null)) {
            custCatThumb = item.getPrice();
            position = item.getTier();

        }
        boolean nullCheck2 = (flags & 16L) != 0;
        if (nullCheck2) {
            imageView.setOnClickListener(this.clickListener);
        }
        if ((flags & 29L) != 0) {
            BindingAdapters.loadImage(imageView, custCatThumb, null, position);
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
            case 0: {
                return onChangeImageItem((PriceRangeViewModel) object, fieldId);
            }
        }
        return false;
    }


    private ImageItemBinding2(DataBindingComponent bindings, View root, Object[] bindingViews) {
        // One local field, slot 0, observes the item; the two bindingViews entries exist because
        // mapBindings was asked for 2 views.
        super(bindings, root, 1);
        rootLayout = (LinearLayout) bindingViews[0];
        rootLayout.setTag(null);
        imageView = (ImageView) bindingViews[1];
        imageView.setTag(null);
        setRootTag(root);
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 60 and 196 match the ids notifyPropertyChanged uses in setHandler and setItem; any
        // other id returns false so the caller knows nothing was set.
        if (60 == variableId) {
            setHandler((ItemHandler) variable);
        } else if (196 == variableId) {
            setItem((PriceRangeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
