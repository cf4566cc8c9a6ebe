/*
 * Binds a list row to a StatusViewModel item: executeBindings loads a thumbnail, title and rating
 * from the item's status and attaches a row click listener, and onClick passes that status to the
 * presenter. The item and presenter fields come from ImageTextBinding, and property callbacks for
 * local field id 0 are treated as coming from the item. Bit 0x1 marks field id 0, 0x4 field id
 * 125, 0x8 field id 173, and 0x10 a full rebind.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannonex.app.address.StatusViewModel;
import com.lannonex.app.binding2.BindingAdapters;

public class RatingItemBinding extends ImageTextBinding
    implements com.lannonex.app.generated.callback.ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final RatingBar ratingBar;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    private long mDirtyFlags = -1L;

    public RatingItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns four slots: the root, the image, the title and the rating bar, in
        // that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RatingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (com.lannonex.app.view.BaseTextView) bindings[2]
            );
        this.image.setTag(null);
        this.title.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ratingBar = (RatingBar) bindings[3];
        this.ratingBar.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new com.lannonex.app.generated.callback.ClickListener(this, 1);
        // Sets only 0x10, which every mask in executeBindings contains, so the first pass fills
        // all views and attaches the row listener.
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
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemChanged((StatusViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * For example, field id 173 sets 0x8, found in both 0x1d and 0x19, so the status, picture,
     * name and rate are all reread. Field id 125 sets 0x4, found only in 0x1d, so only the
     * thumbnail is reloaded. Unknown ids return false.
     */
    private boolean onItemChanged(StatusViewModel item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 125: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 173: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change arriving mid-pass sets new
        // bits for another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        double itemRate = 0.0;
        app.model2.MediaFile itemStatusMainPicture = null;
        java.lang.String itemStatusName = null;
        int itemCode = 0;
        com.lannonex.app.address.StatusViewModel item = this.item;
        app.model2.Store2 itemStatus = null;

        // The status is read here rather than in the 0x19 branch because the thumbnail (0x1d)
        // needs it too; every bit of 0x19 is in 0x1d, so the status is already read when that
        // branch runs.
        if ((dirtyFlags & 0x1dL) != 0) {

                // With no item or no status the defaults stand (a null picture, code 0, a null
                // name and rate 0.0), and they are still passed to the adapters.
                if (item != null) {
                    // read item.code
                    itemCode = item.getCode();
                    // read item.status
                    itemStatus = item.getStatus();
                }
                // read item.status.mainPicture
                itemStatusMainPicture = (itemStatus != null) ? itemStatus.getMainPicture() : (null);
            if ((dirtyFlags & 0x19L) != 0) {

                    if (itemStatus != null) {
                        // read item.status.name
                        itemStatusName = itemStatus.getName();
                        // read item.status.rate
                        itemRate = itemStatus.getRate();
                    }
            }
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            BindingAdapters.loadThumbnailImage(this.image, itemStatusMainPicture, null, itemCode);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemStatusName);
            BindingAdapters.setRatingValue(this.ratingBar, itemRate);
        }
        // The row listener is attached only on a full rebind, which the constructor triggers.
        if ((dirtyFlags & 0x10L) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
    }
    // Listener Impl
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // presenter
        com.lannonex.app.ui.ItemClickHandler presenter = this.presenter;
        // item
        com.lannonex.app.address.StatusViewModel item = this.item;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;

        // Both presenter and item must be set, so a tap before both are bound is dropped; the
        // presenter receives the status, not the item.
        presenterJavaLangObjectNull = (presenter) != (null);
        itemJavaLangObjectNull = (item) != (null);
        if (presenterJavaLangObjectNull && itemJavaLangObjectNull) {
            presenter.onItemClick(item.getStatus());
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
