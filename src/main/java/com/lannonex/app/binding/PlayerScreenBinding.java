/*
 * Binds a ContentDetails item onto two buttons and two text views, and sets the visibility of a
 * frame, a footer and a progress bar. It tracks what needs refreshing in a bitmask of dirty flags.
 * setItem and change notifications from the observed item set bits and request a rebind.
 * executeBindings later takes and clears the mask under the object lock, reads only the properties
 * whose bits are set, and writes them to the matching views. The constructor maps the views and
 * then calls invalidateAll, so the first pass refreshes everything.
 */
package com.lannonex.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lannonex.app.R;
import com.lannonex.app.binding2.BindingAdapters;

public class PlayerScreenBinding extends ItemActionsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression get a fixed slot in the array that
     * mapBindings returns; img_close lands in slot 8.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.img_close, 8);
    }
    // views
    private final android.widget.ScrollView scrollRoot;
    private final android.widget.FrameLayout frameContainer;
    private final android.widget.LinearLayout footerContainer;

    public PlayerScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the layout under root and fills an array of 9 views, slots 0 to 8,
        // which the private constructor unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PlayerScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects: only the item, registered as local field 0.
        super(bindingComponent, root, 1
            , (com.lannonex.app.view.BaseButton) bindings[7]
            , (com.lannonex.app.view.BaseButton) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (com.lannonex.app.view.BaseTextView) bindings[4]
            , (com.lannonex.app.view.BaseTextView) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            );
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.scrollRoot = (android.widget.ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.frameContainer = (android.widget.FrameLayout) bindings[1];
        this.frameContainer.setTag(null);
        this.footerContainer = (android.widget.LinearLayout) bindings[5];
        this.footerContainer.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is bit 8, and every mask tested in executeBindings contains it, so each
                // view is written again. Assigning the value rather than OR-ing it drops older
                // bits, which the full pass covers anyway.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set by a property change, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(com.lannonex.app.detail.ContentDetails Item) {
        // Observes the new item as local field 0, so its property changes reach onFieldChange.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            // Bit 0 is in every mask, so a new item, or null, refreshes all views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the item, is observed; any other id returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.lannonex.app.detail.ContentDetails) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.lannonex.app.detail.ContentDetails ViewModel, int fieldId) {
        // Id 0 is the data-binding id for all properties, so it is treated like a new item. Each
        // other listed id sets one property's bit. For example, 133 sets 0x4, which matches only
        // the 0x105 mask, so just the frame and progress bar are updated. Unlisted ids return
        // false.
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
        else if (fieldId == 39) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 82) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock lets a change that arrives mid-pass set
        // fresh bits and schedule another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelWatched = false;
        java.lang.String viewModelPrimaryButtonTitle = null;
        com.lannonex.app.detail.ContentDetails ViewModel = item;
        java.lang.String viewModelCategory = null;
        boolean viewModelDownloadedViewVISIBLE = false;
        boolean viewModelDownloaded = false;
        java.lang.String ViewModelSubtitle = null;
        java.lang.String viewModelPosterUrl = null;

        // 0x1fd is the union of the six masks below, so when only bit 1 is set nothing is read.
        if ((dirtyFlags & 0x1fdL) != 0) {


            if ((dirtyFlags & 0x181L) != 0) {
                // With a null item every value keeps its default: null text and false flags.
                if (ViewModel != null) {
                    // read ViewModel.title
                    viewModelPrimaryButtonTitle = ViewModel.getTitle();
                }
            }
            if ((dirtyFlags & 0x141L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.posterUrl
                    viewModelPosterUrl = ViewModel.getPosterUrl();
                }
            }
            if ((dirtyFlags & 0x111L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.category
                    viewModelCategory = ViewModel.getCategory();
                }
            }
            if ((dirtyFlags & 0x109L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.subtitle
                    ViewModelSubtitle = ViewModel.getSubtitle();
                }
            }
            if ((dirtyFlags & 0x105L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.downloaded
                    viewModelDownloaded = ViewModel.getDownloaded();
                }
                // The frame receives the inverse of downloaded, while the progress bar receives
                // downloaded itself. A null item gives false, so the frame receives true.
                viewModelDownloadedViewVISIBLE = !(viewModelDownloaded);
            }
            if ((dirtyFlags & 0x121L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.watched
                    viewModelWatched = ViewModel.getWatched();
                }
            }
        }
        if ((dirtyFlags & 0x181L) != 0) {

                // Each view write repeats its read's mask, so a view is touched only when its own
                // property, the item or the initial bit changed.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryButton, viewModelPrimaryButtonTitle);
            }
        if ((dirtyFlags & 0x141L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryButton, viewModelPosterUrl);
            }
        if ((dirtyFlags & 0x111L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelCategory);
            }
        if ((dirtyFlags & 0x109L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, ViewModelSubtitle);
            }
        if ((dirtyFlags & 0x105L) != 0) {

                BindingAdapters.setVisibleOrGone(this.frameContainer, viewModelDownloadedViewVISIBLE);
                BindingAdapters.setVisibleOrGone(this.progressBar, viewModelDownloaded);
            }
        if ((dirtyFlags & 0x121L) != 0) {

                BindingAdapters.setVisibleOrGone(this.footerContainer, viewModelWatched);
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): downloaded
        flag 3 (0x8L): subtitle
        flag 4 (0x10L): category
        flag 5 (0x20L): watched
        flag 6 (0x40L): posterUrl
        flag 7 (0x80L): title
        flag 8 (0x100L): initial binding
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 196 is accepted, and its value is cast to ContentDetails, so another
        // type throws ClassCastException; any other id returns false.
        boolean variableSet = true;
        if (196 == variableId) {
            setItem((com.lannonex.app.detail.ContentDetails) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
