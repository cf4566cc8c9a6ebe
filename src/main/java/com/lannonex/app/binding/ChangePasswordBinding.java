/*
 * Abstract binding for the fragment_change_password layout. It exposes the old, new and confirm
 * password BaseEditText views as final fields and keeps a StringsRequest model and a
 * ChangePasswordView2 handler, which subclasses store through the abstract setters. The inflate
 * overloads inflate R.layout.fragment_change_password via ViewDataBinding.inflateInternal, and the
 * shorter one supplies DataBindingUtil's default component.
 */
package com.lannonex.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannonex.app.R;
import com.lannonex.app.model3.StringsRequest;
import com.lannonex.app.handler.ChangePasswordView2;
import com.lannonex.app.view.BaseEditText;

abstract public class ChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final BaseEditText oldPasswordInput;
  @NonNull
  public final BaseEditText newPasswordInput;
  @NonNull
  public final BaseEditText confirmPasswordInput;
  protected ChangePasswordView2 mHandler;
  protected StringsRequest mModel;

  protected ChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
     , BaseEditText oldPasswordInput
     , BaseEditText newPasswordInput
     , BaseEditText confirmPasswordInput
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.oldPasswordInput = oldPasswordInput;
    this.newPasswordInput = newPasswordInput;
    this.confirmPasswordInput = confirmPasswordInput;
  }

  public abstract void setModel(@Nullable StringsRequest model);

  public abstract void setHandler(@Nullable ChangePasswordView2 handler);

  @Nullable
  public StringsRequest getModel() {
    // Returns the protected mModel field directly; nothing in this class writes it, so its value
    // depends on the subclass.
    return mModel;
  }

  @NonNull
  public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast to ChangePasswordBinding throws ClassCastException if the layout yields a binding
    // of another type.
    return (ChangePasswordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_change_password, root, attachToRoot, bindingComponent);
  }
}
