/*
 * Binds a NotificationViewModel to a product carousel header by setting the title text from the
 * view model's notification name. The recycler and title layout go to the superclass, and this
 * class binds neither. setProduct and property 126 of the observed view model mark dirty bits, and
 * executeBindings reloads the name whenever any bit is set.
 */
package com.lannonex.app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lannonex.app.R;
import com.lannonex.app.view.BaseTextView;
import com.lannonex.app.address.NotificationViewModel;
import app.model2.ProductListBlock;

public class ProductListBinding3 extends ProductCarouselBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // title_layout and recycler_products take slots 2 and 3; slot 0 is the root and slot 1 the
    // title, both found by tag.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.title_layout, 2);
    sViewsWithIds.put(R.id.recycler_products, 3);
  }

  /**
   * Starts with every bit set until invalidateAll replaces it with 0x4.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final LinearLayout rootLayout;

  public ProductListBinding3(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes,
        sViewsWithIds));
  }

  private ProductListBinding3(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
                              final Object[] bindings) {
    // Passes slots 3, 1 and 2 in the superclass's positional order: recycler, title, then title
    // layout.
    super(bindingComponent, root, 1, ((RecyclerView) bindings[3]),
        ((BaseTextView) bindings[1]), ((LinearLayout) bindings[2]));
    this.rootLayout = ((LinearLayout) bindings[0]);
    this.rootLayout.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Id 0 (the whole object) sets 0x1 and 126 sets 0x2; any other id returns false, so other
   * property changes leave the title alone.
   */
  private boolean onChangeProduct(final NotificationViewModel Product, final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 126) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setProduct(@Nullable final NotificationViewModel Product) {
    // Re-registers slot 0 on the new view model, or stops observing for null, before marking it
    // changed.
    updateRegistration(0, Product);
    this.product = Product;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(196);
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  public void invalidateAll() {
    synchronized (this) {
      // 0x4 lies inside the 0x7 mask, which forces the first title bind.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object _Product, final int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeProduct(((NotificationViewModel) _Product), fieldId);
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final NotificationViewModel Product = this.product;

    ProductListBlock productNotification = null;
    java.lang.String productNotificationName = null;

    // 0x7 covers every bit this class sets, so any pending change re-reads the name. Example:
    // property 126 sets 0x2, the notification name is fetched again and written to the title.
    if ((dirtyFlags & 0x7L) != 0) {


      if (Product != null) {
        productNotification = Product.getNotification();
      }
      // A null product or notification leaves the name null, and null is then written as the title
      // text.
      if (productNotification != null) {
        productNotificationName = productNotification.getName();
      }
    }
    // Same mask as the block above, so the title is written on every pass that had a bit set.
    if ((dirtyFlags & 0x7L) != 0) {
      TextViewBindingAdapter.setText(this.title, productNotificationName);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // A value that is not a NotificationViewModel under id 196 throws ClassCastException;
        // other ids return false.
        if (196 == variableId) {
            setProduct((NotificationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
