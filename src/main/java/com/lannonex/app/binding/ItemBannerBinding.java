/*
 * Binds a banner item's ProductViewModel to a frame holding an image, a labelled button and a
 * tappable container. setItem and property changes from the observed item mark bits in
 * mDirtyFlags. executeBindings snapshots them and recomputes only the affected values, loading the
 * image from the product's image file together with the item's title and count. Taps on the
 * container pass through a single ClickListener, and onClick reads the handler and item at tap
 * time rather than at bind time.
 */
package com.lannonex.app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lannonex.app.R;
import com.lannonex.app.generated.callback.ClickListener;
import com.lannonex.app.callback.BannerHandler;
import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.address.ProductViewModel;
import com.lannonex.app.view.BaseButton;
import app.model2.Banner;
import app.model2.BannerButton;
import app.model2.MediaFile;

/**
 * Binds a ProductViewModel to the banner item and routes taps on container to the handler's
 * openPage.
 */
public class ItemBannerBinding extends BannerViewHolderBinding implements ClickListener.ClickHandler {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Views with these ids fill slots 4 and 5; slots 0 to 3 come from layout tags.
    sViewsWithIds.put(R.id.btn_parents, 4);
    sViewsWithIds.put(R.id.btn_about, 5);
  }

  /**
   * Starts with every bit set until the constructor's invalidateAll replaces it with 0x40.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final FrameLayout rootLayout;
  @NonNull
  private final android.view.View.OnClickListener mCallback;

  public ItemBannerBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
    // mapBindings returns six slots, index 0 being the root FrameLayout.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemBannerBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
                            final Object[] bindings) {
    // Positional: slot 5 (btn_about) goes first, then slots 3 and 4; all three are BaseButtons, so
    // this order alone decides which superclass field each button fills.
    super(bindingComponent, root, 1, ((BaseButton) bindings[5]), ((BaseButton) bindings[3]),
        ((BaseButton) bindings[4]), ((LinearLayout) bindings[1]),
        ((ImageView) bindings[2]));
    this.secondButton.setTag(null);
    this.container.setTag(null);
    this.rootLayout = ((FrameLayout) bindings[0]);
    this.rootLayout.setTag(null);
    this.imageView.setTag(null);
    setRootTag(root);
    // Assigned before invalidateAll schedules the first bind, which attaches it; the id 1 comes
    // back as _id in onClick.
    mCallback = new ClickListener(this, 1);
    invalidateAll();
  }

  /**
   * Maps property ids to bits: 0 (the whole item) to 0x1, 6 to 0x4, 14 to 0x8, 13 to 0x10 and 125
   * to 0x20. Returning true lets the base class request a rebind; unknown ids return false.
   */
  private boolean onChangeItem(final ProductViewModel Item, final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 6) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 14) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 13) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 125) {
      synchronized (this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setItem(@Nullable final ProductViewModel Item) {
    // Re-registers slot 0 so later property changes come only from this item; passing null stops
    // observation.
    updateRegistration(0, Item);
    this.item = Item;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners of this binding under id 196, the id setVariable accepts, then schedules
    // a rebind.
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
      // 0x40 appears in every mask of executeBindings, so it forces every view to rebind and the
      // click listener to be attached.
      mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object _Item, final int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeItem(((ProductViewModel) _Item), fieldId);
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
    final ProductViewModel Item = this.item;

    boolean itemVisible = false;
    int itemTier = 0;
    Banner itemProduct = null;
    MediaFile itemProductImageFile = null;
    java.lang.String itemTitle = null;
    BannerButton productBannerButton = null;
    java.lang.String productBannerButtonLabel = null;

    // each bit of dirtyFlags marks a property of the item that has to be rebound
    if ((dirtyFlags & 0x7dL) != 0) {
      // Example: property 14 sets 0x8. 0x79 matches, so title, count and product are read; 0x49
      // matches, so the button label is read; 0x45 does not match, so isVisible is skipped and
      // setAdjustViewBounds is not called.
      if ((dirtyFlags & 0x79L) != 0) {
        if (Item != null) {
          itemTitle = Item.getTitle();
          itemTier = Item.getCount();
          itemProduct = Item.getProduct();
        }

        if ((dirtyFlags & 0x49L) != 0) {
          // The label stays null if the product or its banner button is missing, so null is
          // written as the button text.
          if (itemProduct != null) {
            productBannerButton = itemProduct.getBannerButton();
          }
          if (productBannerButton != null) {
            productBannerButtonLabel = productBannerButton.getLabel();
          }
        }
        // A null product gives a null image file, which is still passed to loadImage.
        itemProductImageFile = itemProduct != null ? itemProduct.getImageFile() : null;
      }
      if ((dirtyFlags & 0x45L) != 0 && Item != null) {
        itemVisible = Item.isVisible();
      }
    }
    if ((dirtyFlags & 0x49L) != 0) {
      TextViewBindingAdapter.setText(this.secondButton, productBannerButtonLabel);
    }
    if ((dirtyFlags & 0x40L) != 0) {
      // Attached only on a full invalidate; since onClick reads live fields, item changes need no
      // new listener.
      this.container.setOnClickListener(mCallback);
    }
    if ((dirtyFlags & 0x45L) != 0) {
      // The result of isVisible() drives adjustViewBounds on the image, not the view's visibility.
      this.imageView.setAdjustViewBounds(itemVisible);
    }
    if ((dirtyFlags & 0x79L) != 0) {
      BindingAdapters.loadImage(this.imageView, itemProductImageFile, itemTitle, itemTier);
    }
  }

  @Override
  public final void onClick(final int _id, final android.view.View view) {
    // local copies so a concurrent rebind cannot change them mid-call
    final BannerHandler handler = this.handler;
    final ProductViewModel Item = this.item;
    boolean productNotNull = false;
    Banner itemProduct = null;

    // Each check runs only if the one before passed, so a null handler, item or product makes the
    // tap do nothing.
    productNotNull = (handler) != (null);
    if (productNotNull) {
      productNotNull = (Item) != (null);
    }
    if (productNotNull) {

      itemProduct = Item.getProduct();

      productNotNull = (itemProduct) != (null);
    }
    if (productNotNull) {


      handler.openPage(itemProduct.getPage());
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // A value that is not a ProductViewModel under id 196 throws ClassCastException; other ids
        // return false.
        if (196 == variableId) {
            setItem((ProductViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
