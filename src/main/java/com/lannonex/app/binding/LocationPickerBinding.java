/*
 * Binds a content-details view model to a location-picker layout. Its subtitle sets the address
 * text, and its downloaded flag, negated, is passed to setVisibleOrGone for the map frame. The
 * close image, map view and submit layout are found by id and handed to the superclass, while the
 * scroll root, map frame and address text are found by binding tag. Setter calls and observed
 * property changes set bits in mDirtyFlags and request a rebind, and executeBindings applies only
 * the values whose bits are set.
 */
package com.lannonex.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lannonex.app.R;

public class LocationPickerBinding extends LocationBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Id-mapped views take slots 3, 4 and 5 of the six-slot array. Slots 0 to 2 are the scroll
        // root, the map frame and the address text, located by tag.
        sViewsWithIds.put(R.id.img_close, 3);
        sViewsWithIds.put(R.id.map, 4);
        sViewsWithIds.put(R.id.layout_submit_location, 5);
    }
    private final android.widget.ScrollView scrollRoot;
    private final android.widget.FrameLayout layoutMap;

    public LocationPickerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LocationPickerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (com.lannonex.app.view.BaseTextView) bindings[2]
            , (com.google.android.gms.maps.MapView) bindings[4]
            );
        this.addressView.setTag(null);
        this.scrollRoot = (android.widget.ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.layoutMap = (android.widget.FrameLayout) bindings[1];
        this.layoutMap.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 lies in both read masks, 0x15 and 0x19, so the first pass sets both the
                // address text and the map frame.
                mDirtyFlags = 0x10L;
        }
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
    public void setViewModel(com.lannonex.app.detail.ContentDetails ViewModel) {
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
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
                return onChangeViewModel((com.lannonex.app.detail.ContentDetails) object, fieldId);
        }
        return false;
    }
    /**
     * Property 133 sets 0x4, which only the downloaded mask 0x15 covers. Property 186 sets 0x8,
     * which only the subtitle mask 0x19 covers. Id 0 reuses 0x1 so that both values are refreshed,
     * and other ids return false.
     */
    private boolean onChangeViewModel(com.lannonex.app.detail.ContentDetails ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 133) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 186) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelDownloaded = false;
        boolean viewModelDownloadedViewModelDownloadedFalse = false;
        java.lang.String viewModelSubtitle = null;
        com.lannonex.app.detail.ContentDetails ViewModel = this.viewModel;

        if ((dirtyFlags & 0x1dL) != 0) {


                if ((dirtyFlags & 0x15L) != 0) {

                        // read viewModel.downloaded
                        if (ViewModel != null) {
                            viewModelDownloaded = ViewModel.getDownloaded();
                        }



                        // read viewModel.downloaded == false
                        viewModelDownloadedViewModelDownloadedFalse = (viewModelDownloaded) == (false);
                }

                // Example: a change to property 186 alone leaves dirtyFlags at 0x8. This matches
                // 0x19 but not 0x15, so only the subtitle is read and only the address text is
                // set.
                if ((dirtyFlags & 0x19L) != 0 && ViewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle = ViewModel.getSubtitle();
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressView, viewModelSubtitle);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            com.lannonex.app.binding2.BindingAdapters.setVisibleOrGone(this.layoutMap, viewModelDownloadedViewModelDownloadedFalse);
        }
    }
    // pending rebind flags, one bit per variable or observed property
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (196 == variableId) {
            setViewModel((com.lannonex.app.detail.ContentDetails) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
