/*
 * Binds a DeliveryViewModel and a DocumentListener to a list row holding an image view, a title
 * and a clickable container. The item is observed in local field slot 0, so its property changes
 * set bits in mDirtyFlags, and executeBindings refreshes the thumbnail and the title according to
 * which bits are set. A click on the container passes item.delivery to the handler.
 */
package com.lannonex.app.binding;

import android.view.View;

import com.makeramen.roundedimageview.RoundedImageView;

public class RoundedItemBinding extends com.lannonex.app.binding.DetailBaseBinding implements com.lannonex.app.generated.callback.ClickListener.ClickHandler {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // listeners
    private final android.view.View.OnClickListener onClickListener;
    // State
    private long mDirtyFlags = -1L;
    public RoundedItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the 3 tagged views; no view is listed by id only, so sViewsWithIds
        // is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RoundedItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.view.View) bindings[1]
            , (com.lannonex.app.view.BaseTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        // executeBindings() casts rootView to RoundedImageView, so the view in slot 1 must be one.
        this.rootView.setTag(null);
        this.titleText.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.onClickListener = new com.lannonex.app.generated.callback.ClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x20 falls within every mask in executeBindings().
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(com.lannonex.app.address.DeliveryViewModel Item) {
        // Registers the item in slot 0 so its property changes reach onLocalFieldChange, and moves
        // the listener off any previous item.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }
    @Override
    public void setHandler(com.lannonex.app.handler.DocumentListener Handler) {
        this.handler = Handler;
        synchronized(this) {
            // 0x2 is in no mask of executeBindings(); onClick reads the handler when the click
            // happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLocalFieldChange((com.lannonex.app.address.DeliveryViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onLocalFieldChange(com.lannonex.app.address.DeliveryViewModel Item, int fieldId) {
        // Field id 0 gives 0x1 like a new item; 93 gives 0x4 and 125 gives 0x8, which only the
        // image mask 0x3d holds; 51 gives 0x10, which both 0x3d and 0x31 hold.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 93) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == 125) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 51) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock lets a change during this pass set bits for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.model2.ItemDocument itemDelivery = null;
        int itemDays = 0;
        java.lang.String itemDeliveryName = null;
        com.lannonex.app.address.DeliveryViewModel item = this.item;
        app.model2.MediaFile itemDeliveryMainPicture = null;
        java.lang.String itemNote = null;

        // 0x3d covers 0x1, 0x4, 0x8, 0x10 and 0x20. Example: field id 93 sets 0x4, so the image is
        // reloaded while the title, under 0x31, is left as is.
        if ((dirtyFlags & 0x3dL) != 0) {



                if (item != null) {
                    // read item.delivery
                    itemDelivery = item.getDelivery();
                    // read item.note
                    itemNote = item.getNote();
                    // read item.days
                    itemDays = item.getDays();
                }


                // The name is read only when the title will be written; mainPicture is read
                // whenever this block runs and delivery is non-null.
                if ((dirtyFlags & 0x31L) != 0 && itemDelivery != null) {
                    // read item.delivery.name
                    itemDeliveryName = itemDelivery.getName();
                }
                if (itemDelivery != null) {
                    // read item.delivery.mainPicture
                    itemDeliveryMainPicture = itemDelivery.getMainPicture();
                }
        }
        if ((dirtyFlags & 0x3dL) != 0) {

            // A null item passes a null picture, a null note and 0 days to loadThumbnailImage.
            com.lannonex.app.binding2.BindingAdapters.loadThumbnailImage((RoundedImageView) this.rootView, itemDeliveryMainPicture, itemNote, itemDays);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemDeliveryName);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            this.contentLayout.setOnClickListener(onClickListener);
        }
    }
    @Override
    public final void onClick(int sourceId , android.view.View view) {
        // handler
        com.lannonex.app.handler.DocumentListener handler = this.handler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // item
        com.lannonex.app.address.DeliveryViewModel item = this.item;
        // item != null
        boolean itemJavaLangObjectNull = false;



        handlerJavaLangObjectNull = (handler) != (null);
        itemJavaLangObjectNull = (item) != (null);
        // Both handler and item must be non-null; the delivery passed is whatever getDelivery
        // returns at click time, not the value last bound.
        if ((handlerJavaLangObjectNull) && (itemJavaLangObjectNull)) {




            handler.onItemClick(item.getDelivery());
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 196 and 60 are the ids the item and handler setters notify; any other id returns false.
        boolean variableSet = true;
        if (196 == variableId) {
            setItem((com.lannonex.app.address.DeliveryViewModel) variable);
        } else if (60 == variableId) {
            setHandler((com.lannonex.app.handler.DocumentListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
