/*
 * Shows a CategoryViewModel list item as an image and a title, and reports image clicks to a
 * CategoryClickListener. The list item is registered for property changes and the listener is not;
 * setters and observed changes set dirty bits and request a rebind. executeBindings copies and
 * clears the bits under the lock, loads the thumbnail from the category picture, sets the title
 * from the category name, and attaches the click callback on a full invalidation. onClick passes
 * the item's category to the listener when both are set.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lannonex.app.generated.callback.ClickListener;
import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.address.CategoryViewModel;
import com.lannonex.app.callbacks.CategoryClickListener;
import com.lannonex.app.view.BaseTextView;

import app.model2.CategorySummary;
import app.model2.MediaFile;

public class ShopItemBinding extends ProductBindingBase implements ClickListener.ClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  
  private static final SparseIntArray sViewsWithIds = null;
  
  private final LinearLayout container;
  
  private final ImageView imageView;
  
  private final BaseTextView titleView;
  
  // one bit per binding that still has to be executed
  private long dirtyFlags = -1L;
  
  private final View.OnClickListener callback;
  
  public ShopItemBinding(DataBindingComponent component, View root) {
    // Three views are mapped: 0 container, 1 image, 2 title. All are kept as private fields
    // because the superclass constructor takes no views.
    this(component, root, ViewDataBinding.mapBindings(component, root, 3, sIncludes, sViewsWithIds));
  }
  
  private ShopItemBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 1);
    container = (LinearLayout)bindings[0];
    container.setTag(null);
    imageView = (ImageView)bindings[1];
    imageView.setTag(null);
    titleView = (BaseTextView)bindings[2];
    titleView.setTag(null);
    setRootTag(root);
    callback = new ClickListener(this, 1);
    invalidateAll();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onItemChanged((CategoryViewModel)object, fieldId);
    } 
    return false;
  }
  
  /**
   * Property 0 sets 0x1, 29 sets 0x4, 125 sets 0x8 and 30 sets 0x10. Only 0x10 is in the name mask
   * 0x31, so ids 29 and 125 refresh the thumbnail but not the title.
   */
  private boolean onItemChanged(CategoryViewModel object, int fieldId) {
    if (fieldId == 0)
      synchronized (this) {
        dirtyFlags |= 0x1L;
        return true;
      }  
    if (fieldId == 29)
      synchronized (this) {
        dirtyFlags |= 0x4L;
        return true;
      }  
    if (fieldId == 125)
      synchronized (this) {
        dirtyFlags |= 0x8L;
        return true;
      }  
    if (fieldId == 30)
      synchronized (this) {
        dirtyFlags |= 0x10L;
        return true;
      }  
    return false;
  }
  
  @Override
  public void setProduct(CategoryClickListener product) {
    // In this class the listener is read only in onClick, so it is stored without change
    // registration; its bit 0x2 lies outside every mask.
    this.mProduct = product;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    } 
    notifyPropertyChanged(60);
    super.requestRebind();
  }
  
  @Override
  public void setListItem(CategoryViewModel listItem) {
    updateRegistration(0, listItem);
    this.mListItem = listItem;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(196);
    super.requestRebind();
  }
  
  public void invalidateAll() {
    synchronized (this) {
      // 32 is bit 0x20, which is inside both 0x3D and 0x31, so the first pass loads the image,
      // sets the title and attaches the click listener.
      dirtyFlags = 32L;
    } 
    requestRebind();
  }
  
  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    boolean bool3;
    CategoryClickListener bannerClickListener = this.mProduct;
    CategoryViewModel banner = this.mListItem;
    boolean bool1 = true;
    if (bannerClickListener != null) {
      bool3 = true;
    } else {
      bool3 = false;
    } 
    // The listener is called only when both the listener and the list item are non-null.
    if (bool3) {
      if (banner != null) {
        bool3 = bool1;
      } else {
        bool3 = false;
      } 
      if (bool3)
        bannerClickListener.onCategoryClicked(banner.getCategory()); 
    } 
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    CategorySummary category;
    MediaFile mainPicture = null;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    } 
    int i = 0;
    CategoryViewModel listItem = this.mListItem;
    String name;
    String name2;
    long l = dirtyFlags & 0x3DL;
    if (l != 0L) {
      // When listItem is null, i keeps its initial 0 and the title, category and picture are null;
      // loadThumbnailImage still runs with those values.
      if (listItem != null) {
        i = listItem.getSortOrder();
        category = listItem.getCategory();
        name2 = listItem.getTitle();
      } else {
        name2 = null;
        category = null;
      } 
      if (category != null) {
        mainPicture = category.getPicture();
      } else {
        mainPicture = null;
      } 
      if ((dirtyFlags & 0x31L) != 0L && 
        category != null) {
        name = category.getName();
      } else {
        name = null;
      } 
    } else {
      name2 = null;
      name = null;
    } 
    if ((dirtyFlags & 0x20L) != 0L)
      this.imageView.setOnClickListener(this.callback); 
    // The thumbnail uses the list item's title and sort order, while the text view below shows the
    // category's own name.
    if (l != 0L)
      BindingAdapters.loadThumbnailImage(this.imageView, mainPicture, name2, i); 
    if ((dirtyFlags & 0x31L) != 0L)
      TextViewBindingAdapter.setText(this.titleView, name); 
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return !(this.dirtyFlags == 0L);
    } 
  }
  
  static {
    sIncludes = null;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 60 goes to setProduct and 196 to setListItem; other ids return false.
        boolean variableSet = true;
        if (60 == variableId) {
            setProduct((CategoryClickListener) variable);
        } else if (196 == variableId) {
            setListItem((CategoryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
