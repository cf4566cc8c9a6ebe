/*
 * Binds one card row to a DeliveryViewModel item and a DocumentListener. The setters record what
 * changed as bits in dirtyFlags and request a rebind, and executeBindings later takes and clears
 * those bits to decide which views to refresh. The item is observed in slot 0, so its property
 * changes arrive through onFieldChange and set further bits, while the listener is only stored.
 * The thumbnail is loaded from the picture of the item's delivery, the item's note and its day
 * count, and a tap on the container passes the item's delivery to the listener.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import app.model2.ItemDocument;
import app.model2.MediaFile;

import com.lannonex.app.BR;
import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.address.DeliveryViewModel;
import com.lannonex.app.generated.callback.ClickListener;
import com.lannonex.app.handler.DocumentListener;

public class CardItemBindingImpl extends IconItemBinding implements com.lannonex.app.generated.callback.ClickListener.ClickHandler {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;

    // Bit set of pending changes; the highest bit marks the one-time setup.
    private long dirtyFlags = -1;
    /**
     * Shared click callback with id 1; it forwards to onClick and is attached to the container
     * only in the setup pass.
     */
    private final View.OnClickListener clickListener;

    public CardItemBindingImpl(DataBindingComponent component, View root) {
        // Maps the two views of the layout into an array: index 0 is the container layout and
        // index 1 is the image.
        this(component, root, mapBindings(component, root, 2, includes, viewsWithIds));
    }

    private CardItemBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 1, (ImageView) bindings[1], (LinearLayout) bindings[0]);
        this.imageView.setTag(null);
        this.containerLayout.setTag(null);
        setRootTag(root);
        this.clickListener = new ClickListener(this, 1);
        // invalidateAll runs last so that the first pass finds clickListener already built when it
        // attaches it to the container.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int i, Object object, int fieldId) {
        switch (i) {
            case 0:
                return onChangeItemModel((DeliveryViewModel) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(DocumentListener model) {
        super.mViewModel = model;
        synchronized(this) {
            // Bit 2 marks a view model change; no mask in executeBindings tests it, because the
            // listener is read only at click time.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setItem(DeliveryViewModel item) {
        // Moves observation in slot 0 to the new item, so later property changes of that item
        // reach onFieldChange and set bits 4, 8 or 16.
        updateRegistration(0, item);
        super.mItem = item;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long mask;
        synchronized (this) {
            // The copy and the clear happen under one lock, so bits flagged while the views are
            // being bound are kept for the next pass.
            mask = dirtyFlags;
            dirtyFlags = 0;
        }
        MediaFile mainPicture = null;
        int day = 0;
        String documentId = null;
        DeliveryViewModel item = super.mItem;
        // 61 is 32|16|8|4|1, so the setup bit, a new item or any of its three observed properties
        // triggers a reread; for example, property 93 sets bit 4, and 4 & 61 is nonzero.
        if ((mask & 61L) != 0) {
            ItemDocument document = null;
            // With a null item, day stays 0 and documentId and the picture stay null, and
            // loadThumbnailImage is still called with these defaults.
            if (item != null) {
                day = item.getDays();
                document = item.getDelivery();
                documentId = item.getNote();
            }
            if (document != null) {
                mainPicture = document.getMainPicture();
            }
        }
        if ((mask & 61) != 0)
            BindingAdapters.loadThumbnailImage(super.imageView, mainPicture, documentId, day);
        // Bit 32 is set only by invalidateAll, so the listener is attached once per full
        // invalidation and not on every item change.
        if ((mask & 32) != 0)
            this.containerLayout.setOnClickListener(this.clickListener);
    }

    @Override
    public final void onClick(int viewId, View view) {
        // Reads both fields at click time, so a tap does nothing until both the listener and the
        // item are set; the listener receives the item's delivery, not the item.
        DocumentListener viewModel = mViewModel;
        DeliveryViewModel item = mItem;
        boolean nullityCheck = viewModel != null;
        boolean nullityCheck1 = item != null;
        if (nullityCheck) {
            if (nullityCheck1) {
                viewModel.onDocumentClick(item.getDelivery());
            }
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigning here instead of OR-ing leaves only the setup bit, and 32 still passes both
            // masks in executeBindings because each of them contains 32.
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

    private boolean onChangeItemModel(DeliveryViewModel model, int viewId) {
        // BR._all marks the whole item with bit 1, as a new item would, and each known property id
        // gets its own bit; unknown ids return false, so no rebind is requested for them.
        if (viewId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        if (viewId == 93) {
            synchronized(this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        if (viewId == 125) {
            synchronized(this) {
                dirtyFlags |= 8;
            }
            return true;
        }
        if (viewId == 51) {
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
        // Id 60 routes to the view model setter and 196 to the item setter, the same ids those
        // setters pass to notifyPropertyChanged; an object of the wrong type for either id fails
        // the cast with ClassCastException.
        if (60 == variableId) {
            setViewModel((DocumentListener) variable);
        } else if (196 == variableId) {
            setItem((DeliveryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
