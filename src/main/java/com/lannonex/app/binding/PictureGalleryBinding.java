/*
 * Holds a picture slider layout made of a frame, a RecyclerView and a RecyclerViewIndicator, the
 * last two found by view id. It binds no values: executeBindings only clears the dirty bits, and
 * setViewModel neither stores nor registers its argument.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lannonex.app.R;
import com.lannonex.app.address.ActionViewModel;
import com.kingfisher.easyviewindicator.RecyclerViewIndicator;

public class PictureGalleryBinding extends ViewHolderSliderBinding {

  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Maps the two view ids to their slots in the bindings array; slot 0 holds the frame the
   * constructor reads.
   */
  private static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(R.id.recycler_pictures, 1);
    viewIds.put(R.id.indicator_pictures, 2);
  }

  private long mDirtyFlags = -1;

  public PictureGalleryBinding(
          @NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the size of the bindings array: the frame plus the two views listed in viewIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
  }

  /**
   * Only field id 0 marks the object dirty, setting 0x1; any other id returns false.
   */
  private boolean markDirtyField(ActionViewModel object, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }

      return true;
    }

    return false;
  }

  @Override
  public void setViewModel(@Nullable ActionViewModel viewModel) {
  }

  /**
   * The next pass clears this bit without touching any view, and after that hasPendingBindings
   * reports false.
   */
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 0x4L;
    }

    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0;
    }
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

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return markDirtyField(((ActionViewModel) object), fieldId);
    }
    return false;
  }

  private PictureGalleryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 2, 0 and 1 go to the parent as the indicator, the frame and the RecyclerView. Only the
    // frame has its tag cleared here.
    super(bindingComponent, root, 1, (RecyclerViewIndicator) bindings[2], (FrameLayout) bindings[0],
        (RecyclerView) bindings[1]);
    frame.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

    /**
     * Returns false for every id, since this binding accepts no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
