/*
 * Binds a rounded avatar row to a ShippingViewModel item and a ChannelActions handler. The avatar
 * loads the shipment's main picture together with the item's tracking code and weight, and the
 * title shows the shipment's name. The setters and the observed item properties set bits in
 * dirtyFlags and request a rebind, and executeBindings clears the bits and updates only the views
 * those bits concern. Tapping the content layout sends the item's shipment to the handler.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model2.ItemDocument;
import app.model2.MediaFile;

import com.lannonex.app.BR;
import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.address.ShippingViewModel;
import com.lannonex.app.generated.callback.ClickListener;
import com.lannonex.app.handler.ChannelActions;
import com.lannonex.app.view.BaseTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public class ItemImageBindingImpl extends RoundedItemBinding2 implements com.lannonex.app.generated.callback.ClickListener.ClickHandler {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;

    // Bit set of pending changes; the highest bit marks the one-time setup.
    private long dirtyFlags = -1;
    /**
     * Click callback with id 1, attached to the content layout in the setup pass only.
     */
    private final View.OnClickListener clickListener;

    public ItemImageBindingImpl(DataBindingComponent component, View root) {
        // Maps three views: the content layout at 0, the avatar image at 1 and the title text at
        // 2.
        this(component, root, mapBindings(component, root, 3, includes, viewsWithIds));
    }

    private ItemImageBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 1, (RoundedImageView) bindings[1], (BaseTextView) bindings[2], (LinearLayout) bindings[0]);
        this.avatarImage.setTag(null);
        this.titleText.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int i, Object object, int fieldId) {
        switch (i) {
            case 0:
                return onChangeItemModel((ShippingViewModel) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(ChannelActions channelActions) {
        this.mViewModel = channelActions;
        synchronized(this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setItem(ShippingViewModel item) {
        // Observes the new item in slot 0 in place of the previous one, so the item's property ids
        // 89, 125 and 51 set bits 4, 8 and 16.
        updateRegistration(0, item);
        this.mItem = item;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Leaves only the setup bit 32, which every mask in executeBindings contains.
            dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized(this) {
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }
        MediaFile mainPicture = null;
        String documentDescription = null;
        int documentDay = 0;
        ShippingViewModel item = mItem;
        ItemDocument shipment = null;
        String trackingCode = null;
        // 61 covers the setup bit, a new item and all three property bits; with a null item, the
        // image is loaded with a null picture, a null code and a weight of 0.
        if((dirty & 61) != 0) {
            if (item != null) {
                shipment = item.getShipment();
                trackingCode = item.getTrackingCode();
                documentDay = item.getWeight();
            }
        }
        // 49 is 32|16|1, so the name is read only for the setup, a new item or property 51. For
        // example, property 125 sets bit 8, and 8 & 49 is zero, so the title keeps its text while
        // the image reloads.
        boolean flag = (dirty & 49) != 0 && shipment != null;
        if(flag)
            documentDescription = shipment.getName();
        // The picture is read from any non-null shipment, and shipment is non-null only when the
        // 61 branch above ran.
        if(shipment != null)
            mainPicture = shipment.getMainPicture();
        if((dirty & 61) != 0)
            BindingAdapters.loadThumbnailImage(avatarImage, mainPicture, trackingCode, documentDay);
        if((dirty & 49) != 0)
            TextViewBindingAdapter.setText(this.titleText, documentDescription);
        // Bit 32 comes only from invalidateAll, so the listener is set once per full invalidation.
        if((dirty & 32) != 0)
            this.contentLayout.setOnClickListener(clickListener);
    }

    @Override
    public final void onClick(int position, View view) {
        // Nothing happens unless both the handler and the item are set at tap time; the handler
        // receives the shipment, not the item.
        ChannelActions channelActions = mViewModel;
        ShippingViewModel item = mItem;
        boolean hasActions = channelActions != null;
        boolean isItem = item != null;
        if(hasActions && isItem)
            channelActions.onDocumentClick(item.getShipment());
    }

    private boolean onChangeItemModel(ShippingViewModel model, int func) {
        // Unknown ids return false, so no rebind is requested for them.
        if (func == BR._all) {
            synchronized(this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        if (func == 89) {
            synchronized(this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        if (func == 125) {
            synchronized(this) {
                dirtyFlags |= 8;
            }
            return true;
        }
        if (func == 51) {
            synchronized(this) {
                dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 60 and 196 match the ids the setters notify; any other id returns false.
        if (60 == variableId) {
            setViewModel((ChannelActions) variable);
        } else if (196 == variableId) {
            setItem((ShippingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
