/*
 * Declares the views and variables of the add-comment fragment layout: a root linear layout and
 * two text inputs, plus a ReviewPresenter and a SubscriptionModel that a concrete subclass stores
 * through its setters. The static inflate methods load R.layout.fragment_add_store_comment and
 * return the binding created for it.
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
import com.lannonex.app.handler.ReviewPresenter;
import com.lannonex.app.model3.SubscriptionModel;
import com.lannonex.app.view.BaseEditText;

public abstract class FragmentAddStoreCommentBinding extends ViewDataBinding {

  @NonNull
  public final BaseEditText commentInput;

  @NonNull
  public final BaseEditText nameInput;

  protected ReviewPresenter viewModel;

  @NonNull
  public final LinearLayout rootLayout;

  protected SubscriptionModel storeComment;

  /**
   * Views arrive as root layout, comment input, then name input; the two inputs share a type, so
   * swapped arguments would still compile but bind the wrong fields.
   */
  protected FragmentAddStoreCommentBinding(final Object _bindingComponent, @NonNull final View _root,
                                           final int _localFieldCount,
                                           @NonNull final LinearLayout rootLayout,
                                           @NonNull final BaseEditText _commentInput,
                                           @NonNull final BaseEditText _nameInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.commentInput = _commentInput;
    this.nameInput = _nameInput;
  }

  public abstract void setViewModel(@Nullable ReviewPresenter viewModel);

  public abstract void setStoreComment(@Nullable SubscriptionModel storeComment);

  /**
   * Returns the storeComment field, null until a subclass stores a value.
   */
  @Nullable
  public SubscriptionModel getStoreComment() {
    return storeComment;
  }

  @NonNull
  public static FragmentAddStoreCommentBinding inflate(@NonNull final LayoutInflater inflater,
                                                       @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Uses the default DataBindingComponent; attachToRoot follows LayoutInflater, so true adds the
    // inflated view to root and false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddStoreCommentBinding inflate(@NonNull final LayoutInflater inflater,
                                                       @Nullable final ViewGroup root, final boolean attachToRoot,
                                                       @Nullable final Object component) {
    // inflateInternal inflates the layout by resource id and returns its binding, typed here by
    // the explicit type argument.
    return ViewDataBinding.<FragmentAddStoreCommentBinding>inflateInternal(inflater, R.layout.fragment_add_store_comment, root, attachToRoot, component);
  }
}
