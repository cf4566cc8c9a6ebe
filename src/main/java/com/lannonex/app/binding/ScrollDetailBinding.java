/*
 * Shows a ContentDetails item in a scrolling detail view: three buttons, a title and subtitle, and
 * loading, progress and close sections whose visibility follows model flags. The view model is the
 * only variable. setViewModel and property changes in slot 0 set dirty bits. executeBindings
 * copies and clears those bits under the lock, reads only the getters whose masks match, and
 * updates just those views. Bit 1024, set by invalidateAll in the constructor, forces a full pass.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class ScrollDetailBinding extends ActionButtonsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Replaced with 1024 by the constructor's invalidateAll before the first pass.
     */
    private long dirtyFlags = -1;
    private final ScrollView scrollView;
    private final FrameLayout loadingFrame;
    private final LinearLayout closeLayout;

    static {
        // The close image is found by id rather than by tag and sits in slot 9; no expression
        // updates it.
        sViewsWithIds.put(R.id.img_close, 9);
    }

    public ScrollDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    // Maps a changed property id of the view model to its dirty bit.
    private boolean handleFieldChange(ContentDetails model, int loopFieldId) {
        // Bits per property id: 0 sets 1, 133 sets 4, 186 sets 8, 39 sets 16, 19 sets 32, 113 sets
        // 64, 82 sets 128, 18 sets 256 and 20 sets 512. Bit 2 is never set here. Unknown ids
        // return false.
        if (loopFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        } else if (loopFieldId == 133) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        } else if (loopFieldId == 186) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        } else if (loopFieldId == 39) {
            synchronized (this) {
                dirtyFlags |= 16L;
            }
            return true;
        } else if (loopFieldId == 19) {
            synchronized (this) {
                dirtyFlags |= 32L;
            }
            return true;
        } else if (loopFieldId == 113) {
            synchronized (this) {
                dirtyFlags |= 64L;
            }
            return true;
        } else if (loopFieldId == 82) {
            synchronized (this) {
                dirtyFlags |= 128L;
            }
            return true;
        } else if (loopFieldId == 18) {
            synchronized (this) {
                dirtyFlags |= 256L;
            }
            return true;
        } else if (loopFieldId != 20) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 512L;
            }
            return true;
        }
    }

    @Override
    public void setViewModel(ContentDetails model) {
        // Moves the slot 0 observation onto the new model so its later property changes call
        // onFieldChange.
        updateRegistration(0, model);
        this.viewModel = model;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    // Marks every binding dirty so the next pass rebinds all views.
    public void invalidateAll() {
        synchronized (this) {
            // 1024 is part of every mask that executeBindings tests, so this one bit refreshes all
            // views.
            this.dirtyFlags = 1024;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        // Copies and clears the bits in one locked step, so changes that arrive during the pass
        // set bits for the next one.
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ContentDetails contentDetails = this.viewModel;
        String category = null;
        boolean watched = false;
        boolean notDownloaded2 = false;
        boolean downloaded = false;
        String imageUrl = null;
        String title = null;
        String subtitle = null;
        boolean favorite = false;
        String posterUrl = null;
        // 2045 covers bit 1 and bits 4 through 1024. Each inner mask is 1024|1 plus one property
        // bit; for example, 1041 adds 16 (id 39) for the category.
        if ((2045 & dirtyFlags2) != 0) {
            if ((dirtyFlags2 & 1041) == 0 || contentDetails == null) {
                category = null;
            } else {
                category = contentDetails.getCategory();
            }
            // 1153 adds 128 (id 82), 1057 adds 32 (id 19), 1281 adds 256 (id 18), 1033 adds 8 (id
            // 186), 1089 adds 64 (id 113) and 1537 adds 512 (id 20). With a null model the strings
            // stay null and the flags stay false.
            if ((dirtyFlags2 & 1153) == 0 || contentDetails == null) {
                watched = false;
            } else {
                watched = contentDetails.getWatched();
            }
            // 1029 adds 4 (id 133). The negation is computed even for a null model, so a null
            // model under this mask gives downloaded false and notDownloaded2 true: the loading
            // frame is passed true and the progress bar false.
            if ((dirtyFlags2 & 1029) != 0) {
                if (contentDetails != null) {
                    downloaded = contentDetails.getDownloaded();
                }
                notDownloaded2 = !downloaded;
            } else {
                downloaded = false;
                notDownloaded2 = false;
            }
            if ((dirtyFlags2 & 1057) == 0 || contentDetails == null) {
                imageUrl = null;
            } else {
                imageUrl = contentDetails.getImageUrl();
            }
            if ((dirtyFlags2 & 1281) == 0 || contentDetails == null) {
                title = null;
            } else {
                title = contentDetails.getTitle();
            }
            if ((dirtyFlags2 & 1033) == 0 || contentDetails == null) {
                subtitle = null;
            } else {
                subtitle = contentDetails.getSubtitle();
            }
            if ((dirtyFlags2 & 1089) == 0 || contentDetails == null) {
                favorite = false;
            } else {
                favorite = contentDetails.getFavorite();
            }
            if ((dirtyFlags2 & 1537) == 0 || contentDetails == null) {
                posterUrl = null;
            } else {
                posterUrl = contentDetails.getPosterUrl();
            }
        }
        if ((dirtyFlags2 & 1281) != 0) {
            // The first button's label comes from getTitle, the second's from getImageUrl and the
            // third's from getPosterUrl.
            TextViewBindingAdapter.setText(this.firstButton, title);
        }
        if ((dirtyFlags2 & 1057) != 0) {
            TextViewBindingAdapter.setText(this.secondButton, imageUrl);
        }
        if ((dirtyFlags2 & 1089) != 0) {
            // The second button is the only view with both text and visibility bindings, each on
            // its own mask, so a change to id 113 touches only its visibility.
            BindingAdapters.setVisibleOrGone(this.secondButton, favorite);
        }
        if ((1537 & dirtyFlags2) != 0) {
            TextViewBindingAdapter.setText(this.thirdButton, posterUrl);
        }
        if ((dirtyFlags2 & 1041) != 0) {
            TextViewBindingAdapter.setText(this.titleText, category);
        }
        if ((dirtyFlags2 & 1033) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
        // Both views share mask 1029 and take opposite values, so exactly one of them is passed
        // true on each refresh.
        if ((dirtyFlags2 & 1029) != 0) {
            BindingAdapters.setVisibleOrGone(this.loadingFrame, notDownloaded2);
            BindingAdapters.setVisibleOrGone(this.progressBar, downloaded);
        }
        if ((dirtyFlags2 & 1153) != 0) {
            BindingAdapters.setVisibleOrGone(this.closeLayout, watched);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return handleFieldChange((ContentDetails) object, fieldId);
    }

    private ScrollDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots from mapBindings: 0 scroll view, 1 loading frame, 3 progress bar, 6 close layout
        // and 9 the id-mapped close image. Slots 5, 7 and 8 are the buttons, and 2 and 4 are the
        // two text views.
        super(bindingComponent, root, 1, (BaseButton) bindings[7], (BaseButton) bindings[5], (BaseButton) bindings[8], (ImageView) bindings[9], (BaseTextView) bindings[4], (BaseTextView) bindings[2], (ProgressBar) bindings[3]);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.loadingFrame = (FrameLayout) bindings[1];
        this.loadingFrame.setTag(null);
        this.closeLayout = (LinearLayout) bindings[6];
        this.closeLayout.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 196 is accepted, because this binding has no presenter variable.
        if (196 == variableId) {
            setViewModel((ContentDetails) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
