/*
 * Binds one ContentDetails presenter to a screen of controls: a button, a title, a progress bar, a
 * content frame and two text views. Each observed presenter property has its own dirty bit, set in
 * onPresenterChange; setPresenter sets bit 1 and invalidateAll sets bit 256. executeBindings
 * snapshots and clears the bits, fetches only the presenter values whose mask matches, and updates
 * only the views tied to those values, so one property change touches one or two views. Views are
 * taken from a fixed-index array built by mapBindings, with the close image at index 7.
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

public class PlayerControlsBinding extends ProgressButtonBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ScrollView scrollView;
    private final FrameLayout contentFrame;
    private final BaseTextView percentText;
    private final BaseTextView valueText;
    /**
     * Starts with every bit pending until the constructor's invalidateAll resets it to 256.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_close, 7);
    }

    public PlayerControlsBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: indices 0 to 6 come from tagged views in the layout and index 7 comes from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private PlayerControlsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent constructor receives the button, close image, title and progress bar; the
        // other four views are kept in this class's own fields.
        super(bindingComponent, root, 1, (BaseButton)bindings[6], (ImageView)bindings[7], (BaseTextView)bindings[2], (ProgressBar)bindings[3]);
        this.button.setTag((Object)null);
        this.title.setTag((Object)null);
        this.scrollView = (ScrollView)bindings[0];
        this.scrollView.setTag((Object)null);
        this.contentFrame = (FrameLayout)bindings[1];
        this.contentFrame.setTag((Object)null);
        this.percentText = (BaseTextView)bindings[4];
        this.percentText.setTag((Object)null);
        this.valueText = (BaseTextView)bindings[5];
        this.valueText.setTag((Object)null);
        this.progress.setTag((Object)null);
        this.setRootTag(root);
        // Sets bit 256, which is in every mask in executeBindings, so the first pass fills every
        // view.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 256L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
        case 0:
            return this.onPresenterChange((ContentDetails)object, fieldId);
        default:
            return false;
        }
    }

    /**
     * Maps presenter property ids to bits: 0 to 1, 133 to 4, 186 to 8, 115 to 16, 108 to 32, 19 to
     * 64 and 113 to 128; any other id returns false, so no rebind is scheduled.
     */
    private boolean onPresenterChange(ContentDetails presenter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else if (fieldId == 133) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        } else if (fieldId == 186) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        } else if (fieldId == 115) {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        } else if (fieldId == 108) {
            synchronized(this) {
                this.mDirtyFlags |= 32L;
                return true;
            }
        } else if (fieldId == 19) {
            synchronized(this) {
                this.mDirtyFlags |= 64L;
                return true;
            }
        } else if (fieldId == 113) {
            synchronized(this) {
                this.mDirtyFlags |= 128L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public void setPresenter(ContentDetails Presenter) {
        // Slot 0 matches the case in onFieldChange, so the presenter's property notifications
        // arrive at onPresenterChange.
        this.updateRegistration(0, Presenter);
        this.presenter = Presenter;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(196);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ContentDetails presenter = this.presenter;
        boolean presenterDownloaded = false;
        boolean presenterNotDownloaded = false;
        String presenterImageUrl = null;
        String presenterSubtitle = null;
        String presenterPriceValue = null;
        double presenterRating = 0.0;
        boolean presenterFavorite = false;
        // Mask 509 is bit 256 plus bits 1 and 4 through 128, which covers every bit this class
        // sets, so a pass with no set bits skips all getter calls.
        if ((509L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 261L) != 0L) {
                if (presenter != null) {
                    presenterDownloaded = presenter.getDownloaded();
                }

                // Computed even with a null presenter: downloaded then stays false, so
                // presenterNotDownloaded becomes true; mask 261 is bits 256, 4 and 1.
                presenterNotDownloaded = !presenterDownloaded;
            }

            if ((dirtyFlags & 321L) != 0L && presenter != null) {
                presenterImageUrl = presenter.getImageUrl();
            }

            // Mask 265 is bits 256, 8 and 1: a full refresh, property id 186, or a new presenter.
            if ((dirtyFlags & 265L) != 0L && presenter != null) {
                presenterSubtitle = presenter.getSubtitle();
            }

            if ((dirtyFlags & 289L) != 0L) {
                // With a null presenter the price stays 0.0, so the text becomes "0.0"; a price of
                // 4.5 becomes "4.5". Mask 289 is bits 256, 32 and 1.
                double price = 0.0;
                if (presenter != null) {
                    price = presenter.getPrice();
                }

                presenterPriceValue = String.valueOf(price);
            }

            // Mask 273 (bits 256, 16, 1) and mask 385 (bits 256, 128, 1) follow the same pattern
            // for rating and favorite; with a null presenter they keep 0.0 and false.
            if ((dirtyFlags & 273L) != 0L && presenter != null) {
                presenterRating = presenter.getRating();
            }

            if ((dirtyFlags & 385L) != 0L && presenter != null) {
                presenterFavorite = presenter.getFavorite();
            }
        }

        // Each view update below repeats the mask used to fetch its value, so a view is touched
        // only when that value was recomputed in this pass.
        if ((dirtyFlags & 321L) != 0L) {
            TextViewBindingAdapter.setText(this.button, presenterImageUrl);
        }

        if ((dirtyFlags & 385L) != 0L) {
            BindingAdapters.setVisibleOrGone(this.button, presenterFavorite);
        }

        if ((dirtyFlags & 265L) != 0L) {
            TextViewBindingAdapter.setText(this.title, presenterSubtitle);
        }

        if ((dirtyFlags & 261L) != 0L) {
            // Both views take their value from one boolean, so exactly one of them gets true:
            // contentFrame when the content is not downloaded, progress when it is.
            BindingAdapters.setVisibleOrGone(this.contentFrame, presenterNotDownloaded);
            BindingAdapters.setVisibleOrGone(this.progress, presenterDownloaded);
        }

        if ((dirtyFlags & 273L) != 0L) {
            BindingAdapters.setStrikethroughPrice(this.percentText, presenterRating);
        }

        if ((dirtyFlags & 289L) != 0L) {
            TextViewBindingAdapter.setText(this.valueText, presenterPriceValue);
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 196 is accepted, the same id setPresenter passes to notifyPropertyChanged; any
        // other id returns false and leaves the binding unchanged.
        if (196 == variableId) {
            setPresenter((ContentDetails) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
