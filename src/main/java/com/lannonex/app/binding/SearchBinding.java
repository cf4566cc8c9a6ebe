/*
 * Shows a ContentDetails model through a button, a subtitle, a content frame and a progress bar,
 * three of which are slots of DetailButtonsBinding. Observed property changes of the model set
 * dirty bits and request a rebind. executeBindings copies and clears the bits under the lock and
 * updates only the views whose mask is hit. The downloaded flag drives the content frame and the
 * progress bar in opposite directions. The image URL becomes the button's text and the favorite
 * flag sets its visibility.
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

public class SearchBinding extends DetailButtonsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  private final ScrollView scrollView;
  
  private final FrameLayout contentFrame;
  
  // one bit per binding that still has to be executed
  private long dirtyFlags = -1L;
  
  public SearchBinding(DataBindingComponent component, View root) {
    this(component, root, ViewDataBinding.mapBindings(component, root, 6, sIncludes, sViewsWithIds));
  }
  
  private SearchBinding(DataBindingComponent component, View root, Object[] bindings) {
    // Slot indices: 0 scroll view, 1 content frame, 2 subtitle, 3 progress bar, 4 button, 5 image;
    // the nulls fill superclass view parameters that this layout does not map.
    super(component, root, 1, null, (BaseButton)bindings[4], null, (ImageView)bindings[5], null, (BaseTextView)bindings[2], (ProgressBar)bindings[3]);
    buttonTwo.setTag(null);
    subtitleView.setTag(null);
    scrollView = (ScrollView)bindings[0];
    scrollView.setTag(null);
    contentFrame = (FrameLayout)bindings[1];
    contentFrame.setTag(null);
    progressBar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onItemChanged((ContentDetails)object, fieldId);
    } 
    return false;
  }
  
  /**
   * Property ids map to bits: 0 to 0x1, 133 to 0x4 (downloaded), 186 to 0x8 (subtitle), 19 to 0x10
   * (image URL), 113 to 0x20 (favorite), matching the per-value masks in executeBindings.
   */
  private boolean onItemChanged(ContentDetails object, int fieldId) {
    if (fieldId == 0)
      synchronized (this) {
        dirtyFlags |= 0x1L;
        return true;
      }  
    if (fieldId == 133)
      synchronized (this) {
        dirtyFlags |= 0x4L;
        return true;
      }  
    if (fieldId == 186)
      synchronized (this) {
        dirtyFlags |= 0x8L;
        return true;
      }  
    if (fieldId == 19)
      synchronized (this) {
        dirtyFlags |= 0x10L;
        return true;
      }  
    if (fieldId == 113)
      synchronized (this) {
        dirtyFlags |= 0x20L;
        return true;
      }  
    return false;
  }
  
  public void invalidateAll() {
    synchronized (this) {
      // 64 is bit 0x40, which is present in every mask, so a full invalidation refreshes all four
      // values.
      dirtyFlags = 64L;
    } 
    requestRebind();
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    } 
    ContentDetails viewModel = this.viewModel;
    String title = null;
    boolean isBusy;
    boolean bool1;
    boolean showOne;
    String buttonTwoText;
    // 0x7D is the union of the four per-value masks 0x45, 0x51, 0x49 and 0x61.
    long l = dirtyFlags & 0x7DL;
    if (l != 0L) {
      if ((dirtyFlags & 0x45L) != 0L) {
        if (viewModel != null) {
          isBusy = viewModel.getDownloaded();
        } else {
          isBusy = false;
        } 
        // Example: getDownloaded() returns true, so isBusy is true and bool1 is false; the content
        // frame then receives false and the progress bar true. With a null model isBusy is false
        // and bool1 is true.
        bool1 = !isBusy;
      } else {
        isBusy = false;
        bool1 = false;
      } 
      if ((dirtyFlags & 0x51L) != 0L && viewModel != null) {
        buttonTwoText = viewModel.getImageUrl();
      } else {
        buttonTwoText = null;
      } 
      if ((dirtyFlags & 0x49L) != 0L && viewModel != null)
        title = viewModel.getSubtitle(); 
      if ((dirtyFlags & 0x61L) != 0L && viewModel != null) {
        showOne = viewModel.getFavorite();
      } else {
        showOne = false;
      } 
    } else {
      buttonTwoText = null;
      title = null;
      showOne = false;
      bool1 = false;
      isBusy = false;
    } 
    if ((dirtyFlags & 0x51L) != 0L)
      TextViewBindingAdapter.setText(this.buttonTwo, buttonTwoText); 
    if ((dirtyFlags & 0x61L) != 0L)
      BindingAdapters.setVisibleOrGone(this.buttonTwo, showOne); 
    if ((dirtyFlags & 0x49L) != 0L)
      TextViewBindingAdapter.setText(this.subtitleView, title); 
    if ((dirtyFlags & 0x45L) != 0L) {
      BindingAdapters.setVisibleOrGone(this.contentFrame, bool1);
      BindingAdapters.setVisibleOrGone(this.progressBar, isBusy);
    } 
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return !(this.dirtyFlags == 0L);
    } 
  }
  
  static {
    sIncludes = null;
    sViewsWithIds.put(R.id.img_close, 5);
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
