/*
 * Binds an item detail screen to two variables: an EpisodeRequest view model and a
 * DetailPresenter2 click handler. The constructor collects the views from the inflated layout,
 * builds one ClickListener per clickable view and calls invalidateAll, so the first
 * executeBindings pass attaches every listener and the search text watcher and writes every value.
 * After that, setViewModel and property changes reported through onFieldChange set bits in
 * dirtyFlags, and executeBindings snapshots those bits and refreshes only the views whose masks
 * they touch. Clicks go through onClick to whatever handler is set at that moment, and text typed
 * into searchInput flows back to the view model through setComment.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.model.PricingType;
import app.model2.ItemDocument;
import app.model2.MediaFile;

import com.google.android.material.tabs.TabLayout;
import com.lannonex.app.R;
import com.lannonex.app.generated.callback.ClickListener;
import com.lannonex.app.presenter.DetailPresenter2;
import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.model3.EpisodeRequest;
import com.lannonex.app.view.BaseEditText;
import com.lannonex.app.view.BaseTextView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class ItemDetailBinding extends ItemDetailFragmentBinding implements ClickListener.ClickHandler {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers here must stay below the 48 slots passed to mapBindings and match the bindings
     * indexes the private constructor reads, for example R.id.tabs at 42 becomes the TabLayout
     * argument of the super call.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout_all, 40);
        sViewsWithIds.put(R.id.recycler_categories, 41);
        sViewsWithIds.put(R.id.tabs, 42);
        sViewsWithIds.put(R.id.recycler_specifications, 43);
        sViewsWithIds.put(R.id.recycler_related_items, 44);
        sViewsWithIds.put(R.id.layout_description, 45);
        sViewsWithIds.put(R.id.layout_specifications, 46);
        sViewsWithIds.put(R.id.layout_comments, 47);
    }

    // pushes text typed into searchInput back to the view model
    private InverseBindingListener searchInputModelTitle = new InverseBindingListener() {

        // Runs on each text change of searchInput; with no view model set, the typed text is
        // dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.getComment()
            String contentEpisodeRequestTitle = TextViewBindingAdapter.getTextString(searchInput);
            // viewModel
            EpisodeRequest viewModel = ItemDetailBinding.this.viewModel;

            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setComment(contentEpisodeRequestTitle);
            }
        }
    };
    /**
     * Starts as -1, every bit set, so the binding reports pending work until the constructor's
     * invalidateAll replaces it with 0x100000. Bits 0x1 and 0x4 to 0x80000 record view model
     * changes, 0x2 a handler change, and 0x100000 a full pass.
     */
    private long dirtyFlags = -1;
    // views
    @NonNull
    private final LinearLayout layoutRoot;
    @NonNull
    private final ImageView bannerImage;
    @NonNull
    private final ImageView playIcon;
    @NonNull
    private final BaseTextView playText;
    @NonNull
    private final LinearLayout previewLayout;
    /**
     * A different field from the superclass priceLayout: this one holds bindings[15] and follows
     * purchaseVisible, while super.priceLayout gets mCallback4 and subscribeVisible.
     */
    @NonNull
    private final LinearLayout priceLayout;
    @NonNull
    private final BaseTextView priceText;
    @NonNull
    private final LinearLayout watchlistLayout;
    @NonNull
    private final LinearLayout watchlistButton;
    @NonNull
    private final ImageView watchlistIcon;
    @NonNull
    private final ImageView backIcon;
    @NonNull
    private final RatingBar ratingBar;
    @NonNull
    private final FrameLayout trailerFrame;
    @NonNull
    private final BaseTextView subtitleText;
    @NonNull
    private final ImageView likeIcon;
    @NonNull
    private final LinearLayout specificationsLayout;
    @NonNull
    private final BaseTextView descriptionText;
    @NonNull
    private final LinearLayout extraLayout;
    @NonNull
    private final BaseTextView detailsText;
    @NonNull
    private final LinearLayout relatedLayout2;
    @NonNull
    private final LinearLayout moreReviewsLayout;
    @NonNull
    private final LinearLayout shareLayout;
    @NonNull
    private final BaseTextView shortText;
    @NonNull
    private final ProgressBar loadingBar;
    @NonNull
    private final LinearLayout backLayout;
    @NonNull
    private final BaseTextView nameText;
    @NonNull
    private final BaseTextView nativeNameText;
    @NonNull
    private final BaseTextView descriptionTextAlt;
    // listeners
    private final View.OnClickListener mCallback2;
    /**
     * Each callback is built once in the constructor and attached to one view during the full pass
     * in executeBindings.
     */
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback12;
    private final View.OnClickListener mCallback15;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback13;
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback14;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback9;


    /**
     * mapBindings walks the inflated root and returns the views as an Object array, which the
     * private constructor unpacks by index.
     */
    public ItemDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 48 slots, indexes 0 to 47. sViewsWithIds places the eight views found only by id at 40 to
        // 47.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }

    private ItemDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, slot 0, which setViewModel fills through
        // updateRegistration and onFieldChange handles as case 0.
        super(bindingComponent, root, 1
                , (RoundedImageView) bindings[17]
                , (ImageView) bindings[18]
                , (ImageView) bindings[27]
                , (LinearLayout) bindings[40]
                , (ImageView) bindings[22]
                , (LinearLayout) bindings[47]
                , (LinearLayout) bindings[45]
                , (LinearLayout) bindings[20]
                , (LinearLayout) bindings[19]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[36]
                , (LinearLayout) bindings[46]
                , (LinearLayout) bindings[13]
                , (RecyclerView) bindings[41]
                , (RecyclerView) bindings[37]
                , (RecyclerView) bindings[29]
                , (RecyclerView) bindings[44]
                , (RecyclerView) bindings[43]
                , (TabLayout) bindings[42]
                , (BaseEditText) bindings[35]
        );
        // The tags mapBindings used to place these views are cleared once the views are mapped;
        // setRootTag then ties this binding to the root view.
        this.pictureView.setTag(null);
        this.backButton.setTag(null);
        this.playButton.setTag(null);
        this.shareButton.setTag(null);
        this.tagsLayout.setTag(null);
        this.reviewsLayout.setTag(null);
        this.actionsLayout.setTag(null);
        this.relatedLayout.setTag(null);
        // super.priceLayout came through the super call and is a different view from
        // this.priceLayout, assigned from bindings[15] below.
        super.priceLayout.setTag(null);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.bannerImage = (ImageView) bindings[1];
        this.bannerImage.setTag(null);
        this.playIcon = (ImageView) bindings[11];
        this.playIcon.setTag(null);
        this.playText = (BaseTextView) bindings[12];
        this.playText.setTag(null);
        this.previewLayout = (LinearLayout) bindings[14];
        this.previewLayout.setTag(null);
        this.priceLayout = (LinearLayout) bindings[15];
        this.priceLayout.setTag(null);
        this.priceText = (BaseTextView) bindings[16];
        this.priceText.setTag(null);
        this.watchlistLayout = (LinearLayout) bindings[2];
        this.watchlistLayout.setTag(null);
        this.watchlistButton = (LinearLayout) bindings[21];
        this.watchlistButton.setTag(null);
        this.watchlistIcon = (ImageView) bindings[23];
        this.watchlistIcon.setTag(null);
        this.backIcon = (ImageView) bindings[24];
        this.backIcon.setTag(null);
        this.ratingBar = (RatingBar) bindings[25];
        this.ratingBar.setTag(null);
        this.trailerFrame = (FrameLayout) bindings[26];
        this.trailerFrame.setTag(null);
        this.subtitleText = (BaseTextView) bindings[28];
        this.subtitleText.setTag(null);
        this.likeIcon = (ImageView) bindings[3];
        this.likeIcon.setTag(null);
        this.specificationsLayout = (LinearLayout) bindings[30];
        this.specificationsLayout.setTag(null);
        this.descriptionText = (BaseTextView) bindings[31];
        this.descriptionText.setTag(null);
        this.extraLayout = (LinearLayout) bindings[32];
        this.extraLayout.setTag(null);
        this.detailsText = (BaseTextView) bindings[33];
        this.detailsText.setTag(null);
        this.relatedLayout2 = (LinearLayout) bindings[34];
        this.relatedLayout2.setTag(null);
        this.moreReviewsLayout = (LinearLayout) bindings[38];
        this.moreReviewsLayout.setTag(null);
        this.shareLayout = (LinearLayout) bindings[39];
        this.shareLayout.setTag(null);
        this.shortText = (BaseTextView) bindings[4];
        this.shortText.setTag(null);
        this.loadingBar = (ProgressBar) bindings[5];
        this.loadingBar.setTag(null);
        this.backLayout = (LinearLayout) bindings[6];
        this.backLayout.setTag(null);
        this.nameText = (BaseTextView) bindings[7];
        this.nameText.setTag(null);
        this.nativeNameText = (BaseTextView) bindings[8];
        this.nativeNameText.setTag(null);
        this.descriptionTextAlt = (BaseTextView) bindings[9];
        this.descriptionTextAlt.setTag(null);
        this.reviewsList.setTag(null);
        this.relatedList.setTag(null);
        this.searchInput.setTag(null);
        this.setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 2);
        // Each number matches a case in onClick; which view a listener serves is decided in
        // executeBindings, not here.
        mCallback6 = new ClickListener(this, 6);
        mCallback5 = new ClickListener(this, 5);
        mCallback7 = new ClickListener(this, 7);
        mCallback12 = new ClickListener(this, 12);
        mCallback15 = new ClickListener(this, 15);
        mCallback3 = new ClickListener(this, 3);
        mCallback1 = new ClickListener(this, 1);
        mCallback4 = new ClickListener(this, 4);
        mCallback10 = new ClickListener(this, 10);
        mCallback13 = new ClickListener(this, 13);
        mCallback11 = new ClickListener(this, 11);
        mCallback14 = new ClickListener(this, 14);
        mCallback8 = new ClickListener(this, 8);
        mCallback9 = new ClickListener(this, 9);
        // Replaces the -1 start value with 0x100000 and requests the first pass, which attaches
        // the listeners; later passes attach them again only if invalidateAll runs again.
        invalidateAll();
    }

    /**
     * Turns a property id reported by the observed view model into one dirty bit, from 0x1 for id
     * 0 up to 0x80000 for id 21, and returns true so a rebind is scheduled; any other id returns
     * false and changes nothing. For example id 2 sets 0x20, which among the inner masks lies only
     * in 0x100021, so the next pass refreshes just likeIcon, shortText and loadingBar.
     */
    private boolean onChangeViewModel(EpisodeRequest ViewModel, int fieldId) {
        // Id 0 sets the same 0x1 bit as setViewModel, and every mask in executeBindings includes
        // 0x1, so this re-reads every value.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 100) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 15) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 51) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 2) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 40) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 89) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 92) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 16) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 194) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 193) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 124) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 44) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        } else if (fieldId == 163) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        } else if (fieldId == 162) {
            synchronized (this) {
                dirtyFlags |= 0x8000L;
            }
            return true;
        } else if (fieldId == 137) {
            synchronized (this) {
                dirtyFlags |= 0x10000L;
            }
            return true;
        } else if (fieldId == 33) {
            synchronized (this) {
                dirtyFlags |= 0x20000L;
            }
            return true;
        } else if (fieldId == 37) {
            synchronized (this) {
                dirtyFlags |= 0x40000L;
            }
            return true;
        } else if (fieldId == 21) {
            synchronized (this) {
                dirtyFlags |= 0x80000L;
            }
            return true;
        }
        // Unknown ids leave dirtyFlags untouched.
        return false;
    }

    /**
     * Id 60 in notifyPropertyChanged matches the id setVariable routes to this setter; bit 0x2
     * lies in no view mask, so the requested pass writes no view.
     */
    @Override
    public void setHandler(@Nullable DetailPresenter2 Handler) {
        this.handler = Handler;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    /**
     * updateRegistration moves the slot 0 observation to the new object, so its later property
     * changes arrive through onFieldChange; with null, every getter in executeBindings is skipped
     * and views get null, 0 or false.
     */
    @Override
    public void setViewModel(@Nullable EpisodeRequest ViewModel) {
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    /**
     * Assigns rather than ORs, dropping pending bits; no refresh is lost because 0x100000 lies in
     * every property mask executeBindings tests.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100000 marks the first, full binding pass
            dirtyFlags = 0x100000L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts, including 0x2 from setHandler alone.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Only local field 0, the view model registered in setViewModel, is observed; the result tells
     * the caller whether to schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((EpisodeRequest) object, fieldId);
        }
        return false;
    }

    /**
     * Source ids map to views as set in executeBindings: 2, 7 and 12 (backLayout, backButton,
     * backIcon) go to onBackClick; 3, 5 and 13 (actionsLayout, previewLayout, trailerFrame) to
     * onPlayClick; 1, 10 and 11 (watchlistLayout, watchlistButton, watchlistIcon) to
     * onWatchlistClick; 4 (super.priceLayout) to onSubscribeClick; 6 (priceText) to onBuyClick; 8,
     * 9, 14 and 15 to reviews, tags, related and more reviews. With no handler set, clicks do
     * nothing.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize
        DetailPresenter2 handler = this.handler;
        boolean handlerJavaLangObjectNull = false;

        switch (sourceId) {
            case 13: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onPlayClick();
                }
                break;
            }
            case 9: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onTagsClick();
                }
                break;
            }
            case 12: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onBackClick();
                }
                break;
            }
            case 7: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onBackClick();
                }
                break;
            }
            case 8: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onReviewsClick();
                }
                break;
            }
            case 4: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onSubscribeClick();
                }
                break;
            }
            case 10: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onWatchlistClick();
                }
                break;
            }
            case 2: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onBackClick();
                }
                break;
            }
            case 3: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onPlayClick();
                }
                break;
            }
            case 14: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onRelatedClick();
                }
                break;
            }
            case 6: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onBuyClick();
                }
                break;
            }
            case 11: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onWatchlistClick();
                }
                break;
            }
            case 5: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onPlayClick();
                }
                break;
            }
            case 15: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onMoreReviewsClick();
                }
                break;
            }
            case 1: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onWatchlistClick();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Each value is computed only when its mask meets the snapshot, and each view is written under
     * the same mask, so the null, 0 or false defaults of a skipped branch are never written. Bits
     * above 0x100000 are set only in the local copy to record which branch a value took for later
     * steps; they never reach the field.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under the lock means a change arriving during this pass sets fresh
        // bits and gets its own pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        EpisodeRequest viewModel = this.viewModel;
        // Starts true and is cleared below unless the purchase branch bit 0x400000000 is set and
        // the sale strategy is FOR_SALE.
        boolean forSale = true;
        int coverPlaceholder;
        MediaFile cover;
        ItemDocument item;
        Boolean canView;
        int rateSum;
        boolean canViewNotNull;
        boolean canViewNull;
        boolean cannotView;
        int watchlistIconRes;
        String imageBaseUrl;
        String pictureBaseUrl;
        List<ItemDocument> relatedItems;
        boolean relatedItemsNotNull;
        boolean shareVisible;
        boolean extraVisible;
        MediaFile mobileBanner;
        boolean loading;
        String buyText;
        int picturePlaceholder;
        boolean specificationsVisible;
        MediaFile mainPicture;
        boolean detailsVisible;
        String title;
        int bannerPlaceholder;
        String nativeName;
        String name;
        String description;
        boolean actionsVisible;
        boolean notLoading;
        boolean reviewsVisible;
        // Mask 0x1ffffd covers every tracked bit except 0x2, so a handler change alone skips all
        // view model reads. Clicks read this.handler at click time and need no rebind.
        if ((dirtyFlags & 0x1ffffdL) != 0L) {
            // getFavorite drives subtitleText and relatedList together; bit 0x1000 from id 124
            // refreshes only these two.
            actionsVisible = ((dirtyFlags & 0x101001L) != 0L && viewModel != null) ? viewModel.getFavorite() : false;
            detailsVisible = ((dirtyFlags & 0x108001L) != 0L && viewModel != null) ? viewModel.getAdult() : false;
            String buyPrefix;
            // Built under 0x100051, a subset of the 0x1001dd mask guarding buyText, so buyText is
            // only ever built after this prefix.
            if ((dirtyFlags & 0x100051L) != 0L) {
                String currency = viewModel != null ? viewModel.getCurrencySign() : null;
                // If R.string.buy reads Buy, currency $ and final price 4.5 give the text Buy
                // ($4.5) once buyText adds the price and closing bracket.
                buyPrefix = priceText.getResources().getString(R.string.buy) + " (" + currency;
            } else {
                buyPrefix = null;
            }
            specificationsVisible = ((dirtyFlags & 0x102001L) != 0L && viewModel != null) ? viewModel.getPremium() : false;
            // getIndex becomes the placeholder and getDetails the picture for the playButton image
            // load.
            if ((dirtyFlags & 0x100c05L) != 0L && viewModel != null) {
                coverPlaceholder = viewModel.getIndex();
                cover = viewModel.getDetails();
            } else {
                coverPlaceholder = 0;
                cover = null;
            }
            // 0x1001dd is the union of the masks of every value taken from the item below, so the
            // item is fetched once for all of them.
            if ((dirtyFlags & 0x1001ddL) != 0L) {
                if (viewModel != null) {
                    item = viewModel.getEpisode();
                } else {
                    item = null;
                }
                long itemDirty = dirtyFlags & 0x100011L;
                // With a null item, every field falls back to null or 0 and canView to null, which
                // takes the canView-null branches below.
                if (itemDirty != 0L) {
                    if (item != null) {
                        description = item.getDescription();
                        name = item.getName();
                        nativeName = item.getNativeName();
                        canView = item.getCanView();
                        rateSum = item.getRateSum();
                    } else {
                        description = null;
                        name = null;
                        nativeName = null;
                        canView = null;
                        rateSum = 0;
                    }
                    canViewNotNull = canView != null;
                    canViewNull = canView == null;
                    // safeUnbox turns null into false, so cannotView is true both for a false
                    // canView and for a null one.
                    boolean canViewValue = ViewDataBinding.safeUnbox(canView);
                    if (itemDirty != 0L) {
                        if (canViewNotNull) {
                            dirtyFlags = dirtyFlags | 0x4000000L | 0x100000000L;
                        } else {
                            dirtyFlags = dirtyFlags | 0x2000000L | 0x80000000L;
                        }
                    }
                    if ((dirtyFlags & 0x100011L) != 0L) {
                        dirtyFlags |= canViewNull ? 0x10000000L : 0x8000000L;
                    }
                    cannotView = !canViewValue;
                    // 0x1000000 records cannotView; only then is the sale strategy read further
                    // down.
                    if ((dirtyFlags & 0x100011L) != 0L) {
                        if (cannotView) {
                            dirtyFlags |= 0x1000000L;
                        } else {
                            dirtyFlags |= 0x800000L;
                        }
                    }
                } else {
                    description = null;
                    name = null;
                    cannotView = false;
                    nativeName = null;
                    canView = null;
                    rateSum = 0;
                    canViewNotNull = false;
                    canViewNull = false;
                }
                // Shares the 0x10001d mask with the banner load, so mobileBanner is current
                // whenever bannerImage reloads.
                if ((dirtyFlags & 0x10001dL) != 0L && item != null) {
                    mobileBanner = item.getMobileBanner();
                } else {
                    mobileBanner = null;
                }
                mainPicture = ((dirtyFlags & 0x100191L) != 0L && item != null) ? item.getMainPicture() : null;
                if ((dirtyFlags & 0x100051L) != 0L) {
                    // A null item appends 0.0 in place of a price, giving for example Buy ($0.0).
                    String withPrice = buyPrefix + (item != null ? item.getFinalPrice() : 0.0);
                    buyText = withPrice + ")";
                } else {
                    buyText = null;
                }
            } else {
                buyText = null;
                item = null;
                description = null;
                name = null;
                cannotView = false;
                nativeName = null;
                canView = null;
                rateSum = 0;
                canViewNotNull = false;
                canViewNull = false;
                mobileBanner = null;
                mainPicture = null;
            }
            // One icon resource feeds both shareButton and watchlistIcon.
            if ((dirtyFlags & 0x100201L) != 0L && viewModel != null) {
                watchlistIconRes = viewModel.getBookmarkIcon();
            } else {
                watchlistIconRes = 0;
            }
            title = ((dirtyFlags & 0x120001L) != 0L && viewModel != null) ? viewModel.getComment() : null;
            // 0x100c1d is the union of the playButton mask 0x100c05 and the banner mask 0x10001d,
            // so both image loads get the current base URL.
            if ((dirtyFlags & 0x100c1dL) != 0L && viewModel != null) {
                imageBaseUrl = viewModel.getBanner();
            } else {
                imageBaseUrl = null;
            }
            // Same mask as mainPicture, 0x100191, so pictureView always loads with a matching base
            // URL and placeholder.
            if ((dirtyFlags & 0x100191L) != 0L && viewModel != null) {
                pictureBaseUrl = viewModel.getDescription();
                picturePlaceholder = viewModel.getPlaceHolderImage();
            } else {
                pictureBaseUrl = null;
                picturePlaceholder = 0;
            }
            if ((dirtyFlags & 0x180001L) != 0L && viewModel != null) {
                shareVisible = viewModel.getBusy();
            } else {
                shareVisible = false;
            }
            // Uses the banner mask 0x10001d, the same mask that guards the loadFileImageWithPath call.
            if ((dirtyFlags & 0x10001dL) != 0L && viewModel != null) {
                bannerPlaceholder = viewModel.getDuration();
            } else {
                bannerPlaceholder = 0;
            }
            if ((dirtyFlags & 0x140001L) != 0L && viewModel != null) {
                reviewsVisible = viewModel.isDescriptionVisible();
            } else {
                reviewsVisible = false;
            }
            // 0x400000 records a non-null list so the size check below may call size().
            long relatedDirty = dirtyFlags & 0x110001L;
            if (relatedDirty != 0L) {
                if (viewModel != null) {
                    relatedItems = viewModel.getItems();
                } else {
                    relatedItems = null;
                }
                relatedItemsNotNull = relatedItems != null;
                if (relatedDirty != 0L) {
                    if (relatedItemsNotNull) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
            } else {
                relatedItems = null;
                relatedItemsNotNull = false;
            }
            if ((dirtyFlags & 0x104001L) != 0L && viewModel != null) {
                extraVisible = viewModel.isSpecificationsVisible();
            } else {
                extraVisible = false;
            }
            // loadingBar gets loading and likeIcon and shortText get its negation, so in a pass
            // writing them exactly one side receives true.
            if ((dirtyFlags & 0x100021L) != 0L) {
                if (viewModel != null) {
                    loading = viewModel.getWatched();
                } else {
                    loading = false;
                }
                notLoading = !loading;
            } else {
                notLoading = false;
                loading = false;
            }
        } else {
            // No property bit is set, so the defaults here are never written to a view.
            bannerPlaceholder = 0;
            picturePlaceholder = 0;
            nativeName = null;
            mainPicture = null;
            name = null;
            coverPlaceholder = 0;
            cover = null;
            watchlistIconRes = 0;
            description = null;
            imageBaseUrl = null;
            pictureBaseUrl = null;
            item = null;
            title = null;
            detailsVisible = false;
            cannotView = false;
            specificationsVisible = false;
            canView = null;
            rateSum = 0;
            canViewNotNull = false;
            canViewNull = false;
            loading = false;
            actionsVisible = false;
            buyText = null;
            mobileBanner = null;
            relatedItems = null;
            relatedItemsNotNull = false;
            shareVisible = false;
            reviewsVisible = false;
            extraVisible = false;
            notLoading = false;
        }
        // A null list and an empty list both give false; a list of 3 items with bit 0x400000 set
        // gives true.
        boolean hasRelatedItems = (dirtyFlags & 0x400000L) != 0L && (relatedItems != null ? relatedItems.size() : 0) > 0;
        long itemChanged = dirtyFlags & 0x100011L;
        boolean canViewTrue;
        boolean playVisible;
        boolean purchaseVisible;
        String playLabel;
        // With canView null: play true, purchase false, canViewTrue false. With canView true: play
        // true, purchase false, canViewTrue true. With canView false: play false, purchase true,
        // canViewTrue false.
        if (itemChanged != 0L) {
            if (canViewNotNull) {
                purchaseVisible = cannotView;
            } else {
                purchaseVisible = false;
            }
            // canView.booleanValue() runs only when canViewNull is false, so the unboxing never
            // meets null.
            playVisible = canViewNull ? true : canView.booleanValue();
            if (canViewNotNull) {
                canViewTrue = canView;
            } else {
                canViewTrue = false;
            }
            if (itemChanged != 0L) {
                if (purchaseVisible) {
                    dirtyFlags |= 0x400000000L;
                } else {
                    dirtyFlags |= 0x200000000L;
                }
            }
            if ((dirtyFlags & 0x100011L) != 0L) {
                dirtyFlags |= canViewTrue ? 0x40000000L : 0x20000000L;
            }
            // canViewTrue picks R.string.play, otherwise R.string.loading, which also covers a
            // known false canView.
            playLabel = playText.getResources()
                    .getString(canViewTrue ? R.string.play : R.string.loading);
        } else {
            playVisible = false;
            playLabel = null;
            canViewTrue = false;
            purchaseVisible = false;
        }
        boolean subscribeVisible;
        PricingType saleStrategy;
        // 0x1000000 was set only when cannotView held, so the strategy is read only for items that
        // may not be viewed.
        if ((dirtyFlags & 0x1000000L) != 0L) {
            if (item != null) {
                saleStrategy = item.getSaleStrategy();
            } else {
                saleStrategy = null;
            }
            subscribeVisible = saleStrategy == PricingType.SUBSCRIPTION;
        } else {
            saleStrategy = null;
            subscribeVisible = false;
        }
        long relatedChanged = dirtyFlags & 0x110001L;
        boolean relatedVisible;
        if (relatedChanged != 0L) {
            relatedVisible = !relatedItemsNotNull ? false : hasRelatedItems;
        } else {
            relatedVisible = false;
        }
        long itemBindingChanged = dirtyFlags & 0x100011L;
        // super.priceLayout gets true only when item bits are dirty, cannotView holds and the
        // strategy is SUBSCRIPTION; because cannotView also holds for a null canView, this case
        // does not need canView to be non-null, unlike the buy case.
        if (itemBindingChanged == 0L || !cannotView) {
            subscribeVisible = false;
        }
        // With a null item, saleStrategy is null here and forSale turns false.
        if ((dirtyFlags & 0x400000000L) == 0L || (item != null ? item.getSaleStrategy() : saleStrategy) != PricingType.FOR_SALE) {
            forSale = false;
        }
        // priceText gets true only when canView is exactly false and the strategy is FOR_SALE.
        boolean buyVisible = itemBindingChanged != 0L ? (purchaseVisible ? forSale : false) : false;
        // pictureView loads mainPicture with the base URL and placeholder from the view model.
        if ((dirtyFlags & 0x100191L) != 0L) {
            BindingAdapters.loadImage(this.pictureView, mainPicture, pictureBaseUrl, picturePlaceholder);
        }
        // Runs only when 0x100000 is set, that is after invalidateAll.
        if ((dirtyFlags & 0x100000L) != 0L) {
            // api listeners
            this.backButton.setOnClickListener(mCallback7);
            this.tagsLayout.setOnClickListener(mCallback9);
            this.reviewsLayout.setOnClickListener(mCallback8);
            this.actionsLayout.setOnClickListener(mCallback3);
            this.relatedLayout.setOnClickListener(mCallback14);
            super.priceLayout.setOnClickListener(mCallback4);
            this.previewLayout.setOnClickListener(mCallback5);
            this.priceText.setOnClickListener(mCallback6);
            this.watchlistLayout.setOnClickListener(mCallback1);
            this.watchlistButton.setOnClickListener(mCallback10);
            this.watchlistIcon.setOnClickListener(mCallback11);
            this.backIcon.setOnClickListener(mCallback12);
            this.trailerFrame.setOnClickListener(mCallback13);
            this.moreReviewsLayout.setOnClickListener(mCallback15);
            this.backLayout.setOnClickListener(mCallback2);
            // The watcher writes typed text back through setComment. The setText call at the end
            // sees equal text and leaves the field alone, so the round trip does not loop.
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, searchInputModelTitle);
        }
        // playButton shows cover, using imageBaseUrl and the getIndex placeholder.
        if ((dirtyFlags & 0x100c05L) != 0L) {
            BindingAdapters.loadImage(this.playButton, cover, imageBaseUrl, coverPlaceholder);
        }
        if ((dirtyFlags & 0x100201L) != 0L) {
            BindingAdapters.setImageResource(this.shareButton, watchlistIconRes);
            BindingAdapters.setImageResource(this.watchlistIcon, watchlistIconRes);
        }
        // All values here come from the item branch; descriptionText and descriptionTextAlt
        // receive the same description as HTML.
        if (itemBindingChanged != 0L) {
            BindingAdapters.setVisibleOrGone(this.actionsLayout, playVisible);
            BindingAdapters.setVisibleOrGone(super.priceLayout, subscribeVisible);
            BindingAdapters.setVisibleOrGone(this.playIcon, canViewTrue);
            TextViewBindingAdapter.setText(this.playText, playLabel);
            BindingAdapters.setVisibleOrGone(this.previewLayout, purchaseVisible);
            // this.priceLayout is bindings[15], distinct from super.priceLayout written four lines
            // up.
            BindingAdapters.setVisibleOrGone(this.priceLayout, purchaseVisible);
            BindingAdapters.setVisibleOrGone(this.priceText, buyVisible);
            // rateSum is 0 when the item is null.
            BindingAdapters.setRatingValue(this.ratingBar, rateSum);
            BindingAdapters.setHtmlText(this.descriptionText, description);
            TextViewBindingAdapter.setText(this.nameText, name);
            TextViewBindingAdapter.setText(this.nativeNameText, nativeName);
            BindingAdapters.setHtmlText(this.descriptionTextAlt, description);
        }
        // bannerPlaceholder comes from getDuration and mobileBanner from the item.
        if ((dirtyFlags & 0x10001dL) != 0L) {
            BindingAdapters.loadFileImageWithPath(this.bannerImage, mobileBanner, imageBaseUrl, bannerPlaceholder);
        }
        // buyText is written under the same mask that built it, so a skipped branch never writes
        // its null.
        if ((dirtyFlags & 0x100051L) != 0L) {
            TextViewBindingAdapter.setText(this.priceText, buyText);
        }
        if ((dirtyFlags & 0x101001L) != 0L) {
            BindingAdapters.setVisibleOrGone(this.subtitleText, actionsVisible);
            BindingAdapters.setVisibleOrGone(this.relatedList, actionsVisible);
        }
        if ((dirtyFlags & 0x100021L) != 0L) {
            BindingAdapters.setVisibleOrGone(this.likeIcon, notLoading);
            BindingAdapters.setVisibleOrGone(this.shortText, notLoading);
            BindingAdapters.setVisibleOrGone(this.loadingBar, loading);
        }
        if ((dirtyFlags & 0x102001L) != 0L) {
            BindingAdapters.setVisibleOrGone(this.specificationsLayout, specificationsVisible);
        }
        if ((dirtyFlags & 0x104001L) != 0L) {
            BindingAdapters.setVisibleOrGone(this.extraLayout, extraVisible);
        }
        if ((dirtyFlags & 0x108001L) != 0L) {
            BindingAdapters.setVisibleOrGone(this.detailsText, detailsVisible);
        }
        // relatedVisible needs both a non-null list and at least one item.
        if (relatedChanged != 0L) {
            BindingAdapters.setVisibleOrGone(this.relatedLayout2, relatedVisible);
        }
        // reviewsList and moreReviewsLayout always receive the same value.
        if ((dirtyFlags & 0x140001L) != 0L) {
            BindingAdapters.setVisibleOrGone(this.moreReviewsLayout, reviewsVisible);
            BindingAdapters.setVisibleOrGone(this.reviewsList, reviewsVisible);
        }
        if ((dirtyFlags & 0x180001L) != 0L) {
            BindingAdapters.setVisibleOrGone(this.shareLayout, shareVisible);
        }
        // Writes getComment into searchInput, the value the text watcher sends back through
        // setComment.
        if ((dirtyFlags & 0x120001L) != 0L) {
            TextViewBindingAdapter.setText(this.searchInput, title);
        }
    }

    /**
     * 60 routes to setHandler and 196 to setViewModel; any other id returns false and changes
     * nothing. A value of the wrong type fails the cast with ClassCastException.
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
