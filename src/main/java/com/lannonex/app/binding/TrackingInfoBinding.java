/*
 * Shows one order's tracking code, creation date, total price and status text from an
 * OrderStatusViewModel. setItem registers the model and marks it dirty, and its property changes
 * reach markDirtyField through onFieldChange. executeBindings then reads only the parts of
 * item.order or item.statusText whose bits are set. A missing tracking code is shown as a dash,
 * and a missing order leaves the date and price at zero.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.address.OrderStatusViewModel;
import com.lannonex.app.view.BaseTextView;

import app.model2.Order;

public class TrackingInfoBinding extends ItemBinding2 {

  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewIds = null;

  @NonNull private final BaseTextView trackingCodeText;

  @NonNull private final BaseTextView dateText;

  @NonNull private final BaseTextView statusText;

  @NonNull private final BaseTextView priceText;
  private long mDirtyFlags = -1;

  public TrackingInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the number of bound views, indexes 0 to 4.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
  }

  /**
   * Id 0 sets 0x1, which both masks include. Id 105 sets 0x2, matched by 0xb for the order fields.
   * Id 118 sets 0x4, matched by 0xd for the status text.
   */
  private boolean markDirtyField(OrderStatusViewModel object, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }

      return true;
    }

    if (fieldId == 105) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }

      return true;
    }

    if (fieldId == 118) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }

      return true;
    }

    return false;
  }

  /**
   * Registering the item as local field 0 routes its property changes to onFieldChange. 196 is the
   * id setVariable maps back to this setter.
   */
  @Override
  public void setItem(@Nullable OrderStatusViewModel item) {
    updateRegistration(0, item);
    this.item = item;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(196);
    super.requestRebind();
  }

  /**
   * 0x8 is inside both 0xb and 0xd, so the next pass refreshes all four text views.
   */
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 0x8L;
    }

    requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Copying and clearing the flags under the lock keeps changes that arrive during the pass for
    // the next one.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String itemStatusText = null;
    boolean orderTrackingCodeIsNullJavaLangObjectNull = false;
    String orderTrackingCodeIsNullTrackingCodeDashJavaLangString = null;
    double itemOrderTotalPrice = 0.0;
    String orderTrackingCode = null;
    long itemOrderCreatedDate = 0;

    OrderStatusViewModel item = this.item;

    Order itemOrder = null;
    if ((dirtyFlags & 0xfL) != 0) {

      // read item.order
      if ((dirtyFlags & 0xbL) != 0) {
        // When item or its order is null, the tracking code stays null, and the date and price
        // keep their defaults of 0 and 0.0, which are still passed to the adapters below. Example:
        // an order with tracking code AB12 shows AB12, while no order shows a dash.
        itemOrder = (item != null) ? item.getOrder() : null;

        // read item.order.trackingCode
        if (itemOrder != null) {
          orderTrackingCode = itemOrder.getTrackingCode();
          // read item.order.createdDate
          itemOrderCreatedDate = itemOrder.getCreatedDate();
          // read item.order.totalPrice
          itemOrderTotalPrice = itemOrder.getTotalPrice();
        }

        orderTrackingCodeIsNullJavaLangObjectNull = orderTrackingCode != null;
        if ((dirtyFlags & 0xbL) != 0) {
          if (orderTrackingCodeIsNullJavaLangObjectNull) {
            dirtyFlags |= 0x20L;
          }
          else {
            dirtyFlags |= 0x10L;
          }
        }
        // a missing tracking code is shown as a dash
        if (orderTrackingCodeIsNullJavaLangObjectNull) {
          orderTrackingCodeIsNullTrackingCodeDashJavaLangString = orderTrackingCode;
        }
        else {
          orderTrackingCodeIsNullTrackingCodeDashJavaLangString = String.valueOf('-');
        }
      }
      // read item.statusText
      if ((dirtyFlags & 0xdL) != 0) {
        itemStatusText = (item != null) ? item.getStatusText() : null;
      }
    }

    // Date and price are updated together with the tracking code, since all three come from
    // item.order under mask 0xb.
    if ((dirtyFlags & 0xbL) != 0) {

      TextViewBindingAdapter.setText(
              this.trackingCodeText, orderTrackingCodeIsNullTrackingCodeDashJavaLangString);
      BindingAdapters.setPersianDate(this.dateText, itemOrderCreatedDate);
      BindingAdapters.setPrice(this.priceText, itemOrderTotalPrice);
    }
    if ((dirtyFlags & 0xdL) != 0) {

      TextViewBindingAdapter.setText(this.statusText, itemStatusText);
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
        return markDirtyField(((OrderStatusViewModel) object), fieldId);
    }
    return false;
  }

  private TrackingInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1, (LinearLayout) bindings[0]);
    // Indexes 1 to 4 are the four text views; index 0 goes to the parent constructor.
    trackingCodeText = (BaseTextView) bindings[1];
    trackingCodeText.setTag(null);
    dateText = (BaseTextView) bindings[2];
    dateText.setTag(null);
    statusText = (BaseTextView) bindings[3];
    statusText.setTag(null);
    priceText = (BaseTextView) bindings[4];
    priceText.setTag(null);
    container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than 196 returns false, meaning nothing was set.
        if (196 == variableId) {
            setItem((OrderStatusViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
