/*
 * Binds a ContentDetails object to a product-detail layout with three buttons, a title, a
 * subtitle, a progress bar and two containers. mapBindings looks the views up once into a ten-slot
 * array, and the private constructor hands them by index to the superclass and local fields.
 * Changes reported by the observed object set bits, and executeBindings takes and clears those
 * bits, calls only the getters they need and pushes the results into text and visibility.
 * invalidateAll forces a full pass.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lannonex.app.R;
import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.detail.ContentDetails;
import com.lannonex.app.view.BaseButton;
import com.lannonex.app.view.BaseTextView;

/**
 * Product detail binding. Each bit of mDirtyFlags marks one changed ContentDetails property, so
 * executeBindings rewrites only the views fed by that property.
 */
public class ProductDetailBinding extends DetailButtonsBinding {

    /**
     * The layout includes no other layouts, so there is nothing to map here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The close image has an id but no binding expression; slot 9 lets the constructor cast it
        // to ImageView.
        sViewsWithIds.put(R.id.img_close, 9);
    }

    @NonNull
    private final LinearLayout linearLayout;
    private final ScrollView scrollView;
    private final FrameLayout frameLayout;

    /**
     * Bit 0x1 means the whole product object changed, bits 0x4 through 0x200 mean single
     * properties changed, and 0x400 means a full rebind. The initial all-ones value is replaced by
     * the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ProductDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    /**
     * Maps property id to bit: 133 to 0x4, 186 to 0x8, 39 to 0x10, 19 to 0x20, 113 to 0x40, 82 to
     * 0x80, 18 to 0x100, 20 to 0x200, and id 0 to 0x1. Any other id returns false, so unrelated
     * changes cause no rebind.
     */
    private boolean onProductChanged(ContentDetails productModel, int i) {
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (i == 133) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (i == 186) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (i == 39) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (i == 19) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (i == 113) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (i == 82) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (i == 18) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (i == 20) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * This assigns rather than ORs, because every view mask includes 0x400, which already covers
     * any other pending bit.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x400L;
        }
        requestRebind();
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


    /**
     * Flags are copied and cleared under the same lock the change handlers use. A change that
     * arrives mid-pass therefore sets a fresh bit for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When productModel is null, every text stays null and every flag false, and those
        // defaults are still written to the views.
        ContentDetails productModel = viewModel;
        String badgeString = null;
        boolean featuredFlag = false;
        boolean notFeaturedFlag = false;
        String titleString = null;
        String oldPriceString = null;
        String priceString = null;
        String subTitleString = null;
        boolean discountedFlag = false;
        boolean defaultFlag = false;
        // 0x7fd is the union of all the per-view masks below, so no getter is called when no
        // relevant bit is set.
        if ((dirtyFlags & 0x7fdL) != 0) {


            // Example: property 39 sets 0x10, and 0x10 & 0x411 is nonzero, so getCategory is read
            // and later written to titleView. No other mask contains 0x10, so no other view is
            // touched.
            if (((dirtyFlags & 0x411L) != 0)) {

                if (productModel != null) {
                    // read productModel.title
                    titleString = productModel.getCategory();
                }
            }
            if (((dirtyFlags & 0x481L) != 0)) {

                if (productModel != null) {
                    // read productModel.inStock
                    defaultFlag = productModel.getWatched();
                }
            }
            // The flag and its negation share one mask, so frameLayout and progressBar are always
            // updated together with opposite values.
            if (((dirtyFlags & 0x405L) != 0)) {

                if (productModel != null) {
                    // read productModel.featured
                    featuredFlag = productModel.getDownloaded();
                }
                // read !productModel.featured
                notFeaturedFlag = !featuredFlag;
            }
            if (((dirtyFlags & 0x421L) != 0)) {

                if (productModel != null) {
                    // read productModel.priceText
                    priceString = productModel.getImageUrl();
                }
            }
            if (((dirtyFlags & 0x501L) != 0)) {

                if (productModel != null) {
                    // read productModel.oldPriceText
                    oldPriceString = productModel.getTitle();
                }
            }
            if (((dirtyFlags & 0x409L) != 0)) {

                if (productModel != null) {
                    // read productModel.subtitle
                    subTitleString = productModel.getSubtitle();
                }
            }
            if (((dirtyFlags & 0x441L) != 0)) {

                if (productModel != null) {
                    // read productModel.discounted
                    discountedFlag = productModel.getFavorite();
                }
            }
            if (((dirtyFlags & 0x601L) != 0)) {

                if (productModel != null) {
                    // read productModel.badge
                    badgeString = productModel.getPosterUrl();
                }
            }
        }
        // The write phase tests the same masks as the read phase, so each view receives only a
        // value computed in this pass.
        if ((dirtyFlags & 0x501L) != 0) {

            TextViewBindingAdapter.setText(this.buttonOne, oldPriceString);
        }
        if ((dirtyFlags & 0x421L) != 0) {

            TextViewBindingAdapter.setText(this.buttonTwo, priceString);
        }
        if ((dirtyFlags & 0x441L) != 0) {

            BindingAdapters.setVisibleOrGone(this.buttonTwo, discountedFlag);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            TextViewBindingAdapter.setText(this.buttonThree, badgeString);
        }
        if ((dirtyFlags & 0x411L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, titleString);
        }
        if ((dirtyFlags & 0x409L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleView, subTitleString);
        }
        if ((dirtyFlags & 0x405L) != 0) {

            BindingAdapters.setVisibleOrGone(this.frameLayout, notFeaturedFlag);
            BindingAdapters.setVisibleOrGone(this.progressBar, featuredFlag);
        }
        if ((dirtyFlags & 0x481L) != 0) {

            BindingAdapters.setVisibleOrGone(this.linearLayout, defaultFlag);
        }
    }

    /**
     * Only local field 0, the product, is observed, which matches the count of 1 passed to the
     * superclass.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onProductChanged((ContentDetails) object, fieldId);
        }
        return false;
    }

    /**
     * Array slots as mapped: 0 is the root scroll view, 1 the frame, 2 the subtitle, 3 the
     * progress bar, 4 the title, 5 button two, 6 the linear layout, 7 button one, 8 button three
     * and 9 the close image. Tags used to locate views are cleared, then invalidateAll schedules
     * the first full bind.
     */
    private ProductDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
                                 Object[] bindings) {
        super(bindingComponent, root, 1
                , (BaseButton) bindings[7]
                , (BaseButton) bindings[5]
                , (BaseButton) bindings[8]
                , (ImageView) bindings[9]
                , (BaseTextView) bindings[4]
                , (BaseTextView) bindings[2]
                , (ProgressBar) bindings[3]
        );
        this.buttonOne.setTag(null);
        this.buttonTwo.setTag(null);
        this.buttonThree.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.frameLayout = (FrameLayout) bindings[1];
        this.frameLayout.setTag(null);
        this.linearLayout = (LinearLayout) bindings[6];
        this.linearLayout.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
