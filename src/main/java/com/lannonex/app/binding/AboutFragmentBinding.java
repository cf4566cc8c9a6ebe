/*
 * Abstract binding for the fragment_about layout. It holds the root LinearLayout and the name,
 * email and phone BaseEditText views as final fields, plus a model and a handler that concrete
 * subclasses store through the abstract setters. Both static inflate methods inflate
 * R.layout.fragment_about through ViewDataBinding.inflateInternal and cast the result; the
 * three-argument form passes DataBindingUtil's default component.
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

import com.lannonex.app.R;
import com.lannonex.app.model3.AccountModel;
import com.lannonex.app.handler.ContactActions;
import com.lannonex.app.view.BaseEditText;

abstract public class AboutFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutRoot;
  @NonNull
  public final BaseEditText nameInput;
  @NonNull
  public final BaseEditText emailInput;
  @NonNull
  public final BaseEditText phoneInput;
  protected ContactActions mHandler;
  protected AccountModel mModel;

  // ignoredInput is accepted but not kept in a field
  protected AboutFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
     , LinearLayout layoutRoot
     , BaseEditText nameInput
     , BaseEditText ignoredInput
     , BaseEditText emailInput
     , BaseEditText phoneInput
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.phoneInput = phoneInput;
  }

  public abstract void setModel(@Nullable AccountModel model);

  public abstract void setHandler(@Nullable ContactActions handler);

  @Nullable
  public AccountModel getModel() {
    // Returns mModel as it stands; this class never assigns it, so any value comes from a
    // subclass.
    return mModel;
  }

  @NonNull
  public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast assumes the binding built for fragment_about is an AboutFragmentBinding; if it is
    // not, Java throws ClassCastException.
    return (AboutFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_about, root, attachToRoot, bindingComponent);
  }
}
