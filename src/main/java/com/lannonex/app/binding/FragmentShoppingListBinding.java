/*
 * Holds the views of the shopping list fragment (eight linear layouts, a RecyclerView and a
 * Spinner) along with the CartViewModel2 and PlayerSettings variables a concrete subclass binds.
 * inflate loads R.layout.fragment_shopping_list and returns the binding created for it, and
 * getListItem reads back the stored list item.
 */
package com.lannonex.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lannonex.app.R;
import com.lannonex.app.handler.CartViewModel2;
import com.lannonex.app.model3.PlayerSettings;

public abstract class FragmentShoppingListBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout clearLayout;
  @NonNull
  public final LinearLayout filterLayout;
  @NonNull
  public final LinearLayout sortLayout;

  @NonNull
  public final LinearLayout headerLayout;


  @NonNull
  public final RecyclerView shoppingListRecyclerView;

  @NonNull
  public final Spinner addressSpinner;

  @NonNull
  public final LinearLayout itemsLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LinearLayout totalLayout;

  @NonNull
  public final LinearLayout emptyLayout;

  protected CartViewModel2 viewModel;

  protected PlayerSettings listItem;

  /**
   * The parameter order differs from the field order: header, items, total, empty, footer, sort,
   * filter and clear come first, then the list and the spinner. All eight layouts share a type, so
   * the subclass must keep this order or views get crossed without a compile error.
   */
  protected FragmentShoppingListBinding(final Object _bindingComponent, @NonNull final View _root,
                                        final int _localFieldCount,
                                        @NonNull final LinearLayout headerLayout,
                                        @NonNull final LinearLayout itemsLayout,
                                        @NonNull final LinearLayout totalLayout,
                                        @NonNull final LinearLayout emptyLayout,
                                        @NonNull final LinearLayout footerLayout,
                                        @NonNull final LinearLayout sortLayout,
                                        @NonNull final LinearLayout filterLayout,
                                        @NonNull final LinearLayout clearLayout,
                                        @NonNull final RecyclerView shoppingList,
                                        @NonNull final Spinner _sortSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.itemsLayout = itemsLayout;
    this.totalLayout = totalLayout;
    this.emptyLayout = emptyLayout;
    this.footerLayout = footerLayout;
    this.sortLayout = sortLayout;
    this.filterLayout = filterLayout;
    this.clearLayout = clearLayout;
    this.shoppingListRecyclerView = shoppingList;
    this.addressSpinner = _sortSpinner;
  }

  public abstract void setViewModel(@Nullable CartViewModel2 viewModel);

  public abstract void setListItem(@Nullable PlayerSettings listItem);

  /**
   * Returns the listItem field, null until setListItem stores a value in the subclass.
   */
  @Nullable
  public PlayerSettings getListItem() {
    return listItem;
  }

  @NonNull
  public static FragmentShoppingListBinding inflate(@NonNull final LayoutInflater inflater,
                                                    @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Uses the default DataBindingComponent; attachToRoot true adds the inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShoppingListBinding inflate(@NonNull final LayoutInflater inflater,
                                                    @Nullable final ViewGroup root, final boolean attachToRoot,
                                                    @Nullable final Object component) {
    // Inflates by resource id and returns the binding built for that layout.
    return ViewDataBinding.<FragmentShoppingListBinding>inflateInternal(inflater, R.layout.fragment_shopping_list, root, attachToRoot, component);
  }
}
