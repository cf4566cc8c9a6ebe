/*
 * Binds a TitleState page model and a LoginContract view model to a title text field, an icon
 * image and a footer. The page model is registered for property changes and the view model is not.
 * Setters and observed changes set dirty bits and request a rebind. executeBindings copies and
 * clears the bits under the lock, rereads only the title or busy flag whose bits are hit, and sets
 * the footer visibility from busy. On a full invalidation it attaches the icon click and the
 * two-way text watcher, through which edits flow back into TitleState.setTitle.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lannonex.app.R;
import com.lannonex.app.generated.callback.ClickListener;
import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.state.TitleState;
import com.lannonex.app.contract.LoginContract;
import com.lannonex.app.view.BaseTextView;

public class ProductDetailBinding4 extends ContentBinding implements ClickListener.ClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  private final LinearLayout container;
  
  private final LinearLayout footer;
  
  // one bit per binding that still has to be executed
  private long dirtyFlags = -1L;
  
  private final View.OnClickListener callback;
  
  // writes the edited text back into the page model
  private InverseBindingListener searchTextChanged = new InverseBindingListener() {
      @Override
      public void onChange() {
        // With a null page model the edited text is read but not stored anywhere.
        String text = TextViewBindingAdapter.getTextString(ProductDetailBinding4.this.titleView);
        TitleState viewModel = ProductDetailBinding4.this.pageModel;
        if (viewModel != null)
          viewModel.setTitle(text); 
      }
    };
  
  public ProductDetailBinding4(DataBindingComponent component, View root) {
    this(component, root, ViewDataBinding.mapBindings(component, root, 5, sIncludes, sViewsWithIds));
  }
  
  private ProductDetailBinding4(DataBindingComponent component, View root, Object[] bindings) {
    // Slot indices: 0 container, 1 title, 2 icon image, 3 footer, 4 content frame; the superclass
    // receives image, frame and title in that order.
    super(component, root, 1, (ImageView)bindings[2], (FrameLayout)bindings[4], (BaseTextView)bindings[1]);
    imageView.setTag(null);
    container = (LinearLayout)bindings[0];
    container.setTag(null);
    footer = (LinearLayout)bindings[3];
    footer.setTag(null);
    titleView.setTag(null);
    setRootTag(root);
    callback = new ClickListener(this, 1);
    invalidateAll();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onItemChanged((TitleState)object, fieldId);
    } 
    return false;
  }
  
  /**
   * Property 0 sets 0x1, 186 sets 0x4 and 21 sets 0x8. Judged by the masks in executeBindings, 0x4
   * refreshes the title and 0x8 the busy flag; other ids return false.
   */
  private boolean onItemChanged(TitleState object, int fieldId) {
    if (fieldId == 0)
      synchronized (this) {
        dirtyFlags |= 0x1L;
        return true;
      }  
    if (fieldId == 186)
      synchronized (this) {
        dirtyFlags |= 0x4L;
        return true;
      }  
    if (fieldId == 21)
      synchronized (this) {
        dirtyFlags |= 0x8L;
        return true;
      }  
    return false;
  }
  
  @Override
  public void setViewModel(LoginContract viewModel) {
    // In this class the login contract is read only in onClick, so it is stored without change
    // registration; its bit 0x2 lies outside every mask executeBindings tests.
    this.viewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    } 
    notifyPropertyChanged(60);
    super.requestRebind();
  }
  
  @Override
  public void setPageModel(TitleState pageModel) {
    updateRegistration(0, pageModel);
    this.pageModel = pageModel;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(196);
    super.requestRebind();
  }
  
  public void invalidateAll() {
    synchronized (this) {
      // 16 is bit 0x10, which is inside both 0x15 and 0x19, so the first pass reads title and busy
      // and also attaches the listeners.
      dirtyFlags = 16L;
    } 
    requestRebind();
  }
  
  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    boolean bool;
    LoginContract loginContract = this.viewModel;
    if (loginContract != null) {
      bool = true;
    } else {
      bool = false;
    } 
    if (bool)
      loginContract.onIconClicked(); 
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    } 
    TitleState pageModel = this.pageModel;
    boolean busy = false;
    // 0x1D is the union of the title mask 0x15 and the busy mask 0x19. Example: property 186
    // changes and sets 0x4; 0x4 & 0x15 is nonzero, so the title is reread and set, while 0x4 &
    // 0x19 is zero, so the footer is left untouched.
    long l = dirtyFlags & 0x1DL;
    String title = null;
    boolean bool3 = false;
    if (l != 0L) {
      if ((dirtyFlags & 0x15L) != 0L && 
        pageModel != null)
        title = pageModel.getTitle(); 
      // busy stays false when the page model is null, so the footer then receives false.
      if ((dirtyFlags & 0x19L) != 0L) {
        if (pageModel != null)
          bool3 = true; 
        if (bool3)
          busy = pageModel.getBusy(); 
      } 
    } 
    if ((dirtyFlags & 0x10L) != 0L) {
      this.imageView.setOnClickListener(this.callback);
      TextViewBindingAdapter.setTextWatcher(this.titleView, null, null, null, this.searchTextChanged);
    } 
    if ((dirtyFlags & 0x19L) != 0L)
      BindingAdapters.setVisibleOrGone(this.footer, busy); 
    if ((dirtyFlags & 0x15L) != 0L)
      TextViewBindingAdapter.setText(this.titleView, title); 
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return !(this.dirtyFlags == 0L);
    } 
  }
  
  static {
    sIncludes = null;
    // Registers R.id.content under slot 4, so mapBindings fills bindings[4], the FrameLayout
    // handed to the superclass.
    sViewsWithIds.put(R.id.content, 4);
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (60 == variableId) {
            setViewModel((LoginContract) variable);
        } else if (196 == variableId) {
            setPageModel((TitleState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
