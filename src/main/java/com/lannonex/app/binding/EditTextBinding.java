/*
 * Abstract base for a layout with one BaseEditText search field. It holds a SessionRequest and a
 * ValidationPresenter as protected variables for a subclass to set and bind, and declares no
 * setters for them.
 */
package com.lannonex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lannonex.app.handler.ValidationPresenter;
import com.lannonex.app.model3.SessionRequest;
import com.lannonex.app.view.BaseEditText;

public abstract class EditTextBinding extends ViewDataBinding {
  @NonNull
  public final BaseEditText searchField;

  protected SessionRequest viewModel;

  protected ValidationPresenter filterViewModel;

  protected EditTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            BaseEditText searchField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchField = searchField;
  }

}
