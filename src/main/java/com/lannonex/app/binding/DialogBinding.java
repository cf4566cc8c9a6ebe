/*
 * Binds a ContentDetails object, held in the inherited buttonState field, to a dialog layout. Its
 * title and poster URL go to the primary and secondary buttons, and its category and subtitle go
 * to the title and subtitle texts. Its downloaded and watched flags toggle the frame, the progress
 * bar and the content layout. Property-change events from the object set bits in dirtyFlags, and
 * requestRebind schedules executeBindings. executeBindings takes a snapshot of those bits and
 * rewrites only the views whose mask matches. After construction, reads and writes of dirtyFlags
 * happen under a lock on this binding.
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

public class DialogBinding extends ButtonBarBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only the close image is looked up by id, at index 8 of the bindings array; the other views
    // are found through their data binding tags.
    sViewsWithIds.put(R.id.img_close, 8);
  }
  // views
  private final ScrollView scrollView;
  private final FrameLayout frame;
  private final LinearLayout contentLayout;
  // dirty flags
  private long dirtyFlags = -1L;
  /**
   * Instantiates a new binding.
   *
   * @param bindingComponent the binding component
   * @param root             the root
   */
  public DialogBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the inflated tree once and returns 9 views in index order, which the
    // private constructor then hands out to fields.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private DialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 tells the base class to track one observable, buttonState, at local field id 0; the
    // six views passed up fill the inherited view fields.
    super(bindingComponent, root, 1
            , (BaseButton) bindings[7]
            , (BaseButton) bindings[6]
            , (ImageView) bindings[8]
            , (BaseTextView) bindings[4]
            , (BaseTextView) bindings[2]
            , (ProgressBar) bindings[3]
    );
    // Each view's binding tag is cleared once it has been assigned to a field; the root instead
    // gets its tag from setRootTag, so the binding can be found from the view.
    this.primaryButton.setTag(null);
    this.secondaryButton.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    this.scrollView = (ScrollView) bindings[0];
    this.scrollView.setTag(null);
    this.frame = (FrameLayout) bindings[1];
    this.frame.setTag(null);
    this.contentLayout = (LinearLayout) bindings[5];
    this.contentLayout.setTag(null);
    this.progress.setTag(null);
    setRootTag(root);
    // Forces a first full bind so every view reflects the current buttonState, even while it is
    // still null.
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x100 is the full-refresh bit. It replaces any earlier bits and is included in every
      // mask in executeBindings, so one pass reads all six properties and updates all views.
      dirtyFlags = 0x100L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copying the flags and clearing them inside the lock means a property change that arrives
      // while views are being updated sets a fresh bit and is picked up by the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // buttonState.Category
    String buttonStateCategory = null;
    // buttonState.watched
    boolean buttonStateWatched = false;
    // buttonState.subtitle
    String buttonStateSubtitle = null;
    // buttonState.posterUrl
    String buttonStatePosterUrl = null;
    // buttonState.title
    String buttonStateTitle = null;
    // buttonState.downloaded
    boolean buttonStateDownloaded = false;
    // buttonState
    ContentDetails buttonState = DialogBinding.this.buttonState;
    // !buttonState.downloaded
    boolean buttonStateDownloadedJavaLangObjectNotNull = false;

    // Each property has its own bit, and every mask combines that bit with 0x1 (buttonState
    // replaced) and 0x100 (full refresh). For example, after a downloaded change sets 0x4, only
    // the 0x105 branch matches, so only the downloaded value is read and the texts are left alone.
    if ((dirtyFlags & 0x1fdL) != 0) {
      if ((dirtyFlags & 0x111L) != 0 && buttonState != null) {
        // read buttonState.Category
        buttonStateCategory = buttonState.getCategory();
      }
      if ((dirtyFlags & 0x121L) != 0 && buttonState != null) {
        // read buttonState.watched
        buttonStateWatched = buttonState.getWatched();
      }
      // Unlike the other reads, the negation runs even when buttonState is null, so a null object
      // yields downloaded false and its negation true.
      if ((dirtyFlags & 0x105L) != 0) {
        if (buttonState != null) {
          // read buttonState.downloaded
          buttonStateDownloaded = buttonState.getDownloaded();
        }
        // read !buttonState.downloaded
        buttonStateDownloadedJavaLangObjectNotNull = !(buttonStateDownloaded);
      }
      if ((dirtyFlags & 0x181L) != 0 && buttonState != null) {
        // read buttonState.title
        buttonStateTitle = buttonState.getTitle();
      }
      if ((dirtyFlags & 0x109L) != 0 && buttonState != null) {
        // read buttonState.subtitle
        buttonStateSubtitle = buttonState.getSubtitle();
      }
      if ((dirtyFlags & 0x141L) != 0 && buttonState != null) {
        // read buttonState.posterUrl
        buttonStatePosterUrl = buttonState.getPosterUrl();
      }
    }

    if ((dirtyFlags & 0x181L) != 0) {
      TextViewBindingAdapter.setText(this.primaryButton, buttonStateTitle);
    }
    if ((dirtyFlags & 0x141L) != 0) {
      TextViewBindingAdapter.setText(this.secondaryButton, buttonStatePosterUrl);
    }
    if ((dirtyFlags & 0x111L) != 0) {
      TextViewBindingAdapter.setText(this.titleView, buttonStateCategory);
    }
    if ((dirtyFlags & 0x109L) != 0) {
      TextViewBindingAdapter.setText(this.subtitleView, buttonStateSubtitle);
    }
    if ((dirtyFlags & 0x105L) != 0) {
      // The frame and the progress bar always receive opposite flags: downloaded true passes false
      // for the frame and true for the progress bar.
      BindingAdapters.setVisibleOrGone(this.frame, buttonStateDownloadedJavaLangObjectNotNull);
      BindingAdapters.setVisibleOrGone(this.progress, buttonStateDownloaded);
    }
    if ((dirtyFlags & 0x121L) != 0) {
      BindingAdapters.setVisibleOrGone(this.contentLayout, buttonStateWatched);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the registered buttonState, is observed; any other id returns false, so
    // no rebind is requested.
    switch (localFieldId) {
      case 0 :
        return handleFieldChange((ContentDetails) object, fieldId);
    }
    return false;
  }
  private boolean handleFieldChange(ContentDetails buttonState, int fieldId) {
    // Field id 0 means the whole object changed and sets 0x1, which matches every mask; the other
    // ids each set the single bit of one property, and unknown ids return false.
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
      case 133: {
        synchronized (this) {
          dirtyFlags |= 0x4L;
        }
        return true;
      }
      case 186: {
        synchronized (this) {
          dirtyFlags |= 0x8L;
        }
        return true;
      }
      case 39: {
        synchronized (this) {
          dirtyFlags |= 0x10L;
        }
        return true;
      }
      case 82: {
        synchronized (this) {
          dirtyFlags |= 0x20L;
        }
        return true;
      }
      case 20: {
        synchronized (this) {
          dirtyFlags |= 0x40L;
        }
        return true;
      }
      case 18: {
        synchronized (this) {
          dirtyFlags |= 0x80L;
        }
        return true;
      }
    }
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
