/*
 * Exposes the orders RecyclerView of the next-orders fragment and declares setters for a
 * ProductHandler and an EmptyModel category, which a concrete subclass implements. The inflate
 * methods load R.layout.fragment_next_orders.
 */
package com.lannonex.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lannonex.app.R;
import com.lannonex.app.handler.ProductHandler;
import com.lannonex.app.model3.EmptyModel;

public abstract class FragmentNextOrdersBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView ordersList;

  protected EmptyModel category;

  /**
   * Only one view is mapped; the local field count passed up tells the base class how many
   * observable slots the subclass may register.
   */
  protected FragmentNextOrdersBinding(final Object _bindingComponent, @NonNull final View _root,
                                      final int _localFieldCount, @NonNull final RecyclerView _ordersList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ordersList = _ordersList;
  }

  public abstract void setViewModel(@Nullable ProductHandler viewModel);

  public abstract void setCategory(@Nullable EmptyModel category);

  /**
   * Returns the category field, null until a subclass sets it.
   */
  @Nullable
  public EmptyModel getCategory() {
    return category;
  }

  @NonNull
  public static FragmentNextOrdersBinding inflate(@NonNull final LayoutInflater inflater,
                                                  @Nullable final ViewGroup root, final boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; false only uses root for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNextOrdersBinding inflate(@NonNull final LayoutInflater inflater,
                                                  @Nullable final ViewGroup root, final boolean attachToRoot,
                                                  @Nullable final Object component) {
    // Inflates by resource id with the given component and returns the binding for that layout.
    return ViewDataBinding.<FragmentNextOrdersBinding>inflateInternal(inflater, R.layout.fragment_next_orders, root, attachToRoot, component);
  }
}
