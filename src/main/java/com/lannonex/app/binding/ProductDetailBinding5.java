/*
 * Binds an EpisodeRequest view model and a DetailPresenter2 handler to a product detail layout of
 * 42 mapped views. It keeps a long of dirty bits so that only the views whose inputs changed are
 * redrawn. The setters and onProductFieldChanged each OR a bit into mDirtyFlags under the object
 * lock and ask for a rebind. executeBindings later takes and clears those bits, reads only the
 * model properties whose masks match, derives visibility and text from them, and writes the
 * results to the views. Bit 0x100000, set by invalidateAll in the constructor, is in every
 * view-writing mask, so the first pass fills every view and attaches the click listeners. Clicks
 * return through onClick with the number each ClickListener was built with and go to whatever
 * handler is current at that moment.
 */
package com.lannonex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lannonex.app.R;
import com.lannonex.app.generated.callback.ClickListener;
import com.lannonex.app.presenter.DetailPresenter2;
import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.model3.EpisodeRequest;
import app.model.PricingType;
import app.model2.ItemDocument;
import app.model2.MediaFile;

import java.util.List;

/**
 * Fills and reads the parent's pictureView, shareButton, reviewsList, relatedList, handler and
 * viewModel fields, and implements ClickListener.ClickHandler so that one onClick serves all
 * eleven listeners.
 */
public class ProductDetailBinding5 extends ItemDetailFragmentBinding implements ClickListener.ClickHandler {

    /**
     * No included layouts, so mapBindings maps this layout by itself.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to binding slots 34 to 41 for views that are found by id instead of by a
     * binding tag; all eight slots are passed on to the parent constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_all, 34);
        sViewsWithIds.put(R.id.recycler_categories, 35);
        sViewsWithIds.put(R.id.tabs, 36);
        sViewsWithIds.put(R.id.layout_description, 37);
        sViewsWithIds.put(R.id.layout_specifications, 38);
        sViewsWithIds.put(R.id.recycler_specifications, 39);
        sViewsWithIds.put(R.id.layout_comments, 40);
        sViewsWithIds.put(R.id.recycler_related_items, 41);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mRootLayout;
    @NonNull
    private final android.widget.ImageView mBannerImage;
    @NonNull
    private final com.lannonex.app.view.BaseTextView mNativeNameText;
    @NonNull
    private final com.lannonex.app.view.BaseTextView mShortDescriptionText;
    @NonNull
    private final android.widget.ImageView mFavoriteIcon;
    @NonNull
    private final android.widget.ImageView mShareIcon;
    @NonNull
    private final android.widget.LinearLayout mBuyLayout;
    @NonNull
    private final android.widget.ImageView mBuyIcon;
    @NonNull
    private final com.lannonex.app.view.BaseTextView mBuyText;
    @NonNull
    private final android.widget.LinearLayout mCartLayout;
    @NonNull
    private final com.lannonex.app.view.BaseTextView mPriceText;
    @NonNull
    private final android.widget.LinearLayout mCategoryLayout;
    @NonNull
    private final android.widget.LinearLayout mShareLayout;
    @NonNull
    private final android.widget.FrameLayout mFavoriteFrame;
    @NonNull
    private final com.lannonex.app.view.BaseTextView mTitleText;
    @NonNull
    private final com.lannonex.app.view.BaseTextView mDescriptionText;
    @NonNull
    private final com.lannonex.app.view.BaseTextView mSpecificationText;
    @NonNull
    private final android.widget.FrameLayout mCommentFrame;
    @NonNull
    private final android.widget.LinearLayout mCommentLayout;
    @NonNull
    private final com.lannonex.app.view.BaseTextView mRelatedText;
    @NonNull
    private final android.widget.ImageView mPlayIcon;
    @NonNull
    private final android.widget.ProgressBar mLoadingBar;
    @NonNull
    private final com.lannonex.app.view.BaseTextView mRatingCountText;
    @NonNull
    private final android.widget.LinearLayout mSpecLayout;
    @NonNull
    private final android.widget.LinearLayout mRelatedLayout;
    @NonNull
    private final com.lannonex.app.view.BaseTextView mPlayText;
    @NonNull
    private final android.widget.ProgressBar mBufferBar;
    @NonNull
    private final android.widget.LinearLayout mRatingLayout;
    @NonNull
    private final android.widget.RatingBar mRatingBar;
    @NonNull
    private final com.lannonex.app.view.BaseTextView mNameText;
    // variables
    private long mDirtyFlags = -1L;
    // OnClickListeners
    private final android.view.View.OnClickListener mOnClickPresenterBack;
    /**
     * Each listener field is created once in the constructor. The presenter method it reaches is
     * decided by the number given to ClickListener, not by the field's name.
     */
    private final android.view.View.OnClickListener mShareIconClick;
    private final android.view.View.OnClickListener mFavoriteFrameClick;
    private final android.view.View.OnClickListener mBuyLayoutClick;
    private final android.view.View.OnClickListener mRatingLayoutClick;
    private final android.view.View.OnClickListener mCartLayoutClick;
    private final android.view.View.OnClickListener mFavoriteIconClick;
    private final android.view.View.OnClickListener mPriceTextClick;
    private final android.view.View.OnClickListener mShareLayoutClick;
    private final android.view.View.OnClickListener mCommentFrameClick;
    private final android.view.View.OnClickListener mRelatedTextClick;

    /**
     * mapBindings walks root into 42 slots, indexes 0 to 41, matching tagged views and the ids in
     * sViewsWithIds; the private constructor then casts each slot to its view type.
     */
    public ProductDetailBinding5(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, includes, sViewsWithIds));
    }
    private ProductDetailBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, where slot 0 is the view model registered
        // in setViewModel; the nulls fill parent view fields that get no view from this layout.
        super(bindingComponent, root, 1
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[7]
            , null
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[34]
            , null
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[37]
            , null
            , null
            , null
            , null
            , (android.widget.LinearLayout) bindings[38]
            , null
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[41]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (com.google.android.material.tabs.TabLayout) bindings[36]
            , null
            );
        // Clearing each bound view's tag removes the marker mapBindings used to locate it, now
        // that the reference is held in a field.
        this.pictureView.setTag(null);
        this.shareButton.setTag(null);
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mBannerImage = (android.widget.ImageView) bindings[1];
        this.mBannerImage.setTag(null);
        this.mNativeNameText = (com.lannonex.app.view.BaseTextView) bindings[10];
        this.mNativeNameText.setTag(null);
        this.mShortDescriptionText = (com.lannonex.app.view.BaseTextView) bindings[11];
        this.mShortDescriptionText.setTag(null);
        this.mFavoriteIcon = (android.widget.ImageView) bindings[12];
        this.mFavoriteIcon.setTag(null);
        this.mShareIcon = (android.widget.ImageView) bindings[13];
        this.mShareIcon.setTag(null);
        this.mBuyLayout = (android.widget.LinearLayout) bindings[14];
        this.mBuyLayout.setTag(null);
        this.mBuyIcon = (android.widget.ImageView) bindings[15];
        this.mBuyIcon.setTag(null);
        this.mBuyText = (com.lannonex.app.view.BaseTextView) bindings[16];
        this.mBuyText.setTag(null);
        this.mCartLayout = (android.widget.LinearLayout) bindings[17];
        this.mCartLayout.setTag(null);
        this.mPriceText = (com.lannonex.app.view.BaseTextView) bindings[18];
        this.mPriceText.setTag(null);
        this.mCategoryLayout = (android.widget.LinearLayout) bindings[19];
        this.mCategoryLayout.setTag(null);
        this.mShareLayout = (android.widget.LinearLayout) bindings[2];
        this.mShareLayout.setTag(null);
        this.mFavoriteFrame = (android.widget.FrameLayout) bindings[20];
        this.mFavoriteFrame.setTag(null);
        this.mTitleText = (com.lannonex.app.view.BaseTextView) bindings[22];
        this.mTitleText.setTag(null);
        this.mDescriptionText = (com.lannonex.app.view.BaseTextView) bindings[24];
        this.mDescriptionText.setTag(null);
        this.mSpecificationText = (com.lannonex.app.view.BaseTextView) bindings[25];
        this.mSpecificationText.setTag(null);
        this.mCommentFrame = (android.widget.FrameLayout) bindings[26];
        this.mCommentFrame.setTag(null);
        this.mCommentLayout = (android.widget.LinearLayout) bindings[27];
        this.mCommentLayout.setTag(null);
        this.mRelatedText = (com.lannonex.app.view.BaseTextView) bindings[29];
        this.mRelatedText.setTag(null);
        this.mPlayIcon = (android.widget.ImageView) bindings[3];
        this.mPlayIcon.setTag(null);
        this.mLoadingBar = (android.widget.ProgressBar) bindings[30];
        this.mLoadingBar.setTag(null);
        this.mRatingCountText = (com.lannonex.app.view.BaseTextView) bindings[31];
        this.mRatingCountText.setTag(null);
        this.mSpecLayout = (android.widget.LinearLayout) bindings[32];
        this.mSpecLayout.setTag(null);
        this.mRelatedLayout = (android.widget.LinearLayout) bindings[33];
        this.mRelatedLayout.setTag(null);
        this.mPlayText = (com.lannonex.app.view.BaseTextView) bindings[4];
        this.mPlayText.setTag(null);
        this.mBufferBar = (android.widget.ProgressBar) bindings[5];
        this.mBufferBar.setTag(null);
        this.mRatingLayout = (android.widget.LinearLayout) bindings[6];
        this.mRatingLayout.setTag(null);
        this.mRatingBar = (android.widget.RatingBar) bindings[8];
        this.mRatingBar.setTag(null);
        this.mNameText = (com.lannonex.app.view.BaseTextView) bindings[9];
        this.mNameText.setTag(null);
        this.reviewsList.setTag(null);
        this.relatedList.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the root view.
        setRootTag(root);
        // listeners
        mOnClickPresenterBack = new ClickListener(this, 8);
        mShareIconClick = new ClickListener(this, 4);
        mFavoriteFrameClick = new ClickListener(this, 9);
        mBuyLayoutClick = new ClickListener(this, 5);
        mRatingLayoutClick = new ClickListener(this, 2);
        mCartLayoutClick = new ClickListener(this, 6);
        mFavoriteIconClick = new ClickListener(this, 3);
        mPriceTextClick = new ClickListener(this, 7);
        mShareLayoutClick = new ClickListener(this, 1);
        mCommentFrameClick = new ClickListener(this, 10);
        mRelatedTextClick = new ClickListener(this, 11);
        // Replaces the all-ones initial flags with the full-rebind bit and schedules the first
        // pass, which is also the pass that attaches these listeners.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x100000, because that bit alone selects every view-writing block in
     * executeBindings; requestRebind schedules the pass instead of running it at once.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100000L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set, including the handler bit 0x2, which
     * writes no view.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the presenter and marks bit 0x2. The 0x1ffffd guard in executeBindings leaves out
     * 0x2, so a new handler alone changes no view; the listeners read handler at click time
     * instead. Id 60 is the one setVariable routes here.
     */
    @Override
    public void setHandler(@Nullable DetailPresenter2 Presenter) {
        this.handler = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    /**
     * updateRegistration(0, ...) moves the change listener to the new model, so its later property
     * changes arrive at onFieldChange with local id 0. Bit 0x1 is in every model-reading mask, so
     * a new model recomputes every bound value. Id 196 matches setVariable.
     */
    @Override
    public void setViewModel(@Nullable EpisodeRequest Product) {
        updateRegistration(0, Product);
        this.viewModel = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    /**
     * Only local field 0, the view model, is observed. Returning true tells the base class the
     * change needs a rebind; false drops it.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onProductFieldChanged((EpisodeRequest) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id from the model into one dirty bit, doubling per branch from 0x1 for id 0
     * up to 0x80000 for id 21. Unknown ids return false and cause no rebind. For example, id 162
     * sets 0x2000. Of all view masks, only 0x102001 contains that bit, so the next pass updates
     * only mSpecificationText's visibility.
     */
    private boolean onProductFieldChanged(EpisodeRequest Product, int fieldId) {
        // Id 0 is the data binding notification that every property changed, so it maps to the
        // same bit as a new model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 100) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 15) {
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
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 89) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 92) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 40) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 194) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 193) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 124) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 162) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 36) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 137) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Taking a snapshot and then clearing it under the lock means a change that arrives during the
     * pass sets a fresh bit and asks for another pass, instead of being wiped by this one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        EpisodeRequest product = this.viewModel;
        // Starts true and is cleared below unless the cart step ran with the cart visible and the
        // sale strategy is SUBSCRIPTION.
        boolean isSubscription = true;
        boolean productRelatedVisible = false;
        boolean productSpecificationVisible = false;
        boolean productRatingCountVisible = false;
        String buyPrefix = null;
        int productImagePlaceholder = 0;
        MediaFile productImage = null;
        ItemDocument productItem = null;
        String itemDescription = null;
        String itemName = null;
        String itemShortDescription = null;
        String itemNativeName = null;
        Boolean itemCanView = null;
        int itemRateSum = 0;
        boolean itemCanViewNotNull = false;
        boolean itemCanViewNull = false;
        MediaFile itemMobileBanner = null;
        MediaFile itemMainPicture = null;
        String buyText = null;
        int productFavoriteIconRes = 0;
        String productImageSize = null;
        String productPictureSize = null;
        int productPicturePlaceholder = 0;
        boolean productRelatedLayoutVisible = false;
        int productBannerPlaceholder = 0;
        boolean productReviewsVisible = false;
        List<ItemDocument> productRelatedItems = null;
        boolean productRelatedItemsNotNull = false;
        boolean productLoadingVisible = false;
        boolean productCommentsVisible = false;
        boolean productBuffering = false;
        boolean productNotBuffering = false;
        // bits above 0x100000 are derived flags that are only set during this pass
        if ((dirtyFlags & 0x1ffffdL) != 0) {
            // Each getter below runs only when its own property bit, bit 0x1 or the full bit is
            // set; here 0x1000 is id 124. With a null product the local keeps its default, so
            // views get false, 0 or null.
            if ((dirtyFlags & 0x101001L) != 0 && product != null) {
                productRelatedVisible = product.getFavorite();
            }
            if ((dirtyFlags & 0x102001L) != 0 && product != null) {
                productSpecificationVisible = product.getAdult();
            }
            if ((dirtyFlags & 0x120001L) != 0 && product != null) {
                productRatingCountVisible = product.getSubscribed();
            }
            if ((dirtyFlags & 0x100211L) != 0) {
                // Resolves R.string.buy through mPriceText's resources and opens a bracket that
                // the buyText step closes; the currency sign is null when there is no product.
                String productPricePrefix = product != null ? product.getCurrencySign() : null;
                buyPrefix = mPriceText.getResources().getString(R.string.buy) + " (" + productPricePrefix;
            }
            // Mask 0x100c05 covers ids 100, 194 and 193 besides the model and full bits, and
            // matches the shareButton image call that uses both values.
            if ((dirtyFlags & 0x100c05L) != 0 && product != null) {
                productImagePlaceholder = product.getIndex();
                productImage = product.getDetails();
            }
            // productItem is fetched under the union of the masks of all the steps nested here, so
            // each of them can reuse it. Only bits raised on product trigger these reads;
            // productItem itself has no registration.
            if ((dirtyFlags & 0x1002ddL) != 0) {
                if (product != null) {
                    productItem = product.getEpisode();
                }
                // Bit 0x10 (id 51) or 0x1 re-reads all the item text, the nullable canView flag
                // and the rating sum together.
                if ((dirtyFlags & 0x100011L) != 0) {
                    if (productItem != null) {
                        itemDescription = productItem.getDescription();
                        itemName = productItem.getName();
                        itemShortDescription = productItem.getShortDescription();
                        itemNativeName = productItem.getNativeName();
                        itemCanView = productItem.getCanView();
                        itemRateSum = productItem.getRateSum();
                    }
                    // These derived bits record whether canView was read as non-null; 0x4000000 is
                    // the one the cart step tests before unboxing.
                    itemCanViewNotNull = itemCanView != null;
                    itemCanViewNull = itemCanView == null;
                    if (itemCanViewNotNull) {
                        dirtyFlags |= 0x4000000L | 0x40000000L;
                    } else {
                        dirtyFlags |= 0x2000000L | 0x20000000L;
                    }
                    dirtyFlags |= itemCanViewNull ? 0x10000000L : 0x8000000L;
                }
                if ((dirtyFlags & 0x10001dL) != 0 && productItem != null) {
                    itemMobileBanner = productItem.getMobileBanner();
                }
                if ((dirtyFlags & 0x1000d1L) != 0 && productItem != null) {
                    itemMainPicture = productItem.getMainPicture();
                }
                // Example: if R.string.buy is "Buy", the sign is "$" and the final price is 9.5,
                // the text is "Buy ($9.5)"; with no item the price part is 0.0.
                if ((dirtyFlags & 0x100211L) != 0) {
                    buyText = buyPrefix + (productItem != null ? productItem.getFinalPrice() : 0.0) + ")";
                }
            }
            if ((dirtyFlags & 0x100101L) != 0 && product != null) {
                productFavoriteIconRes = product.getBookmarkIcon();
            }
            // 0x100c1d is exactly the union of the two loadImage masks 0x100c05 and 0x10001d,
            // because both calls pass this same size value.
            if ((dirtyFlags & 0x100c1dL) != 0 && product != null) {
                productImageSize = product.getBanner();
            }
            // Uses the same mask as the main picture below, because both values go to the same
            // loadThumbnailImage call.
            if ((dirtyFlags & 0x1000d1L) != 0 && product != null) {
                productPictureSize = product.getDescription();
                productPicturePlaceholder = product.getPlaceHolderImage();
            }
            if ((dirtyFlags & 0x180001L) != 0 && product != null) {
                productRelatedLayoutVisible = product.getBusy();
            }
            // Read under the banner call's own mask 0x10001d, because only the banner image uses
            // this placeholder.
            if ((dirtyFlags & 0x10001dL) != 0 && product != null) {
                productBannerPlaceholder = product.getDuration();
            }
            if ((dirtyFlags & 0x108001L) != 0 && product != null) {
                productReviewsVisible = product.isDescriptionVisible();
            }
            // A non-null list sets 0x400000, which the emptiness check after this block requires;
            // a null list sets 0x200000 instead.
            if ((dirtyFlags & 0x140001L) != 0) {
                if (product != null) {
                    productRelatedItems = product.getItems();
                }
                productRelatedItemsNotNull = productRelatedItems != null;
                if (productRelatedItemsNotNull) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x110001L) != 0 && product != null) {
                productLoadingVisible = product.getLive();
            }
            if ((dirtyFlags & 0x104001L) != 0 && product != null) {
                productCommentsVisible = product.getLocked();
            }
            // Bit 0x20 (id 2). The inverse is kept so the play views and the buffer bar always get
            // opposite visibility.
            if ((dirtyFlags & 0x100021L) != 0) {
                if (product != null) {
                    productBuffering = product.getWatched();
                }
                productNotBuffering = !productBuffering;
            }
        }

        // True only when the list was read as non-null in this pass and holds at least one item;
        // an empty list gives false.
        boolean relatedItemsNotEmpty = (dirtyFlags & 0x400000L) != 0
                && (productRelatedItems != null ? productRelatedItems.size() : 0) > 0;
        String playText = null;
        boolean itemCanViewValue = false;
        boolean buyLayoutVisible = false;
        // Covers three cases of the nullable canView. Null shows the buy layout with the loading
        // text and no icon. TRUE shows the layout, the icon and the play text. FALSE hides the
        // layout and the icon and sets the loading text.
        if ((dirtyFlags & 0x100011L) != 0) {
            buyLayoutVisible = itemCanViewNull ? true : itemCanView.booleanValue();
            itemCanViewValue = itemCanViewNotNull ? itemCanView : false;
            dirtyFlags |= itemCanViewValue ? 0x400000000L : 0x200000000L;
            playText = mBuyText.getResources().getString(itemCanViewValue ? R.string.play : R.string.loading);
        }
        boolean cartLayoutVisible = false;
        // 0x4000000 was set only when canView was non-null, so the unboxing here never sees null;
        // the result is true only for FALSE.
        if ((dirtyFlags & 0x4000000L) != 0) {
            cartLayoutVisible = !safeUnbox(itemCanView);
        }
        // Example: an empty related list leaves mSpecLayout gone, and a list of three items shows
        // it.
        boolean specLayoutVisible = (dirtyFlags & 0x140001L) != 0 && productRelatedItemsNotNull && relatedItemsNotEmpty;
        // Leaves the cart visible only when canView is Boolean.FALSE. A visible cart raises
        // 0x1000000 and 0x100000000 for the sale-strategy step; a hidden cart raises the other
        // pair.
        if ((dirtyFlags & 0x100011L) != 0) {
            if (!itemCanViewNotNull) {
                cartLayoutVisible = false;
            }
            if (cartLayoutVisible) {
                dirtyFlags |= 0x1000000L | 0x100000000L;
            } else {
                dirtyFlags |= 0x800000L | 0x80000000L;
            }
        } else {
            cartLayoutVisible = false;
        }
        boolean forSale = false;
        // Both sale flags need the cart-visible bits. forSale requires FOR_SALE and isSubscription
        // requires SUBSCRIPTION, so at most one of them is true.
        if ((dirtyFlags & 0x101000000L) != 0) {
            PricingType itemSaleStrategy = productItem != null ? productItem.getSaleStrategy() : null;
            forSale = (dirtyFlags & 0x100000000L) != 0 && itemSaleStrategy == PricingType.FOR_SALE;
            if ((dirtyFlags & 0x1000000L) == 0 || itemSaleStrategy != PricingType.SUBSCRIPTION) {
                isSubscription = false;
            }
        } else {
            isSubscription = false;
        }
        boolean categoryLayoutVisible = false;
        boolean priceTextVisible = false;
        if ((dirtyFlags & 0x100011L) != 0) {
            // Example: canView FALSE with strategy FOR_SALE gives a visible cart, a visible price
            // text and a hidden category layout; with canView TRUE, both stay hidden.
            categoryLayoutVisible = cartLayoutVisible ? isSubscription : false;
            priceTextVisible = cartLayoutVisible ? forSale : false;
        }

        // Writes start here. Each guard uses the same mask as the values it passes, so a view is
        // touched only when an input it shows may have changed.
        if ((dirtyFlags & 0x1000d1L) != 0) {
            BindingAdapters.loadThumbnailImage(this.pictureView, itemMainPicture, productPictureSize, productPicturePlaceholder);
        }
        if ((dirtyFlags & 0x100c05L) != 0) {
            BindingAdapters.loadImage(this.shareButton, productImage, productImageSize, productImagePlaceholder);
        }
        if ((dirtyFlags & 0x10001dL) != 0) {
            BindingAdapters.loadImage(this.mBannerImage, itemMobileBanner, productImageSize, productBannerPlaceholder);
        }
        // One group, because every value here comes from the same read of productItem under bit
        // 0x10 or 0x1.
        if ((dirtyFlags & 0x100011L) != 0) {
            TextViewBindingAdapter.setText(this.mNativeNameText, itemNativeName);
            TextViewBindingAdapter.setText(this.mShortDescriptionText, itemShortDescription);
            BindingAdapters.setVisibleOrGone(this.mBuyLayout, buyLayoutVisible);
            BindingAdapters.setVisibleOrGone(this.mBuyIcon, itemCanViewValue);
            TextViewBindingAdapter.setText(this.mBuyText, playText);
            BindingAdapters.setVisibleOrGone(this.mCartLayout, cartLayoutVisible);
            BindingAdapters.setVisibleOrGone(this.mPriceText, priceTextVisible);
            BindingAdapters.setVisibleOrGone(this.mCategoryLayout, categoryLayoutVisible);
            BindingAdapters.setHtmlText(this.mDescriptionText, itemDescription);
            BindingAdapters.setRatingValue(this.mRatingBar, itemRateSum);
            TextViewBindingAdapter.setText(this.mNameText, itemName);
        }
        // Only the full-rebind bit attaches listeners, so they are set on the first pass and kept
        // through later property changes; mCategoryLayout gets listener 8, which calls
        // onSubscribeClick.
        if ((dirtyFlags & 0x100000L) != 0) {
            this.mFavoriteIcon.setOnClickListener(this.mFavoriteIconClick);
            this.mShareIcon.setOnClickListener(this.mShareIconClick);
            this.mBuyLayout.setOnClickListener(this.mBuyLayoutClick);
            this.mCartLayout.setOnClickListener(this.mCartLayoutClick);
            this.mPriceText.setOnClickListener(this.mPriceTextClick);
            this.mCategoryLayout.setOnClickListener(this.mOnClickPresenterBack);
            this.mShareLayout.setOnClickListener(this.mShareLayoutClick);
            this.mFavoriteFrame.setOnClickListener(this.mFavoriteFrameClick);
            this.mCommentFrame.setOnClickListener(this.mCommentFrameClick);
            this.mRelatedText.setOnClickListener(this.mRelatedTextClick);
            this.mRatingLayout.setOnClickListener(this.mRatingLayoutClick);
        }
        if ((dirtyFlags & 0x100101L) != 0) {
            BindingAdapters.setImageResource(this.mFavoriteIcon, productFavoriteIconRes);
        }
        // Shares its mask with the buyText step, so the price string changes with the currency
        // sign, the item or the final price.
        if ((dirtyFlags & 0x100211L) != 0) {
            TextViewBindingAdapter.setText(this.mPriceText, buyText);
        }
        // Bit 0x1000 (id 124) drives both mTitleText and relatedList from the same getFavorite
        // value.
        if ((dirtyFlags & 0x101001L) != 0) {
            BindingAdapters.setVisibleOrGone(this.mTitleText, productRelatedVisible);
            BindingAdapters.setVisibleOrGone(this.relatedList, productRelatedVisible);
        }
        if ((dirtyFlags & 0x102001L) != 0) {
            BindingAdapters.setVisibleOrGone(this.mSpecificationText, productSpecificationVisible);
        }
        if ((dirtyFlags & 0x104001L) != 0) {
            BindingAdapters.setVisibleOrGone(this.mCommentLayout, productCommentsVisible);
        }
        // Exactly one side shows: the play icon and text when not buffering, and the buffer bar
        // while buffering.
        if ((dirtyFlags & 0x100021L) != 0) {
            BindingAdapters.setVisibleOrGone(this.mPlayIcon, productNotBuffering);
            BindingAdapters.setVisibleOrGone(this.mPlayText, productNotBuffering);
            BindingAdapters.setVisibleOrGone(this.mBufferBar, productBuffering);
        }
        if ((dirtyFlags & 0x110001L) != 0) {
            BindingAdapters.setVisibleOrGone(this.mLoadingBar, productLoadingVisible);
        }
        if ((dirtyFlags & 0x120001L) != 0) {
            BindingAdapters.setVisibleOrGone(this.mRatingCountText, productRatingCountVisible);
        }
        if ((dirtyFlags & 0x140001L) != 0) {
            BindingAdapters.setVisibleOrGone(this.mSpecLayout, specLayoutVisible);
        }
        if ((dirtyFlags & 0x180001L) != 0) {
            BindingAdapters.setVisibleOrGone(this.mRelatedLayout, productRelatedLayoutVisible);
        }
        if ((dirtyFlags & 0x108001L) != 0) {
            BindingAdapters.setVisibleOrGone(this.reviewsList, productReviewsVisible);
        }
    }

    /**
     * Dispatches by the number the ClickListener was built with. Each case re-reads handler, so a
     * presenter set after binding still gets clicks, and a null handler makes the click do
     * nothing. Numbers 1 and 3 both call onFavoriteClick, 2 and 4 call onShareClick, and 5, 6 and
     * 9 call onPlayClick.
     */
    @Override
    public final void onClick(int position, android.view.View base) {
        switch(position) {
            // Number 7 is the listener on mPriceText.
            case 7: {
                    // read (presenter) != (null)
                    DetailPresenter2 presenter = this.handler;
                    boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onBuyClick();
                }
                break;
            }
            // Number 3 is the listener on mFavoriteIcon.
            case 3: {
                    // read (presenter) != (null)
                    DetailPresenter2 presenter = this.handler;
                    boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onFavoriteClick();
                }
                break;
            }
            case 11: {
                    // read (presenter) != (null)
                    DetailPresenter2 presenter = this.handler;
                    boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onRelatedClick();
                }
                break;
            }
            // Number 1 is the listener on mShareLayout.
            case 1: {
                    // read (presenter) != (null)
                    DetailPresenter2 presenter = this.handler;
                    boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onFavoriteClick();
                }
                break;
            }
            // Number 6 is the listener on mCartLayout.
            case 6: {
                    // read (presenter) != (null)
                    DetailPresenter2 presenter = this.handler;
                    boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onPlayClick();
                }
                break;
            }
            // Number 2 is the listener on mRatingLayout.
            case 2: {
                    // read (presenter) != (null)
                    DetailPresenter2 presenter = this.handler;
                    boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onShareClick();
                }
                break;
            }
            case 9: {
                    // read (presenter) != (null)
                    DetailPresenter2 presenter = this.handler;
                    boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onPlayClick();
                }
                break;
            }
            // Number 5 is the listener on mBuyLayout.
            case 5: {
                    // read (presenter) != (null)
                    DetailPresenter2 presenter = this.handler;
                    boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onPlayClick();
                }
                break;
            }
            case 10: {
                    // read (presenter) != (null)
                    DetailPresenter2 presenter = this.handler;
                    boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onCommentsClick();
                }
                break;
            }
            case 4: {
                    // read (presenter) != (null)
                    DetailPresenter2 presenter = this.handler;
                    boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onShareClick();
                }
                break;
            }
            // Number 8 is the listener on mCategoryLayout.
            case 8: {
                    // read (presenter) != (null)
                    DetailPresenter2 presenter = this.handler;
                    boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onSubscribeClick();
                }
                break;
            }
        }
    }

    /**
     * Sets a variable by id through its typed setter: 60 for the handler and 196 for the view
     * model. A value of the wrong type throws ClassCastException. Any other id changes nothing and
     * returns false, so the caller can tell it was not handled.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (60 == variableId) {
            setHandler((DetailPresenter2) variable);
        } else if (196 == variableId) {
            setViewModel((EpisodeRequest) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
