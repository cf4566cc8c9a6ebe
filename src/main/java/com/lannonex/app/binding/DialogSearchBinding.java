/*
 * Binds a ContentDetails form to a search dialog with a title, description, label, editable query
 * field, action button, and a progress bar that replaces the form layout when getDownloaded() is
 * true. setFormData and property callbacks from the observed ContentDetails set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock and updates only the views whose masks match. Edits to the query field flow back through
 * queryWatcher into setSummary, so the query text moves both ways between view and form data.
 */
package com.lannonex.app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lannonex.app.R;
import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.detail.ContentDetails;
import com.lannonex.app.view.BaseButton;
import com.lannonex.app.view.BaseEditText;
import com.lannonex.app.view.BaseTextView;

public class DialogSearchBinding extends FormBinding3 {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps the close icon's id to slot 8 of the bindings array; the other slots are found through
   * the tags mapBindings reads from the layout.
   */
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.img_close, 8);
  }

  /**
   * Starts with every bit set, so the binding reports pending work from the moment it exists; the
   * constructor's invalidateAll replaces this with 0x200, the one bit that matches every view mask
   * in executeBindings.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final ScrollView scrollRoot;
  @NonNull
  private final FrameLayout formLayout;
  @NonNull
  private final BaseTextView titleView;
  // writes the edited query text back into the form data
  private androidx.databinding.InverseBindingListener queryWatcher = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Reads the current field text as a String; with no form data set, the edit stays only in
      // the view.
      java.lang.String queryText = TextViewBindingAdapter.getTextString(DialogSearchBinding.this.queryInput);
      ContentDetails formData = DialogSearchBinding.this.formData;
      if (formData != null) {
        formData.setSummary(queryText);
      }
    }
  };
  @NonNull
  private final BaseEditText queryInput;

  public DialogSearchBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
    // mapBindings fills a 9-entry array, index 0 being the root ScrollView, which the private
    // constructor unpacks by position.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes,
        sViewsWithIds));
  }

  private DialogSearchBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
                              final Object[] bindings) {
    // The 1 is the number of observable slots; slot 0 holds the form data registered in
    // setFormData. The superclass receives five mapped views and a trailing null in its own
    // positional order.
    super(bindingComponent, root, 1, ((BaseButton) bindings[7]), ((ImageView) bindings[8]),
        ((BaseTextView) bindings[4]), ((BaseTextView) bindings[2]),
        ((ProgressBar) bindings[3]), null);
    // Clearing each tag removes the marker mapBindings matched, so no view keeps a binding tag
    // once setup is done.
    this.button.setTag(null);
    this.titleText.setTag(null);
    this.descriptionText.setTag(null);
    this.scrollRoot = ((ScrollView) bindings[0]);
    this.scrollRoot.setTag(null);
    this.formLayout = ((FrameLayout) bindings[1]);
    this.formLayout.setTag(null);
    this.titleView = ((BaseTextView) bindings[5]);
    this.titleView.setTag(null);
    this.queryInput = ((BaseEditText) bindings[6]);
    this.queryInput.setTag(null);
    this.progressBar.setTag(null);
    // setRootTag links the root view back to this binding; invalidateAll then schedules the first
    // full bind.
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Each property id gets its own bit. 133 to 0x4 drives loading, 186 to 0x8 the description, and
   * 39 (the category) to 0x10 the title. 40 to 0x20 drives the label, 110 to 0x40 the query text,
   * 19 to 0x80 the button text, and 113 to 0x100 button visibility. Id 0 sets 0x1, which refreshes
   * all of them.
   */
  private boolean onChangeFormData(final ContentDetails formData, final int fieldId) {
    // Returning true for a handled id lets the base class schedule a rebind; any other id returns
    // false and leaves the flags unchanged.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 133) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 186) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 39) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 40) {
      synchronized (this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == 110) {
      synchronized (this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == 19) {
      synchronized (this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    else if (fieldId == 113) {
      synchronized (this) {
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setFormData(@Nullable final ContentDetails FormData) {
    // Moves the slot-0 listener from any previous object to this one, or drops it for null, so
    // only the current form data's property changes reach onFieldChange.
    updateRegistration(0, FormData);
    this.formData = FormData;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Announces id 196, the same id setVariable accepts, to listeners of this binding;
    // requestRebind schedules executeBindings instead of running it immediately.
    notifyPropertyChanged(196);
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any set bit, including the initial -1, counts as pending.
      return mDirtyFlags != 0;
    }
  }

  public void invalidateAll() {
    synchronized (this) {
      // Assigns instead of ORing: 0x200 alone suffices because every view mask in executeBindings
      // includes it.
      mDirtyFlags = 0x200L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object _FormData, final int fieldId) {
    // Only slot 0 exists, so each change goes to onChangeFormData; any other slot returns false.
    switch (localFieldId) {
      case 0:
        return onChangeFormData(((ContentDetails) _FormData), fieldId);
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the bits under the lock means a property change arriving mid-bind sets
    // fresh bits and requests another pass instead of being wiped.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final ContentDetails FormData = this.formData;

    java.lang.String formDataTitle = null;
    boolean formDataLoading = false;
    boolean formDataNotLoading = false;
    boolean formDataButtonVisible = false;
    java.lang.String formDataSummary = null;
    java.lang.String formDataButtonText = null;
    java.lang.String formDataDescription = null;
    java.lang.String formDataLabel = null;

    // each bit of dirtyFlags marks a property of the form data that has to be rebound
    if ((dirtyFlags & 0x3fdL) != 0) {
      // Example: property 39 sets 0x10, which matches only 0x211, so just the category is read and
      // only titleText is updated.
      if ((dirtyFlags & 0x211L) != 0 && FormData != null) {
        formDataTitle = FormData.getCategory();
      }
      if ((dirtyFlags & 0x205L) != 0) {
        if (FormData != null) {
          formDataLoading = FormData.getDownloaded();
        }
        // Negated even when FormData is null, so with no form data the form layout gets true and
        // the progress bar false.
        formDataNotLoading = !formDataLoading;
      }
      if ((dirtyFlags & 0x241L) != 0 && FormData != null) {
        formDataSummary = FormData.getSummary();
      }
      if ((dirtyFlags & 0x281L) != 0 && FormData != null) {
        formDataButtonText = FormData.getImageUrl();
      }
      if ((dirtyFlags & 0x209L) != 0 && FormData != null) {
        formDataDescription = FormData.getSubtitle();
      }
      if ((dirtyFlags & 0x221L) != 0 && FormData != null) {
        formDataLabel = FormData.getReleaseDate();
      }
      if ((dirtyFlags & 0x301L) != 0 && FormData != null) {
        formDataButtonVisible = FormData.getFavorite();
      }
    }
    // When bit 0x1 is set but FormData is null, these writes pass null text and false to every
    // view.
    if ((dirtyFlags & 0x281L) != 0) {
      TextViewBindingAdapter.setText(this.button, formDataButtonText);
    }
    if ((dirtyFlags & 0x301L) != 0) {
      BindingAdapters.setVisibleOrGone(this.button, formDataButtonVisible);
    }
    if ((dirtyFlags & 0x211L) != 0) {
      TextViewBindingAdapter.setText(this.titleText, formDataTitle);
    }
    if ((dirtyFlags & 0x209L) != 0) {
      TextViewBindingAdapter.setText(this.descriptionText, formDataDescription);
    }
    if ((dirtyFlags & 0x205L) != 0) {
      BindingAdapters.setVisibleOrGone(this.formLayout, formDataNotLoading);
      BindingAdapters.setVisibleOrGone(this.progressBar, formDataLoading);
    }
    if ((dirtyFlags & 0x221L) != 0) {
      TextViewBindingAdapter.setText(this.titleView, formDataLabel);
    }
    if ((dirtyFlags & 0x241L) != 0) {
      TextViewBindingAdapter.setText(this.queryInput, formDataSummary);
    }
    if ((dirtyFlags & 0x200L) != 0) {
      // Runs only on a full invalidate, so queryWatcher is attached once and not on every query
      // update; the three nulls leave the before, on and after text callbacks unset.
      TextViewBindingAdapter.setTextWatcher(this.queryInput, null, null, null, queryWatcher);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // A value of another type under id 196 throws ClassCastException; any other id returns
        // false and changes nothing.
        if (196 == variableId) {
            setFormData((ContentDetails) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
