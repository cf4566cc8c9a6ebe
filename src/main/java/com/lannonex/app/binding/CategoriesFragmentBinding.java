/*
 * Abstract data-binding base for the categories fragment. It exposes the top and bottom linear
 * layouts and the recycler view, and keeps a VisibleRequest view model in a protected field.
 * Callers get an instance from the static inflate methods, which inflate
 * R.layout.fragment_categories through ViewDataBinding.inflateInternal and cast the result. A
 * concrete subclass supplies setPresenter and setViewModel, and getViewModel reads back whatever
 * that subclass stored.
 */
package com.lannonex.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lannonex.app.R;
import com.lannonex.app.model3.VisibleRequest;
import com.lannonex.app.handler.CategoriesView;

public abstract class CategoriesFragmentBinding extends ViewDataBinding {
  public final LinearLayout bottomLayout;
  
  public final RecyclerView recyclerView;
  
  public final LinearLayout topLayout;
  
  protected VisibleRequest viewModel;
  
  /**
   * The views arrive already resolved, so the fields are final and set once; the parameters run
   * bottom, top, recycler, which is not the field order, so callers must follow the parameter
   * list.
   */
  protected CategoriesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout bottomLayout, LinearLayout topLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.topLayout = topLayout;
    this.recyclerView = recyclerView;
  }
  
  public static CategoriesFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static CategoriesFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    return (CategoriesFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_categories, root, attachToRoot, component);
  }
  
  public abstract void setPresenter(CategoriesView paramCategoriesView);
  
  public abstract void setViewModel(VisibleRequest paramVisibleRequest);
  
  public VisibleRequest getViewModel() {
    return this.viewModel;
  }
}
