/*
 * Drives a store detail screen from an observable ChannelRequest: header visibility, a logo
 * thumbnail, texts and a rating taken from its Store, several visibility toggles, and two click
 * targets that call a StoreDetailViewModel. Setters and onChangeStoreDetail only mark bits and
 * request a rebind. executeBindings then calls only the getters whose bits are pending and updates
 * the views tied to them. Every view group's mask is 8192 plus 1 plus that group's own property
 * bits, so a new model or the first pass refreshes everything.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;
import com.google.android.material.tabs.TabLayout;
import com.lannonex.app.R;
import com.lannonex.app.generated.callback.ClickListener;
import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.model3.ChannelRequest;
import com.lannonex.app.view.BaseTextView;
import com.lannonex.app.presentation.StoreDetailViewModel;

import app.model2.Store;
import app.model2.MediaFile;

/**
 * Binds a ChannelRequest and its Store to the detail screen. Bits 4 through 4096 each map one
 * field id of the state, and bit 8192 marks the initial pass.
 */
public class PlaceDetailBindingImpl extends StoreDetailBinding2 implements ClickListener.ClickHandler {

    private static final IncludedLayouts sIncludes;
    /**
     * Holds five view ids that mapBindings resolves by id rather than by binding tag. The static
     * block assigns their slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final RelativeLayout rootLayout;
    private final BaseTextView descriptionView;
    private final LinearLayout ratingLayout;
    private final LinearLayout phoneLayout;
    private final FrameLayout mapContainer;
    private final BaseTextView websiteView;
    private final ProgressBar loadingBar;
    private final BaseTextView hoursView;
    private final LinearLayout brandsLayout;
    private final BaseTextView nameView;
    private final BaseTextView timeView;
    private final BaseTextView addressView;
    private final BaseTextView rateView;
    private final ImageView brandsIcon;
    private final ImageView offsaleIcon;
    private final RatingBar ratingBar;
    private final View.OnClickListener phoneClickListener;
    private final View.OnClickListener mapClickListener;
    /**
     * Bit 2 marks a new view model. The constant 16381 is every bit from 1 to 8192 except 2.
     */
    private long mDirtyFlags;

    public PlaceDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 24 slots: indices 0 to 18 are found by binding tags and 19 to 23 through the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    @SuppressWarnings({"rawtypes","unchecked"})
    private PlaceDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the views in slots 9, 1, 22, 14, 20, 23, 21 and 19. Of these,
        // only imageLogo, headerLayout and recyclerCategories get their tags cleared below.
        super(bindingComponent, root, 1, (ImageView)bindings[9], (LinearLayout)bindings[1], (MapView)bindings[22], (RecyclerView)bindings[14], (RecyclerView)bindings[20], (RecyclerView)bindings[23], (TabLayout)bindings[21], (LinearLayout)bindings[19]);
        // Replaced by 8192 when invalidateAll runs at the end of this constructor.
        this.mDirtyFlags = -1L;
        this.imageLogo.setTag((Object)null);
        this.headerLayout.setTag((Object)null);
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.descriptionView = (BaseTextView)bindings[10];
        this.descriptionView.setTag((Object)null);
        this.ratingLayout = (LinearLayout)bindings[11];
        this.ratingLayout.setTag((Object)null);
        this.phoneLayout = (LinearLayout)bindings[12];
        this.phoneLayout.setTag((Object)null);
        this.mapContainer = (FrameLayout)bindings[13];
        this.mapContainer.setTag((Object)null);
        this.websiteView = (BaseTextView)bindings[15];
        this.websiteView.setTag((Object)null);
        this.loadingBar = (ProgressBar)bindings[16];
        this.loadingBar.setTag((Object)null);
        this.hoursView = (BaseTextView)bindings[17];
        this.hoursView.setTag((Object)null);
        this.brandsLayout = (LinearLayout)bindings[18];
        this.brandsLayout.setTag((Object)null);
        this.nameView = (BaseTextView)bindings[2];
        this.nameView.setTag((Object)null);
        this.timeView = (BaseTextView)bindings[3];
        this.timeView.setTag((Object)null);
        this.addressView = (BaseTextView)bindings[4];
        this.addressView.setTag((Object)null);
        this.rateView = (BaseTextView)bindings[5];
        this.rateView.setTag((Object)null);
        this.brandsIcon = (ImageView)bindings[6];
        this.brandsIcon.setTag((Object)null);
        this.offsaleIcon = (ImageView)bindings[7];
        this.offsaleIcon.setTag((Object)null);
        this.ratingBar = (RatingBar)bindings[8];
        this.ratingBar.setTag((Object)null);
        this.recyclerCategories.setTag((Object)null);
        this.setRootTag(root);
        // Tag 2 leads to onPhoneClick and tag 1 to onMapClick in onClick.
        this.phoneClickListener = new ClickListener(this, 2);
        this.mapClickListener = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }

    @Override
    protected void executeBindings() {
        // These defaults remain when the model or its Store is null: null texts and picture, 0 for
        // position and rate, and false for every flag.
        Store channel = null;
        int position = 0;
        boolean hd = false;
        double rate = 0;
        String badge = null;
        MediaFile picture = null;
        String address = null;
        String name = null;

        ChannelRequest storeDetail;
        String timeOfWork = null;
        String description = null;
        String categoryNames = null;

        boolean busy = false;
        boolean mainLayoutVisibility = false;
        boolean sellingBrands = false;
        boolean offsale = false;
        boolean watched = false;
        boolean favorite = false;
        boolean locked = false;
        boolean available = false;

        long dirtyFlags = 0L;
        // Copying and resetting under the lock means changes that arrive while views are being set
        // cause another pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        storeDetail = this.storeDetail;

        // Skips every model read when only bit 2 is pending, since no view depends on the view
        // model.
        if ((16381L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 8209L) != 0L && storeDetail != null) {
                categoryNames = storeDetail.getCategoryNames();
            }

            if ((dirtyFlags & 12289L) != 0L && storeDetail != null) {
                busy = storeDetail.getBusy();
            }

            if ((dirtyFlags & 8197L) != 0L && storeDetail != null) {
                mainLayoutVisibility = storeDetail.getMainLayoutVisibility();
            }

            // 8297 is 8192|64|32|8|1. Any of these bits refetches the Store, position and badge
            // for the thumbnail, but the texts also need bit 8 or bit 1. Example: only field 93
            // changes, setting bit 32. The Store and its picture are read, 8201 & 32 is 0 so the
            // texts are skipped, and only the logo is reloaded.
            if ((dirtyFlags & 8297L) != 0L) {
                if (storeDetail != null) {
                    channel = storeDetail.getChannel();
                    position = storeDetail.getPosition();
                    badge = storeDetail.getBadge();
                }

                // 8201 is 8192|8|1, so field 173 is the only property that refreshes these Store
                // fields.
                if ((dirtyFlags & 8201L) != 0L && channel != null) {
                    timeOfWork = channel.getTimeOfWork();
                    description = channel.getDescription();
                    name = channel.getName();
                    address = channel.getAddress();
                    rate = channel.getRate();
                    sellingBrands = channel.getSellingBrands();
                    offsale = channel.getOffsale();
                }

                // The picture is read for any of the 8297 bits because the thumbnail update below
                // uses the same mask.
                if (channel != null) {
                    picture = channel.getMainPicture();
                }
            }

            if ((dirtyFlags & 8705L) != 0L && storeDetail != null) {
                watched = storeDetail.getWatched();
            }

            if ((dirtyFlags & 8449L) != 0L && storeDetail != null) {
                favorite = storeDetail.getFavorite();
            }

            if ((dirtyFlags & 10241L) != 0L && storeDetail != null) {
                available = storeDetail.getAvailable();
            }

            if ((dirtyFlags & 9217L) != 0L && storeDetail != null) {
                locked = storeDetail.getLocked();
            }

            if ((dirtyFlags & 8321L) != 0L && storeDetail != null) {
                hd = storeDetail.getHd();
            }

        }

        if ((dirtyFlags & 8297L) != 0L) {
            // With a null model, picture and badge are passed as null and position as 0.
            BindingAdapters.loadThumbnailImage(this.imageLogo, picture, badge, position);
        }

        if ((dirtyFlags & 8197L) != 0L) {
            BindingAdapters.setVisibleOrGone(this.headerLayout, mainLayoutVisibility);
        }

        // One mask covers all seven views, so a change to field 173 rewrites every text together
        // with the rating bar and both icons. rateView receives the time-of-work text.
        if ((dirtyFlags & 8201L) != 0L) {
            TextViewBindingAdapter.setText(this.descriptionView, description);
            TextViewBindingAdapter.setText(this.nameView, name);
            TextViewBindingAdapter.setText(this.addressView, address);
            TextViewBindingAdapter.setText(this.rateView, timeOfWork);
            BindingAdapters.setVisibleOrGone(this.brandsIcon, sellingBrands);
            BindingAdapters.setVisibleOrGone(this.offsaleIcon, offsale);
            BindingAdapters.setRatingValue(this.ratingBar, rate);
        }

        if ((dirtyFlags & 8321L) != 0L) {
            BindingAdapters.setVisibleOrGone(this.ratingLayout, hd);
        }

        if ((dirtyFlags & 8449L) != 0L) {
            BindingAdapters.setVisibleOrGone(this.phoneLayout, favorite);
        }

        // Both listeners are attached only on the initial pass, and model changes never reattach
        // them.
        if ((dirtyFlags & 8192L) != 0L) {
            this.mapContainer.setOnClickListener(this.mapClickListener);
            this.websiteView.setOnClickListener(this.phoneClickListener);
        }

        // Field 37, bit 512, toggles the website text and the categories recycler together.
        if ((dirtyFlags & 8705L) != 0L) {
            BindingAdapters.setVisibleOrGone(this.websiteView, watched);
            BindingAdapters.setVisibleOrGone(this.recyclerCategories, watched);
        }

        // Example: field 35 changes and sets 1024. 16381 & 1024 lets the reads run, only 9217
        // matches among the read masks, so locked is read and only loadingBar changes.
        if ((dirtyFlags & 9217L) != 0L) {
            BindingAdapters.setVisibleOrGone(this.loadingBar, locked);
        }

        if ((dirtyFlags & 10241L) != 0L) {
            BindingAdapters.setVisibleOrGone(this.hoursView, available);
        }

        if ((dirtyFlags & 12289L) != 0L) {
            BindingAdapters.setVisibleOrGone(this.brandsLayout, busy);
        }

        // 8209 is 8192|16|1, so field 28 feeds the category names into timeView.
        if ((dirtyFlags & 8209L) != 0L) {
            TextViewBindingAdapter.setText(this.timeView, categoryNames);
        }

    }

    @Override
    public void setViewModel(StoreDetailViewModel viewModel) {
        // No view depends on bit 2. onClick reads this field when a click arrives.
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        // 60 and 196 are the same ids that setVariable checks.
        this.notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setStoreDetail(ChannelRequest storeDetail) {
        // Swaps the observed object in local slot 0. Bit 1 then refreshes every group, because
        // each mask includes it.
        this.updateRegistration(0, storeDetail);
        this.storeDetail = storeDetail;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(196);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized(this) {
            // The assignment replaces any pending bits. 8192 is in every view mask, so all views
            // still refresh.
            this.mDirtyFlags = 8192L;
        }

        this.requestRebind();
    }

    @Override
    public final void onClick(int tag, View view) {
        StoreDetailViewModel viewModel;
        boolean hasViewModel;
        // Tags match the listeners built in the constructor. With a null view model the click is
        // ignored.
        switch(tag) {
            case 1:
                viewModel = this.viewModel;
                hasViewModel = viewModel != null;
                if (hasViewModel) {
                    viewModel.onMapClick();
                }
                break;
            case 2:
                viewModel = this.viewModel;
                hasViewModel = viewModel != null;
                if (hasViewModel) {
                    viewModel.onPhoneClick();
                }
        }

    }

    /**
     * Each recognised property id sets its own bit and returns true, and field 0 sets bit 1 for a
     * whole-object change. Any other id returns false and causes no rebind.
     */
    private boolean onChangeStoreDetail(ChannelRequest storeDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else if (fieldId == 90) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else if (fieldId == 173) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else if (fieldId == 28) {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
            }

            return true;
        } else if (fieldId == 93) {
            synchronized(this) {
                this.mDirtyFlags |= 32L;
            }

            return true;
        } else if (fieldId == 91) {
            synchronized(this) {
                this.mDirtyFlags |= 64L;
            }

            return true;
        } else if (fieldId == 86) {
            synchronized(this) {
                this.mDirtyFlags |= 128L;
            }

            return true;
        } else if (fieldId == 138) {
            synchronized(this) {
                this.mDirtyFlags |= 256L;
            }

            return true;
        } else if (fieldId == 37) {
            synchronized(this) {
                this.mDirtyFlags |= 512L;
            }

            return true;
        } else if (fieldId == 35) {
            synchronized(this) {
                this.mDirtyFlags |= 1024L;
            }

            return true;
        } else if (fieldId == 34) {
            synchronized(this) {
                this.mDirtyFlags |= 2048L;
            }

            return true;
        } else if (fieldId == 21) {
            synchronized(this) {
                this.mDirtyFlags |= 4096L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the ChannelRequest registered in setStoreDetail is observed, as local field 0.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeStoreDetail((ChannelRequest) object, fieldId);
    }

    static {
        sIncludes = null;
        // These five views are located by id into slots 19 to 23 of the bindings array, which the
        // constructor passes to the superclass.
        sViewsWithIds.put(R.id.tag_item_layout, 19);
        sViewsWithIds.put(R.id.recycler_pictures, 20);
        sViewsWithIds.put(R.id.tabs, 21);
        sViewsWithIds.put(R.id.map, 22);
        sViewsWithIds.put(R.id.recycler_related_items, 23);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // An id other than 60 or 196 returns false.
        if (60 == variableId) {
            setViewModel((StoreDetailViewModel) variable);
        } else if (196 == variableId) {
            setStoreDetail((ChannelRequest) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
