/*
 * Declares the views and variables of the document filter layout that a concrete subclass fills
 * in: three rows and a CrystalRangeSeekbar, plus a FilterPresenter and a TimedRequest received
 * through the abstract setters. The static inflate methods build the binding from
 * R.layout.fragment_document_filter through ViewDataBinding.inflateInternal.
 */
package com.lannonex.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.lannonex.app.R;
import com.lannonex.app.handler.FilterPresenter;
import com.lannonex.app.model3.TimedRequest;

public abstract class DocumentFilterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout categoryRow;

  @NonNull
  public final LinearLayout filtersRow;

  @NonNull
  public final LinearLayout sortRow;

  @NonNull
  public final CrystalRangeSeekbar priceRange;

  protected FilterPresenter handler;

  protected TimedRequest filter;

  protected DocumentFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  LinearLayout categoryRow, LinearLayout euploadRow,
                                  LinearLayout sortRow,
                                  CrystalRangeSeekbar priceRange) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryRow = categoryRow;
    // The constructor parameter named euploadRow is the one stored as filtersRow.
    this.filtersRow = euploadRow;
    this.sortRow = sortRow;
    this.priceRange = priceRange;
  }

  public abstract void setHandler(@Nullable FilterPresenter handler);

  public abstract void setFilter(@Nullable TimedRequest filter);

  @NonNull
  public static DocumentFilterBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; the other overload lets the caller pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DocumentFilterBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal returns a ViewDataBinding, so the result is cast to this type.
    return (DocumentFilterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_document_filter, root, attachToRoot, bindingComponent);
  }

  /**
   * Returns the filter field as it stands, which is null until a subclass assigns it.
   */
  public TimedRequest getFilter() {
    return filter;
  }
}
