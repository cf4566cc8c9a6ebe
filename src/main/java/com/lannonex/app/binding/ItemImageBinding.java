/*
 * Binds a PriceRangeViewModel to an image inside a clickable layout and forwards taps to an
 * ItemHandler. Setting the item registers it in observable slot 0 and marks bit 0x1, and its
 * property changes mark further bits. executeBindings reloads the image from getPrice() and
 * getTier() when a relevant bit is set. The handler is never drawn; onClick reads it when the
 * content layout is tapped and passes the item's range to onItemClick.
 */
package com.lannonex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannonex.app.generated.callback.ClickListener;
import com.lannonex.app.callback.ItemHandler;
import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.address.PriceRangeViewModel;
import app.model2.MediaFile;

public class ItemImageBinding extends BaseItemBinding implements ClickListener.ClickHandler {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // No id lookups: all three views are found through their layout tags, in slots 0 to 2.
    sViewsWithIds = null;
  }

  private long mDirtyFlags = -1L;
  @NonNull
  private final LinearLayout topLayout;
  @NonNull
  private final LinearLayout contentLayout;
  @NonNull
  private final ImageView image;
  @NonNull
  private final android.view.View.OnClickListener mCallback;

  public ItemImageBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes,
        sViewsWithIds));
  }

  private ItemImageBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
                           final Object[] bindings) {
    super(bindingComponent, root, 1);
    this.topLayout = ((LinearLayout) bindings[0]);
    this.topLayout.setTag(null);
    this.contentLayout = ((LinearLayout) bindings[1]);
    this.contentLayout.setTag(null);
    this.image = ((ImageView) bindings[2]);
    this.image.setTag(null);
    setRootTag(root);
    // Assigned before invalidateAll schedules the first bind, which attaches it to the content
    // layout.
    mCallback = new ClickListener(this, 1);
    invalidateAll();
  }

  /**
   * Ids map to bits: 0 to 0x1, 155 to 0x4 and 125 to 0x8; any other id returns false and schedules
   * nothing.
   */
  private boolean onChangeItem(final PriceRangeViewModel Item, final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 155) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 125) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setHandler(@Nullable final ItemHandler handler) {
    // Marks 0x2, which no mask in executeBindings includes, so the rebind it requests redraws
    // nothing; onClick picks up the new handler at the next tap.
    this.handler = handler;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(60);
    super.requestRebind();
  }

  @Override
  public void setItem(@Nullable final PriceRangeViewModel Item) {
    updateRegistration(0, Item);
    // The item is kept in the inherited product field, which both executeBindings and onClick
    // read.
    this.product = Item;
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
      // 0x10 is part of both masks in executeBindings, so it reattaches the click listener and
      // reloads the image.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object _Item, final int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeItem(((PriceRangeViewModel) _Item), fieldId);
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
    final PriceRangeViewModel Item = this.product;

    int itemTier = 0;
    MediaFile itemPrice = null;

    // Example: property 155 sets 0x4, and 0x1d & 0x4 is non-zero, so price and tier are read and
    // the image reloads; the listener, gated on 0x10 alone, is left as is. With a null item,
    // loadImage receives a null file and tier 0.
    if ((dirtyFlags & 0x1dL) != 0 && Item != null) {
      itemPrice = Item.getPrice();
      itemTier = Item.getTier();
    }
    if ((dirtyFlags & 0x10L) != 0) {
      this.contentLayout.setOnClickListener(mCallback);
    }
    if ((dirtyFlags & 0x1dL) != 0) {
      BindingAdapters.loadImage(this.image, itemPrice, null, itemTier);
    }
  }

  @Override
  public final void onClick(final int _id, final android.view.View view) {
    // local copies so a concurrent rebind cannot change them mid-call
    final ItemHandler handler = this.handler;
    final PriceRangeViewModel Item = this.product;

    // A tap before both the handler and the item are set does nothing.
    if (handler != null && Item != null) {
      handler.onItemClick(Item.getRange());
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 60 selects the handler and 196 the item; a value of the wrong type throws
        // ClassCastException.
        if (60 == variableId) {
            setHandler((ItemHandler) variable);
        } else if (196 == variableId) {
            setItem((PriceRangeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
