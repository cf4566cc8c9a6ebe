package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.address.ProductViewModel;
import com.lannonex.app.view.BaseButton;

import app.model2.Banner;
import app.model2.BannerButton;
import app.model2.MediaFile;

/**
 * Binds a ProductViewModel to a banner made of one image and one labelled button.
 */
public class BannerBinding extends BannerViewHolderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final FrameLayout container4;

    public BannerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three of the superclass view slots stay null here; only the button (index 2) and the
        // image (index 1) are mapped.
        super(bindingComponent, root, 1
            , null
            , (BaseButton) bindings[2]
            , null
            , null
            , (ImageView) bindings[1]
            );
        this.secondButton.setTag(null);
        this.container4 = (FrameLayout) bindings[0];
        this.container4.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is in both masks used in executeBindings, so this forces a full bind.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    // field ids are the generated BR values
    private boolean onBannerFieldChanged(ProductViewModel item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 125) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItem(ProductViewModel item) {
        updateRegistration(0, item);
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBannerFieldChanged((ProductViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int item_count = 0;
        BannerButton item_product_bannerButton = null;
        String item_title = null;
        Banner item_product = null;
        String item_product_bannerButton_label = null;
        MediaFile item_product_image = null;
        ProductViewModel item = this.item;

        // 0x3d = 0x20 | 0x10 (field 125) | 0x8 (field 13) | 0x4 (field 14) | 0x1.
        if ((dirtyFlags & 0x3dL) != 0) {

                // read item.title
                item_title = (item != null) ? item.getTitle() : null;


                // read item.count
                item_count = (item != null) ? item.getCount() : 0;


                // read item.product
                item_product = (item != null) ? item.getProduct() : null;
        }
        // 0x25 is a subset of 0x3d, so item_product is already read whenever the label is needed.
        // Of the field changes, only field 14 reaches the label.
        if ((dirtyFlags & 0x25L) != 0) {

                // read item.product.bannerButton
                item_product_bannerButton = (item_product != null) ? item_product.getBannerButton() : null;


                // read item.product.bannerButton.label
                item_product_bannerButton_label = (item_product_bannerButton != null) ? item_product_bannerButton.getLabel() : null;
        }
        if ((dirtyFlags & 0x3dL) != 0) {

                // read item.product.imageFile
                item_product_image = (item_product != null) ? item_product.getImageFile() : null;
        }

        if ((dirtyFlags & 0x25L) != 0) {

                TextViewBindingAdapter.setText(this.secondButton, item_product_bannerButton_label);
        }
        if ((dirtyFlags & 0x3dL) != 0) {

                // Image, title and count are passed together, so a change to any one of them
                // reapplies all three.
                BindingAdapters.loadImage(this.imageView, item_product_image, item_title, item_count);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (196 == variableId) {
            setItem((ProductViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
