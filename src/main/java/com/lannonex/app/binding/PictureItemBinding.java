/*
 * Binds a DeliveryViewModel and a PictureHandler to the avatar image and container inherited from
 * AvatarItemBinding. Setters and observed property changes only set bits in dirtyFlags and request
 * a rebind. executeBindings then copies and clears those bits under the lock, reloads the
 * thumbnail when any model bit is set, and attaches the click callback on a full invalidation. A
 * click reaches onClick through the ClickListener, which passes the delivery to the handler when
 * both variables are set.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannonex.app.generated.callback.ClickListener;
import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.address.DeliveryViewModel;
import com.lannonex.app.ui.PictureHandler;
import com.makeramen.roundedimageview.RoundedImageView;

import app.model2.ItemDocument;
import app.model2.MediaFile;

/**
 * Picture item
 */
public class PictureItemBinding extends AvatarItemBinding implements ClickListener.ClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  
  private static final SparseIntArray sViewsWithIds = null;
  
  // one bit per binding that still has to be executed
  private long dirtyFlags = -1L;
  
  private final View.OnClickListener callback;
  
  public PictureItemBinding(DataBindingComponent component, View root) {
    // mapBindings finds 2 views in the root: index 0 is the container and index 1 the avatar
    // image, as the private constructor casts them.
    this(component, root, ViewDataBinding.mapBindings(component, root, 2, sIncludes, sViewsWithIds));
  }
  
  private PictureItemBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 1, (RoundedImageView)bindings[1], (LinearLayout)bindings[0]);
    avatarImage.setTag(null);
    container.setTag(null);
    setRootTag(root);
    callback = new ClickListener(this, 1);
    invalidateAll();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onItemChanged((DeliveryViewModel)object, fieldId);
    } 
    return false;
  }
  
  /**
   * Maps each observed property id of the registered model to one dirty bit: 0 to 0x1, 93 to 0x4,
   * 125 to 0x8, 51 to 0x10. Returning true asks for a rebind, and any other id is ignored.
   */
  private boolean onItemChanged(DeliveryViewModel object, int fieldId) {
    if (fieldId == 0)
      synchronized (this) {
        dirtyFlags |= 0x1L;
        return true;
      }  
    if (fieldId == 93)
      synchronized (this) {
        dirtyFlags |= 0x4L;
        return true;
      }  
    if (fieldId == 125)
      synchronized (this) {
        dirtyFlags |= 0x8L;
        return true;
      }  
    if (fieldId == 51)
      synchronized (this) {
        dirtyFlags |= 0x10L;
        return true;
      }  
    return false;
  }
  
  @Override
  public void setController(PictureHandler controller) {
    // Unlike the view model, the controller is not registered for change notifications. Its bit
    // 0x2 is outside the 0x3D and 0x20 masks, so changing only the controller updates no view;
    // onClick reads the new value directly.
    this.controller = controller;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    } 
    notifyPropertyChanged(60);
    super.requestRebind();
  }
  
  @Override
  public void setViewModel(DeliveryViewModel param1DeliveryViewModel) {
    updateRegistration(0, param1DeliveryViewModel);
    this.viewModel = param1DeliveryViewModel;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(196);
    super.requestRebind();
  }
  
  public void invalidateAll() {
    synchronized (this) {
      // Only bit 0x20 is set, yet it reaches every binding: 0x20 & 0x3D is nonzero, so the
      // thumbnail loads, and 0x20 itself attaches the click listener, which model changes never
      // reattach.
      dirtyFlags = 32L;
    } 
    requestRebind();
  }
  
  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    boolean bool3;
    PictureHandler controller = this.controller;
    DeliveryViewModel delivery = this.viewModel;
    boolean bool1 = true;
    // The handler runs only when both the controller and the view model are non-null; otherwise
    // the click is dropped.
    if (controller != null) {
      bool3 = true;
    } else {
      bool3 = false;
    } 
    if (bool3) {
      if (delivery != null) {
        bool3 = bool1;
      } else {
        bool3 = false;
      } 
      if (bool3)
        controller.onDeliveryClicked(delivery.getDelivery()); 
    } 
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    MediaFile image = null;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    } 
    int i = 0;
    DeliveryViewModel delivery = this.viewModel;
    String name;
    // 0x3D covers 0x1, 0x4, 0x8, 0x10 and 0x20, every bit except 0x2. Example: property 93 changes
    // and sets 0x4; 0x4 & 0x3D is nonzero, so note, days and picture are reread and the thumbnail
    // loads again. With a null model they fall back to null, null and 0.
    long l = dirtyFlags & 0x3DL;
    if (l != 0L) {
      ItemDocument item;
      if (delivery != null) {
        item = delivery.getDelivery();
        name = delivery.getNote();
        i = delivery.getDays();
      } else {
        item = null;
        name = null;
        i = 0;
      } 
      if (item != null)
        image = item.getMainPicture(); 
    } else {
      name = null;
    } 
    if (l != 0L)
      BindingAdapters.loadThumbnailImage(this.avatarImage, image, name, i); 
    if ((dirtyFlags & 0x20L) != 0L)
      this.container.setOnClickListener(this.callback); 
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

    /**
     * Id 60 goes to setController and 196 to setViewModel; any other id returns false and changes
     * nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (60 == variableId) {
            setController((PictureHandler) variable);
        } else if (196 == variableId) {
            setViewModel((DeliveryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
