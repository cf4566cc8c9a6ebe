/*
 * Binds a list row that holds a text view and a divider, neither of which has data expressions, so
 * the binding only keeps view references and never observes anything. The constructor finds three
 * views, passes the divider and text view up to HeaderBinding, and runs invalidateAll. After that,
 * executeBindings simply clears the single dirty bit.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannonex.app.R;

public class ItemDividerBinding extends HeaderBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The text view and the divider are located by id at indices 1 and 2; index 0 is the root
    // container.
    sViewsWithIds.put(R.id.txtItem, 1);
    sViewsWithIds.put(R.id.divider, 2);
  }
  // views
  private final LinearLayout container;
  // dirty flags
  private long dirtyFlags = -1L;
  /**
   * Instantiates a new binding.
   *
   * @param bindingComponent the binding component
   * @param root             the root
   */
  public ItemDividerBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemDividerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No local fields are registered here, which is why onFieldChange has nothing to react to and
    // returns false.
    super(bindingComponent, root, 0
            , (View) bindings[2]
            , (TextView) bindings[1]
    );
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
