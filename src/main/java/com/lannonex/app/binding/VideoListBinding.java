/*
 * Binds a list section to a CategoryListViewModel. The title text comes from getTitle, and a
 * separate empty-state text is flagged for display when the category list is null or has no
 * entries. The layout and recycler found by id go to the superclass. Setting or changing the view
 * model sets dirty bits, and executeBindings uses them under the lock to update only the affected
 * view.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lannonex.app.R;
import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.address.CategoryListViewModel;
import com.lannonex.app.view.BaseTextView;
import app.model2.CategorySummary;

import java.util.List;

public class VideoListBinding extends RecyclerBinding {
  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray viewIds;

  @NonNull
  private final LinearLayout videosLayout;

  @NonNull
  private final BaseTextView emptyView;

  @NonNull
  private final BaseTextView titleView;

  /**
   * Dirty bits: 0x1 means the view model was replaced or all its properties changed, 0x4 marks
   * property 186 (the title), 0x8 marks property 31 (the categories), and 0x10 means a full
   * rebind.
   */
  private long dirtyFlags = -1;

  static {
    includes = null;
    // Places layout_videos at index 3 and recycler_products at index 4 of the five-slot array
    // built by mapBindings.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.layout_videos, 3);
    viewIds.put(R.id.recycler_products, 4);
  }

  public VideoListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
  }

  private VideoListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The id-mapped layout and recycler go to the superclass; indexes 0 to 2 are kept here.
    super(bindingComponent, root, 1
        , (LinearLayout) bindings[3]
        , (RecyclerView) bindings[4]
        );
    this.videosLayout = (LinearLayout) bindings[0];
    this.videosLayout.setTag(null);
    this.emptyView = (BaseTextView) bindings[2];
    this.emptyView.setTag(null);
    this.titleView = (BaseTextView) bindings[1];
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is in 0x1d, 0x19 and 0x15, so this one bit refreshes both the title and the empty
        // view.
        dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onFieldChange((CategoryListViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onFieldChange(CategoryListViewModel ViewModel,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x1L;
          }
      return true;
    }
    else if (fieldId == 186) {
      synchronized(this) {
              dirtyFlags |= 0x4L;
          }
      return true;
    }
    else if (fieldId == 31) {
      synchronized(this) {
              dirtyFlags |= 0x8L;
          }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        // Copies and clears the bits under the lock, so changes arriving during the bind are kept
        // for the next pass.
        this.dirtyFlags = 0;
    }
    java.lang.String viewModelTitle = null;
    boolean viewModelIsEmptyListVisibilityViewVISIBLEViewGONE = false;
    CategoryListViewModel viewModel = this.viewModel;

    if ((dirtyFlags & 0x1dL) != 0) {


        if ((dirtyFlags & 0x19L) != 0) {
                // Declared inside the branch because only the empty check uses it.
                List<CategorySummary> viewModelCategories = null;

                if (viewModel != null) {
                    // read viewModel.categories
                    viewModelCategories = viewModel.getCategories();
                }


                // Null and empty lists are treated alike: a null list or size 0 sets the flag to
                // true, while 3 categories leave it false.
                if ((viewModelCategories != null ? viewModelCategories.size() : 0) == 0) {
                    viewModelIsEmptyListVisibilityViewVISIBLEViewGONE = true;
                }

        }
        // 0x15 is 0x10, 0x4 or 0x1; a null view model leaves the title null.
        if ((dirtyFlags & 0x15L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
        }
    }
    if ((dirtyFlags & 0x15L) != 0) {

        TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
    }
    if ((dirtyFlags & 0x19L) != 0) {

        BindingAdapters.setVisibleOrGone(this.emptyView, viewModelIsEmptyListVisibilityViewVISIBLEViewGONE);
    }
  }

    @Override
    public void setViewModel(CategoryListViewModel ViewModel) {
        // Points slot 0 observation at the new object, so its title and category changes reach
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the view-model id 196 is accepted; any other id returns false.
        if (196 == variableId) {
            setViewModel((CategoryListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
