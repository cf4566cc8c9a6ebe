/*
 * Abstract base for a summary item with a title text, a value text and a LinearLayout container,
 * which a subclass binds to an ItemViewModel. Subclasses implement setSummary and setViewModel.
 * Only the summary has a field here; it is protected and null until set.
 */
package com.lannonex.app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lannonex.app.handler.AddressListener;
import com.lannonex.app.address.ItemViewModel;
import com.lannonex.app.view.BaseTextView;

public abstract class ItemSummaryBinding extends ViewDataBinding {
  @NonNull
  public final BaseTextView titleText;

  @NonNull
  public final BaseTextView valueText;

  @NonNull
  public final LinearLayout container;

  protected ItemViewModel summary;

  protected ItemSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               BaseTextView titleText, BaseTextView valueText,
                               LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.valueText = valueText;
    this.container = container;
  }

  public abstract void setViewModel(@Nullable AddressListener viewModel);

  public abstract void setSummary(@Nullable ItemViewModel summary);
}
