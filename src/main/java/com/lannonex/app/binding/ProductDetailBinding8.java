/*
 * Binds the product detail layout to a ChannelListModel and an AppDetailPresenter, keeping one
 * 64-bit dirty mask so only views whose inputs changed get rewritten. Setters and observed model
 * field changes OR bits into mDirtyFlags under the object's lock and request a rebind.
 * executeBindings later snapshots and clears the mask, reads only the model getters whose bits are
 * set, derives visibility and text, and pushes them through BindingAdapters. Bit 0x400000 forces
 * everything, bit 0x1 marks the whole view model replaced, and bits 0x4 to 0x200000 each follow
 * one observed field id. Clicks reach onClick through ClickListener ids, and the presenter is
 * looked up at click time.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.model2.ItemDocument;
import app.model2.MediaFile;
import app.model.PricingType;

import com.google.android.material.tabs.TabLayout;
import com.lannonex.app.R;
import com.lannonex.app.generated.callback.ClickListener;
import com.lannonex.app.ui.AppDetailPresenter;
import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.model3.ChannelListModel;
import com.lannonex.app.view.BaseTextView;

public class ProductDetailBinding8 extends AppDetailBinding
        implements ClickListener.ClickHandler {

    /**
     * No included layouts, so mapBindings resolves only tagged views and the id table below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots 31 to 36 of the bindings array, while slots 0 to 30 hold the
     * tagged views the constructor reads by index. Any new id needs a slot past 36 and a larger
     * count passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_all, 31);
        sViewsWithIds.put(R.id.recycler_categories, 32);
        sViewsWithIds.put(R.id.tabs, 33);
        sViewsWithIds.put(R.id.recycler_specifications, 34);
        sViewsWithIds.put(R.id.recycler_related_items, 35);
        sViewsWithIds.put(R.id.progressBar, 36);
    }

    private final LinearLayout rootLayout;
    private final ImageView bannerImage;
    /**
     * One listener per ClickListener source id; none holds a presenter reference, so they are
     * built once and still reach whichever presenter is set when a click arrives.
     */
    private final android.view.View.OnClickListener onCartClick;
    private final android.view.View.OnClickListener onBuyClick;
    private final android.view.View.OnClickListener onFavoriteClick;
    private final android.view.View.OnClickListener onShareClick;
    private final android.view.View.OnClickListener onReviewClick;
    private final android.view.View.OnClickListener onSpecsClick;
    private final android.view.View.OnClickListener onFavoriteLayoutClick;
    private final android.view.View.OnClickListener onPriceClick;
    private final BaseTextView nativeNameView;
    private final BaseTextView shortDescriptionView;
    private final ImageView favoriteIcon;
    private final ImageView shareIcon;
    private final LinearLayout cartLayout;
    private final BaseTextView buyButton;
    private final LinearLayout priceLayout;
    private final BaseTextView descriptionView;
    private final LinearLayout favoriteLayout;
    private final LinearLayout specsLayout;
    private final BaseTextView reviewsLayout;
    private final LinearLayout ratingLayout;
    private final FrameLayout shareFrame;
    private final LinearLayout relatedLayout;
    private final BaseTextView reviewButton;
    private final ProgressBar loadingProgress;
    private final BaseTextView statusText;
    private final LinearLayout emptyLayout;
    private final ImageView arrowIcon;
    private final LinearLayout saleLayout;
    private final BaseTextView arrowText;
    private final ProgressBar secondaryProgress;
    private final LinearLayout cartButtonLayout;
    private final ImageView mainImage;
    private final RatingBar ratingBar;
    private final BaseTextView nameView;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x400000.
     * Bits above 0x400000 are only ORed into the local copy inside executeBindings, never into
     * this field.
     */
    private long mDirtyFlags = -1L;

    public ProductDetailBinding8(DataBindingComponent bindingComponent, View root) {
        // 37 is the size of the bindings array, covering slots 0 to 36 read below.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }

    private ProductDetailBinding8(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves the single observable slot, slot 0, which setViewModel
        // registers the model in. Slots 31 to 36 and 16, 17 and 25 go to the base class
        // constructor.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[31]
                , (ProgressBar) bindings[36]
                , (ProgressBar) bindings[16]
                , (RecyclerView) bindings[32]
                , (RecyclerView) bindings[25]
                , (RecyclerView) bindings[17]
                , (RecyclerView) bindings[35]
                , (RecyclerView) bindings[34]
                , (TabLayout) bindings[33]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the view's tag once it has been located; every view read by index below gets the
        // same treatment.
        this.rootLayout.setTag(null);
        this.bannerImage = (ImageView) bindings[1];
        this.bannerImage.setTag(null);
        this.nativeNameView = (BaseTextView) bindings[10];
        this.nativeNameView.setTag(null);
        this.shortDescriptionView = (BaseTextView) bindings[11];
        this.shortDescriptionView.setTag(null);
        this.favoriteIcon = (ImageView) bindings[12];
        this.favoriteIcon.setTag(null);
        this.shareIcon = (ImageView) bindings[13];
        this.shareIcon.setTag(null);
        this.cartLayout = (LinearLayout) bindings[14];
        this.cartLayout.setTag(null);
        this.buyButton = (BaseTextView) bindings[15];
        this.buyButton.setTag(null);

        this.priceLayout = (LinearLayout) bindings[18];
        this.priceLayout.setTag(null);
        this.descriptionView = (BaseTextView) bindings[19];
        this.descriptionView.setTag(null);
        this.favoriteLayout = (LinearLayout) bindings[2];
        this.favoriteLayout.setTag(null);
        this.specsLayout = (LinearLayout) bindings[20];
        this.specsLayout.setTag(null);
        this.reviewsLayout = (BaseTextView) bindings[21];
        this.reviewsLayout.setTag(null);
        this.ratingLayout = (LinearLayout) bindings[22];
        this.ratingLayout.setTag(null);
        this.shareFrame = (FrameLayout) bindings[23];
        this.shareFrame.setTag(null);
        this.relatedLayout = (LinearLayout) bindings[24];
        this.relatedLayout.setTag(null);
        this.reviewButton = (BaseTextView) bindings[26];
        this.reviewButton.setTag(null);
        this.loadingProgress = (ProgressBar) bindings[27];
        this.loadingProgress.setTag(null);
        this.statusText = (BaseTextView) bindings[28];
        this.statusText.setTag(null);
        this.emptyLayout = (LinearLayout) bindings[29];
        this.emptyLayout.setTag(null);
        this.arrowIcon = (ImageView) bindings[3];
        this.arrowIcon.setTag(null);
        this.saleLayout = (LinearLayout) bindings[30];
        this.saleLayout.setTag(null);
        this.arrowText = (BaseTextView) bindings[4];
        this.arrowText.setTag(null);
        this.secondaryProgress = (ProgressBar) bindings[5];
        this.secondaryProgress.setTag(null);
        this.cartButtonLayout = (LinearLayout) bindings[6];
        this.cartButtonLayout.setTag(null);
        this.mainImage = (ImageView) bindings[7];
        this.mainImage.setTag(null);
        this.ratingBar = (RatingBar) bindings[8];
        this.ratingBar.setTag(null);
        this.nameView = (BaseTextView) bindings[9];
        this.nameView.setTag(null);
        // progressBar, thirdRecycler and secondRecycler are base-class fields filled by the super
        // call, and their tags are cleared here as well.
        this.progressBar.setTag(null);
        this.thirdRecycler.setTag(null);
        this.secondRecycler.setTag(null);
        // Records this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        this.onCartClick = new ClickListener(this, 2);
        this.onBuyClick = new ClickListener(this, 6);
        this.onFavoriteClick = new ClickListener(this, 3);
        this.onShareClick = new ClickListener(this, 4);
        this.onReviewClick = new ClickListener(this, 8);
        this.onSpecsClick = new ClickListener(this, 7);
        this.onFavoriteLayoutClick = new ClickListener(this, 1);
        this.onPriceClick = new ClickListener(this, 5);
        // Sets the full-refresh bit so the first executeBindings pass writes every view and
        // attaches the listeners.
        invalidateAll();
    }

    /**
     * Handles change events from the registered ChannelListModel. Each known field id ORs one bit
     * into mDirtyFlags and returns true so a rebind follows; an unknown id returns false and
     * leaves the mask alone. For example, id 13 sets 0x4, which appears only in masks 0x40001d and
     * 0x4006dd, so only the banner image inputs and the channel read are refreshed.
     */
    private boolean onFieldChanged(ChannelListModel channelListModel, int fieldId) {
        // Id 0 sets 0x1, the same bit setViewModel sets. Every model-driven mask in
        // executeBindings includes 0x1, so this refreshes all of them.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 13) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 15) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 51) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 2) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 93) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 92) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 16) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 133) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 40) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 52) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 124) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 44) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        } else if (fieldId == 163) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        } else if (fieldId == 162) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        } else if (fieldId == 37) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        } else if (fieldId == 36) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        } else if (fieldId == 35) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        } else if (fieldId == 34) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        } else if (fieldId == 137) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        } else if (fieldId == 21) {
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setPresenter(AppDetailPresenter Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // 60 is the variable id that setVariable routes to this setter.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setViewModel(ChannelListModel model) {
        // Registers the model in local field slot 0, so its property changes arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, model);
        this.viewModel = model;
        synchronized (this) {
            // 0x1 marks the whole view model as changed, so every model-driven mask matches on the
            // next pass. With a null model the getters are skipped and the defaults false, 0 and
            // null are bound.
            mDirtyFlags |= 0x1L;
        }
        // 196 is the variable id setVariable routes to setViewModel.
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    /**
     * Replaces the mask rather than ORing into it. 0x400000 is part of every mask tested in
     * executeBindings, including the listener-only one, so the next pass rewrites every view.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x400000L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        boolean presenterJavaLangObjectNull = false;
        // Ids 1 and 3 both call onFavoriteClicked, and ids 2 and 4 both call onShareClicked, so
        // two views share each of those handlers.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                AppDetailPresenter presenter = this.presenter;
                // presenter != null
                presenterJavaLangObjectNull = presenter != null;
                if (presenterJavaLangObjectNull) {
                    presenter.onFavoriteClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                AppDetailPresenter presenter = this.presenter;
                // presenter != null
                presenterJavaLangObjectNull = presenter != null;
                if (presenterJavaLangObjectNull) {
                    presenter.onShareClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                AppDetailPresenter presenter = this.presenter;
                // presenter != null
                presenterJavaLangObjectNull = presenter != null;
                if (presenterJavaLangObjectNull) {
                    presenter.onFavoriteClicked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                AppDetailPresenter presenter = this.presenter;
                // presenter != null
                presenterJavaLangObjectNull = presenter != null;
                if (presenterJavaLangObjectNull) {
                    presenter.onShareClicked();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                AppDetailPresenter presenter = this.presenter;
                // presenter != null
                presenterJavaLangObjectNull = presenter != null;
                if (presenterJavaLangObjectNull) {
                    presenter.onPriceClicked();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                AppDetailPresenter presenter = this.presenter;
                // presenter != null
                presenterJavaLangObjectNull = presenter != null;
                if (presenterJavaLangObjectNull) {
                    presenter.onBuyClicked();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                AppDetailPresenter presenter = this.presenter;
                // presenter != null
                presenterJavaLangObjectNull = presenter != null;
                if (presenterJavaLangObjectNull) {
                    presenter.onSpecsClicked();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                AppDetailPresenter presenter = this.presenter;
                // presenter != null
                presenterJavaLangObjectNull = presenter != null;
                if (presenterJavaLangObjectNull) {
                    presenter.onReviewClicked();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking the snapshot and zeroing it under one lock means a change arriving while
            // views are being written sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Defaults false, 0 and null remain when a value's mask did not match or the model or
        // channel is null. Each write block tests the same mask as the read that feeds it, so a
        // skipped read is never written.
        boolean androidDatabindingObservableDecodeBooleanCEmpty = false;
        boolean androidDatabindingObservableDecodeBooleanCBusy = false;
        int androidDatabindingObservableDecodeIntCPageSize = 0;
        String androidDatabindingObservableGetCSortKey = null;
        String androidDatabindingObservableGetCQuery = null;
        boolean androidDatabindingObservableDecodeBooleanCSorted = false;
        boolean androidDatabindingObservableDecodeBooleanCFiltered = false;
        boolean androidDatabindingObservableDecodeBooleanCRefreshing = false;
        MediaFile appModel2MediaFileCMainPicture = null;
        boolean androidDatabindingObservableDecodeBooleanCPaging = false;
        int androidDatabindingObservableGetCPage = 0;
        String androidDatabindingObservableGetCSelectedTab = null;
        ChannelListModel viewModel = this.viewModel;
        int androidDatabindingObservableGetCTotal = 0;
        boolean androidDatabindingObservableDecodeBooleanCLoaded = false;
        boolean androidDatabindingObservableDecodeBooleanCComplete = false;
        boolean androidDatabindingObservableDecodeBooleanCOffline = false;
        boolean androidDatabindingObservableDecodeBooleanCExpanded = false;
        boolean viewModelChannelsJavaLangObjectNull = false;
        boolean androidDatabindingObservableDecodeBooleanCFailed = false;
        int androidDatabindingObservableGetCCount = 0;
        // !refreshing
        boolean androidDatabindingObservableDecodeBooleanCRefreshing1 = false;

        String androidDatabindingObservableGetChannelNativeName = null;
        int androidDatabindingObservableGetChannelRateSum = 0;
        String androidDatabindingObservableGetChannelDescription = null;
        boolean androidDatabindingObservableGetChannelSaleStrategyPricingTypeFORSALE = false;
        boolean androidDatabindingObservableDecodeBooleanChannelCanViewAndroidDatabindingViewDataBindingE = false;
        boolean notChannelCanView = false;
        MediaFile appModel2MediaFileChannelMobileBanner = null;
        String androidRStringBuy = null;
        String channelFinalPrice = null;
        String buyButtonText = null;
        String channelName = null;
        ItemDocument viewModelChannel = null;
        String channelShortDescription = null;
        // 0x7ffffd is every bit from 0x1 to 0x400000 except 0x2, the presenter bit, so a
        // presenter-only change skips all model reads.
        if ((dirtyFlags & 0x7ffffdL) != 0) {
            // read empty
            androidDatabindingObservableDecodeBooleanCEmpty = (dirtyFlags & 0x401001L) != 0 ? (viewModel != null ? viewModel.getEmpty() : false) : false;
            // read busy
            androidDatabindingObservableDecodeBooleanCBusy = (dirtyFlags & 0x600001L) != 0 ? (viewModel != null ? viewModel.getBusy() : false) : false;
            // read pageSize
            androidDatabindingObservableDecodeIntCPageSize = (dirtyFlags & 0x40001dL) != 0 ? (viewModel != null ? viewModel.getPageSize() : 0) : 0;
            // read sortKey
            androidDatabindingObservableGetCSortKey = (dirtyFlags & 0x40001dL) != 0 ? (viewModel != null ? viewModel.getSortKey() : null) : null;
            // read query
            androidDatabindingObservableGetCQuery = (dirtyFlags & 0x400411L) != 0 ? (viewModel != null ? viewModel.getQuery() : null) : null;
            // read sorted
            androidDatabindingObservableDecodeBooleanCSorted = (dirtyFlags & 0x408001L) != 0 ? (viewModel != null ? viewModel.getSorted() : false) : false;
            // read filtered
            androidDatabindingObservableDecodeBooleanCFiltered = (dirtyFlags & 0x410001L) != 0 ? (viewModel != null ? viewModel.getFiltered() : false) : false;
            // read refreshing
            androidDatabindingObservableDecodeBooleanCRefreshing = (dirtyFlags & 0x400021L) != 0 ? (viewModel != null ? viewModel.getRefreshing() : false) : false;
            // !refreshing is computed under the same mask as refreshing, so the arrows always get
            // the inverse of secondaryProgress; refreshing true passes false to both arrows and
            // true to secondaryProgress.
            if ((dirtyFlags & 0x400021L) != 0) {
                // read !refreshing
                androidDatabindingObservableDecodeBooleanCRefreshing1 = !androidDatabindingObservableDecodeBooleanCRefreshing;
            }
            // read paging
            androidDatabindingObservableDecodeBooleanCPaging = (dirtyFlags & 0x402001L) != 0 ? (viewModel != null ? viewModel.getPaging() : false) : false;
            // read page
            androidDatabindingObservableGetCPage = (dirtyFlags & 0x4000d1L) != 0 ? (viewModel != null ? viewModel.getPage() : 0) : 0;
            // read selectedTab
            androidDatabindingObservableGetCSelectedTab = (dirtyFlags & 0x4000d1L) != 0 ? (viewModel != null ? viewModel.getSelectedTab() : null) : null;
            // read total
            androidDatabindingObservableGetCTotal = (dirtyFlags & 0x400101L) != 0 ? (viewModel != null ? viewModel.getTotal() : 0) : 0;
            // read loaded
            androidDatabindingObservableDecodeBooleanCLoaded = (dirtyFlags & 0x400201L) != 0 ? (viewModel != null ? viewModel.getLoaded() : false) : false;
            // read complete
            androidDatabindingObservableDecodeBooleanCComplete = (dirtyFlags & 0x420001L) != 0 ? (viewModel != null ? viewModel.getComplete() : false) : false;
            // read offline
            androidDatabindingObservableDecodeBooleanCOffline = (dirtyFlags & 0x440001L) != 0 ? (viewModel != null ? viewModel.getOffline() : false) : false;
            // read expanded
            androidDatabindingObservableDecodeBooleanCExpanded = (dirtyFlags & 0x404001L) != 0 ? (viewModel != null ? viewModel.getExpanded() : false) : false;
            // read channels != null
            viewModelChannelsJavaLangObjectNull = (dirtyFlags & 0x500001L) != 0 ? (viewModel != null ? viewModel.getChannels() : null) != null : false;
            if ((dirtyFlags & 0x500001L) != 0) {
                if (viewModelChannelsJavaLangObjectNull) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            // read failed
            androidDatabindingObservableDecodeBooleanCFailed = (dirtyFlags & 0x480001L) != 0 ? (viewModel != null ? viewModel.getFailed() : false) : false;
            // read count
            androidDatabindingObservableGetCCount = (dirtyFlags & 0x400801L) != 0 ? (viewModel != null ? viewModel.getCount() : 0) : 0;
            // read channel
            viewModelChannel = (dirtyFlags & 0x4006ddL) != 0 ? (viewModel != null ? viewModel.getChannel() : null) : null;


            // Name-related reads share mask 0x400011 (field id 51 or a new model); a null channel
            // yields null text and a rating of 0.
            if ((dirtyFlags & 0x400011L) != 0) {
                // read channel.NativeName
                androidDatabindingObservableGetChannelNativeName = viewModelChannel != null ? viewModelChannel.getNativeName() : null;
                // read channel.RateSum
                androidDatabindingObservableGetChannelRateSum = viewModelChannel != null ? viewModelChannel.getRateSum() : 0;
                // read channel.Description
                androidDatabindingObservableGetChannelDescription = viewModelChannel != null ? viewModelChannel.getDescription() : null;
            }

            // safeUnbox turns a null CanView, including one from a null channel, into false, so a
            // missing channel counts as not viewable.
            if ((dirtyFlags & 0x400211L) != 0) {
                // read channel.CanView
                androidDatabindingObservableDecodeBooleanChannelCanViewAndroidDatabindingViewDataBindingE = ViewDataBinding.safeUnbox(viewModelChannel != null ? viewModelChannel.getCanView() : null);
                // The high bits set here live only in this local copy and select the extra reads
                // below. 0x10000000 triggers the !loaded read, and 0x4000000, set when CanView is
                // false, triggers the sale strategy check.
                if (androidDatabindingObservableDecodeBooleanChannelCanViewAndroidDatabindingViewDataBindingE) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }

                // notChannelCanView is computed only when the text mask also matches, because
                // buyButtonVisible, its only consumer, is written under that mask.
                if ((dirtyFlags & 0x400011L) != 0) {
                    // read !channel.CanView
                    notChannelCanView = !androidDatabindingObservableDecodeBooleanChannelCanViewAndroidDatabindingViewDataBindingE;
                    if (notChannelCanView) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
            }

            // read channel.MobileBanner
            appModel2MediaFileChannelMobileBanner = (dirtyFlags & 0x40001dL) != 0 ? (viewModelChannel != null ? viewModelChannel.getMobileBanner() : null) : null;
            // read channel.MainPicture
            appModel2MediaFileCMainPicture = (dirtyFlags & 0x4000d1L) != 0 ? (viewModelChannel != null ? viewModelChannel.getMainPicture() : null) : null;
            // read channel.Name
            channelName = (dirtyFlags & 0x400011L) != 0 ? (viewModelChannel != null ? viewModelChannel.getName() : null) : null;
            // read channel.ShortDescription
            channelShortDescription = (dirtyFlags & 0x400011L) != 0 ? (viewModelChannel != null ? viewModelChannel.getShortDescription() : null) : null;

            // With query q and a final price of 12.5, the text is the buy string followed by "
            // (q12.5)". A null channel contributes 0.0, and a null query is concatenated as the
            // text null.
            if ((dirtyFlags & 0x400411L) != 0) {
                // buy label + " (" + query + final price + ")"
                androidRStringBuy = this.buyButton.getResources().getString(R.string.buy) + " (" + androidDatabindingObservableGetCQuery;
                channelFinalPrice = androidRStringBuy + (viewModelChannel != null ? viewModelChannel.getFinalPrice() : 0d);
                buyButtonText = channelFinalPrice + ")";
            }
        }
        // read !loaded
        boolean androidDatabindingObservableDecodeBooleanCLoaded1 = false;
        // Runs only when CanView was read true this pass, and reads loaded again. After only field
        // id 51 changes, mask 0x400201 does not match, so without this re-read loaded would stay
        // false and the cart layout would get a stale value.
        if ((dirtyFlags & 0x10000000L) != 0) {
            if (viewModel != null) {
                androidDatabindingObservableDecodeBooleanCLoaded = viewModel.getLoaded();
            }
            androidDatabindingObservableDecodeBooleanCLoaded1 = !androidDatabindingObservableDecodeBooleanCLoaded;
        }
        // Sale strategy is read only when CanView is false and the text mask matched; the == test
        // gives false for a null channel or a null strategy.
        if ((dirtyFlags & 0x4000000L) != 0) {
            // read channel.SaleStrategy == PricingType.FOR_SALE
            androidDatabindingObservableGetChannelSaleStrategyPricingTypeFORSALE = (viewModelChannel != null ? viewModelChannel.getSaleStrategy() : null) == PricingType.FOR_SALE;
        }
        // buy button: not viewable and for sale
        boolean buyButtonVisible = false;
        if ((dirtyFlags & 0x400011L) != 0) {
            // Example: CanView false with strategy FOR_SALE gives true, while CanView true gives
            // false whatever the strategy.
            buyButtonVisible = notChannelCanView ? androidDatabindingObservableGetChannelSaleStrategyPricingTypeFORSALE : false;
        }
        // cart layout: viewable and not loaded
        boolean cartLayoutVisible = false;
        if ((dirtyFlags & 0x400211L) != 0) {
            // Example: CanView true with loaded false gives true, while CanView false gives false
            // without looking at loaded.
            cartLayoutVisible = androidDatabindingObservableDecodeBooleanChannelCanViewAndroidDatabindingViewDataBindingE ? androidDatabindingObservableDecodeBooleanCLoaded1 : false;
        }
        if ((dirtyFlags & 0x40001dL) != 0) {
            // The banner image gets the mobile banner plus the sort key and page size as extra
            // arguments; all three share mask 0x40001d, so they always update together.
            BindingAdapters.loadThumbnailImage(this.bannerImage, appModel2MediaFileChannelMobileBanner, androidDatabindingObservableGetCSortKey, androidDatabindingObservableDecodeIntCPageSize);
        }
        if ((dirtyFlags & 0x400011L) != 0) {
            TextViewBindingAdapter.setText(this.nativeNameView, androidDatabindingObservableGetChannelNativeName);
            TextViewBindingAdapter.setText(this.shortDescriptionView, channelShortDescription);
            BindingAdapters.setVisibleOrGone(this.buyButton, buyButtonVisible);
            BindingAdapters.setHtmlText(this.descriptionView, androidDatabindingObservableGetChannelDescription);
            BindingAdapters.setRatingValue(this.ratingBar, androidDatabindingObservableGetChannelRateSum);
            TextViewBindingAdapter.setText(this.nameView, channelName);
        }
        // Listeners are attached only on a full refresh. They never change, since each one
        // resolves the presenter at click time.
        if ((dirtyFlags & 0x400000L) != 0) {
            this.favoriteIcon.setOnClickListener(this.onFavoriteClick);
            this.shareIcon.setOnClickListener(this.onShareClick);
            this.cartLayout.setOnClickListener(this.onPriceClick);
            this.buyButton.setOnClickListener(this.onBuyClick);
            this.favoriteLayout.setOnClickListener(this.onFavoriteLayoutClick);
            this.shareFrame.setOnClickListener(this.onSpecsClick);
            this.reviewButton.setOnClickListener(this.onReviewClick);
            this.cartButtonLayout.setOnClickListener(this.onCartClick);
        }
        if ((dirtyFlags & 0x400101L) != 0) {
            // The total count is passed as favoriteIcon's drawable argument and refreshed on field
            // id 16 or a new model.
            BindingAdapters.setDrawableResource(this.favoriteIcon, androidDatabindingObservableGetCTotal);
        }
        if ((dirtyFlags & 0x400211L) != 0) {
            BindingAdapters.setVisibleOrGone(this.cartLayout, cartLayoutVisible);
        }
        if ((dirtyFlags & 0x400411L) != 0) {
            // Text is written apart from buyButton visibility because it also depends on query
            // (field id 40), which visibility does not.
            TextViewBindingAdapter.setText(this.buyButton, buyButtonText);
        }
        if ((dirtyFlags & 0x402001L) != 0) {
            BindingAdapters.setVisibleOrGone(this.priceLayout, androidDatabindingObservableDecodeBooleanCPaging);
        }
        if ((dirtyFlags & 0x404001L) != 0) {
            BindingAdapters.setVisibleOrGone(this.specsLayout, androidDatabindingObservableDecodeBooleanCExpanded);
        }
        if ((dirtyFlags & 0x408001L) != 0) {
            BindingAdapters.setVisibleOrGone(this.reviewsLayout, androidDatabindingObservableDecodeBooleanCSorted);
        }
        if ((dirtyFlags & 0x410001L) != 0) {
            // ratingLayout and thirdRecycler both follow the filtered flag, field id 37.
            BindingAdapters.setVisibleOrGone(this.ratingLayout, androidDatabindingObservableDecodeBooleanCFiltered);
            BindingAdapters.setVisibleOrGone(this.thirdRecycler, androidDatabindingObservableDecodeBooleanCFiltered);
        }
        if ((dirtyFlags & 0x420001L) != 0) {
            BindingAdapters.setVisibleOrGone(this.relatedLayout, androidDatabindingObservableDecodeBooleanCComplete);
        }
        if ((dirtyFlags & 0x440001L) != 0) {
            BindingAdapters.setVisibleOrGone(this.loadingProgress, androidDatabindingObservableDecodeBooleanCOffline);
        }
        if ((dirtyFlags & 0x480001L) != 0) {
            BindingAdapters.setVisibleOrGone(this.statusText, androidDatabindingObservableDecodeBooleanCFailed);
        }
        if ((dirtyFlags & 0x500001L) != 0) {
            // emptyLayout receives true when getChannels() is non-null; the empty flag drives
            // secondRecycler instead.
            BindingAdapters.setVisibleOrGone(this.emptyLayout, viewModelChannelsJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x400021L) != 0) {
            BindingAdapters.setVisibleOrGone(this.arrowIcon, androidDatabindingObservableDecodeBooleanCRefreshing1);
            BindingAdapters.setVisibleOrGone(this.arrowText, androidDatabindingObservableDecodeBooleanCRefreshing1);
            BindingAdapters.setVisibleOrGone(this.secondaryProgress, androidDatabindingObservableDecodeBooleanCRefreshing);
        }
        if ((dirtyFlags & 0x600001L) != 0) {
            BindingAdapters.setVisibleOrGone(this.saleLayout, androidDatabindingObservableDecodeBooleanCBusy);
        }
        if ((dirtyFlags & 0x4000d1L) != 0) {
            // mainImage reuses loadThumbnailImage with the main picture, selected tab and page,
            // refreshed by field ids 92, 93, 51 or a new model.
            BindingAdapters.loadThumbnailImage(this.mainImage, appModel2MediaFileCMainPicture, androidDatabindingObservableGetCSelectedTab, androidDatabindingObservableGetCPage);
        }
        if ((dirtyFlags & 0x400801L) != 0) {
            // count sets the base progressBar's progress while loaded below sets its visibility;
            // separate masks let either change alone.
            this.progressBar.setProgress(androidDatabindingObservableGetCCount);
        }
        if ((dirtyFlags & 0x400201L) != 0) {
            BindingAdapters.setVisibleOrGone(this.progressBar, androidDatabindingObservableDecodeBooleanCLoaded);
        }
        if ((dirtyFlags & 0x401001L) != 0) {
            BindingAdapters.setVisibleOrGone(this.secondRecycler, androidDatabindingObservableDecodeBooleanCEmpty);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onFieldChanged((ChannelListModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (60 == variableId) {
            setPresenter((AppDetailPresenter) variable);
        } else if (196 == variableId) {
            setViewModel((ChannelListModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
