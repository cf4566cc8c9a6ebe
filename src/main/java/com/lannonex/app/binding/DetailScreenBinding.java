/*
 * Declares an abstract binding holder for a detail screen. The constructor takes the views of the
 * inflated layout and keeps nine of them as public final fields. Two bindable values, an
 * OptionsState content and a DetailHandler, live in protected fields that the abstract setters
 * fill in. Only content can be read back.
 */
package com.lannonex.app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lannonex.app.handler.DetailHandler;
import com.lannonex.app.state.OptionsState;
import com.lannonex.app.view.BaseButton;
import com.lannonex.app.view.BaseTextView;

public abstract class DetailScreenBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final LinearLayout infoPanel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final BaseTextView titleView;

  @NonNull
  public final BaseButton firstButton;

  @NonNull
  public final BaseButton secondButton;

  @NonNull
  public final ImageView posterView;

  @NonNull
  public final BaseButton thirdButton;

  protected OptionsState content;

  protected DetailHandler handler;

  /**
   * Views arrive in the order the layout mapping supplies them, and several go to fields with
   * other names: the FrameLayout parameter progressBar becomes frame, loadingBar becomes
   * progressBar, and descriptionView becomes titleView.
   */
  protected DetailScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar loadingBar, BaseButton nextBtn, BaseButton declineBtn, BaseButton retryBtn,
      BaseButton practiceBtn, LinearLayout actionBar, ImageView imageView, FrameLayout progressBar,
      LinearLayout infoPanel, BaseTextView descriptionView, ProgressBar loadingImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.frame = progressBar;
    this.infoPanel = infoPanel;
    this.progressBar = loadingBar;
    this.titleView = descriptionView;
    this.firstButton = nextBtn;
    this.secondButton = declineBtn;
    this.posterView = imageView;
    this.thirdButton = retryBtn;
  }

  public abstract void setHandler(@Nullable DetailHandler handler);

  @Nullable
  public OptionsState getContent() {
    return content;
  }

  /**
   * Abstract so that the concrete binding decides how a new value reaches the views.
   */
  public abstract void setContent(@Nullable OptionsState content);
}
