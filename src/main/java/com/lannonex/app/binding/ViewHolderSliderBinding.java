/*
 * Abstract binding for a layout that holds a RecyclerView, a RecyclerViewIndicator and a frame,
 * with an ActionViewModel set by a concrete subclass. Both inflate methods build the binding from
 * the view_holder_slider layout, and the short form uses the default component.
 */
package com.lannonex.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lannonex.app.R;
import com.lannonex.app.address.ActionViewModel;
import com.kingfisher.easyviewindicator.RecyclerViewIndicator;

public abstract class ViewHolderSliderBinding extends ViewDataBinding {

  public final RecyclerViewIndicator indicator;

  public final FrameLayout frame;

  public final RecyclerView recyclerView;

  protected ViewHolderSliderBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerViewIndicator indicator, FrameLayout frame, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.frame = frame;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(ActionViewModel viewModel);
  public static ViewHolderSliderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderSliderBinding inflate(LayoutInflater inflater, Object component) {
    // Inflating with no parent and attachToRoot false leaves the root unattached, so the caller
    // has to add it to a parent; the root's own layout attributes are also not turned into layout
    // parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_holder_slider, null, false, component);
  }
}
