/*
 * Holds the views of the documents search fragment (an image, a query input, a results list and
 * several linear layouts) and the CategoryHandler and TokenRequest variables that a concrete
 * subclass binds. The static inflate methods load R.layout.fragment_documents_search with either
 * the default or a given component.
 */
package com.lannonex.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lannonex.app.R;
import com.lannonex.app.handler.CategoryHandler;
import com.lannonex.app.model3.TokenRequest;
import com.lannonex.app.view.BaseEditText;

public abstract class FragmentDocumentsSearchBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout filterLayout;
  @NonNull
  public final LinearLayout searchLayout;
  @NonNull
  public final LinearLayout sortLayout;

  @NonNull
  public final LinearLayout clearLayout;

  @NonNull
  public final BaseEditText queryInput;

  @NonNull
  public final RecyclerView resultsList;

  protected CategoryHandler storeViewModel;

  protected TokenRequest category;

  /**
   * Arguments are positional and five of them are LinearLayouts, so the subclass must pass filter,
   * clear, _layout, sort and search in exactly this order; a swap compiles but wires the wrong
   * view.
   */
  protected FragmentDocumentsSearchBinding(final Object _bindingComponent, @NonNull final View _root,
                                           final int _localFieldCount, @NonNull final ImageView imageView,
                                           @NonNull final LinearLayout _filterLayout, @NonNull final LinearLayout _clearLayout,
                                           @NonNull final LinearLayout _layout,
                                           @NonNull final LinearLayout sortLayout, @NonNull final LinearLayout _searchLayout,
                                           @NonNull final RecyclerView _resultsList,
                                           @NonNull final BaseEditText _queryInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.filterLayout = _filterLayout;
    this.sortLayout = sortLayout;
    this.searchLayout = _searchLayout;
    this.clearLayout = _clearLayout;
    this.resultsList = _resultsList;
    this.queryInput = _queryInput;
  }

  public abstract void setStoreViewModel(@Nullable CategoryHandler viewModel);

  public abstract void setCategory(@Nullable TokenRequest category);

  /**
   * Returns the category field, null until the subclass stores one through setCategory.
   */
  @Nullable
  public TokenRequest getCategory() {
    return category;
  }

  @NonNull
  public static FragmentDocumentsSearchBinding inflate(@NonNull final LayoutInflater inflater,
                                                       @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Delegates with the default DataBindingComponent; root and attachToRoot behave as in
    // LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDocumentsSearchBinding inflate(@NonNull final LayoutInflater inflater,
                                                       @Nullable final ViewGroup root, final boolean attachToRoot,
                                                       @Nullable final Object component) {
    // Inflates by resource id and returns the binding for that layout.
    return ViewDataBinding.<FragmentDocumentsSearchBinding>inflateInternal(inflater, R.layout.fragment_documents_search, root, attachToRoot, component);
  }
}
