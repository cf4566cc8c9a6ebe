/*
 * Abstract binding that carries a ContentDetails view model; subclasses supply setViewModel, and
 * the base only exposes the stored value through getViewModel.
 */
package com.lannonex.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lannonex.app.detail.ContentDetails;

public abstract class SettingsBinding extends ViewDataBinding {

  protected ContentDetails viewModel;

  protected SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public ContentDetails getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(ContentDetails viewModel);
}
