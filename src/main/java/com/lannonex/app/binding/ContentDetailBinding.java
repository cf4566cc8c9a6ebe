/*
 * Binds a detail screen's views to a ListingModel item and a CapsuleViewModel through the androidx
 * data binding library. The constructor takes the views found by mapBindings, clears their lookup
 * tags and builds eighteen click listeners whose source ids onClick turns into view model calls.
 * Item property changes and setter calls set bits in the shared dirtyFlags mask under this
 * object's lock. executeBindings takes and clears that mask, calls only the getters whose bits are
 * set, and pushes the values into views through BindingAdapters and TextViewBindingAdapter. Text
 * typed into searchEditText goes back into the item's sort key through an inverse binding
 * listener.
 */
package com.lannonex.app.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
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
import app.model.PricingType;
import app.model2.ItemDocument;
import app.model2.MediaFile;

/**
 * The views passed to the super constructor, and the mItem and mViewModel variables, live in
 * CapsuleFragmentBinding. Implementing ClickHandler lets every ClickListener built here call back
 * into onClick with its own id.
 */
public class ContentDetailBinding extends CapsuleFragmentBinding implements ClickListener.ClickHandler {


    /**
     * There are no included layouts, so mapBindings receives null and scans only this layout's own
     * views.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * These views are found by resource id rather than by tag. They go into the bindings array at
     * the given index, 49 to 56, and the super constructor reads them from those slots.
     */
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();


    static {
        viewsWithIds.put(R.id.layout_all, 49);
        viewsWithIds.put(R.id.recycler_categories, 50);
        viewsWithIds.put(R.id.tabs, 51);
        viewsWithIds.put(R.id.recycler_sub_items, 52);
        viewsWithIds.put(R.id.recycler_related_items, 53);
        viewsWithIds.put(R.id.layout_episodes, 54);
        viewsWithIds.put(R.id.layout_description, 55);
        viewsWithIds.put(R.id.layout_comments, 56);
    }


    /**
     * Bits 0 to 20 mark a changed item property, the item itself or the view model. Bit 21
     * (0x200000) means refresh everything. Starting at -1, with all 64 bits set, makes
     * hasPendingBindings true and makes the first pass touch every view. Every read and write
     * happens under this object's monitor.
     */
    private long dirtyFlags = -1;

    private final LinearLayout layoutRoot;

    private final ImageView imageCover;

    private final ImageView lockIcon;

    private final BaseTextView textPlay;

    private final LinearLayout layoutPlay;

    private final LinearLayout layoutShare;

    private final LinearLayout layoutDownload;

    private final LinearLayout layoutSubscribe;

    private final ImageView imageLike;

    private final ImageView imageBack;

    private final RatingBar ratingBar;

    private final LinearLayout layoutRate;

    private final ImageView imageRateIcon;

    private final BaseTextView textPlayLabel;

    private final LinearLayout layoutTrailer;

    private final FrameLayout frameTrailer;

    private final ImageView imageBadge;

    private final BaseTextView textPromo;

    private final LinearLayout layoutComments;

    private final BaseTextView textSubtitle;

    private final LinearLayout layoutFavorite;

    private final BaseTextView textDescription;

    private final FrameLayout frameOverlay;

    private final LinearLayout layoutRelated;

    private final RecyclerView recyclerRelated;

    private final BaseTextView textBadge;

    private final BaseTextView textMore;

    private final ProgressBar progressLoading;

    private final BaseTextView textProgressLabel;

    private final LinearLayout layoutPrice;

    private final LinearLayout layoutSeasons;

    private final LinearLayout layoutExtra;

    private final ProgressBar progressPlay;

    private final LinearLayout layoutReview;

    private final BaseTextView textName;

    private final BaseTextView textNativeName;

    private final BaseTextView textDescriptionAlt;

    /**
     * The click listener fields are built once in the constructor and attached only during a full
     * pass. Each one calls onClick with the fixed id it was given, and only that id decides the
     * view model method.
     */
    private final View.OnClickListener clickImage;

    private final View.OnClickListener clickRate;

    private final View.OnClickListener clickMore;

    private final View.OnClickListener clickShare;

    private final View.OnClickListener clickSubscribe;

    private final View.OnClickListener clickLike;

    private final View.OnClickListener clickOverlay;

    private final View.OnClickListener clickPlay;

    private final View.OnClickListener clickCast;

    private final View.OnClickListener clickDetail;

    private final View.OnClickListener clickTrailer;

    private final View.OnClickListener clickComments;

    private final View.OnClickListener clickDownload;

    private final View.OnClickListener clickPoster;

    private final View.OnClickListener clickReview;

    private final View.OnClickListener clickTrailerFrame;

    private final View.OnClickListener clickSeasons;

    private final View.OnClickListener clickAction;
    // Writes the edited search text back into the item.
    private androidx.databinding.InverseBindingListener inverseTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // getTextString turns the view's current text into a String before it is stored.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(searchEditText);
            ListingModel item
                    = mItem;
            boolean javaLangObjectNull = false;
            // With no item bound there is nowhere to store the edit, so it is dropped. Otherwise
            // the text goes to setSortKey.
            if ((item) != null) {
                javaLangObjectNull = true;
            }
            if (javaLangObjectNull) {

                item.setSortKey(callbackArg_0);
            }
        }
    };

    /**
     * Scans the layout root once, then hands the resulting array to the private constructor so
     * that every final field can be assigned from it.
     */
    public ContentDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 57 is the size of the bindings array, one slot per mapped view. Every index read
        // below must be under 57.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 57, includes, viewsWithIds));
    }

    private ContentDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. The item is registered as local field 0 in
        // setItem, which is the only case onFieldChange matches. The casts must match the view
        // types at each index, or construction throws ClassCastException.
        super(bindingComponent, root, 1
                , (com.makeramen.roundedimageview.RoundedImageView) bindings[16]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.ImageView) bindings[30]
                , (android.widget.LinearLayout) bindings[49]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.LinearLayout) bindings[56]
                , (android.widget.LinearLayout) bindings[55]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.LinearLayout) bindings[54]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[45]
                , (android.widget.LinearLayout) bindings[13]
                , (RecyclerView) bindings[50]
                , (RecyclerView) bindings[46]
                , (RecyclerView) bindings[32]
                , (RecyclerView) bindings[53]
                , (RecyclerView) bindings[52]
                , (TabLayout) bindings[51]
                , (com.lannonex.app.view.BaseEditText) bindings[44]
        );
        // mapBindings finds these views by their tags. Clearing each tag afterwards leaves the
        // view's tag free for other code.
        this.pictureView.setTag(null);
        this.leftImageView.setTag(null);
        this.rightImageView.setTag(null);
        this.thirdImageView.setTag(null);
        this.panelB.setTag(null);
        this.panelD.setTag(null);
        this.panelE.setTag(null);
        this.panelF.setTag(null);
        this.panelG.setTag(null);
        // These views belong to this class rather than the super class. Each one is read from its
        // slot in bindings and has its tag cleared the same way.
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.imageCover = (ImageView) bindings[1];
        this.imageCover.setTag(null);
        this.lockIcon = (ImageView) bindings[11];
        this.lockIcon.setTag(null);
        this.textPlay = (BaseTextView) bindings[12];
        this.textPlay.setTag(null);
        this.layoutPlay = (LinearLayout) bindings[14];
        this.layoutPlay.setTag(null);
        this.layoutShare = (LinearLayout) bindings[15];
        this.layoutShare.setTag(null);
        this.layoutDownload = (LinearLayout) bindings[2];
        this.layoutDownload.setTag(null);
        this.layoutSubscribe = (LinearLayout) bindings[20];
        this.layoutSubscribe.setTag(null);
        this.imageLike = (ImageView) bindings[22];
        this.imageLike.setTag(null);
        this.imageBack = (ImageView) bindings[23];
        this.imageBack.setTag(null);
        this.ratingBar = (RatingBar) bindings[24];
        this.ratingBar.setTag(null);
        this.layoutRate = (LinearLayout) bindings[25];
        this.layoutRate.setTag(null);
        this.imageRateIcon = (ImageView) bindings[26];
        this.imageRateIcon.setTag(null);
        this.textPlayLabel = (BaseTextView) bindings[27];
        this.textPlayLabel.setTag(null);
        this.layoutTrailer = (LinearLayout) bindings[28];
        this.layoutTrailer.setTag(null);
        this.frameTrailer = (FrameLayout) bindings[29];
        this.frameTrailer.setTag(null);
        this.imageBadge = (ImageView) bindings[3];
        this.imageBadge.setTag(null);
        this.textPromo = (BaseTextView) bindings[31];
        this.textPromo.setTag(null);
        this.layoutComments = (LinearLayout) bindings[33];
        this.layoutComments.setTag(null);
        this.textSubtitle = (BaseTextView) bindings[34];
        this.textSubtitle.setTag(null);
        this.layoutFavorite = (LinearLayout) bindings[35];
        this.layoutFavorite.setTag(null);
        this.textDescription = (BaseTextView) bindings[36];
        this.textDescription.setTag(null);
        this.frameOverlay = (FrameLayout) bindings[37];
        this.frameOverlay.setTag(null);
        this.layoutRelated = (LinearLayout) bindings[38];
        this.layoutRelated.setTag(null);
        this.recyclerRelated = (RecyclerView) bindings[39];
        this.recyclerRelated.setTag(null);
        this.textBadge = (BaseTextView) bindings[4];
        this.textBadge.setTag(null);
        this.textMore = (BaseTextView) bindings[40];
        this.textMore.setTag(null);
        this.progressLoading = (ProgressBar) bindings[41];
        this.progressLoading.setTag(null);
        this.textProgressLabel = (BaseTextView) bindings[42];
        this.textProgressLabel.setTag(null);
        this.layoutPrice = (LinearLayout) bindings[43];
        this.layoutPrice.setTag(null);
        this.layoutSeasons = (LinearLayout) bindings[47];
        this.layoutSeasons.setTag(null);
        this.layoutExtra = (LinearLayout) bindings[48];
        this.layoutExtra.setTag(null);
        this.progressPlay = (ProgressBar) bindings[5];
        this.progressPlay.setTag(null);
        this.layoutReview = (LinearLayout) bindings[6];
        this.layoutReview.setTag(null);
        this.textName = (BaseTextView) bindings[7];
        this.textName.setTag(null);
        this.textNativeName = (BaseTextView) bindings[8];
        this.textNativeName.setTag(null);
        this.textDescriptionAlt = (BaseTextView) bindings[9];
        this.textDescriptionAlt.setTag(null);
        recyclerViewA.setTag(null);
        recyclerViewB.setTag(null);
        this.searchEditText.setTag(null);

        // Stores this binding on the root view, so the library can later find the binding from the
        // view.
        setRootTag(root);

        // Each listener carries a source id from 1 to 18, and onClick switches on that id.
        // The id, not the field name, picks the view model method, so changing a number here
        // changes what the click does.
        this.clickImage = new ClickListener(this, 11);
        this.clickRate = new ClickListener(this, 12);
        this.clickMore = new ClickListener(this, 16);
        this.clickShare = new ClickListener(this, 5);
        this.clickSubscribe = new ClickListener(this, 9);
        this.clickLike = new ClickListener(this, 10);
        this.clickOverlay = new ClickListener(this, 15);
        this.clickPlay = new ClickListener(this, 3);
        this.clickCast = new ClickListener(this, 7);
        this.clickDetail = new ClickListener(this, 4);
        this.clickTrailer = new ClickListener(this, 8);
        this.clickComments = new ClickListener(this, 13);
        this.clickDownload = new ClickListener(this, 1);
        this.clickPoster = new ClickListener(this, 17);
        this.clickReview = new ClickListener(this, 2);
        this.clickTrailerFrame = new ClickListener(this, 14);
        this.clickSeasons = new ClickListener(this, 18);
        this.clickAction = new ClickListener(this, 6);
        // Nothing is written to views inside the constructor. This call sets the full-refresh bit
        // and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the mask under the same lock as every writer, so a half-finished update is never
        // seen. Any set bit, including the full-refresh bit, counts as pending.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // 2097152 is 0x200000, bit 21. Assigning it instead of OR-ing drops the other pending
            // bits, which loses nothing because every property mask in executeBindings also
            // contains 0x200000.
            dirtyFlags = 2097152L;
        }
        // This schedules a later pass rather than binding at once, so several invalidations before
        // the next frame share one pass.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the item registered in setItem. Returning true tells the library to
        // request a rebind, and returning false ignores the change.
        switch (localFieldId) {
            case 0:
                return onItemChanged(
                        (ListingModel) object,
                        fieldId);
        }
        return false;
    }

    private boolean onItemChanged(ListingModel Item, int fieldId) {
        // Field id 0 means all properties changed. Setting 0x1 matters because every property mask
        // in executeBindings contains 0x1, so each getter is called again.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 13) {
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
        } else if (fieldId == 89) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 92) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 16) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 194) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 193) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 124) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 59) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 58) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        } else if (fieldId == 44) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        } else if (fieldId == 37) {
            synchronized (this) {
                dirtyFlags |= 0x8000L;
            }
            return true;
        } else if (fieldId == 35) {
            synchronized (this) {
                dirtyFlags |= 0x10000L;
            }
            return true;
        } else if (fieldId == 34) {
            synchronized (this) {
                dirtyFlags |= 0x20000L;
            }
            return true;
        } else if (fieldId == 137) {
            synchronized (this) {
                dirtyFlags |= 0x40000L;
            }
            return true;
        } else if (fieldId == 33) {
            synchronized (this) {
                dirtyFlags |= 0x80000L;
            }
            return true;
        } else if (fieldId == 21) {
            synchronized (this) {
                dirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(CapsuleViewModel ViewModel) {
        // The view model is used only when a click arrives. Bit 0x2 lies outside the 0x3ffffd mask
        // checked by executeBindings, so setting a new view model rewrites no view.
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that variable 60 changed. It is the same id that
        // setVariable routes here.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setItem(ListingModel Item) {
        // Stops observing the previous item and observes the new one as local field 0, which is
        // how onFieldChange later receives its property changes. A null item just removes the
        // observer.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // 196 is the variable id that setVariable routes to this setter. Bit 0x1 then makes the
        // next pass call every item getter.
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    // Routes clicks from the generated listeners to the view model by source id.
    @Override
    public final void onClick(int sourceId, View callbackView) {
        // Several ids share one method. Ids 1, 9 and 10 all call onLikeClick, and ids 3, 5, 12 and
        // 14 all call onPlayClick. For example, imageBack carries id 11 and reaches onBackClick.
        // An id outside 1 to 18 falls to default and does nothing.
        switch (sourceId) {
            case 1: {
                // Each case copies mViewModel into a local before the null check, so the checked
                // reference is the one that is called. A click that arrives before setViewModel,
                // or after it was set to null, is ignored.
                CapsuleViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onLikeClick();
                }
                break;
            }
            case 2: {
                CapsuleViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onBackClick();
                }
                break;
            }
            case 3: {
                CapsuleViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onPlayClick();
                }
                break;
            }
            case 4: {
                CapsuleViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onSubscribeClick();
                }
                break;
            }
            case 5: {
                CapsuleViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onPlayClick();
                }
                break;
            }
            case 6: {
                CapsuleViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onBackClick();
                }
                break;
            }
            case 7: {
                CapsuleViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onCastClick();
                }
                break;
            }
            case 8: {
                CapsuleViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onTrailerClick();
                }
                break;
            }
            case 9: {
                CapsuleViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onLikeClick();
                }
                break;
            }
            case 10: {
                CapsuleViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onLikeClick();
                }
                break;
            }
            case 11: {
                CapsuleViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onBackClick();
                }
                break;
            }
            case 12: {
                CapsuleViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onPlayClick();
                }
                break;
            }
            case 13: {
                CapsuleViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onSubscribeClick();
                }
                break;
            }
            case 14: {
                CapsuleViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onPlayClick();
                }
                break;
            }
            case 15: {
                CapsuleViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onOverlayClick();
                }
                break;
            }
            case 16: {
                CapsuleViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onMoreClick();
                }
                break;
            }
            case 17: {
                CapsuleViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onPosterClick();
                }
                break;
            }
            case 18: {
                CapsuleViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onMoreClick();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void executeBindings() {
        // Takes the pending bits and zeroes the field in one locked step. A change that arrives
        // during this pass sets fresh bits in the field and triggers another pass, so it is not
        // lost. The local copy shadows the field, so bits added later in this method never reach
        // the field.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The item is read once into a local. When it is null, every getter below is skipped and
        // each view receives the initial value, such as false, 0 or null.
        ListingModel item = mItem;
        boolean canViewOrUnset = true;
        boolean itemRefreshing = false;
        boolean itemSelected = false;
        boolean itemHidden = false;
        int itemPosition = 0;
        MediaFile itemBanner = null;
        ItemDocument featured = null;
        String featuredDescription = null;
        String featuredName = null;
        String featuredNativeName = null;
        Boolean featuredCanView = null;
        int featuredRateSum = 0;
        boolean featuredCanViewNotNull = false;
        boolean featuredMainFileNotNull = false;
        boolean featuredCannotView = false;
        String playLabelText = null;
        MediaFile featuredMobileBanner = null;
        MediaFile featuredMainPicture = null;
        int itemCount = 0;
        String itemSortKey = null;
        String itemSubtitle = null;
        int itemPageIndex = 0;
        boolean itemExtraVisible = false;
        int itemColumns = 0;
        boolean itemHasMore = false;
        boolean itemItemsNotNull = false;
        boolean itemSorted = false;
        boolean itemEmpty = false;
        String itemTitle = null;
        boolean itemLoaded = false;
        boolean itemLoadedNot = false;
        boolean itemLocked = false;

        // 0x3ffffd is bits 0 to 21 except 0x2. A pass caused only by setViewModel therefore calls
        // no item getter.
        if ((dirtyFlags & 0x3ffffdL) != 0) {
            // Each mask combines the full bit 0x200000, the whole-item bit 0x1 and the bit of one
            // field id. Here 0x800 comes from field id 124.
            if ((dirtyFlags & 0x200801L) != 0 && item != null) {
                itemRefreshing = item.getRefreshing();
            }
            if ((dirtyFlags & 0x220001L) != 0 && item != null) {
                itemSelected = item.getSelected();
            }
            if ((dirtyFlags & 0x204001L) != 0 && item != null) {
                itemHidden = item.getHidden();
            }
            // Position and banner are read together because they both feed the rightImageView
            // image call. The mask holds the bits for field ids 13, 193 and 194.
            if ((dirtyFlags & 0x200605L) != 0 && item != null) {
                itemPosition = item.getPosition();
                itemBanner = item.getBanner();
            }
            // 0x2000dd is the union of the three masks below that use featured (0x200011, 0x20001d
            // and 0x2000d1). So getFeatured is called once whenever any of its consumers is dirty.
            if ((dirtyFlags & 0x2000ddL) != 0) {
                if (item != null) {
                    featured = item.getFeatured();
                }
                // Mask 0x200011 covers field id 51 together with the item and full bits. This
                // group supplies every value that the featured block at the end writes to views.
                if ((dirtyFlags & 0x200011L) != 0) {
                    MediaFile featuredMainFile = null;
                    if (featured != null) {
                        featuredDescription = featured.getDescription();
                        featuredName = featured.getName();
                        featuredNativeName = featured.getNativeName();
                        featuredCanView = featured.getCanView();
                        featuredRateSum = featured.getRateSum();
                        featuredMainFile = featured.getMainFile();
                    }
                    featuredCanViewNotNull = featuredCanView != null;
                    // safeUnbox turns a null Boolean into false. So featuredCannotView below is
                    // true both when canView is FALSE and when it is null.
                    boolean featuredCanViewBoolean = ViewDataBinding.safeUnbox(featuredCanView);
                    featuredMainFileNotNull = featuredMainFile != null;
                    if ((dirtyFlags & 0x200011L) != 0) {
                        // Bits above 0x200000 only record which branch was taken, in the local
                        // copy. They steer the later blocks and never change the field.
                        if (featuredCanViewNotNull) {
                            dirtyFlags |= 0x20000000L | 0x200000000L | 0x2000000000L;
                        } else {
                            dirtyFlags |= 0x10000000L | 0x100000000L | 0x1000000000L;
                        }
                    }
                    if ((dirtyFlags & 0x200011L) != 0) {
                        if (featuredMainFileNotNull) {
                            dirtyFlags |= 0x2000000L;
                        } else {
                            dirtyFlags |= 0x1000000L;
                        }
                    }
                    // playLabelText depends only on whether canView is set: any non-null value
                    // gives R.string.play, and null gives R.string.loading. playText below uses
                    // the value instead.
                    Resources resources = textPlayLabel.getResources();
                    playLabelText = featuredCanViewNotNull ? resources.getString(R.string.play)
                            : resources.getString(R.string.loading);
                    featuredCannotView = !featuredCanViewBoolean;
                    if ((dirtyFlags & 0x200011L) != 0) {
                        if (featuredCannotView) {
                            dirtyFlags |= 0x8000000L;
                        } else {
                            dirtyFlags |= 0x4000000L;
                        }
                    }
                }
                // When featured is null, no mobile banner is read, and null is passed to the cover
                // image call below.
                if ((dirtyFlags & 0x20001dL) != 0 && featured != null) {
                    featuredMobileBanner = featured.getMobileBanner();
                }
                if ((dirtyFlags & 0x2000d1L) != 0 && featured != null) {
                    featuredMainPicture = featured.getMainPicture();
                }
            }
            // The same count is pushed to both thirdImageView and imageLike.
            if ((dirtyFlags & 0x200101L) != 0 && item != null) {
                itemCount = item.getCount();
            }
            // Bit 0x80000 comes from field id 33. This is the value written into searchEditText at
            // the end of the pass.
            if ((dirtyFlags & 0x280001L) != 0 && item != null) {
                itemSortKey = item.getSortKey();
            }
            if ((dirtyFlags & 0x2000d1L) != 0 && item != null) {
                itemSubtitle = item.getSubtitle();
                itemPageIndex = item.getPageIndex();
            }
            // getBusy drives whether layoutExtra is shown.
            if ((dirtyFlags & 0x300001L) != 0 && item != null) {
                itemExtraVisible = item.getBusy();
            }
            if ((dirtyFlags & 0x20001dL) != 0 && item != null) {
                itemColumns = item.getColumns();
            }
            if ((dirtyFlags & 0x208001L) != 0 && item != null) {
                itemHasMore = item.getHasMore();
            }
            // A null item counts the same as null items, so layoutPrice is hidden. 0x800000 and
            // 0x400000 record the result only in the local mask.
            if ((dirtyFlags & 0x240001L) != 0) {
                itemItemsNotNull = (item != null ? item.getItems() : null) != null;
                if ((dirtyFlags & 0x240001L) != 0) {
                    dirtyFlags |= itemItemsNotNull ? 0x800000L : 0x400000L;
                }
            }
            if ((dirtyFlags & 0x210001L) != 0 && item != null) {
                itemSorted = item.getSorted();
            }
            if ((dirtyFlags & 0x202001L) != 0 && item != null) {
                itemEmpty = item.getEmpty();
            }
            // The title feeds both image-with-path calls, so this mask is the union of their two
            // masks, 0x200605 and 0x20001d.
            if ((dirtyFlags & 0x20061dL) != 0) {
                if (item != null) {
                    itemTitle = item.getTitle();
                }
            }
            // When the item is null, itemLoaded stays false. The inverse then shows imageBadge and
            // textBadge and hides progressPlay.
            if ((dirtyFlags & 0x200021L) != 0) {
                if (item != null) {
                    itemLoaded = item.getLoaded();
                }
                itemLoadedNot = !itemLoaded;
            }
            if ((dirtyFlags & 0x201001L) != 0 && item != null) {
                itemLocked = item.getLocked();
            }
        }
        // This is true only when canView is a non-null FALSE. For example, FALSE gives true and
        // shows layoutPlay, while null or TRUE gives false and hides it.
        boolean showLocked = (dirtyFlags & 0x200011L) != 0 ? (featuredCanViewNotNull ? featuredCannotView : false) : false;
        boolean featuredCanViewNull = false;
        boolean showSubscribe = false;
        // 0x200a000000 is the set of branch bits for canView non-null, cannot-view and main file
        // present. So this block runs only in a pass where the featured group ran and at least one
        // of those held.
        if ((dirtyFlags & 0x200a000000L) != 0) {
            if (item != null) {
                featured = item.getFeatured();
            }
            if ((dirtyFlags & 0x2002000000L) != 0) {
                if (featured != null) {
                    featuredCanView = featured.getCanView();
                }
                // Whether canView is null is checked only when a main file exists. That result
                // later decides canViewOrUnset.
                if ((dirtyFlags & 0x2000000L) != 0) {
                    featuredCanViewNull = featuredCanView == null;
                    dirtyFlags |= featuredCanViewNull ? 0x80000000L : 0x40000000L;
                }
            }
            // For example, with canView null or FALSE and a sale strategy of SUBSCRIPTION, the
            // cannot-view bit is set and this is true, so panelG becomes visible. With canView
            // TRUE it is cleared just below.
            showSubscribe = (dirtyFlags & 0x8000000L) != 0
                    && (featured != null ? featured.getSaleStrategy() : null) == PricingType.SUBSCRIPTION;
        }
        String playText = null;
        boolean canView = false;
        // The subscribe flag survives only while featuredCannotView holds. When the featured group
        // was not dirty it is false, but panelG is not updated in that case anyway.
        if ((dirtyFlags & 0x200011L) != 0) {
            if (!featuredCannotView) {
                showSubscribe = false;
            }
            // The non-null guard keeps the Boolean from being unboxed while null. Null and FALSE
            // both give false, which hides lockIcon and imageRateIcon and sets playText to
            // R.string.loading.
            canView = featuredCanViewNotNull ? featuredCanView : false;
            dirtyFlags |= canView ? 0x800000000L : 0x400000000L;
            playText = canView ? textPlay.getResources().getString(R.string.play)
                    : textPlay.getResources().getString(R.string.loading);
        } else {
            showSubscribe = false;
        }
        // canViewOrUnset starts as true. With a main file present, a non-null canView overwrites
        // it and a null canView leaves it true. Without a main file it becomes false.
        if ((dirtyFlags & 0x2000000L) != 0) {
            if (!featuredCanViewNull) {
                canViewOrUnset = featuredCanView;
            }
        } else {
            canViewOrUnset = false;
        }
        // This is the mask that gates the whole featured block below, kept in a local so it is
        // computed only once.
        long featuredDirtyFlags = dirtyFlags & 0x200011L;
        // For example, with a main file and canView null, canViewOrUnset stays true and panelE
        // shows. With canView FALSE it is false, and with no main file it is always false.
        boolean showPlay = featuredDirtyFlags != 0 ? (featuredMainFileNotNull ? canViewOrUnset : false) : false;

        // The thumbnail uses featured's main picture, the item's subtitle and the item's page
        // index, matching the four bits of mask 0x2000d1.
        if ((dirtyFlags & 0x2000d1L) != 0) {
            BindingAdapters.loadThumbnailImage(this.pictureView, featuredMainPicture, itemSubtitle, itemPageIndex);
        }
        // Only a full refresh (invalidateAll or the initial -1) sets 0x200000. So listeners and
        // the text watcher are attached once per full pass, not on every property change.
        if ((dirtyFlags & 0x200000L) != 0) {
            this.leftImageView.setOnClickListener(clickAction);
            this.panelB.setOnClickListener(clickTrailer);
            this.panelD.setOnClickListener(clickCast);
            this.panelE.setOnClickListener(clickPlay);
            this.panelF.setOnClickListener(clickPoster);
            this.panelG.setOnClickListener(clickDetail);
            this.layoutShare.setOnClickListener(clickShare);
            this.layoutDownload.setOnClickListener(clickDownload);
            this.layoutSubscribe.setOnClickListener(clickSubscribe);
            this.imageLike.setOnClickListener(clickLike);
            this.imageBack.setOnClickListener(clickImage);
            this.layoutRate.setOnClickListener(clickRate);
            this.layoutTrailer.setOnClickListener(clickComments);
            this.frameTrailer.setOnClickListener(clickTrailerFrame);
            this.frameOverlay.setOnClickListener(clickOverlay);
            this.textMore.setOnClickListener(clickMore);
            this.layoutSeasons.setOnClickListener(clickSeasons);
            this.layoutReview.setOnClickListener(clickReview);
            // Installs inverseTextListener with no before, on or after callbacks. The adapter
            // removes the watcher it added before, so repeated full passes do not stack watchers.
            TextViewBindingAdapter.setTextWatcher(this.searchEditText, null, null, null, inverseTextListener);
        }
        // rightImageView is bound to the item's banner, title and position, reusing the values
        // read under mask 0x200605.
        if ((dirtyFlags & 0x200605L) != 0) {
            BindingAdapters.loadFileImageWithPath(this.rightImageView, itemBanner, itemTitle, itemPosition);
        }
        if ((dirtyFlags & 0x200101L) != 0) {
            BindingAdapters.setDrawableResource(this.thirdImageView, itemCount);
            BindingAdapters.setDrawableResource(this.imageLike, itemCount);
        }
        if (featuredDirtyFlags != 0) {
            BindingAdapters.setVisibleOrGone(this.panelE, showPlay);
            BindingAdapters.setVisibleOrGone(this.panelG, showSubscribe);
            // lockIcon and imageRateIcon are shown only when canView is TRUE. layoutPlay follows
            // showLocked instead, the non-null FALSE case.
            BindingAdapters.setVisibleOrGone(this.lockIcon, canView);
            TextViewBindingAdapter.setText(this.textPlay, playText);
            BindingAdapters.setVisibleOrGone(this.layoutPlay, showLocked);
            // The rating is featured's rate sum. It is 0 when featured is null, because the getter
            // block is skipped.
            BindingAdapters.setRatingValue(this.ratingBar, featuredRateSum);
            BindingAdapters.setVisibleOrGone(this.imageRateIcon, canView);
            TextViewBindingAdapter.setText(this.textPlayLabel, playLabelText);
            // The same description goes to textDescription and textDescriptionAlt, both through
            // setHtmlText.
            BindingAdapters.setHtmlText(this.textDescription, featuredDescription);
            TextViewBindingAdapter.setText(this.textName, featuredName);
            TextViewBindingAdapter.setText(this.textNativeName, featuredNativeName);
            BindingAdapters.setHtmlText(this.textDescriptionAlt, featuredDescription);
        }
        // The cover image uses featured's mobile banner with the item's title and columns. Field
        // ids 13, 15 and 51 each trigger it.
        if ((dirtyFlags & 0x20001dL) != 0) {
            BindingAdapters.loadFileImageWithPath(this.imageCover, featuredMobileBanner, itemTitle, itemColumns);
        }
        if ((dirtyFlags & 0x200021L) != 0) {
            BindingAdapters.setVisibleOrGone(this.imageBadge, itemLoadedNot);
            BindingAdapters.setVisibleOrGone(this.textBadge, itemLoadedNot);
            BindingAdapters.setVisibleOrGone(this.progressPlay, itemLoaded);
        }
        // Each block from here repeats one pattern: a single item flag read under its own mask
        // shows or hides the listed views.
        if ((dirtyFlags & 0x200801L) != 0) {
            BindingAdapters.setVisibleOrGone(this.textPromo, itemRefreshing);
            BindingAdapters.setVisibleOrGone(this.recyclerViewB, itemRefreshing);
        }
        if ((dirtyFlags & 0x201001L) != 0) {
            BindingAdapters.setVisibleOrGone(this.layoutComments, itemLocked);
        }
        if ((dirtyFlags & 0x202001L) != 0) {
            BindingAdapters.setVisibleOrGone(this.textSubtitle, itemEmpty);
        }
        if ((dirtyFlags & 0x204001L) != 0) {
            BindingAdapters.setVisibleOrGone(this.layoutFavorite, itemHidden);
        }
        // A single hasMore value controls four views together: layoutRelated, recyclerRelated,
        // layoutSeasons and recyclerViewA.
        if ((dirtyFlags & 0x208001L) != 0) {
            BindingAdapters.setVisibleOrGone(this.layoutRelated, itemHasMore);
            BindingAdapters.setVisibleOrGone(this.recyclerRelated, itemHasMore);
            BindingAdapters.setVisibleOrGone(this.layoutSeasons, itemHasMore);
            BindingAdapters.setVisibleOrGone(this.recyclerViewA, itemHasMore);
        }
        if ((dirtyFlags & 0x210001L) != 0) {
            BindingAdapters.setVisibleOrGone(this.progressLoading, itemSorted);
        }
        if ((dirtyFlags & 0x220001L) != 0) {
            BindingAdapters.setVisibleOrGone(this.textProgressLabel, itemSelected);
        }
        // layoutPrice is shown only when the item's items collection is non-null. An empty but
        // non-null collection still shows it.
        if ((dirtyFlags & 0x240001L) != 0) {
            BindingAdapters.setVisibleOrGone(this.layoutPrice, itemItemsNotNull);
        }
        if ((dirtyFlags & 0x300001L) != 0) {
            BindingAdapters.setVisibleOrGone(this.layoutExtra, itemExtraVisible);
        }
        // This closes the two-way loop with inverseTextListener. setText returns early when the
        // content is unchanged, so text that came from the user through setSortKey and returns
        // here does not reset the field.
        if ((dirtyFlags & 0x280001L) != 0) {
            TextViewBindingAdapter.setText(this.searchEditText, itemSortKey);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This maps 60 to the view model and 196 to the item, and returns false for any other id.
        // A value of the wrong type for a known id throws ClassCastException before the setter
        // runs.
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
