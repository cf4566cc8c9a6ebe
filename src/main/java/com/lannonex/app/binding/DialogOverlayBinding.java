/*
 * Binds a ContentDetails presenter to a dialog layout of eight views: the title, the image URL
 * shown as the button's text, the button's visibility from the favorite flag, the rating, the
 * price, and a downloaded flag that shows the progress bar and hides the frame. Property changes
 * reported by the presenter set bits in mDirtyFlags through onFieldChange and updateDirtyFlag.
 * executeBindings later takes and clears those bits and updates only the views whose mask matches.
 * Bit 0x1 marks a whole new presenter, so every mask includes it.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lannonex.app.R;
import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.detail.ContentDetails;
import com.lannonex.app.view.BaseButton;
import com.lannonex.app.view.BaseTextView;

public class DialogOverlayBinding extends ProgressButtonBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Index 7 matches the ImageView passed to the superclass; this view gets only an id and no
        // binding expression.
        sViewsWithIds.put(R.id.img_close, 7);
    }
    // views
    private final ScrollView mboundView0;
    private final FrameLayout mboundView1;
    private final BaseTextView mboundView4;
    private final BaseTextView mboundView5;
    // one bit per bound property; 0x100 forces a full rebind
    private long mDirtyFlags = -1L;

    public DialogOverlayBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and returns an eight-slot array of the layout's views, which the
        // private constructor casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed object, and setPresenter registers it through
        // updateRegistration(0, ...).
        switch (localFieldId) {
            case 0 :
                return updateDirtyFlag((ContentDetails)object, fieldId);
        }
        return false;
    }

    /**
     * Maps a property id reported by the presenter to one dirty bit and returns true so a rebind
     * follows. Id 0 means every property changed and sets 0x1, which every mask in executeBindings
     * includes. Unknown ids return false and leave the flags unchanged.
     */
    private boolean updateDirtyFlag(ContentDetails contentDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 133) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == 186) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == 115) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == 108) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == 19) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        if (fieldId == 113) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setPresenter(ContentDetails Presenter) {
        // Moves the change listener from the previous presenter to this one, so later property
        // changes arrive through onFieldChange.
        updateRegistration(0, Presenter);
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under the same id that setVariable accepts.
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, because 0x100 alone is in every mask and already forces
            // every view to update.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being updated sets fresh bits and is handled on the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String presenterSegmentImageSrc = null;
        boolean presenterProgramState = false;
        boolean presenterNotProgramState = false;
        boolean presenterButtonVisible = false;
        double presenterShowDuration = 0.0d;
        ContentDetails Presenter = presenter;
        String presenterTitle = null;
        String presenterShowDurationString = null;        double presenterShowRating = 0.0d;

        // 0x1fd covers every bit tested below. With a null presenter every local keeps its
        // default, so texts are set to null and both visibility flags are false.
        if ((dirtyFlags & 0x1fdL) != 0) {
            // Example: only field 133 changed, so dirtyFlags is 0x4. 0x4 & 0x105 is non-zero and
            // the downloaded state is read, while 0x141, 0x109, 0x121, 0x111 and 0x181 each give
            // zero and those getters are skipped.
            if ((dirtyFlags & 0x105L) != 0) {

                    presenterProgramState = (Presenter != null) ? Presenter.getDownloaded() : false;

                    presenterNotProgramState = !presenterProgramState;
            }
            if ((dirtyFlags & 0x141L) != 0) {

                    // The image URL string is later written as the button's text, not loaded into
                    // an image.
                    presenterSegmentImageSrc = (Presenter != null) ? Presenter.getImageUrl() : null;
            }
            if ((dirtyFlags & 0x109L) != 0) {

                    presenterTitle = (Presenter != null) ? Presenter.getTitle() : null;
            }
            if ((dirtyFlags & 0x121L) != 0) {

                        // Bit 0x20 is the price (field 108). A null presenter yields 0.0, which is
                        // shown as "0.0"; a price of 5.0 shows as "5.0".
                        presenterShowDuration = (Presenter != null) ? Presenter.getPrice() : 0.;

                    presenterShowDurationString = String.valueOf(presenterShowDuration);
            }
            if ((dirtyFlags & 0x111L) != 0) {

                        presenterShowRating = (Presenter != null) ? Presenter.getRating() : 0.;
            }
            if ((dirtyFlags & 0x181L) != 0) {

                    presenterButtonVisible = (Presenter != null) ? Presenter.getFavorite() : false;
            }
        }
        if ((dirtyFlags & 0x141L) != 0) {

            TextViewBindingAdapter.setText(this.button, presenterSegmentImageSrc);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            BindingAdapters.setVisibleOrGone(this.button, presenterButtonVisible);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            TextViewBindingAdapter.setText(this.title, presenterTitle);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            // The two views always get opposite values: downloaded true shows the progress bar and
            // hides the frame, and false does the reverse.
            BindingAdapters.setVisibleOrGone(this.mboundView1, presenterNotProgramState);
            BindingAdapters.setVisibleOrGone(this.progress, presenterProgramState);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            // The rating is passed to setNumberText as a double, while the price is formatted with
            // String.valueOf before it is set.
            BindingAdapters.setNumberText(this.mboundView4, presenterShowRating );
        }
        if ((dirtyFlags & 0x121L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, presenterShowDurationString);
        }
    }

    @Override
    public  boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x100 after invalidateAll, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    private DialogOverlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // Passes one local field slot and the shared views by their mapBindings indices: 6 is
            // the button, 7 the close image, 2 the title and 3 the progress bar.
            super(bindingComponent, root, 1
            , (BaseButton) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (BaseTextView) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            );
        // Each bound view has the tag from the layout mapping reset to null.
        this.button.setTag(null);
        this.title.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (BaseTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (BaseTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.progress.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every view even before a
        // presenter is set.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller this binding does not hold that
        // variable. For id 196, a value of the wrong type fails in the cast.
        if (196 == variableId) {
            setPresenter((ContentDetails) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
