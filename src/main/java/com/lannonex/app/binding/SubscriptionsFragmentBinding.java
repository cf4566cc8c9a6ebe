/*
 * Abstract data-binding base for the subscriptions fragment. It exposes the list and the search
 * input as final fields, keeps a NameRequest view model and a ProductClickHandler in protected
 * fields, and leaves setHandler and setViewModel to a concrete subclass. The three-argument
 * inflate passes the default binding component to the form that inflates
 * R.layout.fragment_subscriptions and casts the result.
 */
package com.lannonex.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lannonex.app.R;
import com.lannonex.app.model3.NameRequest;
import com.lannonex.app.handler.ProductClickHandler;
import com.lannonex.app.view.BaseEditText;

public abstract class SubscriptionsFragmentBinding extends ViewDataBinding {
  public final RecyclerView list;
  
  public final BaseEditText searchInput;
  
  protected NameRequest viewModel;
  
  protected ProductClickHandler handler;
  
  protected SubscriptionsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView list, BaseEditText searchInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.searchInput = searchInput;
  }
  
  public static SubscriptionsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static SubscriptionsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    return (SubscriptionsFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_subscriptions, root, attachToRoot, component);
  }
  
  public abstract void setHandler(ProductClickHandler paramProductClickHandler);
  
  public abstract void setViewModel(NameRequest paramNameRequest);
  
  /**
   * Returns null until a subclass's setViewModel stores a model.
   */
  public NameRequest getViewModel() {
    return this.viewModel;
  }
}
