package com.lannonex.app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.lannonex.app.address.OrderStatusViewModel;

/**
 * this class is for  Data binding
 */
public abstract class ItemBinding2 extends ViewDataBinding {

  // variables
  protected OrderStatusViewModel item;
  // views
  public final LinearLayout container;

  /**
   * Instantiates a new Item binding.
   *
   * @param _bindingComponent the _binding component
   * @param _root             the _root
   * @param _localFieldCount  the _local field count
   * @param container         the container
   */
  protected ItemBinding2(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    // Subclasses pass in the mapped LinearLayout, and it is exposed unchanged so callers can reach
    // the row directly.
    this.container = container;
  }

  /**
   * Sets item.
   *
   * @param item the item
   */
  public abstract void setItem(OrderStatusViewModel item);

}
