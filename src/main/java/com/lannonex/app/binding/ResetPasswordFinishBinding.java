/*
 * Abstract binding for a layout with three edit texts. It holds a LoginModel view model and a
 * ChangePasswordView handler, which concrete subclasses set through the abstract setters. The
 * static inflate methods build the binding from the fragment_reset_password_finish layout, and the
 * short form uses the default binding component.
 */
package com.lannonex.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannonex.app.R;
import com.lannonex.app.model3.LoginModel;
import com.lannonex.app.ui.ChangePasswordView;
import com.lannonex.app.view.BaseEditText;

public abstract class ResetPasswordFinishBinding extends ViewDataBinding {

  public final BaseEditText firstEditText;

  public final BaseEditText secondEditText;

  public final BaseEditText thirdEditText;

  protected LoginModel viewModel;

  protected ChangePasswordView handler;

  protected ResetPasswordFinishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseEditText firstEditText, BaseEditText secondEditText, BaseEditText thirdEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.thirdEditText = thirdEditText;
  }

  public abstract void setHandler(ChangePasswordView handler);

  public LoginModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(LoginModel viewModel);

  public static ResetPasswordFinishBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns whatever component was set globally, which can
    // be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ResetPasswordFinishBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // When attachToRoot is true, the inflated tree is added to root; with a null root, no parent
    // layout parameters are applied to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_reset_password_finish, root, attachToRoot, component);
  }
}
