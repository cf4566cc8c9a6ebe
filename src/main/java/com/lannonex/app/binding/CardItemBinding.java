/*
 * Binds a list row to a ShippingViewModel item and a ChannelActions handler. The item's shipment
 * picture, tracking code and weight feed a thumbnail, the shipment name fills the title, and a row
 * click passes the shipment to the handler. Setters and item property notifications set bits in
 * mDirtyFlags, and executeBindings clears them and refreshes only the matching views. Only the
 * item is observed (slot 0); the handler is read at click time.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lannonex.app.generated.callback.ClickListener;
import com.lannonex.app.handler.ChannelActions;
import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.address.ShippingViewModel;
import com.lannonex.app.view.BaseTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import app.model2.ItemDocument;
import app.model2.MediaFile;

public class CardItemBinding extends RoundedItemBinding2 implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There are no id-only views, so all four slots come from tagged views.
     */
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Pending-work bits: 0x1 means the item was replaced or changed as a whole, 0x2 the handler
     * was replaced, 0x4, 0x8 and 0x10 stand for item property ids 89, 125 and 51, and 0x20 asks
     * for a full refresh.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public CardItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (RoundedImageView) bindings[2]
                , (BaseTextView) bindings[3]
                , (LinearLayout) bindings[0]
        );
        this.avatarImage.setTag(null);
        this.titleText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[1];
        this.mboundView0.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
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

    @Override
    public void setViewModel(@Nullable ChannelActions ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // No mask in executeBindings contains 0x2, so changing the handler updates no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable ShippingViewModel Item) {
        // Observes the new item in slot 0 and drops the old registration.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onItemFieldChange((ShippingViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onItemFieldChange(ShippingViewModel ItemField, int fieldId) {
        // Id 51 sets 0x10, which hits both the thumbnail mask 0x3d and the title mask 0x31; ids 89
        // and 125 hit only the thumbnail mask. Unknown ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 89) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 125) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 51) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks every binding dirty and schedules a rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }


    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // viewModel
        ChannelActions viewModel = mViewModel;
        // item
        ShippingViewModel item = mItem;



        // Needs both the handler and the item, otherwise the click is ignored. The shipment is
        // fetched at click time, so it reflects the item's current state.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        itemJavaLangObjectNull = (item) != (null);
        if ((viewModelJavaLangObjectNull) && (itemJavaLangObjectNull)) {


            viewModel.onItemClick(item.getShipment());
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Bits are taken and cleared under the lock so that changes made during this pass
            // schedule another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        // field values
        java.lang.String itemTracking = null;
        MediaFile itemShipmentMainPicture = null;
        int itemStatus = 0;
        // item.shipment
        ItemDocument itemShipment = null;
        // item
        ShippingViewModel item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item.shipment != null
        boolean itemShipmentJavaLangObjectNull = false;

        // Mask 0x3d covers every bit except the handler bit 0x2.
        if ((dirtyFlags & 0x3dL) != 0) {



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {




                itemShipment = item.getShipment();
                itemTracking = item.getTrackingCode();
                // The weight getter feeds the int argument of the thumbnail loader.
                itemStatus = item.getWeight();
            }


            itemShipmentJavaLangObjectNull = (itemShipment) != (null);
            if (itemShipmentJavaLangObjectNull) {



                // The name is read only when the title will be refreshed (mask 0x31), while the
                // picture is read for any change in 0x3d.
                if ((dirtyFlags & 0x31L) != 0) {
                    itemName = itemShipment.getName();
                }
                itemShipmentMainPicture = itemShipment.getMainPicture();
            }
        }
        if ((dirtyFlags & 0x3dL) != 0) {

            // With no item or shipment, the loader receives null, null and 0.
            BindingAdapters.loadThumbnailImage(this.avatarImage, itemShipmentMainPicture, itemTracking, itemStatus);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, itemName);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The row click listener is attached once, on a full refresh.
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 60 goes to setViewModel and 196 to setItem; any other id returns false.
        boolean variableSet = true;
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
