/*
 * Keeps a product detail screen in step with a CartModel and a ProductActionListener: it toggles
 * panels, fills name, rating, comments, description, price and thumbnail through BindingAdapters,
 * and forwards four view clicks to the listener. Setters and model property notifications OR bits
 * into mDirtyFlags under the object's lock and ask for a rebind; executeBindings later takes and
 * clears those bits and runs only the view updates whose masks they hit. Bit 0x40000, set by
 * invalidateAll, is in every mask, so a full refresh recomputes every value and is also the only
 * time click listeners are attached. Bits above 0x40000 are set only inside executeBindings,
 * chaining the coupon, discount, total and configuration checks that decide title, price and stock
 * visibility.
 */
package com.lannonex.app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lannonex.app.R;
import com.lannonex.app.generated.callback.ClickListener;
import com.lannonex.app.listener.ProductActionListener;
import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.model3.CartModel;

import java.util.List;

import app.model2.MediaFile;
import app.model2.Product2;
import app.model2.ProductConfig;
import app.model.AvailabilityStatus;

/**
 * Implements ClickListener.ClickHandler so the four ClickListener objects built in the constructor
 * call back into onClick with their own id.
 */
public class ProductDetailBinding3 extends ProductDetailBinding9 implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps ids of views that carry no binding expression to their slots in the bindings array
        // so mapBindings can place them; slots 24 to 29 go to the picture list, its indicator, the
        // features layout, the tabs and two more lists, and with sIncludes null no included
        // layouts are mapped.
        sViewsWithIds.put(R.id.recycler_pictures, 24);
        sViewsWithIds.put(R.id.indicator_pictures, 25);
        sViewsWithIds.put(R.id.layout_features, 26);
        sViewsWithIds.put(R.id.tabs, 27);
        sViewsWithIds.put(R.id.recycler_specifications, 28);
        sViewsWithIds.put(R.id.recycler_related_items, 29);
    }
    // views
    private final com.lannonex.app.view.BaseTextView mDescriptionView;
    /**
     * Each view field is cast from a fixed slot of the bindings array in the private constructor
     * and never reassigned; a slot index that does not match the layout's mapping gives the wrong
     * view or a failed cast.
     */
    private final android.widget.LinearLayout mFeaturesContainer;
    private final com.lannonex.app.view.BaseTextView mSpecsText;
    private final android.widget.LinearLayout mFeaturesPanel;
    private final android.widget.FrameLayout mActionFrame;
    private final android.widget.LinearLayout mPicturesLayout;
    private final com.lannonex.app.view.BaseTextView mTitleView;
    private final android.widget.ProgressBar mProgressBar;
    private final com.lannonex.app.view.BaseTextView mActionLabel;
    private final android.widget.RelativeLayout mRootLayout;
    private final LinearLayout mWishLayout;
    private final com.lannonex.app.view.BaseTextView mPriceView;
    private final com.lannonex.app.view.BaseTextView mNameView;
    private final android.widget.ImageView mMainImage;
    private final android.widget.LinearLayout mRowLayoutThree;
    private final android.widget.LinearLayout mRowLayoutTwo;
    private final android.widget.LinearLayout mRowLayoutZero;
    private final android.widget.LinearLayout mRowLayoutOne;
    private final com.lannonex.app.view.BaseTextView mStockView;
    private final android.widget.RatingBar mRatingBar;
    private final com.lannonex.app.view.BaseTextView mCommentsView;
    // listeners
    private final android.view.View.OnClickListener mCallbackThree;
    /**
     * Created once in the private constructor and attached to views only when executeBindings sees
     * bit 0x40000.
     */
    private final android.view.View.OnClickListener mCallbackFour;
    private final android.view.View.OnClickListener mCallbackOne;
    private final android.view.View.OnClickListener mCallbackTwo;

    /**
     * mapBindings walks the inflated root and fills a 30-slot array, one slot for each index 0 to
     * 29 used below, which the private constructor then unpacks.
     */
    public ProductDetailBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ProductDetailBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observables this binding tracks: only the CartModel, registered
        // at local id 0 in setProductDetail. The remaining arguments hand the superclass the views
        // it declares, taken from their slots.
        super(bindingComponent, root, 1
            , (com.kingfisher.easyviewindicator.RecyclerViewIndicator) bindings[25]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[26]
            , (com.lannonex.app.view.BaseTextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (com.google.android.material.tabs.TabLayout) bindings[27]
            );
        // Tags held the markers mapBindings used to locate bound views; they are cleared once the
        // views are held in fields.
        this.firstList.setTag(null);
        this.leftContainer.setTag(null);
        this.title.setTag(null);
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mDescriptionView = (com.lannonex.app.view.BaseTextView) bindings[10];
        this.mDescriptionView.setTag(null);
        this.mFeaturesContainer = (android.widget.LinearLayout) bindings[11];
        this.mFeaturesContainer.setTag(null);
        this.mSpecsText = (com.lannonex.app.view.BaseTextView) bindings[12];
        this.mSpecsText.setTag(null);
        this.mFeaturesPanel = (android.widget.LinearLayout) bindings[13];
        this.mFeaturesPanel.setTag(null);
        this.mActionFrame = (android.widget.FrameLayout) bindings[14];
        this.mActionFrame.setTag(null);
        this.mPicturesLayout = (android.widget.LinearLayout) bindings[15];
        this.mPicturesLayout.setTag(null);
        this.mTitleView = (com.lannonex.app.view.BaseTextView) bindings[17];
        this.mTitleView.setTag(null);
        this.mProgressBar = (android.widget.ProgressBar) bindings[18];
        this.mProgressBar.setTag(null);
        this.mActionLabel = (com.lannonex.app.view.BaseTextView) bindings[19];
        this.mActionLabel.setTag(null);
        this.mMainImage = (android.widget.ImageView) bindings[2];
        this.mMainImage.setTag(null);
        this.mRowLayoutZero = (android.widget.LinearLayout) bindings[20];
        this.mRowLayoutZero.setTag(null);
        this.mRowLayoutOne = (android.widget.LinearLayout) bindings[21];
        this.mRowLayoutOne.setTag(null);
        this.mRowLayoutTwo = (android.widget.LinearLayout) bindings[22];
        this.mRowLayoutTwo.setTag(null);
        this.mRowLayoutThree = (android.widget.LinearLayout) bindings[23];
        this.mRowLayoutThree.setTag(null);
        this.mNameView = (com.lannonex.app.view.BaseTextView) bindings[3];
        this.mNameView.setTag(null);
        this.mPriceView = (com.lannonex.app.view.BaseTextView) bindings[5];
        this.mPriceView.setTag(null);
        this.mStockView = (com.lannonex.app.view.BaseTextView) bindings[6];
        this.mStockView.setTag(null);
        this.mRatingBar = (android.widget.RatingBar) bindings[7];
        this.mRatingBar.setTag(null);
        this.mCommentsView = (com.lannonex.app.view.BaseTextView) bindings[8];
        this.mCommentsView.setTag(null);
        this.mWishLayout = (LinearLayout) bindings[9];
        this.mWishLayout.setTag(null);
        // setRootTag stores this binding on the root view so the library can find the binding from
        // that view.
        setRootTag(root);
        // listeners
        mCallbackThree = new ClickListener(this, 3);
        // The ids 1 to 4 given to the listeners select the matching case in
        // onClick.
        mCallbackFour = new ClickListener(this, 4);
        mCallbackOne = new ClickListener(this, 1);
        mCallbackTwo = new ClickListener(this, 2);
        // Runs last, once views and listeners exist, replacing the all-ones initializer of
        // mDirtyFlags with 0x40000 and scheduling the first full bind.
        invalidateAll();
    }

    /**
     * Forces a full refresh: 0x40000 is assigned rather than ORed, and since that bit is in every
     * mask in executeBindings, all values are recomputed and the click listeners reattached, so no
     * other pending bit is needed.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40000L;
        }
        // requestRebind asks the library to run executeBindings later; it is called outside the
        // lock so the lock covers only the flag write.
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
    public void setHandler(ProductActionListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that variable id 60 changed, the same id setVariable
        // routes to this setter.
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public void setProductDetail(CartModel ProductDetail) {
        // updateRegistration at local id 0 stops observing the previous model and observes this
        // one, so its property changes reach onFieldChange; bit 0x1 is in every property mask, so
        // a new model, or null, refreshes every model-driven view but does not reattach the click
        // listeners.
        updateRegistration(0, ProductDetail);
        this.mProductDetail = ProductDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemFieldChange((CartModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a model property id into one dirty bit and returns true so the library schedules a
     * rebind; each bit then reruns only the updates whose masks contain it. For example, id 90
     * sets 0x4, which appears only in 0x40005, so only the left container's visibility is
     * recomputed. Ids not listed return false and cause no redraw.
     */
    private boolean onItemFieldChange(CartModel ProductDetail, int fieldId) {
        // Id 0 means the whole model changed; it sets the same bit as replacing the model, 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 90) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 93) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 92) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 130) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 114) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 165) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 44) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 163) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 162) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 36) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 139) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId , android.view.View view) {

        switch(sourceId) {
            case 1: {
                // handler
                ProductActionListener handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onActionFrameClick();
                }
                break;
            }
            case 2: {
                // handler
                ProductActionListener handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onTitleClick();
                }
                break;
            }
            case 3: {
                // handler
                ProductActionListener handler = mHandler;
                // productDetail
                CartModel productDetail = mProductDetail;
                // handler != null
                boolean handlerJavaLangObjectNull = (handler) != (null);
                // productDetail != null
                boolean productDetailJavaLangObjectNull = (productDetail) != (null);
                // Both handler and model must be set; the selected item is fetched from the model
                // at click time, not taken from the last bound value.
                if (handlerJavaLangObjectNull && productDetailJavaLangObjectNull) {
                    handler.onSelectedItemClick(productDetail.getSelectedItem());
                }
                break;
            }
            case 4: {
                // handler
                ProductActionListener handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onRowTwoClick();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the pending bits inside the lock, so a change arriving while views are
        // being updated sets fresh bits and schedules another pass instead of being wiped by this
        // one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // productDetail
        CartModel productDetail = mProductDetail;
        // productDetail.selectedItem.productConfigs
        List<ProductConfig> productDetailSelectedItemProductConfigs = null;
        // productDetail.items.size() > 0
        boolean productDetailItemsSize0;
        boolean productDetailRowThreeVisible;
        boolean productDetailLeftContainerVisible;
        boolean productDetailInsured;
        int productDetailQuantity;
        String productDetailPromoCode;
        Product2 productDetailSelectedItem;
        String productDetailSelectedItemName;
        double productDetailRate;
        int productDetailComments;
        String productDetailDescription;
        MediaFile productDetailSelectedItemMainPicture;
        AvailabilityStatus productDetailCoupon;
        // coupon == OUT_OF_STOCK
        boolean couponOutOfStock;
        // coupon != OUT_OF_STOCK
        boolean couponNotOutOfStock;
        boolean productDetailPending;
        boolean productDetailActive;
        boolean productDetailGift;
        boolean productDetailVerified;
        double productDetailDiscount;
        // productDetail.discount == 0
        boolean productDetailDiscount0;
        boolean productDetailSaved;
        boolean productDetailExpressDelivery;

        // 0x7fffd is every bit from 0x1 to 0x40000 except the handler bit 0x2; when only the
        // handler changed, the else branch fills defaults and every view step below is skipped.
        if ((dirtyFlags & 0x7fffdL) != 0) {
            if ((dirtyFlags & 0x50001L) != 0) {
                List<Product2> productDetailItems;
                if (productDetail != null) {
                    productDetailItems = productDetail.getItems();
                }
                else {
                    productDetailItems = null;
                }
                // A null list counts as size 0, so row zero shows only when the model has at least
                // one item; a null model also gives false.
                productDetailItemsSize0 = (productDetailItems != null ? productDetailItems.size() : 0) > 0;
            }
            else {
                productDetailItemsSize0 = false;
            }
            // The busy flag drives row three and is read only when 0x20000 or a model-wide bit is
            // pending; otherwise false.
            productDetailRowThreeVisible = (dirtyFlags & 0x60001L) != 0 && productDetail != null ? productDetail.getBusy() : false;
            if ((dirtyFlags & 0x40005L) != 0 && productDetail != null) {
                productDetailLeftContainerVisible = productDetail.getMainLayoutVisibility();
            }
            else {
                productDetailLeftContainerVisible = false;
            }
            if ((dirtyFlags & 0x40801L) != 0 && productDetail != null) {
                productDetailInsured = productDetail.getInsured();
            }
            else {
                productDetailInsured = false;
            }
            // 0x40039 covers the thumbnail inputs; quantity, promo code and selected item are read
            // together because loadThumbnailImage takes them in one call, and a null model gives
            // null and 0.
            if ((dirtyFlags & 0x40039L) != 0) {
                if (productDetail != null) {
                    productDetailQuantity = productDetail.getQuantity();
                    productDetailPromoCode = productDetail.getPromoCode();
                    productDetailSelectedItem = productDetail.getSelectedItem();
                }
                else {
                    productDetailPromoCode = null;
                    productDetailSelectedItem = null;
                    productDetailQuantity = 0;
                }
                // Text and rating come from the selected item only under the narrower mask
                // 0x40021; with no selected item the name and description are null and rate and
                // comments zero.
                if ((dirtyFlags & 0x40021L) != 0 && productDetailSelectedItem != null) {
                    productDetailSelectedItemName = productDetailSelectedItem.getName();
                    productDetailRate = productDetailSelectedItem.getRate();
                    productDetailComments = productDetailSelectedItem.getComments();
                    productDetailDescription = productDetailSelectedItem.getDescription();
                }
                else {
                    productDetailRate = 0.0;
                    productDetailSelectedItemName = null;
                    productDetailDescription = null;
                    productDetailComments = 0;
                }
                // The main picture is read whenever the thumbnail mask matched, even when 0x40021
                // did not.
                if (productDetailSelectedItem != null) {
                    productDetailSelectedItemMainPicture = productDetailSelectedItem.getMainPicture();
                }
                else {
                    productDetailSelectedItemMainPicture = null;
                }
            }
            else {
                productDetailRate = 0.0;
                productDetailPromoCode = null;
                productDetailSelectedItem = null;
                productDetailSelectedItemName = null;
                productDetailDescription = null;
                productDetailSelectedItemMainPicture = null;
                productDetailQuantity = 0;
                productDetailComments = 0;
            }
            // A null coupon counts as not out of stock; the result is recorded as bit 0x400000000
            // (out) or 0x200000000 (not out) so the total checks below know which path to take.
            if ((dirtyFlags & 0x401a1L) != 0) {
                if (productDetail != null) {
                    productDetailCoupon = productDetail.getCoupon();
                }
                else {
                    productDetailCoupon = null;
                }
                couponOutOfStock = (productDetailCoupon) == (AvailabilityStatus.OUT_OF_STOCK);
                if((dirtyFlags & 0x401a1L) != 0) {
                    if(couponOutOfStock) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }
                // Under 0x40181 the inverse test is kept for the price text, and bit 0x40000000
                // marks that the total must be read, 0x20000000 that the coupon is out of stock.
                if ((dirtyFlags & 0x40181L) != 0) {
                    couponNotOutOfStock = (productDetailCoupon) != (AvailabilityStatus.OUT_OF_STOCK);
                    if((dirtyFlags & 0x40181L) != 0) {
                        if(couponNotOutOfStock) {
                                dirtyFlags |= 0x40000000L;
                        }
                        else {
                                dirtyFlags |= 0x20000000L;
                        }
                    }
                }
                else {
                    couponNotOutOfStock = false;
                }
            }
            else {
                productDetailCoupon = null;
                couponNotOutOfStock = false;
                couponOutOfStock = false;
            }
            if ((dirtyFlags & 0x41001L) != 0 && productDetail != null) {
                productDetailPending = productDetail.getPending();
            }
            else {
                productDetailPending = false;
            }
            if ((dirtyFlags & 0x48001L) != 0 && productDetail != null) {
                productDetailActive = productDetail.getActive();
            }
            else {
                productDetailActive = false;
            }
            if ((dirtyFlags & 0x40201L) != 0 && productDetail != null) {
                productDetailGift = productDetail.getGift();
            }
            else {
                productDetailGift = false;
            }
            if ((dirtyFlags & 0x44001L) != 0 && productDetail != null) {
                productDetailVerified = productDetail.getVerified();
            }
            else {
                productDetailVerified = false;
            }
            // Discount is compared with exactly 0.0, a null model counting as zero; bit 0x4000000
            // records zero and 0x2000000 non-zero.
            if ((dirtyFlags & 0x400c1L) != 0) {
                if (productDetail != null) {
                    productDetailDiscount = productDetail.getDiscount();
                }
                else {
                    productDetailDiscount = 0.0;
                }
                productDetailDiscount0 = (productDetailDiscount) == (0.0);
                if((dirtyFlags & 0x400c1L) != 0) {
                    if(productDetailDiscount0) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
            }
            else {
                productDetailDiscount = 0.0;
                productDetailDiscount0 = false;
            }
            if ((dirtyFlags & 0x42001L) != 0 && productDetail != null) {
                productDetailSaved = productDetail.getSaved();
            }
            else {
                productDetailSaved = false;
            }
            if ((dirtyFlags & 0x40401L) != 0 && productDetail != null) {
                productDetailExpressDelivery = productDetail.getExpressDelivery();
            }
            else {
                productDetailExpressDelivery = false;
            }
        }
        else {
            // Defaults for a pass with no model bit pending; Java needs every local assigned, and
            // none of these values reach a view because their masks are also clear.
            productDetailRate = 0.0;
            productDetailDiscount = 0.0;
            productDetailCoupon = null;
            productDetailSelectedItemName = null;
            productDetailSelectedItem = null;
            productDetailPromoCode = null;
            productDetailDescription = null;
            productDetailSelectedItemMainPicture = null;
            productDetailItemsSize0 = false;
            productDetailRowThreeVisible = false;
            productDetailLeftContainerVisible = false;
            productDetailInsured = false;
            couponNotOutOfStock = false;
            productDetailComments = 0;
            couponOutOfStock = false;
            productDetailDiscount0 = false;
            productDetailQuantity = 0;
            productDetailPending = false;
            productDetailActive = false;
            productDetailGift = false;
            productDetailVerified = false;
            productDetailSaved = false;
            productDetailExpressDelivery = false;
        }

        // With a non-zero discount the coupon test is repeated straight from the model, falling
        // back to the coupon read above when the model is null, and the coupon bits are set again.
        if ((dirtyFlags & 0x2000000L) != 0) {
            couponOutOfStock = (productDetail != null ? productDetail.getCoupon() : productDetailCoupon) == AvailabilityStatus.OUT_OF_STOCK;
            if((dirtyFlags & 0x401a1L) != 0) {
                if(couponOutOfStock) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }
        }
        // productDetail.total
        double productDetailTotal;
        // Total is read only when bit 0x40000000 says the coupon is not out of stock; otherwise it
        // starts at 0.0.
        if ((dirtyFlags & 0x40000000L) != 0 && productDetail != null) {
            productDetailTotal = productDetail.getTotal();
        }
        else {
            productDetailTotal = 0.0;
        }
        // discount == 0 ? true : coupon == OUT_OF_STOCK
        boolean discount0OrOutOfStock;
        // Title hiding starts from discount 0.0 or coupon out of stock; the outcome picks bit
        // 0x400000 (hide) or 0x200000 (check further).
        if ((dirtyFlags & 0x400c1L) != 0) {
            discount0OrOutOfStock = productDetailDiscount0 ? true : couponOutOfStock;
            if((dirtyFlags & 0x400c1L) != 0) {
                if(discount0OrOutOfStock) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
        }
        else {
            discount0OrOutOfStock = false;
        }
        // price shown in the price view, -1 when out of stock
        double priceText = (dirtyFlags & 0x40181L) != 0 ? couponNotOutOfStock ? productDetailTotal : -1.0 : 0.0;
        // Only on the check-further path does a discount of exactly -1.0 also hide the title.
        boolean titleHidden = (dirtyFlags & 0x200000L) != 0 && productDetailDiscount == -1.0;
        // total == 0
        boolean totalHidden;
        // On the in-stock path the total is read again from the model, keeping the earlier value
        // when the model is null, and a total of 0.0 hides it.
        if ((dirtyFlags & 0x200000000L) != 0) {
            if (productDetail != null) {
                productDetailTotal = productDetail.getTotal();
            }
            totalHidden = productDetailTotal == 0.0;
        }
        else {
            totalHidden = false;
        }
        boolean titleVisible;
        // Combines the three title cases: hidden when the discount is 0.0 or -1.0 or the coupon is
        // out of stock. Example: discount 5.0 with an in-stock coupon leaves titleVisible true;
        // discount 0.0 makes it false.
        if ((dirtyFlags & 0x400c1L) != 0) {
            if (discount0OrOutOfStock) {
                titleHidden = true;
            }
            if ((dirtyFlags & 0x400c1L) != 0) {
                dirtyFlags |= titleHidden ? 0x100000L : 0x80000L;
            }
            titleVisible = !titleHidden;
        }
        else {
            titleVisible = false;
        }
        // Out of stock forces totalHidden; bit 0x80000000 marks a shown total so the next step
        // tests it for -1.0.
        if ((dirtyFlags & 0x401a1L) != 0) {
            if (couponOutOfStock) {
                totalHidden = true;
            }
            if ((dirtyFlags & 0x401a1L) != 0) {
                dirtyFlags |= totalHidden ? 0x100000000L : 0x80000000L;
            }
        }
        else {
            totalHidden = false;
        }
        boolean stockHidden;
        // A total of exactly -1.0 also hides stock, tested only when the total was not already
        // hidden.
        if ((dirtyFlags & 0x80000000L) != 0 && (productDetail != null ? productDetail.getTotal() : productDetailTotal) == -1.0) {
            stockHidden = true;
        }
        else {
            stockHidden = false;
        }
        // stockHidden ends true for out of stock, a total of 0.0 or a total of -1.0; bit 0x8000000
        // marks the remaining case, in which the configurations are checked.
        if ((dirtyFlags & 0x401a1L) != 0) {
            if (totalHidden) {
                stockHidden = true;
            }
            if ((dirtyFlags & 0x401a1L) != 0) {
                dirtyFlags |= stockHidden ? 0x10000000L : 0x8000000L;
            }
        }
        else {
            stockHidden = false;
        }
        // productDetail.selectedItem.productConfigs.size() == 0
        boolean productConfigsEmpty;
        // Reads the selected item's configuration list fresh from the model; a null item or null
        // list counts as empty.
        if ((dirtyFlags & 0x8000000L) != 0) {
            if (productDetail != null) {
                productDetailSelectedItem = productDetail.getSelectedItem();
            }
            if (productDetailSelectedItem != null) {
                productDetailSelectedItemProductConfigs = productDetailSelectedItem.getProductConfigs();
            }
            productConfigsEmpty = (productDetailSelectedItemProductConfigs != null ? productDetailSelectedItemProductConfigs.size() : 0) == 0;
        }
        else {
            productConfigsEmpty = false;
        }
        boolean stockVisible;
        // stockVisible needs all four: coupon not out of stock, total not 0.0, total not -1.0 and
        // a non-empty configuration list. Example: in stock, total 19.99, two configurations gives
        // true; the same with total 0.0 gives false at the totalHidden step and the list is never
        // read.
        if ((dirtyFlags & 0x401a1L) != 0) {
            if (stockHidden) {
                productConfigsEmpty = true;
            }
            if ((dirtyFlags & 0x401a1L) != 0) {
                dirtyFlags |= productConfigsEmpty ? 0x1000000L : 0x800000L;
            }
            stockVisible = !productConfigsEmpty;
        }
        else {
            stockVisible = false;
        }
        // Each view write is guarded by the mask that produced its value, so only views touched by
        // pending bits are written.
        if ((dirtyFlags & 0x40005L) != 0) {
            BindingAdapters.setVisibleOrGone(this.leftContainer, productDetailLeftContainerVisible);
        }
        if ((dirtyFlags & 0x400c1L) != 0) {
            BindingAdapters.setVisibleOrGone(this.title, titleVisible);
        }
        if ((dirtyFlags & 0x40041L) != 0) {
            // The title shows the discount through setPrice, updated under 0x40041 whether or not
            // the title is visible.
            BindingAdapters.setPrice(this.title, productDetailDiscount);
        }
        if ((dirtyFlags & 0x40021L) != 0) {
            BindingAdapters.setHtmlText(this.mDescriptionView, productDetailDescription);
            TextViewBindingAdapter.setText(this.mNameView, productDetailSelectedItemName);
            BindingAdapters.setRatingValue(this.mRatingBar, productDetailRate);
            BindingAdapters.setCommentsCount(this.mCommentsView, productDetailComments);
        }
        if ((dirtyFlags & 0x40401L) != 0) {
            BindingAdapters.setVisibleOrGone(this.mFeaturesContainer, productDetailExpressDelivery);
        }
        if ((dirtyFlags & 0x40801L) != 0) {
            BindingAdapters.setVisibleOrGone(this.mSpecsText, productDetailInsured);
        }
        if ((dirtyFlags & 0x41001L) != 0) {
            // The features panel and firstList share the pending flag, so both show or hide
            // together.
            BindingAdapters.setVisibleOrGone(this.mFeaturesPanel, productDetailPending);
            BindingAdapters.setVisibleOrGone(this.firstList, productDetailPending);
        }
        // Listeners are attached only on a full refresh; since onClick reads mHandler at click
        // time, a later setHandler needs no reattachment.
        if ((dirtyFlags & 0x40000L) != 0) {
            this.mActionFrame.setOnClickListener(mCallbackOne);
            this.mTitleView.setOnClickListener(mCallbackTwo);
            this.mRowLayoutOne.setOnClickListener(mCallbackThree);
            this.mRowLayoutTwo.setOnClickListener(mCallbackFour);
        }
        if ((dirtyFlags & 0x42001L) != 0) {
            BindingAdapters.setVisibleOrGone(this.mPicturesLayout, productDetailSaved);
        }
        if ((dirtyFlags & 0x44001L) != 0) {
            BindingAdapters.setVisibleOrGone(this.mProgressBar, productDetailVerified);
        }
        if ((dirtyFlags & 0x48001L) != 0) {
            BindingAdapters.setVisibleOrGone(this.mActionLabel, productDetailActive);
        }
        if ((dirtyFlags & 0x40039L) != 0) {
            // Picture, promo code and quantity are passed together, so a change in any of them
            // reloads the thumbnail with all three current values.
            BindingAdapters.loadThumbnailImage(this.mMainImage, productDetailSelectedItemMainPicture, productDetailPromoCode, productDetailQuantity);
        }
        if ((dirtyFlags & 0x50001L) != 0) {
            BindingAdapters.setVisibleOrGone(this.mRowLayoutZero, productDetailItemsSize0);
        }
        if ((dirtyFlags & 0x60001L) != 0) {
            BindingAdapters.setVisibleOrGone(this.mRowLayoutThree, productDetailRowThreeVisible);
        }
        if ((dirtyFlags & 0x40181L) != 0) {
            // Receives the total when in stock and -1.0 when out of stock; the 0.0 default applies
            // only when this step is skipped.
            BindingAdapters.setPriceText(this.mPriceView, priceText);
        }
        if ((dirtyFlags & 0x401a1L) != 0) {
            BindingAdapters.setVisibleOrGone(this.mStockView, stockVisible);
        }
        if ((dirtyFlags & 0x40201L) != 0) {
            BindingAdapters.setVisibleOrGone(this.mWishLayout, productDetailGift);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (60 == variableId) {
            setHandler((ProductActionListener) variable);
        } else if (196 == variableId) {
            setProductDetail((CartModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
