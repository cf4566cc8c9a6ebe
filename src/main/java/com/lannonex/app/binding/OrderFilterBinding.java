/*
 * Binds three edit texts, several rows and a label to a LoginModel and a ChangePasswordView
 * handler. Setters and model property changes set bits in mDirtyFlags, and executeBindings reads
 * the changed model values and updates only the views whose masks match. Text typed into the edit
 * texts is written back to the model through inverse listeners. Clicks on three rows reach onClick
 * through ClickListener ids and are passed to the handler. setVariable routes ids 60 and 196 to
 * setHandler and setViewModel.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lannonex.app.generated.callback.ClickListener;
import com.lannonex.app.ui.ChangePasswordView;
import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.model3.LoginModel;
import com.lannonex.app.view.BaseEditText;
import com.lannonex.app.view.BaseTextView;

public class OrderFilterBinding extends ResetPasswordFinishBinding implements ClickListener.ClickHandler {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  @NonNull private final LinearLayout headerRow;

  @NonNull private final LinearLayout sortRow;

  @NonNull private final LinearLayout clearRow;

  @NonNull private final LinearLayout applyRow;

  @NonNull private final BaseTextView emptyLabel;

  @NonNull private final LinearLayout rangeRow;

  @NonNull private final LinearLayout filterRow;

  @NonNull private final LinearLayout categoryRow;

  @NonNull private final LinearLayout tagRow;

  @NonNull private final View.OnClickListener clearClickListener;

  @NonNull private final View.OnClickListener sortClickListener;

  @NonNull private final View.OnClickListener applyClickListener;

  /**
   * Writes the first edit text back as the model's username. With no model, the text is dropped.
   */
  private InverseBindingListener searchListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      String search = TextViewBindingAdapter.getTextString(firstEditText);

      LoginModel viewModel = OrderFilterBinding.this.viewModel;
      boolean hasViewModel = viewModel != null;
      if (hasViewModel) {
        viewModel.setUsername(search);
      }
    }
  };

  /**
   * Writes the second edit text into the model's pin; a null model drops it.
   */
  private InverseBindingListener minListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      String min = TextViewBindingAdapter.getTextString(secondEditText);

      LoginModel viewModel = OrderFilterBinding.this.viewModel;
      boolean hasViewModel = viewModel != null;
      if (hasViewModel) {
        viewModel.setPin(min);
      }
    }
  };

  /**
   * Writes the third edit text into the model's device id; a null model drops it.
   */
  private InverseBindingListener maxListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      String max = TextViewBindingAdapter.getTextString(thirdEditText);

      LoginModel viewModel = OrderFilterBinding.this.viewModel;
      boolean hasViewModel = viewModel != null;
      if (hasViewModel) {
        viewModel.setDeviceId(max);
      }
    }
  };
  /**
   * Every bit starts set; the constructor's invalidateAll replaces this value with 0x100 alone.
   */
  private long mDirtyFlags = -1;

  public OrderFilterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 is the number of views mapBindings collects, matching indexes 0 to 11 in the private
    // constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  /**
   * Each field id sets one bit that executeBindings matches. 0x4 drives sortRow visibility (mask
   * 0x105), 0x8 the username (0x109), 0x10 rememberMe and the six views it shows or hides (0x111),
   * 0x20 the pin (0x121), 0x40 the device id (0x141) and 0x80 busy (0x181). Id 0 sets 0x1, which
   * every mask includes.
   */
  private boolean markDirtyField(LoginModel object, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }

      return true;
    }

    if (fieldId == 90) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }

      return true;
    }

    if (fieldId == 1) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }

      return true;
    }

    if (fieldId == 56) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
      }

      return true;
    }

    if (fieldId == 121) {
      synchronized (this) {
        mDirtyFlags |= 0x20L;
      }

      return true;
    }

    if (fieldId == 136) {
      synchronized (this) {
        mDirtyFlags |= 0x40L;
      }

      return true;
    }

    if (fieldId == 21) {
      synchronized (this) {
        mDirtyFlags |= 0x80L;
      }

      return true;
    }

    return false;
  }

  /**
   * Sets bit 0x2, which no mask in executeBindings includes, because the handler is read only when
   * a click arrives. The rebind this requests therefore changes no view.
   */
  @Override
  public void setHandler(@Nullable ChangePasswordView handler) {
    this.handler = handler;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(60);
    super.requestRebind();
  }
  /**
   * Registering the model as local field 0 routes its property changes to onFieldChange. Bit 0x1
   * forces every model-dependent view to refresh on the next pass. The id 196 sent to observers is
   * the one setVariable maps back to this setter.
   */
  @Override
  public void setViewModel(@Nullable LoginModel viewModel) {
    updateRegistration(0, viewModel);
    this.viewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(196);
    super.requestRebind();
  }

  /**
   * 0x100 is in every mask, so the next pass rereads all values and attaches the click and text
   * listeners.
   */
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 0x100L;
    }

    requestRebind();
  }

  @Override
  public final void onClick(int id, View view) {

    // Id 1 calls onApplyClick, and ids 2 and 3 both call onDismissClick. The constructor gives id
    // 1 to filterRow, 2 to applyRow and 3 to clearRow. With no handler, a click does nothing.
    switch (id) {
      case 1:

        ChangePasswordView handler = this.handler;
        boolean handlerUserModifiable = handler != null;
        if (handlerUserModifiable) {
          handler.onApplyClick();
        }

        break;
      case 2:

        handler = this.handler;
        handlerUserModifiable = handler != null;
        if (handlerUserModifiable) {
          handler.onDismissClick();
        }

        break;
      case 3:

        handler = this.handler;
        handlerUserModifiable = handler != null;
        if (handlerUserModifiable) {
          handler.onDismissClick();
        }

        break;
    }
  }

  @Override
  protected void executeBindings() {
    // Copying and clearing the flags under the lock keeps any change that arrives during this pass
    // for the next one.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String viewModelUsername = null;
    LoginModel viewModel = this.viewModel;
    boolean viewModelEmpty = false;
    String viewModelPin = null;
    boolean highlighted = false, viewModelSuccess = false;
    boolean viewModelBusy = false;
    String viewModelDeviceId = null;

    // 0x1fd covers every bit except 0x2, the handler bit, so a handler-only change reads nothing
    // from the model.
    if ((dirtyFlags & 0x1fdL) != 0) {

      // read viewModel.rememberMe
      if ((dirtyFlags & 0x111L) != 0) {
        viewModelEmpty = (viewModel != null) ? viewModel.getRememberMe() : false;
        highlighted = !viewModelEmpty;
      }
      // read viewModel.busy
      if ((dirtyFlags & 0x181L) != 0) {
        viewModelBusy = (viewModel != null) && viewModel.getBusy();
      }
      // read viewModel.mainLayoutVisibility
      if ((dirtyFlags & 0x105L) != 0) {
        viewModelSuccess = (viewModel != null) && viewModel.getMainLayoutVisibility();
      }
      // read viewModel.deviceId
      if ((dirtyFlags & 0x141L) != 0) {
        viewModelDeviceId = (viewModel != null) ? viewModel.getDeviceId() : null;
      }
      // read viewModel.username
      if ((dirtyFlags & 0x109L) != 0) {
        viewModelUsername = (viewModel != null) ? viewModel.getUsername() : null;
      }
      // read viewModel.pin
      if ((dirtyFlags & 0x121L) != 0) {
        viewModelPin = (viewModel != null) ? viewModel.getPin() : null;
      }
    }

    if ((dirtyFlags & 0x105L) != 0) {

      BindingAdapters.setVisibleOrGone(sortRow, viewModelSuccess);
    }
    // Listeners are attached only on a pass with 0x100 set, such as the one the constructor
    // schedules.
    if ((dirtyFlags & 0x100L) != 0) {

      clearRow.setOnClickListener(clearClickListener);
      filterRow.setOnClickListener(applyClickListener);
      applyRow.setOnClickListener(sortClickListener);
      TextViewBindingAdapter.setTextWatcher(
              firstEditText, null, null, null, searchListener);
      TextViewBindingAdapter.setTextWatcher(
              secondEditText, null, null, null, minListener);
      TextViewBindingAdapter.setTextWatcher(
              thirdEditText, null, null, null, maxListener);
    }
    if ((dirtyFlags & 0x181L) != 0) {

      BindingAdapters.setVisibleOrGone(
          categoryRow, viewModelBusy);
    }
    if ((dirtyFlags & 0x111L) != 0) {

      BindingAdapters.setVisibleOrGone(emptyLabel, viewModelEmpty);
      BindingAdapters.setVisibleOrGone(rangeRow, highlighted);
      BindingAdapters.setVisibleOrGone(tagRow, viewModelEmpty);
      BindingAdapters.setVisibleOrGone(firstEditText, highlighted);
      BindingAdapters.setVisibleOrGone(secondEditText, highlighted);
      BindingAdapters.setVisibleOrGone(thirdEditText, highlighted);
    }
    if ((dirtyFlags & 0x109L) != 0) {

      TextViewBindingAdapter.setText(
              firstEditText, viewModelUsername);
    }
    if ((dirtyFlags & 0x121L) != 0) {

      TextViewBindingAdapter.setText(
              secondEditText, viewModelPin);
    }
    if ((dirtyFlags & 0x141L) != 0) {

      TextViewBindingAdapter.setText(
              thirdEditText, viewModelDeviceId);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return markDirtyField(((LoginModel) object), fieldId);
    }
    return false;
  }

  /**
   * Indexes 2, 3 and 4 go to the parent as the three edit texts, and the rest are kept here.
   * Clearing tags removes the markers mapBindings used, setRootTag links the root to this binding,
   * and invalidateAll schedules the first full pass.
   */
  private OrderFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1, (BaseEditText) bindings[2], (BaseEditText) bindings[3],
        (BaseEditText) bindings[4]);
    headerRow = (LinearLayout) bindings[0];
    headerRow.setTag(null);
    sortRow = (LinearLayout) bindings[1];
    sortRow.setTag(null);
    clearRow = (LinearLayout) bindings[10];
    clearRow.setTag(null);
    categoryRow = (LinearLayout) bindings[11];
    categoryRow.setTag(null);
    emptyLabel = (BaseTextView) bindings[5];
    emptyLabel.setTag(null);
    rangeRow = (LinearLayout) bindings[6];
    rangeRow.setTag(null);
    filterRow = (LinearLayout) bindings[7];
    filterRow.setTag(null);
    applyRow = (LinearLayout) bindings[8];
    applyRow.setTag(null);
    tagRow = (LinearLayout) bindings[9];
    tagRow.setTag(null);
    firstEditText.setTag(null);
    secondEditText.setTag(null);
    thirdEditText.setTag(null);
    setRootTag(root);
    clearClickListener = new ClickListener(this, 3);
    sortClickListener = new ClickListener(this, 2);
    applyClickListener = new ClickListener(this, 1);
    invalidateAll();
  }

    /**
     * Returns false for any id other than 60 or 196, telling the caller nothing was set.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (60 == variableId) {
            setHandler((ChangePasswordView) variable);
        } else if (196 == variableId) {
            setViewModel((LoginModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
