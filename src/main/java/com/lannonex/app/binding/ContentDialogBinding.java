/*
 * Keeps a dialog's three buttons, title and subtitle texts, content frame, progress bar and button
 * container in step with one ContentDetails object. setViewModel, or setVariable with id 196,
 * registers the object for change events. Each reported property then sets one bit in mDirtyFlags.
 * Later, executeBindings reads only the getters it needs and updates only the views whose bits are
 * set. Bit 0x1 stands for the object reference, bits 0x4 to 0x200 for single properties, and 0x400
 * for a full rebind. Every mask below is therefore one property bit plus 0x1 and 0x400.
 * mDirtyFlags is only touched under the instance lock.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lannonex.app.R;
import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.detail.ContentDetails;
import com.lannonex.app.view.BaseButton;
import com.lannonex.app.view.BaseTextView;

public class ContentDialogBinding extends ActionButtonsBinding {

    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only img_close is located by id, landing at index 9 of the mapped array; the other views are
     * located through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.img_close, 9);
    }
    
    private final ScrollView scrollView;
    private final FrameLayout contentFrame;
    private final LinearLayout buttonContainer;
    
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the value to 0x400.
     */
    private long mDirtyFlags = -1L;

    public ContentDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Collects 10 views from root into an array; the private constructor relies on their fixed
        // indices.
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ContentDialogBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Passes 1 as the number of observable slots: slot 0 holds the ContentDetails used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 1
            , (BaseButton) bindings[7]
            , (BaseButton) bindings[5]
            , (BaseButton) bindings[8]
            , (ImageView) bindings[9]
            , (BaseTextView) bindings[4]
            , (BaseTextView) bindings[2]
            , (ProgressBar) bindings[3]
            );
        // The binding tags were only needed to locate the views, so they are cleared once each
        // view is stored.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.contentFrame = (FrameLayout) bindings[1];
        this.contentFrame.setTag(null);
        this.buttonContainer = (LinearLayout) bindings[6];
        this.buttonContainer.setTag(null);
        this.progressBar.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Schedules a first bind in which every mask below matches.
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
        synchronized(this) {
                // Overwrites rather than ORs: 1024 is 0x400, the full-rebind bit, and every check
                // in executeBindings includes it.
                mDirtyFlags = 1024;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed; a true result tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onItemFieldChange((ContentDetails) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a ContentDetails property id to a dirty bit. Id 0 means all properties changed and sets
     * 0x1, which every mask includes. For example, id 39 sets 0x10, so only titleText (mask 0x411)
     * is rewritten. Unknown ids return false and schedule nothing.
     */
    private boolean onItemFieldChange(ContentDetails Item, int fieldId) {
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
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 113) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 82) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ContentDetails ViewModel) {
        // Registers the new object in slot 0 before storing it; this drops the listener on any
        // earlier object, so property changes from the new one reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports variable 196 as changed to observers of this binding, then asks for a rebind.
        notifyPropertyChanged(196);
        super.requestRebind();
    }
    
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a change arriving while binding sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when viewModel is null: null text and false
        // flags.
        java.lang.String viewModelPosterUrl = null;
        boolean viewModelNewDownload = false;
        java.lang.String viewModelNewCategory = null;
        java.lang.String viewModelTitle = null;
        boolean viewModelFavorite = false;
        java.lang.String viewModelImageUrl = null;
        java.lang.String viewModelSubtitle = null;
        boolean viewModelWatched = false;
        boolean viewModelNewDownloadViewGONE = false;
        ContentDetails viewModel = this.viewModel;

        // 0x7fd is every bit except 0x2, which nothing in this class sets; if none is set, no
        // getter needs calling.
        if ((dirtyFlags & 0x7fdL) != 0) {


            // For example, 0x411 rereads the category when only it changed (0x10), when the object
            // was replaced (0x1) or on a full rebind (0x400).
            if ((dirtyFlags & 0x411L) != 0) {
                if (viewModel != null) {
                    // read viewModel.newCategory
                    viewModelNewCategory = viewModel.getCategory();
                }
            }
            if ((dirtyFlags & 0x441L) != 0) {
                if (viewModel != null) {
                    // read viewModel.favorite
                    viewModelFavorite = viewModel.getFavorite();
                }
            }
            if ((dirtyFlags & 0x601L) != 0) {
                if (viewModel != null) {
                    // read viewModel.posterUrl
                    viewModelPosterUrl = viewModel.getPosterUrl();
                }
            }
            if ((dirtyFlags & 0x481L) != 0) {
                if (viewModel != null) {
                    // read viewModel.watched
                    viewModelWatched = viewModel.getWatched();
                }
            }
            if ((dirtyFlags & 0x409L) != 0) {
                if (viewModel != null) {
                    // read viewModel.secondLabel
                    viewModelSubtitle = viewModel.getSubtitle();
                }
            }
            if ((dirtyFlags & 0x421L) != 0) {
                if (viewModel != null) {
                    // read viewModel.imageUrl
                    viewModelImageUrl = viewModel.getImageUrl();
                }
            }
            if ((dirtyFlags & 0x501L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
            }
            // Property 133 sets 0x4. The downloaded flag and its negation are computed together
            // because contentFrame and progressBar share this mask.
            if ((dirtyFlags & 0x405L) != 0) {
                if (viewModel != null) {
                    // read viewModel.newDownload
                    viewModelNewDownload = viewModel.getDownloaded();
                }

                // read !viewModel.newDownload
                viewModelNewDownloadViewGONE = !viewModelNewDownload;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x501L) != 0) {

            TextViewBindingAdapter.setText(this.firstButton, viewModelTitle);
        }
        if ((dirtyFlags & 0x421L) != 0) {

            TextViewBindingAdapter.setText(this.secondButton, viewModelImageUrl);
        }
        if ((dirtyFlags & 0x441L) != 0) {

            // Visibility of secondButton has its own mask, so a change to property 113 (0x40)
            // leaves its text untouched.
            BindingAdapters.setVisibleOrGone(this.secondButton, viewModelFavorite);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            TextViewBindingAdapter.setText(this.thirdButton, viewModelPosterUrl);
        }
        if ((dirtyFlags & 0x411L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelNewCategory);
        }
        if ((dirtyFlags & 0x409L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitle);
        }
        if ((dirtyFlags & 0x405L) != 0) {

            // The two views always receive opposite flags, so exactly one of them is passed true.
            BindingAdapters.setVisibleOrGone(this.contentFrame, viewModelNewDownloadViewGONE);
            BindingAdapters.setVisibleOrGone(this.progressBar, viewModelNewDownload);
        }
        if ((dirtyFlags & 0x481L) != 0) {

            BindingAdapters.setVisibleOrGone(this.buttonContainer, viewModelWatched);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 196 is the only variable this layout accepts; any other id returns false so the caller
        // knows it was not set.
        if (196 == variableId) {
            setViewModel((ContentDetails) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
