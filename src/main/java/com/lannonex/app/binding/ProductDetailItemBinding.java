/*
 * Binds an AddressViewModel, and the Product it returns from getLocation, to a product row with a
 * name, prices, a discount bar and percent, a bookmark-dependent icon, a thumbnail and two tap
 * targets. executeBindings derives visibility and prices in a chain of steps: stock state, then a
 * positive discount, then a positive price. Each outcome is recorded as a bit in its local copy of
 * dirtyFlags, so later steps run only when the earlier outcome calls for them. Taps on mainImage
 * go to onBookmarkClick and taps on footerBar to onProductClick, each with the product current at
 * tap time.
 */
package com.lannonex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lannonex.app.R;
import com.lannonex.app.generated.callback.ClickListener;
import com.lannonex.app.listeners.ProductListener;
import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.address.AddressViewModel;
import com.lannonex.app.view.BaseTextView;
import app.model.AvailabilityStatus;
import app.model2.MediaFile;
import app.model2.Product;

public class ProductDetailItemBinding extends ContentItemBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    /**
     * ClickListener with id 2. It is attached to mainImage and reaches the onBookmarkClick branch
     * of onClick.
     */
    @NonNull
    private final View.OnClickListener bookmarkClickListener;

    /**
     * ClickListener with id 1. It is attached to footerBar and reaches onProductClick.
     */
    @NonNull
    private final View.OnClickListener buyClickListener;
    /**
     * Field bits run from 0x1 to 0x20 and are guarded by the lock on this. The higher bits (0x40
     * to 0x8000) are set only in executeBindings' local copy, to record branch outcomes.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final BaseTextView price;

    public ProductDetailItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    /**
     * Ids 129 and 125 set 0x4 and 0x8, which only the thumbnail mask 0x3d covers. Id 130 sets
     * 0x10, which is also in 0x31, so it refreshes the name, prices, icon and discount views as
     * well. Id 0 sets 0x1, and any other id returns false.
     */
    private boolean onViewModelChange(AddressViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 129) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 125) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 130) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setController(@Nullable ProductListener controller) {
        this.controller = controller;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable AddressViewModel viewModel) {
        // Registers the new model in observer slot 0 so its property changes reach onFieldChange.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(196);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits with 0x20, which is in 0x3d and 0x31 and is the only bit
            // that attaches both listeners.
            this.dirtyFlags = 0x20L;
        }
        this.requestRebind();
    }

    @Override
    public final void onClick(int callbackId, View sourceView) {
        // Case 1 comes from buyClickListener and case 2 from bookmarkClickListener. Each reads the
        // controller and the model at tap time and does nothing if either is null.
        switch(callbackId) {
            case 1:
                ProductListener controller = this.controller;
                AddressViewModel viewModel = this.viewModel;
                boolean preCond = controller != null;
                boolean preCond1 = viewModel != null;
                if (preCond && preCond1)
                    controller.onProductClick(viewModel.getLocation());
                break;
            case 2:
                ProductListener controller1 = this.controller;
                AddressViewModel viewModel1 = this.viewModel;
                boolean preCond2 = controller1 != null;
                boolean preCond3 = viewModel1 != null;
                if (preCond2 && preCond3)
                    controller1.onBookmarkClick(viewModel1.getLocation());
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // These defaults apply when the model or product is null: null name and state, zero prices
        // and region, and no picture.
        Product location = null;
        int regionId = 0;
        String street = null;
        AvailabilityStatus state = null;
        MediaFile mainPicture = null;
        Drawable saleImage = null;
        double discountPercent = 0.0d;
        double finalPrice = 0.0d;
        double strikePrice = 0.0d;
        String name = null;
        boolean inStock = false;
        AddressViewModel viewModel = this.viewModel;
        // 0x3d covers the model bits 0x1, 0x4, 0x8, 0x10 and the full refresh 0x20.
        if ((dirtyFlags & 0x3dL) != 0L) {

            if (viewModel != null) {
                // read viewModel.regionId
                regionId = viewModel.getRegionId();
                // read viewModel.location
                location = viewModel.getLocation();
                // read viewModel.street
                street = viewModel.getStreet();
            }

            // 0x31 (0x1, 0x10, 0x20) gates the product's own fields. A change reported only under
            // id 129 or 125 skips this block and leaves those views unchanged.
            if ((dirtyFlags & 0x31L) != 0L) {
                boolean bookmarked = false;
                if (location != null) {
                    // read viewModel.location.bookmarked
                    bookmarked = location.getBookmarked();
                    // read viewModel.location.finalPrice
                    finalPrice = location.getFinalPrice();
                    // read viewModel.location.state
                    state = location.getState();
                    // read viewModel.location.name
                    name = location.getName();
                    // read viewModel.location.discountPercent
                    discountPercent = location.getDiscountPercent();
                }

                if ((dirtyFlags & 0x31L) != 0L) {
                    // Records the bookmark branch (0x800 or 0x400) in the local copy only; no
                    // later mask tests these two bits.
                    if (bookmarked) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }

                    // Bookmarked rows show ic_auction_badge and all others ic_add_to_cart, so a
                    // null location shows ic_add_to_cart.
                    saleImage = AppCompatResources.getDrawable(this.mainImage.getContext(), bookmarked ?
                            R.drawable.ic_auction_badge
                            : R.drawable.ic_add_to_cart);
                // A null state counts as in stock, because only OUT_OF_STOCK makes this false.
                inStock = state != AvailabilityStatus.OUT_OF_STOCK;
                if ((dirtyFlags & 0x31L) != 0L) {
                    if (inStock) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
            }

            if (location != null) {
                // read viewModel.location.mainPicture
                mainPicture = location.getMainPicture();
            }
        }
        boolean hasPositivePercent = false;
        boolean showDiscount = false;
        boolean hasPrice = false;
        boolean showStrikePrice = false;
        // 0x8000 is set only when the product was found in stock in this pass, so an out-of-stock
        // product keeps hasPositivePercent false.
        if ((dirtyFlags & 0x8000L) != 0L) {
            hasPositivePercent = discountPercent > 0;
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            // a discount is only shown for products that are in stock
            showDiscount = inStock ? hasPositivePercent : false;
            // Example: in stock with discountPercent 20.0 gives true and sets 0x80|0x200. Out of
            // stock, or a percent of 0.0, gives false and sets 0x40|0x100.
            if (showDiscount) {
                dirtyFlags |= 0x80L | 0x200L;
            } else {
                dirtyFlags |= 0x40L | 0x100L;
            }
        }
        // Runs only when 0x200 was set, so the price is tested only when a discount is shown.
        if ((dirtyFlags & 0x200L) != 0L) {
            hasPrice = finalPrice > 0;
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            // Continuing the example: with the discount shown and finalPrice 80.0 this is true and
            // sets 0x2000. With finalPrice 0.0 it is false and sets 0x1000.
            showStrikePrice = showDiscount ? hasPrice : false;
            if (showStrikePrice) {
                dirtyFlags |= 0x2000L;
            } else {
                dirtyFlags |= 0x1000L;
            }
        }
        // When shown, the strikethrough value equals finalPrice, 80.0 in the example. Otherwise
        // 0.0 is passed on.
        if ((dirtyFlags & 0x31L) != 0L && showStrikePrice) {
            strikePrice = finalPrice;
        }
        // Both listeners are attached only on the full refresh, never on model changes.
        if ((dirtyFlags & 0x20L) != 0L) {
            this.mainImage.setOnClickListener(this.bookmarkClickListener);
            this.footerBar.setOnClickListener(this.buyClickListener);
        }
        // With a null product the title gets null and the percent 0.0. showDiscount is false (null
        // state counts as in stock, but 0.0 is not positive), so buttonBar is hidden.
        if ((dirtyFlags & 0x31L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.mainImage, saleImage);
            TextViewBindingAdapter.setText(this.titleView, name);
            BindingAdapters.setVisibleOrGone(this.buttonBar, showDiscount);
            BindingAdapters.setStrikethroughPrice(this.subtitleView, strikePrice);
            BindingAdapters.setProductPrice(this.footerView, finalPrice, discountPercent, state);
            BindingAdapters.setPercentText(this.price, discountPercent);
        }
        if ((dirtyFlags & 0x3dL) != 0L) {
            // Runs for every model bit, including 0x4 and 0x8 alone, using the product's picture
            // plus the model's street and regionId.
            BindingAdapters.loadThumbnailImage(this.secondaryImage, mainPicture, street, regionId);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set field bit counts as pending, including the controller-only 0x2.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the model from setViewModel; events from any other slot return false.
        switch (localFieldId) {
            case 0:
                return onViewModelChange((AddressViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private ProductDetailItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // mapBindings collected 8 views (indices 0 to 7). Seven go to the parent constructor in
        // the order shown, and index 3 is kept here as price. The 1 is the number of observed
        // slots.
        super(bindingComponent, root, 1
                , (ImageView) bindings[4]
                , (ImageView) bindings[1]
                , (BaseTextView) bindings[5]
                , (LinearLayout) bindings[2]
                , (BaseTextView) bindings[6]
                , (BaseTextView) bindings[7]
                , (LinearLayout) bindings[0]
        );
        this.mainImage.setTag(null);
        this.secondaryImage.setTag(null);
        this.titleView.setTag(null);
        this.buttonBar.setTag(null);
        this.subtitleView.setTag(null);
        this.footerView.setTag(null);
        this.price= (BaseTextView) bindings[3];
        this.price.setTag(null);
        this.footerBar.setTag(null);
        setRootTag(root);
        // listeners
        this.bookmarkClickListener = new ClickListener(this, 2);
        this.buyClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 60 routes to setController and 196 to setViewModel. Other ids return false and change
        // nothing.
        if (60 == variableId) {
            setController((ProductListener) variable);
        } else if (196 == variableId) {
            setViewModel((AddressViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
