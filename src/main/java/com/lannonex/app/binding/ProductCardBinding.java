/*
 * Binds a product card to a PaymentFormViewModel feature and a DetailPresenter that receives
 * clicks. The feature's getPaymentMethod product supplies the name, price, discount, stock state,
 * bookmark flag and picture. The feature is observed in registration slot 0, and its field changes
 * set bits in mDirtyFlags. executeBindings reads the product once, derives the stock, discount and
 * strikethrough decisions, and records each as a local bit before pushing values into the views
 * through BindingAdapters. Tapping the card root reports a product click and tapping the thumbnail
 * reports a bookmark click, both carrying the feature's current product.
 */
package com.lannonex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.lannonex.app.R;
import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.address.PaymentFormViewModel;
import com.lannonex.app.generated.callback.ClickListener;
import com.lannonex.app.handler.DetailPresenter;
import com.lannonex.app.view.BaseTextView;

import app.model2.MediaFile;
import app.model2.Product2;
import app.model.AvailabilityStatus;

public class ProductCardBinding extends FeatureDetailBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final View.OnClickListener mCallback1;
    private final BaseTextView priceView;
    private final View.OnClickListener mCallback2;

    public ProductCardBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots, none found by id. Slot 0 is the root layout, which the superclass keeps as
        // actionLayout. Slot 3 is the percent text, kept here as priceView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ProductCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ImageView) bindings[4], (ImageView) bindings[1], (BaseTextView) bindings[5], (LinearLayout) bindings[2], (BaseTextView) bindings[6], (BaseTextView) bindings[7], (LinearLayout) bindings[0]
        );
        this.thumbnail.setTag(null);
        this.poster.setTag(null);
        this.titleText.setTag(null);
        this.infoLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.durationText.setTag(null);
        this.priceView = (BaseTextView) bindings[3];
        this.priceView.setTag(null);
        this.actionLayout.setTag(null);
        setRootTag(root);
        // Callback ids 1 and 2 let onClick tell a root tap from a thumbnail tap.
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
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
        synchronized (this) {
            // 0x20 is in every mask of executeBindings, so a full bind refreshes every view and
            // attaches both click listeners.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public void setData(DetailPresenter data) {
        this.data = data;
        synchronized (this) {
            // Bit 0x2 is in no mask, so a new presenter changes no view; onClick reads it at tap
            // time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setFeature(PaymentFormViewModel feature) {
        // Slot 0 observation replaces any earlier feature's listener.
        updateRegistration(0, feature);
        this.feature = feature;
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
                return onChangeModelField((PaymentFormViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelField(PaymentFormViewModel viewModel, int fieldId) {
        // Field id 0 sets 0x1, which every mask includes. Ids 89 and 125 set 0x4 and 0x8, which
        // only mask 0x3d contains, so they only reload the poster image. Id 130 sets 0x10, which
        // mask 0x31 contains, so it refreshes every product-derived view as well as the poster.
        // Other ids return false.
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
        } else if (fieldId == 130) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int callbackId, View callbackArg_0) {
        switch (callbackId) {
            case 1: {
                // data.onProductClick(feature.paymentMethod)
                DetailPresenter data = this.data;
                PaymentFormViewModel feature = this.feature;

                // Both the presenter and the feature must be present. The product passed on may
                // still be null when the feature has none.
                if ((data) != (null) && (feature) != (null)) {
                    data.onProductClick(feature.getPaymentMethod());
                }
                break;
            }
            case 2: {
                // data.onBookmarkClick(feature.paymentMethod)
                DetailPresenter data = this.data;
                PaymentFormViewModel feature = this.feature;

                if ((data) != (null) && (feature) != (null)) {
                    data.onBookmarkClick(feature.getPaymentMethod());
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PaymentFormViewModel feature = this.feature;
        double strikethroughPrice = 0.0;
        boolean showStrikethrough = false;
        String featureNote;
        int featureAmount;
        double featurePaymentMethodFinalPrice;
        double featurePaymentMethodDiscountPercent;
        AvailabilityStatus featurePaymentMethodState;
        boolean inStock;
        Drawable bookmarkRes;
        MediaFile featurePaymentMethodMainPicture;
        String featurePaymentMethodName;

        // Mask 0x3d covers the feature, fields 89, 125 and 130, and the full bind. Note, amount
        // and product are read here, falling back to null, 0 and null when there is no feature.
        if ((dirtyFlags & 0x3dL) != 0) {
            Product2 featurePaymentMethod;
            if (feature != null) {
                featureNote = feature.getNote();
                featureAmount = feature.getAmount();
                featurePaymentMethod = feature.getPaymentMethod();
            } else {
                featurePaymentMethod = null;
                featureNote = null;
                featureAmount = 0;
            }
            // A null product yields a price and discount of 0.0 and a null state, name and
            // bookmark flag.
            if ((dirtyFlags & 0x31L) != 0) {
                Boolean featurePaymentMethodBookmarked;
                if (featurePaymentMethod != null) {
                    featurePaymentMethodBookmarked = featurePaymentMethod.getBookmarked();
                    featurePaymentMethodFinalPrice = featurePaymentMethod.getFinalPrice();
                    featurePaymentMethodState = featurePaymentMethod.getState();
                    featurePaymentMethodName = featurePaymentMethod.getName();
                    featurePaymentMethodDiscountPercent = featurePaymentMethod.getDiscountPercent();
                } else {
                    featurePaymentMethodFinalPrice = 0.0;
                    featurePaymentMethodDiscountPercent = 0.0;
                    featurePaymentMethodState = null;
                    featurePaymentMethodBookmarked = null;
                    featurePaymentMethodName = null;
                }
                // safeUnbox turns a null bookmark flag into false.
                boolean bookmarked = ViewDataBinding.safeUnbox(featurePaymentMethodBookmarked);
                // A null state counts as in stock, because only OUT_OF_STOCK fails this test.
                inStock = featurePaymentMethodState != AvailabilityStatus.OUT_OF_STOCK;
                if ((dirtyFlags & 0x31L) != 0) {
                    // The decisions are stored as local bits: 0x800 or 0x400 for bookmarked or
                    // not, and 0x8000 or 0x4000 for in stock or not. The discount check below
                    // reads 0x8000 rather than the boolean.
                    dirtyFlags |= bookmarked ? 0x800L : 0x400L;
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    if (inStock) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                // The drawable is resolved with the thumbnail's context and later set as the
                // thumbnail's background. ic_auction_badge is used when the product is bookmarked,
                // ic_add_to_cart otherwise.
                bookmarkRes = AppCompatResources.getDrawable(this.thumbnail.getContext(),
                        bookmarked ? R.drawable.ic_auction_badge : R.drawable.ic_add_to_cart);
            } else {
                featurePaymentMethodFinalPrice = 0.0;
                featurePaymentMethodDiscountPercent = 0.0;
                bookmarkRes = null;
                featurePaymentMethodState = null;
                featurePaymentMethodName = null;
                inStock = false;
            }
            // The main picture is read whenever 0x3d matches, because the poster reload below
            // needs it along with note and amount.
            featurePaymentMethodMainPicture = featurePaymentMethod != null ? featurePaymentMethod.getMainPicture() : null;
        } else {
            featurePaymentMethodFinalPrice = 0.0;
            featurePaymentMethodDiscountPercent = 0.0;
            featurePaymentMethodMainPicture = null;
            featurePaymentMethodName = null;
            featureNote = null;
            featurePaymentMethodState = null;
            bookmarkRes = null;
            inStock = false;
            featureAmount = 0;
        }

        // the discount is shown only for products in stock with a positive discount
        boolean discountVisible = (dirtyFlags & 0x8000L) != 0 && featurePaymentMethodDiscountPercent > 0.0;
        boolean infoVisible;
        if ((dirtyFlags & 0x31L) != 0) {
            if (!inStock) {
                discountVisible = false;
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (discountVisible) {
                    // The discount decision is recorded as 0x80 with 0x200 when shown, or 0x40
                    // with 0x100 when hidden. positivePrice reads 0x200 back.
                    dirtyFlags = dirtyFlags | 0x80L | 0x200L;
                } else {
                    dirtyFlags = dirtyFlags | 0x40L | 0x100L;
                }
            }
            infoVisible = discountVisible;
        } else {
            infoVisible = false;
            discountVisible = false;
        }
        // Example: an in-stock product with a discount of 20.0 and a final price of 80.0 has
        // 0x8000 set, so discountVisible is true. That sets 0x200, positivePrice is true, and
        // showStrikethrough becomes true, so strikethroughPrice is 80.0 and the info layout shows.
        // With OUT_OF_STOCK or a discount of 0.0 the info layout hides and 0.0 is passed instead.
        boolean positivePrice = (dirtyFlags & 0x200L) != 0 && featurePaymentMethodFinalPrice > 0.0;
        if ((dirtyFlags & 0x31L) != 0) {
            if (discountVisible) {
                showStrikethrough = positivePrice;
            }
            if ((dirtyFlags & 0x31L) != 0) {
                // The strikethrough decision is stored as 0x2000 when shown or 0x1000 when not.
                dirtyFlags |= showStrikethrough ? 0x2000L : 0x1000L;
            }
        }
        if ((dirtyFlags & 0x31L) != 0 && showStrikethrough) {
            // When no strikethrough applies, strikethroughPrice keeps its 0.0 default.
            strikethroughPrice = featurePaymentMethodFinalPrice;
        }

        if ((dirtyFlags & 0x20L) != 0) {
            // The thumbnail gets callback 2, which reports a bookmark click, and the root gets
            // callback 1, which reports a product click. Both are attached once, on a full bind.
            this.thumbnail.setOnClickListener(mCallback2);
            this.actionLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // All product-derived views are refreshed together whenever 0x31 matches, even if only
            // one value changed.
            ViewBindingAdapter.setBackground(this.thumbnail, bookmarkRes);
            TextViewBindingAdapter.setText(this.titleText, featurePaymentMethodName);
            BindingAdapters.setVisibleOrGone(this.infoLayout, infoVisible);
            BindingAdapters.setStrikethroughPrice(this.subtitleText, strikethroughPrice);
            // setProductPrice receives price, discount and state together, so a change to any one
            // of them redraws the price text.
            BindingAdapters.setProductPrice(this.durationText, featurePaymentMethodFinalPrice, featurePaymentMethodDiscountPercent, featurePaymentMethodState);
            BindingAdapters.setPercentText(this.priceView, featurePaymentMethodDiscountPercent);
        }
        if ((dirtyFlags & 0x3dL) != 0) {
            // The poster reload depends on picture, note and amount, so any 0x3d bit triggers it.
            BindingAdapters.loadThumbnailImage(this.poster, featurePaymentMethodMainPicture, featureNote, featureAmount);
        }
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x20.
     */
    private long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 60 and 196 select the presenter and feature setters. Any other id returns false.
        if (60 == variableId) {
            setData((DetailPresenter) variable);
        } else if (196 == variableId) {
            setFeature((PaymentFormViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
