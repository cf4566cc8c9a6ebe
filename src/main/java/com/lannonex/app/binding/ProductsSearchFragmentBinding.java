/*
 * Abstract data-binding base for the products and stores search fragment. It exposes the container
 * and the product and store layouts as final fields, keeps a NameModel view model and a
 * ProductsSearchHandler in protected fields, and leaves both setters to a concrete subclass. The
 * three-argument inflate forwards the default binding component to the four-argument one, which
 * inflates R.layout.fragment_products_and_shops_search and casts the result.
 */
package com.lannonex.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannonex.app.R;
import com.lannonex.app.model3.NameModel;
import com.lannonex.app.ui.ProductsSearchHandler;

public abstract class ProductsSearchFragmentBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final LinearLayout layoutProducts;

  public final LinearLayout layoutStores;
  
  protected NameModel viewModel;
  
  /**
   * No getter exists for the handler; getViewModel returns null until a subclass stores a model.
   */
  protected ProductsSearchHandler handler;
  
  /**
   * Of the four layouts passed in, the gate layout is not exposed as a field.
   */
  protected ProductsSearchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, LinearLayout searchLayout, LinearLayout layoutProducts, LinearLayout layoutStores) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.layoutProducts = layoutProducts;
    this.layoutStores = layoutStores;
  }
  
  public static ProductsSearchFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static ProductsSearchFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    return (ProductsSearchFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_products_and_shops_search, root, attachToRoot, component);
  }
  
  public abstract void setHandler(ProductsSearchHandler paramProductsSearchHandler);
  
  public abstract void setViewModel(NameModel paramNameModel);
  
  public NameModel getViewModel() {
    return this.viewModel;
  }
}
