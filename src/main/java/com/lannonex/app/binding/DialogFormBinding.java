/*
 * Binds a dialog form to a ContentDetails model in both directions. setFormData registers the
 * model in observable slot 0, so its property changes reach onChangeForm, which turns each known
 * field id into one dirty bit and asks for a rebind. executeBindings then takes and clears the
 * bits under the lock, calls only the getters whose mask is hit, and writes the values into the
 * title, description, date, button, progress and input views. Text typed into the input field
 * flows back into setSummary.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import com.lannonex.app.R;
import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.detail.ContentDetails;
import com.lannonex.app.view.BaseButton;
import com.lannonex.app.view.BaseEditText;
import com.lannonex.app.view.BaseTextView;

public class DialogFormBinding extends FormBinding3 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the close image, which has an id but no binding expression, to slot 8 of the array that
     * mapBindings fills.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final ScrollView scrollView;
    private final FrameLayout frameLayout;
    private final BaseTextView textView;
    // Pushes text typed into the input field back into the form model.
    private androidx.databinding.InverseBindingListener inverseListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputField);
            ContentDetails database = formData;

            // With no form set, the typed text is dropped instead of stored.
            boolean dbJavaNullable = (database != null);
            if (dbJavaNullable) {
                database.setSummary(value);
            }
        }
    };
    /**
     * Pending-update bits: 1 whole model, 4 downloaded, 8 subtitle, 16 category, 32 release date,
     * 64 summary, 128 image URL, 256 favorite, 512 full rebind. They are only read or written
     * inside synchronized(this).
     */
    private long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.img_close, 8);
    }

    public DialogFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine views are collected into the array, indexed as the private constructor unpacks
        // them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private DialogFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable slots, and slot 0 holds the form.
        super(bindingComponent, root, 1, (BaseButton) bindings[7]
                , (ImageView) bindings[8]
                , (BaseTextView) bindings[4]
                , (BaseTextView) bindings[2]
                , (ProgressBar) bindings[3]
                , (BaseEditText) bindings[6]
        );

        // Temporary all-ones value that marks everything dirty; the invalidateAll() call at the
        // end replaces it with 512.
        this.dirtyFlags = -1L;

        button.setTag(null);
        titleText.setTag(null);
        descriptionText.setTag(null);

        scrollView = (ScrollView) bindings[0];
        scrollView.setTag(null);

        frameLayout = (FrameLayout) bindings[1];
        frameLayout.setTag(null);

        textView = (BaseTextView) bindings[5];
        textView.setTag(null);

        this.progressBar.setTag(null);

        inputField.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    /**
     * Turns a property change on the observed form into a dirty bit. Id 0 (whole object) sets bit
     * 1, which every mask includes, so every view refreshes; each other known id sets one bit that
     * refreshes only the views fed by one getter. A true result makes the base class schedule a
     * rebind, while unknown ids return false and are ignored.
     */
    private boolean onChangeForm(ContentDetails contentDetails, int i) {
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        } else if (i == 133) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        } else if (i == 186) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        } else if (i == 39) {
            synchronized (this) {
                dirtyFlags |= 16L;
            }
            return true;
        } else if (i == 40) {
            synchronized (this) {
                dirtyFlags |= 32L;
            }
            return true;
        } else if (i == 110) {
            synchronized (this) {
                dirtyFlags |= 64L;
            }
            return true;
        } else if (i == 19) {
            synchronized (this) {
                dirtyFlags |= 128L;
            }
            return true;
        } else if (i == 113) {
            synchronized (this) {
                dirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setFormData(ContentDetails contentDetails) {
        // Local id 0 matches case 0 in onFieldChange(), which routes to onChangeForm as a ContentDetails.
        updateRegistration(0, contentDetails);
        this.formData = contentDetails;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // Tells this binding's observers that variable 196 changed, then schedules the pass that
        // applies bit 1.
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits. 512 is in every mask executeBindings() tests, so every view is rebound.
            dirtyFlags = 512L;
        }
        requestRebind();
    }

    /**
     * Takes and clears the bits under the lock, so a change that arrives during the pass sets
     * fresh bits for the next one. Example: field 110 sets bit 64; 1021 & 64 and 577 & 64 are both
     * non-zero, so only getSummary() is called and only inputField is written, while the other
     * views keep their values.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String summary;
        String subtitle;
        boolean downloaded;
        String category;
        boolean notDownloaded;
        String posterImageUrl;
        String releaseDate;
        boolean favorite;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // A null form leaves every value at its default: texts null, downloaded false and
        // therefore notDownloaded true, favorite false.
        ContentDetails form = this.formData;
        category = null;
        summary = null;
        subtitle = null;
        downloaded = false;
        posterImageUrl = null;
        releaseDate = null;
        favorite = false;
        notDownloaded = false;
        // 1021 is the sum of every bit except 2, and nothing in this class sets bit 2.
        if ((1021L & dirtyFlags) != 0) {
            if ((dirtyFlags & 529L) != 0) {
                if (form != null) {
                    category = form.getCategory();
                }
            }

            if ((dirtyFlags & 517L) != 0) {
                if (form != null) {
                    downloaded = form.getDownloaded();
                }
                // Both values are derived together on each downloaded refresh, so frameLayout and
                // progressBar below always get opposite visibility.
                notDownloaded = !downloaded;
            }

            if ((dirtyFlags & 577L) != 0) {
                if (form != null) {
                    summary = form.getSummary();
                }
            }

            if ((dirtyFlags & 641L) != 0) {
                if (form != null) {
                    posterImageUrl = form.getImageUrl();
                }
            }

            if ((dirtyFlags & 521L) != 0) {
                if (form != null) {
                    subtitle = form.getSubtitle();
                }
            }

            if ((dirtyFlags & 545L) != 0) {
                if (form != null) {
                    releaseDate = form.getReleaseDate();
                }
            }

            if ((dirtyFlags & 769L) != 0) {
                if (form != null) {
                    favorite = form.getFavorite();
                }
            }

        }
        // Bits 128 and 256 both drive the button: 128 sets its text from getImageUrl(), and 256
        // sets its visibility from getFavorite().
        if ((dirtyFlags & 641L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(button, posterImageUrl);
        }
        if ((dirtyFlags & 769L) != 0) {
            BindingAdapters.setVisibleOrGone(button, favorite);
        }
        if ((dirtyFlags & 529L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, category);
        }
        if ((dirtyFlags & 521L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(descriptionText, subtitle);
        }
        if ((dirtyFlags & 517L) != 0) {
            BindingAdapters.setVisibleOrGone(frameLayout, notDownloaded);
            BindingAdapters.setVisibleOrGone(progressBar, downloaded);
        }
        if ((dirtyFlags & 545L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(textView, releaseDate);
        }
        if ((dirtyFlags & 577L) != 0) {
            // The adapter's setText leaves the field alone when the text is unchanged, so writing
            // back a summary the user just typed does not cycle through inverseListener again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(inputField, summary);
        }
        // Runs only on the full rebind (bit 512), so the listener is attached once per
        // invalidateAll(). On that pass the summary has already been written above.
        if ((dirtyFlags & 512L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(inputField, null, null, null, inverseListener);
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }

        }
        return false;
    }

    /**
     * Slot 0 is the only registered slot, so every change from the form arrives here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeForm((ContentDetails) object, fieldId);
        }
        return false;
    }

    /**
     * Accepts only variable id 196 and routes it to setFormData. Any other id returns false, so
     * the caller knows this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (196 == variableId) {
            setFormData((ContentDetails) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
