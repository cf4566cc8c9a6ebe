/*
 * Binds a search screen's views to a NameRequest view model and a ProductClickHandler. Setters and
 * property-change callbacks OR bits into dirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits under the lock, reads only the view-model values the bits call for,
 * and updates two panels, the list and the search text. Text typed into the search field flows
 * back to the view model through an inverse-binding listener. Button clicks reach the handler
 * through a ClickListener with source id 1.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lannonex.app.generated.callback.ClickListener;
import com.lannonex.app.handler.ProductClickHandler;
import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.model3.NameRequest;
import com.lannonex.app.view.BaseButton;
import com.lannonex.app.view.BaseEditText;

public class ProductSearchBinding extends SubscriptionsFragmentBinding implements ClickListener.ClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final LinearLayout firstPanel;

  @NonNull
  private final LinearLayout secondPanel;

  @NonNull
  private final FrameLayout frame;

  @NonNull
  private final BaseButton button;

  @NonNull
  private final View.OnClickListener clickListener;

  /**
   * Pushes user edits back into the view model by reading the field's current text and calling
   * setName. The update is skipped when no view model is set.
   */
  private InverseBindingListener searchTextWatcher = new InverseBindingListener() {
          @Override
          public void onChange() {
              String value = TextViewBindingAdapter.getTextString(ProductSearchBinding.this.searchInput);
              // localize variables for thread safety
              NameRequest viewModel = ProductSearchBinding.this.viewModel;
              boolean viewModelNotNull = viewModel != null;
              if (viewModelNotNull) {
                  viewModel.setName(value);
              }
          }
      };

  /**
   * Dirty bits: 0x1 means the view model was replaced or all its properties changed, 0x2 means the
   * handler changed, 0x4, 0x8, 0x10 and 0x20 mark single view-model properties, and 0x40 means
   * everything. The field starts at -1, all bits set, until the constructor's invalidateAll call.
   */
  private long dirtyFlags = -1;

  static {
    // Both stay null, so mapBindings gets no included layouts and no id-to-index table.
    sIncludes = null;
    sViewsWithIds = null;
  }

  public ProductSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects up to six views from the root into an array indexed by binding
    // position, and the private constructor hands them out.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ProductSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes one observable slot (the view model, registered as slot 0), plus the list at index 1
    // and the search input at index 2, to the superclass.
    super(bindingComponent, root, 1
        , (RecyclerView) bindings[1]
        , (BaseEditText) bindings[2]
        );
    this.firstPanel = (LinearLayout) bindings[4];
    this.firstPanel.setTag(null);
    this.secondPanel = (LinearLayout) bindings[5];
    this.secondPanel.setTag(null);
    this.frame = (FrameLayout) bindings[0];
    this.frame.setTag(null);
    this.button = (BaseButton) bindings[3];
    this.button.setTag(null);
    this.list.setTag(null);
    this.searchInput.setTag(null);
    setRootTag(root);
    // listeners
    this.clickListener = new ClickListener(this, 1);
    // Schedules the first full bind, which attaches the listeners and sets the initial values.
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of OR-ing because 0x40 alone is enough: every mask tested in
        // executeBindings contains it (for example 0x51 & 0x40 is nonzero).
        dirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero bit means some change has been recorded but not yet applied to the views.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0, the view model, is observed, so other slot ids report no change.
    switch (localFieldId) {
      case 0 :
        return onFieldChange((NameRequest) object, fieldId);
    }
    return false;
  }
  /**
   * Maps each view-model property id to its own dirty bit. Id 0, the all-properties id, sets the
   * same bit as replacing the view model. Returns true to have a rebind scheduled, and false for
   * ids this layout does not use.
   */
  private boolean onFieldChange(NameRequest ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x1L;
          }
      return true;
    }
    else if (fieldId == 90) {
      synchronized(this) {
              dirtyFlags |= 0x4L;
          }
      return true;
    }
    else if (fieldId == 42) {
      synchronized(this) {
              dirtyFlags |= 0x8L;
          }
      return true;
    }
    else if (fieldId == 134) {
      synchronized(this) {
              dirtyFlags |= 0x10L;
          }
      return true;
    }
    else if (fieldId == 21) {
      synchronized(this) {
              dirtyFlags |= 0x20L;
          }
      return true;
    }
    return false;
  }

  @Override
  public void setHandler(@Nullable ProductClickHandler Handler) {
    // No mask in executeBindings includes 0x2, so a new handler re-evaluates no views. onClick
    // reads this.handler when the click happens, so the new value still takes effect.
    this.handler = Handler;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    // 60 is the same id that setVariable routes to this setter.
    notifyPropertyChanged(60);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable NameRequest ViewModel) {
    // Points the slot 0 listener at the new object, so its later property changes arrive in
    // onFieldChange.
    updateRegistration(0, ViewModel);
    this.viewModel = ViewModel;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(196);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copies and clears the bits under the lock, so a change arriving mid-bind sets a fresh
        // bit for the next pass instead of being lost.
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    java.lang.String viewModelName = null;
    int viewModelSize = 0;
    NameRequest viewModel = this.viewModel;
    boolean viewModelIsEmpty = false;
    boolean viewModelErrorVisible = false;
    boolean viewModelLoading = false;
    boolean viewModelHasItems = false;
    boolean listVisible = false;

    // 0x7d is every bit except the handler bit 0x2, that is, every reason that needs a view-model
    // read.
    if ((dirtyFlags & 0x7dL) != 0) {


        // 0x51 is 0x40, 0x10 or 0x1.
        if ((dirtyFlags & 0x51L) != 0) {
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
        }
        // 0x49 is 0x40, 0x8 or 0x1. A null view model leaves the size at 0, so viewModelIsEmpty
        // becomes true.
        if ((dirtyFlags & 0x49L) != 0) {

                if (viewModel != null) {
                    // read viewModel.size
                    viewModelSize = viewModel.getDataCount();
                }


                // read viewModel.size == 0
                viewModelIsEmpty = viewModelSize == 0;
        }
        // 0x61 is 0x40, 0x20 or 0x1, and the result drives secondPanel.
        if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.errorVisible
                    viewModelErrorVisible = viewModel.getBusy();
                }
        }
        // Uses 0x4d, which shares bit 0x8 with the size check because list visibility depends on
        // both values. The result sets local bit 0x100 or 0x80 to record which branch of the
        // conditional below needs its operand.
        if ((dirtyFlags & 0x4dL) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getMainLayoutVisibility();
                }


                if (viewModelLoading) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
        }
    }
    // The size is read again only when loading is true. For example, loading true with size 3
    // gives hasItems true, and with size 0 it gives false.
    if ((dirtyFlags & 0x100L) != 0) {

            if (viewModel != null) {
                // read viewModel.size
                viewModelSize = viewModel.getDataCount();
            }


            // read viewModel.size > 0
            viewModelHasItems = viewModelSize > 0;
    }
    if ((dirtyFlags & 0x4dL) != 0) {
            // the list only shows while loading and when there are items
            listVisible = viewModelLoading ? viewModelHasItems : false;
    }
    // Listeners are attached only on a full-invalidate pass, not on every property change.
    if ((dirtyFlags & 0x40L) != 0) {

        this.button.setOnClickListener(clickListener);
        // With no before, on or after callbacks, only the inverse listener runs on each edit.
        TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, searchTextWatcher);
    }
    if ((dirtyFlags & 0x49L) != 0) {

        // firstPanel is shown when the item count is zero, including when no view model is set.
        BindingAdapters.setVisibleOrGone(this.firstPanel, viewModelIsEmpty);
    }
    if ((dirtyFlags & 0x61L) != 0) {

        BindingAdapters.setVisibleOrGone(this.secondPanel, viewModelErrorVisible);
    }
    if ((dirtyFlags & 0x4dL) != 0) {

        BindingAdapters.setVisibleOrGone(this.list, listVisible);
    }
    if ((dirtyFlags & 0x51L) != 0) {

        // TextViewBindingAdapter.setText leaves the field alone when the text is unchanged. This
        // keeps the value that the watcher just pushed from being written back in a loop.
        TextViewBindingAdapter.setText(this.searchInput, viewModelName);
    }
  }
  // callback impls
  @Override
  public final void onClick(int sourceId, android.view.View callbackArg_0) {
    // localize variables for thread safety
    // handler
    ProductClickHandler handler = this.handler;
    // handler != null
    boolean handlerJavaLangObjectNull = (handler) != (null);
    // A click before any handler is set does nothing.
    if (handlerJavaLangObjectNull) {


        handler.onSearchClick();
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 60 and 196 go to the typed setters. Any other id returns false, telling the caller
        // this layout has no such variable.
        if (60 == variableId) {
            setHandler((ProductClickHandler) variable);
        } else if (196 == variableId) {
            setViewModel((NameRequest) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
