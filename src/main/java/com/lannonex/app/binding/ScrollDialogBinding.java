/*
 * Binds a scrolling dialog to a ContentDetails model. Three buttons show the title, image URL and
 * poster URL text, and two labels show the category and subtitle. An icon takes its image from the
 * position, and the favorite and watched flags show or hide the second button and the content
 * layout. Each observed field has its own dirty bit, so executeBindings re-reads and updates only
 * the view that field feeds, while a new model or invalidateAll refreshes everything.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannonex.app.R;
import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.detail.ContentDetails;
import com.lannonex.app.view.BaseButton;
import com.lannonex.app.view.BaseTextView;

public class ScrollDialogBinding extends ButtonsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * img_close has an id but takes no binding value, so mapBindings finds it by id and stores it
     * at index 8; it gets no tag reset below.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_close, 8);
    }

    // views
    private final ScrollView scrollView;
    private final LinearLayout contentLayout;
    /**
     * Bits: 0x1 means the model was replaced or fully changed, 0x4 through 0x200 stand one each
     * for an observed field, and 0x400 means a full rebind. Each update in executeBindings tests
     * 0x401 plus its own field's bit.
     */
    private long dirtyFlags = -1L;

    public ScrollDialogBinding(DataBindingComponent bindingComponent, View root) {
        // There are nine views in total: indices 0 to 7 are tagged for binding, and index 8 is the
        // close image found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ScrollDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (BaseButton) bindings[6]
                , (BaseButton) bindings[4]
                , (BaseButton) bindings[7]
                , (ImageView) bindings[8]
                , (ImageView) bindings[2]
                , (BaseTextView) bindings[3]
                , (BaseTextView) bindings[1]
        );
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.secondIcon.setTag(null);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[5];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int i, Object o, int fieldId) {
        switch (i) {
            case 0:
                return onChangeViewModel((ContentDetails) o, fieldId);
        }
        return false;
    }


    /**
     * Example: field 39 sets 0x10, which only mask 0x411 includes, so the next pass re-reads the
     * category and sets firstLabel alone. An unknown id returns false and causes no rebind.
     */
    private boolean onChangeViewModel(ContentDetails ContentDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 186) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 79) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 113) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 82) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    // Setters
    @Override
    public void setItem(ContentDetails ContentDetails) {
        // Observes the new model in slot 0 so its field changes arrive in onFieldChange; bit 0x1
        // then refreshes every view.
        updateRegistration(0, ContentDetails);
        this.item = ContentDetails;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    /**
     * 0x400 is in every mask, so one full pass resets all eight bound views.
     */
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change arriving mid-pass schedules
        // another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String itemTitleString = null;
        String itemImageUrlString = null;
        String itemPosterUrlString = null;
        String itemCategoryString = null;
        String itemSubtitleString = null;
        boolean itemWatched = false;
        int itemPositionInt = 0;
        boolean itemFinished = false;
        // viewModel
        ContentDetails ContentDetails = this.item;

        // 0x7fd joins every bit this class sets. With a null model each read is skipped, leaving
        // null text, false flags and position 0: the second button and the content layout are then
        // hidden, and the icon adapter receives 0.
        if ((dirtyFlags & 0x7fdL) != 0) {
            if ((dirtyFlags & 0x501L) != 0) {
                if (ContentDetails != null) {
                    // read viewModel.getTitle()
                    itemTitleString = ContentDetails.getTitle();
                }
            }
            if ((dirtyFlags & 0x421L) != 0) {
                if (ContentDetails != null) {
                    // read viewModel.getImageUrl()
                    itemImageUrlString = ContentDetails.getImageUrl();
                }
            }
            if ((dirtyFlags & 0x601L) != 0) {
                if (ContentDetails != null) {
                    // read viewModel.getPosterUrl()
                    itemPosterUrlString = ContentDetails.getPosterUrl();
                }
            }
            if ((dirtyFlags & 0x411L) != 0) {
                if (ContentDetails != null) {
                    // read viewModel.getCategory()
                    itemCategoryString = ContentDetails.getCategory();
                }
            }
            if ((dirtyFlags & 0x405L) != 0) {
                if (ContentDetails != null) {
                    // read viewModel.getSubtitle()
                    itemSubtitleString = ContentDetails.getSubtitle();
                }
            }
            if ((dirtyFlags & 0x481L) != 0) {
                if (ContentDetails != null) {
                    // read viewModel.getWatched()
                    itemWatched = ContentDetails.getWatched();
                }
            }
            if ((dirtyFlags & 0x409L) != 0) {
                if (ContentDetails != null) {
                    // read viewModel.getPosition()
                    itemPositionInt = ContentDetails.getPosition();
                }
            }
            // The favorite flag is held in itemFinished, and it drives the second button's
            // visibility rather than any text.
            if ((dirtyFlags & 0x441L) != 0) {
                if (ContentDetails != null) {
                    // read viewModel.getFavorite()
                    itemFinished = ContentDetails.getFavorite();
                }
            }
        }
        if ((dirtyFlags & 0x501L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstButton, itemTitleString);
        }
        if ((dirtyFlags & 0x421L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondButton, itemImageUrlString);
        }
        if ((dirtyFlags & 0x441L) != 0) {
            // Has its own mask apart from the text update above, so the second button's visibility
            // and its text change independently.
            BindingAdapters.setVisibleOrGone(this.secondButton, itemFinished);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdButton, itemPosterUrlString);
        }
        if ((dirtyFlags & 0x409L) != 0) {
            // The position number goes unchanged to the adapter as the icon's image argument.
            BindingAdapters.setImageResource(this.secondIcon, itemPositionInt);
        }
        if ((dirtyFlags & 0x411L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstLabel, itemCategoryString);
        }
        if ((dirtyFlags & 0x405L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondLabel, itemSubtitleString);
        }
        if ((dirtyFlags & 0x481L) != 0) {
            BindingAdapters.setVisibleOrGone(this.contentLayout, itemWatched);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 196 is accepted, and a value that is not a ContentDetails throws
        // ClassCastException at the cast; any other id returns false.
        if (196 == variableId) {
            setItem((ContentDetails) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
