/*
 * Abstract binding that keeps three LinearLayout sections from its layout and declares a setter
 * through which a concrete binding receives a ToggleViewModel.
 */
package com.lannonex.app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lannonex.app.address.ToggleViewModel;

public abstract class SectionsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout firstSection;

  @NonNull
  public final LinearLayout secondSection;

  @NonNull
  public final LinearLayout thirdSection;

  /**
   * The sections are stored in parameter order, and the local field count is forwarded to
   * ViewDataBinding.
   */
  protected SectionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout firstSection, LinearLayout secondSection, LinearLayout thirdSection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstSection = firstSection;
    this.secondSection = secondSection;
    this.thirdSection = thirdSection;
  }

  public abstract void setSections(@Nullable ToggleViewModel sections);
}
