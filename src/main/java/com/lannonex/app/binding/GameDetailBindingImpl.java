/*
 * Binds a ListingModel and a CapsuleViewModel onto a detail screen of 43 mapped views. The
 * constructor maps the views, clears their tags and builds twelve ClickListener objects, each of
 * which routes back through onClick by number. Changes arrive through setItem, setViewModel,
 * setVariable or onFieldChange for observed ListingModel fields, and each recognized change
 * records a bit in mDirtyFlags under this object's lock and asks for a rebind. executeBindings
 * later takes and clears those bits, reads from the item only what the set bits need, and pushes
 * text, images and visibility into the views; click listeners are attached only on a full
 * invalidation.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lannonex.app.R;
import com.lannonex.app.generated.callback.ClickListener;
import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.model3.ListingModel;
import com.lannonex.app.view.BaseTextView;
import com.lannonex.app.viewmodel.CapsuleViewModel;
import com.makeramen.roundedimageview.RoundedImageView;

import app.model2.ItemDocument;
import app.model2.MediaFile;
import app.model.PricingType;

/**
 * Implements ClickHandler so that every ClickListener built in the constructor calls back into
 * onClick with its own number.
 */
public class GameDetailBindingImpl extends CapsuleFragmentBinding implements ClickListener.ClickHandler {

    /**
     * Null because this layout passes no included layouts to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to fixed slots 36 to 42 of the array that mapBindings fills; the
     * constructor reads those slots, for example recycler_categories from bindings[37].
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout_all, 36);
        sViewsWithIds.put(R.id.recycler_categories, 37);
        sViewsWithIds.put(R.id.tabs, 38);
        sViewsWithIds.put(R.id.layout_episodes, 39);
        sViewsWithIds.put(R.id.layout_description, 40);
        sViewsWithIds.put(R.id.layout_comments, 41);
        sViewsWithIds.put(R.id.recycler_related_items, 42);
    }

    // internal fields
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView bannerImage;
    @NonNull
    private final BaseTextView nativeNameText;
    @NonNull
    private final BaseTextView shortDescriptionText;
    @NonNull
    private final ImageView backButton;
    @NonNull
    private final ImageView bookmarkIcon;
    @NonNull
    private final LinearLayout playLayout;
    @NonNull
    private final ImageView playIcon;
    @NonNull
    private final BaseTextView playStatusText;
    @NonNull
    private final LinearLayout episodesLayout;
    @NonNull
    private final LinearLayout bookmarkLayout;
    @NonNull
    private final LinearLayout subscribeLayout;
    @NonNull
    private final FrameLayout reviewLayout1;
    @NonNull
    private final BaseTextView statusText;
    @NonNull
    private final BaseTextView emptyText;
    @NonNull
    private final BaseTextView descriptionText;
    @NonNull
    private final FrameLayout reviewLayout;
    @NonNull
    private final LinearLayout infoLayout;
    @NonNull
    private final ImageView loadingIcon;
    @NonNull
    private final BaseTextView playButton;
    @NonNull
    private final ProgressBar loadMoreProgress;
    @NonNull
    private final BaseTextView noItemsText;
    @NonNull
    private final LinearLayout itemsLayout;
    @NonNull
    private final LinearLayout busyLayout;
    @NonNull
    private final BaseTextView loadingText;
    @NonNull
    private final ProgressBar loadingProgressBar;
    @NonNull
    private final LinearLayout descriptionLayout;
    @NonNull
    private final RatingBar ratingBar;
    @NonNull
    private final BaseTextView nameText;
    // binding listeners
    private final View.OnClickListener categoryClickListener;
    /**
     * Each listener is created once in the constructor and attached to its view only in a pass
     * where bit 0x80000 is set.
     */
    private final View.OnClickListener playClickListener;
    private final View.OnClickListener episodesClickListener;
    private final View.OnClickListener favoriteClickListener;
    private final View.OnClickListener shareClickListener;
    private final View.OnClickListener commentsClickListener;
    private final View.OnClickListener descriptionClickListener;
    private final View.OnClickListener relatedClickListener;
    private final View.OnClickListener backClickListener;
    private final View.OnClickListener reviewClickListener;
    private final View.OnClickListener moreClickListener;
    private final View.OnClickListener retryClickListener;

    /**
     * mapBindings walks root into an array of 43 slots, so every index read by the private
     * constructor, 0 to 42, lies inside it.
     */
    public GameDetailBindingImpl(@NonNull final DataBindingComponent bindingComponent,
                                 @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }

    private GameDetailBindingImpl(final DataBindingComponent bindingComponent,
                                  final View root,
                                  final Object[] bindings) {
        // The 1 is the count of observed local fields; slot 0 is the ListingModel registered in
        // setItem. The null arguments give the base constructor no view for those parameters.
        super(bindingComponent, root, 1
                , (RoundedImageView) bindings[7]
                , null
                , (ImageView) bindings[22]
                , (LinearLayout) bindings[36]
                , null
                , (LinearLayout) bindings[41]
                , (LinearLayout) bindings[40]
                , (LinearLayout) bindings[14]
                , (LinearLayout) bindings[39]
                , (LinearLayout) bindings[13]
                , null
                , null
                , null
                , (RecyclerView) bindings[37]
                , (RecyclerView) bindings[30]
                , (RecyclerView) bindings[24]
                , (RecyclerView) bindings[42]
                , (RecyclerView) bindings[25]
                , (TabLayout) bindings[38]
                , null);
        // These four views are fields of the base class, set by the super call, so their tags are
        // cleared here rather than beside the local fields.
        this.pictureView.setTag(null);
        this.rightImageView.setTag(null);
        this.panelD.setTag(null);
        this.panelB.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bannerImage = (ImageView) bindings[1];
        this.bannerImage.setTag(null);
        this.nativeNameText = (BaseTextView) bindings[10];
        this.nativeNameText.setTag(null);
        this.shortDescriptionText = (BaseTextView) bindings[11];
        this.shortDescriptionText.setTag(null);
        this.backButton = (ImageView) bindings[12];
        this.backButton.setTag(null);
        this.bookmarkIcon = (ImageView) bindings[15];
        this.bookmarkIcon.setTag(null);
        this.playLayout = (LinearLayout) bindings[16];
        this.playLayout.setTag(null);
        this.playIcon = (ImageView) bindings[17];
        this.playIcon.setTag(null);
        this.playStatusText = (BaseTextView) bindings[18];
        this.playStatusText.setTag(null);
        this.episodesLayout = (LinearLayout) bindings[19];
        this.episodesLayout.setTag(null);
        this.bookmarkLayout = (LinearLayout) bindings[2];
        this.bookmarkLayout.setTag(null);
        this.subscribeLayout = (LinearLayout) bindings[20];
        this.subscribeLayout.setTag(null);
        this.reviewLayout1 = (FrameLayout) bindings[21];
        this.reviewLayout1.setTag(null);
        this.statusText = (BaseTextView) bindings[23];
        this.statusText.setTag(null);
        this.emptyText = (BaseTextView) bindings[26];
        this.emptyText.setTag(null);
        this.descriptionText = (BaseTextView) bindings[27];
        this.descriptionText.setTag(null);
        this.reviewLayout = (FrameLayout) bindings[28];
        this.reviewLayout.setTag(null);
        this.infoLayout = (LinearLayout) bindings[29];
        this.infoLayout.setTag(null);
        this.loadingIcon = (ImageView) bindings[3];
        this.loadingIcon.setTag(null);
        this.playButton = (BaseTextView) bindings[31];
        this.playButton.setTag(null);
        this.loadMoreProgress = (ProgressBar) bindings[32];
        this.loadMoreProgress.setTag(null);
        this.noItemsText = (BaseTextView) bindings[33];
        this.noItemsText.setTag(null);
        this.itemsLayout = (LinearLayout) bindings[34];
        this.itemsLayout.setTag(null);
        this.busyLayout = (LinearLayout) bindings[35];
        this.busyLayout.setTag(null);
        this.loadingText = (BaseTextView) bindings[4];
        this.loadingText.setTag(null);
        this.loadingProgressBar = (ProgressBar) bindings[5];
        this.loadingProgressBar.setTag(null);
        this.descriptionLayout = (LinearLayout) bindings[6];
        this.descriptionLayout.setTag(null);
        this.ratingBar = (RatingBar) bindings[8];
        this.ratingBar.setTag(null);
        this.nameText = (BaseTextView) bindings[9];
        this.nameText.setTag(null);
        this.recyclerViewB.setTag(null);
        this.recyclerViewD.setTag(null);
        this.recyclerViewA.setTag(null);
        // Ties this binding to root so that the binding can be looked up again from the view.
        setRootTag(root);
        // listeners
        categoryClickListener = new ClickListener(this, 4);
        // Each number given here is the what value that onClick switches on. For example,
        // backClickListener uses 3, which calls onBackClick().
        playClickListener = new ClickListener(this, 12);
        episodesClickListener = new ClickListener(this, 8);
        favoriteClickListener = new ClickListener(this, 5);
        shareClickListener = new ClickListener(this, 1);
        commentsClickListener = new ClickListener(this, 9);
        descriptionClickListener = new ClickListener(this, 2);
        relatedClickListener = new ClickListener(this, 10);
        backClickListener = new ClickListener(this, 3);
        reviewClickListener = new ClickListener(this, 11);
        moreClickListener = new ClickListener(this, 7);
        retryClickListener = new ClickListener(this, 6);
        // Runs after every listener field is assigned, so the full pass it requests (bit 0x80000)
        // can attach all twelve listeners.
        invalidateAll();
    }

    /**
     * Only local field 0, the ListingModel, is observed; any other localFieldId returns false,
     * meaning no rebind is needed.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId,
                                    final Object object,
                                    final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeListListingModel((ListingModel) object, fieldId);
        }

        return false;
    }

    /**
     * Maps each observed field id to one dirty bit: 0, the whole object, sets 1, and the others
     * set single bits from 4 up to 262144. For example, id 124 sets 2048, which lies in mask
     * 0x80801, so the next pass re-reads getRefreshing and updates statusText and recyclerViewD.
     * An unknown id returns false and dirties nothing.
     */
    private boolean onChangeListListingModel(final ListingModel vmListListingModel,
                                             final int id) {
        if (id == 0) {
            // The lock matches the one in executeBindings, which reads and clears mDirtyFlags in
            // one step; without it a bit set during that step could be lost.
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        }

        if (id == 13) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        }

        if (id == 15) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        }

        // Bit 16 lies in masks 0x800dd, 0x80011, 0x8001d and 0x800d1, so this id re-reads the
        // featured ItemDocument and every view derived from it.
        if (id == 51) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }

            return true;
        }

        if (id == 2) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }

            return true;
        }

        if (id == 89) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }

            return true;
        }

        if (id == 92) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
            }

            return true;
        }

        if (id == 16) {
            synchronized (this) {
                this.mDirtyFlags |= 256L;
            }

            return true;
        }

        if (id == 194) {
            synchronized (this) {
                this.mDirtyFlags |= 512L;
            }

            return true;
        }

        if (id == 193) {
            synchronized (this) {
                this.mDirtyFlags |= 1024L;
            }

            return true;
        }

        if (id == 124) {
            synchronized (this) {
                this.mDirtyFlags |= 2048L;
            }

            return true;
        }

        if (id == 58) {
            synchronized (this) {
                this.mDirtyFlags |= 4096L;
            }

            return true;
        }

        if (id == 36) {
            synchronized (this) {
                this.mDirtyFlags |= 8192L;
            }

            return true;
        }

        if (id == 37) {
            synchronized (this) {
                this.mDirtyFlags |= 16384L;
            }

            return true;
        }

        if (id == 35) {
            synchronized (this) {
                this.mDirtyFlags |= 32768L;
            }

            return true;
        }

        if (id == 34) {
            synchronized (this) {
                this.mDirtyFlags |= 65536L;
            }

            return true;
        }

        if (id == 137) {
            synchronized (this) {
                this.mDirtyFlags |= 131072L;
            }

            return true;
        }

        if (id == 21) {
            synchronized (this) {
                this.mDirtyFlags |= 262144L;
            }

            return true;
        }

        // Unrecognized field ids leave mDirtyFlags unchanged and trigger no rebind.
        return false;
    }

    /**
     * Bit 2 lies in no mask that executeBindings tests, so a new view model refreshes no view;
     * onClick reads mViewModel at click time, so it uses the new one at once. Id 60 matches the
     * one setVariable accepts.
     */
    @Override
    public void setViewModel(@Nullable final CapsuleViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        notifyPropertyChanged(60);
        super.requestRebind();
    }

    /**
     * Set the {@link ListingModel} to be bound
     *
     * @param item the {@link ListingModel} to be bound
     */
    @Override
    public void setItem(@Nullable final ListingModel item) {
        // Registers item as local field 0 before storing it, so onFieldChange hears its later
        // property changes; a null item leaves nothing to observe.
        updateRegistration(0, item);
        this.mItem = item;
        // Bit 1 lies in every item mask used by executeBindings, so a new item refreshes all
        // item-backed views, but not the listeners, which need 0x80000.
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        notifyPropertyChanged(196);
        super.requestRebind();
    }

    /**
     * @return {@code true} if any of the bound values changed since the last binding
     */
    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit counts, including bit 2 from setViewModel, even though that bit alone
        // changes no view.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * Invalidate all of the views
     */
    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: bit 0x80000 alone lies in every mask executeBindings tests, so
        // the next pass recomputes every view and reattaches every listener.
        synchronized (this) {
            this.mDirtyFlags = 524288L;
        }

        requestRebind();
    }

    /**
     * Perform the click events
     *
     * @param what   the id of the click listener
     * @param sender the view that is clicked
     */
    @Override
    public final void onClick(final int what, final View sender) {
        // The what values map as follows: 1, 5 and 6 call onLikeClick; 2 and 3 call onBackClick; 4
        // calls onMoreClick; 7, 8, 10 and 12 call onPlayClick; 9 calls onSubscribeClick; 11 calls
        // onOverlayClick. Every case does nothing while mViewModel is null, and other values fall
        // to default.
        final boolean value;
        switch (what) {
            case 1 : {
                value = this.mViewModel != null;
                if (value) {
                    this.mViewModel.onLikeClick();
                }
                break;
            }
            case 2 : {
                // The value 2 comes from descriptionClickListener, which executeBindings attaches
                // to descriptionLayout, so a tap there reaches onBackClick.
                value = this.mViewModel != null;
                if (value) {
                    this.mViewModel.onBackClick();
                }
                break;
            }
            case 3 : {
                value = this.mViewModel != null;
                if (value) {
                    this.mViewModel.onBackClick();
                }
                break;
            }
            case 4 : {
                value = this.mViewModel != null;
                if (value) {
                    this.mViewModel.onMoreClick();
                }
                break;
            }
            case 5 : {
                value = this.mViewModel != null;
                if (value) {
                    this.mViewModel.onLikeClick();
                }
                break;
            }
            case 6 : {
                value = this.mViewModel != null;
                if (value) {
                    this.mViewModel.onLikeClick();
                }
                break;
            }
            case 7 : {
                value = this.mViewModel != null;
                if (value) {
                    this.mViewModel.onPlayClick();
                }
                break;
            }
            case 8 : {
                value = this.mViewModel != null;
                if (value) {
                    this.mViewModel.onPlayClick();
                }
                break;
            }
            case 9 : {
                value = this.mViewModel != null;
                if (value) {
                    this.mViewModel.onSubscribeClick();
                }
                break;
            }
            case 10 : {
                value = this.mViewModel != null;
                if (value) {
                    this.mViewModel.onPlayClick();
                }
                break;
            }
            case 11 : {
                value = this.mViewModel != null;
                if (value) {
                    this.mViewModel.onOverlayClick();
                }
                break;
            }
            case 12 : {
                value = this.mViewModel != null;
                if (value) {
                    this.mViewModel.onPlayClick();
                }
                break;
            }
            // Unknown numbers are ignored rather than rejected.
            default : {
            }
        }
    }

    /**
     * Start executing the bindings
     */
    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Taking a copy and clearing in one locked step means any change that arrives during
            // this pass dirties the next pass instead of being dropped.
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // The item is read once, so every value below comes from the same object even if setItem
        // runs meanwhile.
        ListingModel item = this.mItem;
        String companyId;
        ItemDocument game;
        String name;
        Boolean canView;
        int rateSum;
        boolean canViewMissing;
        boolean canViewKnown;
        boolean cannotView;
        int pageIndex;
        int columns;
        boolean selected;
        boolean hasItems;
        boolean loadingMore;
        int position;
        MediaFile mainThumbnail;
        String shortDescription;
        MediaFile mainPicture;
        int next;
        boolean expanded;
        boolean collapsed;
        boolean infoVisible;
        boolean loaded;
        boolean busy;
        boolean hasMore;
        MediaFile mobileBanner;
        String description;
        String nativeName;
        String playText;
        String bannerTitle;
        boolean status;
        boolean notLoaded;

        // Mask 0xffffd covers bits 1 and 4 through 0x80000 but not bit 2, so when only the view
        // model changed, no getter is called and every value takes its default.
        if ((flags & 0xffffdL) != 0) {
            // Mask 0x80801 covers the item bit, bit 2048 from field id 124, and the
            // full-invalidation bit; a null item gives false.
            status = (flags & 0x80801L) != 0 && item != null ? item.getRefreshing() : false;
            // Subtitle and page index are read together because pictureView's load uses both; mask
            // 0x800d1 covers bits 1, 16, 64, 128 and 0x80000.
            if ((flags & 0x800d1L) != 0 && item != null) {
                companyId = item.getSubtitle();
                pageIndex = item.getPageIndex();
            } else {
                companyId = null;
                pageIndex = 0;
            }

            if ((flags & 0xc0001L) != 0 && item != null) {
                busy = item.getBusy();
            } else {
                busy = false;
            }

            if ((flags & 0x8001dL) != 0 && item != null) {
                columns = item.getColumns();
            } else {
                columns = 0;
            }

            if ((flags & 0x84001L) != 0 && item != null) {
                hasMore = item.getHasMore();
            } else {
                hasMore = false;
            }

            if ((flags & 0x90001L) != 0 && item != null) {
                selected = item.getSelected();
            } else {
                selected = false;
            }

            // hasItems is true when getItems is non-null; the bit it adds (2097152 or 1048576)
            // lives only in the local flags copy.
            long itemsFlags = flags & 0xa0001L;
            if (itemsFlags != 0) {
                hasItems = (item != null ? item.getItems() : null) != null;
                if (itemsFlags != 0) {
                    flags |= hasItems ? 2097152L : 1048576L;
                }
            } else {
                hasItems = false;
            }

            if ((flags & 0x88001L) != 0 && item != null) {
                loadingMore = item.getSorted();
            } else {
                loadingMore = false;
            }

            if ((flags & 0x80605L) != 0 && item != null) {
                position = item.getPosition();
                mainThumbnail = item.getBanner();
            } else {
                mainThumbnail = null;
                position = 0;
            }

            // The featured document is read when any bit that feeds a game-derived value is set:
            // 1, 4, 8, 16, 64, 128 or 0x80000.
            if ((flags & 0x800ddL) != 0) {
                if (item != null) {
                    game = item.getFeatured();
                } else {
                    game = null;
                }

                // Text fields, canView and rateSum are re-read only for mask 0x80011, that is, a
                // new item, bit 16 or a full pass; a null game gives nulls and 0.
                long documentFlags = flags & 0x80011L;
                if (documentFlags != 0) {
                    if (game != null) {
                        description = game.getDescription();
                        name = game.getName();
                        nativeName = game.getNativeName();
                        shortDescription = game.getShortDescription();
                        canView = game.getCanView();
                        rateSum = game.getRateSum();
                    } else {
                        description = null;
                        name = null;
                        nativeName = null;
                        shortDescription = null;
                        canView = null;
                        rateSum = 0;
                    }

                    // canView has three states, null, true and false, and the two flags keep null
                    // apart from false for the choices below.
                    canViewMissing = canView == null;
                    canViewKnown = canView != null;
                    // safeUnbox turns null into false, so cannotView is true both for FALSE and
                    // for null.
                    boolean canViewValue = ViewDataBinding.safeUnbox(canView);
                    if (documentFlags != 0) {
                        // These high bits are added only to the local flags and are never written
                        // back to mDirtyFlags.
                        flags |= canViewMissing ? 536870912L : 268435456L;
                    }

                    if ((flags & 0x80011L) != 0) {
                        if (canViewKnown) {
                            flags |= 0x800000L | 0x8000000L | 2147483648L;
                        } else {
                            flags |= 0x400000L | 0x4000000L | 1073741824L;
                        }
                    }

                    // A known canView, true or false, shows R.string.play; null shows
                    // R.string.loading. The string comes from playStatusText's resources.
                    playText = this.playStatusText.getResources()
                            .getString(canViewKnown ? R.string.play : R.string.loading);
                    cannotView = !canViewValue;
                    if ((flags & 0x80011L) != 0) {
                        // 0x2000000 marks a game that cannot be viewed; only then the sale strategy is read
                        if (cannotView) {
                            flags |= 0x2000000L;
                        } else {
                            flags |= 0x1000000L;
                        }
                    }
                } else {
                    playText = null;
                    description = null;
                    name = null;
                    nativeName = null;
                    shortDescription = null;
                    canView = null;
                    cannotView = false;
                    rateSum = 0;
                    canViewMissing = false;
                    canViewKnown = false;
                }

                // mobileBanner follows mask 0x8001d, the same mask that guards bannerImage's load.
                if ((flags & 0x8001dL) != 0 && game != null) {
                    mobileBanner = game.getMobileBanner();
                } else {
                    mobileBanner = null;
                }

                if ((flags & 0x800d1L) != 0 && game != null) {
                    mainPicture = game.getMainPicture();
                } else {
                    mainPicture = null;
                }
            } else {
                playText = null;
                game = null;
                description = null;
                name = null;
                mobileBanner = null;
                nativeName = null;
                shortDescription = null;
                canView = null;
                mainPicture = null;
                cannotView = false;
                rateSum = 0;
                canViewMissing = false;
                canViewKnown = false;
            }

            if ((flags & 0x80101L) != 0 && item != null) {
                next = item.getCount();
            } else {
                next = 0;
            }

            if ((flags & 0x81001L) != 0) {
                if (item != null) {
                    expanded = item.getEmpty();
                } else {
                    expanded = false;
                }

                collapsed = !expanded;
            } else {
                expanded = false;
                collapsed = false;
            }

            // bannerTitle feeds two image loads, so its mask 0x8061d is the union of their masks
            // 0x8001d and 0x80605.
            bannerTitle = (flags & 0x8061dL) != 0 && item != null ? item.getTitle() : null;
            // infoVisible takes getPinned, masked by 0x82001, the same mask that later drives
            // infoLayout.
            if ((flags & 0x82001L) != 0 && item != null) {
                infoVisible = item.getPinned();
            } else {
                infoVisible = false;
            }

            // loaded and notLoaded are both false outside mask 0x80021, but then the views that
            // use them are not touched.
            if ((flags & 0x80021L) != 0) {
                if (item != null) {
                    loaded = item.getLoaded();
                } else {
                    loaded = false;
                }

                notLoaded = !loaded;
            } else {
                loaded = false;
                notLoaded = false;
            }
        } else {
            // Reached when only bit 2 is set; all values default, and since no later mask matches,
            // no view changes.
            mobileBanner = null;
            nativeName = null;
            companyId = null;
            bannerTitle = null;
            shortDescription = null;
            mainPicture = null;
            mainThumbnail = null;
            game = null;
            name = null;
            description = null;
            playText = null;
            canView = null;
            cannotView = false;
            pageIndex = 0;
            columns = 0;
            position = 0;
            hasMore = false;
            busy = false;
            loaded = false;
            status = false;
            rateSum = 0;
            canViewMissing = false;
            canViewKnown = false;
            selected = false;
            hasItems = false;
            loadingMore = false;
            next = 0;
            expanded = false;
            collapsed = false;
            infoVisible = false;
            notLoaded = false;
        }

        // Read once more after high bits were added; 0x80011 holds only low bits, so those
        // additions cannot change it.
        long gameFlags = flags & 0x80011L;
        boolean showEpisodes;
        boolean showPlay;
        boolean showPlayIcon;
        if (gameFlags != 0) {
            // Worked cases: canView TRUE shows playLayout and playIcon and hides episodes; FALSE
            // hides both and shows episodesLayout; null shows playLayout only.
            showEpisodes = canViewKnown ? cannotView : false;
            // canView.booleanValue() is reached only when canView is non-null, since the null case
            // is taken by the ternary first.
            showPlay = canViewMissing ? true : canView.booleanValue();
            showPlayIcon = canViewKnown ? canView.booleanValue() : false;
        } else {
            showEpisodes = false;
            showPlay = false;
            showPlayIcon = false;
        }

        // The == compares enum identity; a null game yields null, which never equals
        // PricingType.SUBSCRIPTION.
        boolean isSubscription = (flags & 0x2000000L) != 0
                && (game != null ? game.getSaleStrategy() : null) == PricingType.SUBSCRIPTION;
        // subscribeLayout shows only when cannotView and the sale strategy is SUBSCRIPTION, which
        // includes a null canView.
        boolean showSubscribe = gameFlags != 0 ? cannotView ? isSubscription : false : false;

        // This mask matches the one guarding the reads of mainPicture, subtitle and page index, so
        // the load always receives values from this pass.
        if ((flags & 0x800d1L) != 0) {
            BindingAdapters.loadImage(this.pictureView, mainPicture, companyId, pageIndex);
        }

        if ((flags & 0x80605L) != 0) {
            BindingAdapters.loadImage(this.rightImageView, mainThumbnail, bannerTitle, position);
        }

        // Bit 0x80000 is set only by invalidateAll, so listeners are attached on the first pass
        // and again after each full invalidation.
        if ((flags & 0x80000L) != 0) {
            this.panelD.setOnClickListener(favoriteClickListener);
            this.panelB.setOnClickListener(categoryClickListener);
            this.backButton.setOnClickListener(backClickListener);
            this.bookmarkIcon.setOnClickListener(retryClickListener);
            this.playLayout.setOnClickListener(moreClickListener);
            this.episodesLayout.setOnClickListener(episodesClickListener);
            this.bookmarkLayout.setOnClickListener(shareClickListener);
            this.subscribeLayout.setOnClickListener(commentsClickListener);
            this.reviewLayout1.setOnClickListener(relatedClickListener);
            this.reviewLayout.setOnClickListener(reviewClickListener);
            this.playButton.setOnClickListener(playClickListener);
            this.descriptionLayout.setOnClickListener(descriptionClickListener);
        }

        if ((flags & 0x8001dL) != 0) {
            // The same bannerTitle goes to this load and the rightImageView load, each paired with
            // a different int, columns or position.
            BindingAdapters.loadFileImageWithPath(this.bannerImage, mobileBanner, bannerTitle, columns);
        }

        // All game-derived views are updated together whenever the item, bit 16 or a full pass is
        // dirty.
        if (gameFlags != 0) {
            TextViewBindingAdapter.setText(this.nativeNameText, nativeName);
            TextViewBindingAdapter.setText(this.shortDescriptionText, shortDescription);
            BindingAdapters.setVisibleOrGone(this.playLayout, showPlay);
            BindingAdapters.setVisibleOrGone(this.playIcon, showPlayIcon);
            TextViewBindingAdapter.setText(this.playStatusText, playText);
            BindingAdapters.setVisibleOrGone(this.episodesLayout, showEpisodes);
            BindingAdapters.setVisibleOrGone(this.subscribeLayout, showSubscribe);
            BindingAdapters.setHtmlText(this.descriptionText, description);
            BindingAdapters.setRatingValue(this.ratingBar, rateSum);
            TextViewBindingAdapter.setText(this.nameText, name);
        }

        // The int from getCount is passed as the image argument for bookmarkIcon.
        if ((flags & 0x80101L) != 0) {
            BindingAdapters.setImageResource(this.bookmarkIcon, next);
        }

        // statusText and recyclerViewD always get the same visibility from getRefreshing.
        if ((flags & 0x80801L) != 0) {
            BindingAdapters.setVisibleOrGone(this.statusText, status);
            BindingAdapters.setVisibleOrGone(this.recyclerViewD, status);
        }

        if ((flags & 0x81001L) != 0) {
            // The two views always get opposite states: expanded goes to emptyText and its
            // negation goes to recyclerViewA.
            BindingAdapters.setVisibleOrGone(this.emptyText, expanded);
            BindingAdapters.setVisibleOrGone(this.recyclerViewA, collapsed);
        }

        if ((flags & 0x82001L) != 0) {
            BindingAdapters.setVisibleOrGone(this.infoLayout, infoVisible);
        }

        // loadingIcon and loadingText follow notLoaded, while loadingProgressBar follows loaded,
        // so in this block the progress bar is shown only when the other two are hidden.
        if ((flags & 0x80021L) != 0) {
            BindingAdapters.setVisibleOrGone(this.loadingIcon, notLoaded);
            BindingAdapters.setVisibleOrGone(this.loadingText, notLoaded);
            BindingAdapters.setVisibleOrGone(this.loadingProgressBar, loaded);
        }

        if ((flags & 0x88001L) != 0) {
            BindingAdapters.setVisibleOrGone(this.loadMoreProgress, loadingMore);
        }

        if ((flags & 0x90001L) != 0) {
            BindingAdapters.setVisibleOrGone(this.noItemsText, selected);
        }

        // itemsLayout shows when getItems returns non-null, even if that collection is empty.
        if ((flags & 0xa0001L) != 0) {
            BindingAdapters.setVisibleOrGone(this.itemsLayout, hasItems);
        }

        if ((flags & 0xc0001L) != 0) {
            BindingAdapters.setVisibleOrGone(this.busyLayout, busy);
        }

        // recyclerViewB's visibility follows getHasMore under mask 0x84001.
        if ((flags & 0x84001L) != 0) {
            BindingAdapters.setVisibleOrGone(this.recyclerViewB, hasMore);
        }
    }

    /**
     * Ids 60 and 196 match the ones passed to notifyPropertyChanged by the two setters; a value of
     * the wrong type throws ClassCastException, and any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (60 == variableId) {
            setViewModel((CapsuleViewModel) variable);
        } else if (196 == variableId) {
            setItem((ListingModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
