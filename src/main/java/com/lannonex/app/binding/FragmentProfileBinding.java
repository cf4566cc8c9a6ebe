/*
 * Abstract binding for the profile layout that keeps its container and scroll view as public
 * fields. The static inflate helpers build an instance from the fragment_profile layout resource.
 * The profile model and the listener are held in protected fields, which concrete subclasses set
 * through the abstract setters.
 */
package com.lannonex.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannonex.app.R;
import com.lannonex.app.handler.ProfileHandler;
import com.lannonex.app.model3.SettingsModel;

public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final NestedScrollView scrollView;

  protected SettingsModel profile;

  protected ProfileHandler listener;

  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, NestedScrollView scrollView, ProgressBar loadingBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.scrollView = scrollView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component from DataBindingUtil, so
    // both overloads end in the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_profile into root, attaching it only when attachToRoot is
    // true. The cast assumes the binding created for that layout is a FragmentProfileBinding.
    return (FragmentProfileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  @Nullable
  public SettingsModel getProfile() {
    return profile;
  }

  public abstract void setProfile(@Nullable SettingsModel profile);

  public abstract void setListener(@Nullable ProfileHandler listener);
}
