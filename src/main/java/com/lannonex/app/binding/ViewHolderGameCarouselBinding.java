/*
 * Holds the carousel RecyclerView and the title view of the game carousel layout, with an abstract
 * setGame for a CheckoutViewModel that a concrete subclass binds. inflate loads
 * R.layout.view_holder_game_carousel without a parent view.
 */
package com.lannonex.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lannonex.app.R;
import com.lannonex.app.address.CheckoutViewModel;
import com.lannonex.app.view.BaseTextView;

public abstract class ViewHolderGameCarouselBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView carousel;

  @NonNull
  public final BaseTextView title;

  protected CheckoutViewModel game;

  /**
   * carousel and title are stored by position, and their differing types keep them from being
   * swapped by mistake.
   */
  protected ViewHolderGameCarouselBinding(final Object _bindingComponent, @NonNull final View _root,
                                          final int _localFieldCount,
                                          @NonNull final RecyclerView carousel,
                                          @NonNull final BaseTextView title, @NonNull final LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carousel = carousel;
    this.title = title;
  }

  /**
   * Implemented by the subclass, which keeps the view model in the protected game field.
   */
  public abstract void setGame(@Nullable CheckoutViewModel game);

  @NonNull
  public static ViewHolderGameCarouselBinding inflate(@NonNull final LayoutInflater inflater) {
    // Uses the default DataBindingComponent and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderGameCarouselBinding inflate(@NonNull final LayoutInflater inflater,
                                                      @Nullable final Object component) {
    // With a null parent and attachToRoot false, the root view is not attached and no parent
    // layout parameters are applied; the caller must add the view itself.
    return ViewDataBinding.<ViewHolderGameCarouselBinding>inflateInternal(inflater, R.layout.view_holder_game_carousel, null, false, component);
  }
}
