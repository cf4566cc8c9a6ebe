/*
 * Keeps three text fields, a container and two clickable rows in step with a TokenModel and its
 * MobileTopUp session, in both directions. Model changes arrive through onFieldChange as field
 * ids. markDirtyField turns each id into a bit in mDirtyFlags, and executeBindings later tests
 * those bits to refresh only the views that depend on them. Edits in the fields flow back through
 * three InverseBindingListeners into the session or the model. Clicks on two rows go through
 * ClickListener into onClick, which forwards them to the SettingsPresenter.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lannonex.app.generated.callback.ClickListener;
import com.lannonex.app.handler.SettingsPresenter;
import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.model3.TokenModel;
import com.lannonex.app.view.BaseEditText;

import api.request.model.MobileTopUp;

public class AddressFormBinding2 extends FormBinding2 implements ClickListener.ClickHandler {

  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewIds = null;

  @NonNull private final LinearLayout firstRow;

  @NonNull private final LinearLayout secondRow;

  @NonNull private final LinearLayout thirdRow;

  @NonNull private final View.OnClickListener firstClickListener;

  @NonNull private final View.OnClickListener secondClickListener;

  @NonNull private final FrameLayout frameLayout;

  /**
   * Copies the first field's text into the session's mobile number. If the form or its session is
   * null, the edit is dropped, not stored.
   */
  private InverseBindingListener mobileNumberListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      String mobileNumber = TextViewBindingAdapter.getTextString(firstField);

      TokenModel form = AddressFormBinding2.this.form;
      boolean hasForm = form != null;
      if (hasForm) {
        MobileTopUp session = form.getSession();
        hasForm = session != null;
        if (hasForm) {
          session.setMobileNumber(mobileNumber);
        }
      }
    }
  };

  private InverseBindingListener descriptionListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      String description = TextViewBindingAdapter.getTextString(secondField);

      TokenModel form = AddressFormBinding2.this.form;
      boolean hasForm = form != null;
      if (hasForm) {
        MobileTopUp session = form.getSession();
        hasForm = session != null;
        if (hasForm) {
          session.setDescription(description);
        }
      }
    }
  };

  /**
   * Unlike the other two listeners, this one writes the third field straight into the form's
   * access token. It needs only a non-null form, not a session.
   */
  private InverseBindingListener notesListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      String notes = TextViewBindingAdapter.getTextString(thirdField);

      TokenModel form = AddressFormBinding2.this.form;
      boolean hasViewModel = form != null;
      if (hasViewModel) {
        form.setAccessToken(notes);
      }
    }
  };
  /**
   * Every bit starts set; the constructor's invalidateAll then replaces this value with 0x40
   * alone.
   */
  private long mDirtyFlags = -1;

  public AddressFormBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is the number of views mapBindings collects into the array, which the private constructor
    // indexes from 0 to 7.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIds));
  }

  /**
   * Each field id sets one bit that executeBindings tests. 0x4 feeds the container visibility
   * (mask 0x45), 0x8 the two session texts (0x49), 0x10 the access token text (0x51) and 0x20 the
   * first row's busy visibility (0x61). Id 0 sets 0x1, which every mask includes. Unknown ids
   * return false and mark nothing.
   */
  private boolean markDirtyField(TokenModel object, int fieldId) {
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

    if (fieldId == 170) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }

      return true;
    }

    if (fieldId == 8) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
      }

      return true;
    }

    if (fieldId == 21) {
      synchronized (this) {
        mDirtyFlags |= 0x20L;
      }

      return true;
    }

    return false;
  }

  /**
   * 0x40 is part of every mask in executeBindings, so the next pass rereads every value and also
   * attaches the click and text listeners.
   */
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 0x40L;
    }

    requestRebind();
  }

  @Override
  public final void onClick(int id, View view) {

    // The ids come from the ClickListener instances built in the constructor: 2 is attached to
    // secondRow and 1 to thirdRow. The presenter is read at click time, so while it is null a
    // click does nothing.
    switch (id) {
      case 1:

        SettingsPresenter handler = this.settings;
        boolean handlerUserModifiable = handler != null;
        if (handlerUserModifiable) {
          handler.onPrimaryClick();
        }

        break;
      case 2:

        handler = this.settings;
        handlerUserModifiable = handler != null;
        if (handlerUserModifiable) {
          handler.onSecondaryClick();
        }
        break;
    }
  }

  @Override
  protected void executeBindings() {
    // Flags are copied and cleared under the lock, so a change that arrives while views update
    // sets fresh bits for the next pass. Example: only field id 170 fired, so dirtyFlags is 0x8.
    // It passes 0x7d and 0x49, so only the first and second field texts are set.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String formAccessToken = null;
    TokenModel form = this.form;

    boolean mainLayoutVisibility = false;
    String formSessionMobileNumber = null;
    String formSessionDescription = null;
    boolean formBusy = false;

    // 0x7d is the union of every read mask below, so a pass with none of those bits skips all
    // model reads.
    if ((dirtyFlags & 0x7dL) != 0) {

      // read form.busy
      if ((dirtyFlags & 0x61L) != 0) {
        formBusy = (form != null) ? form.getBusy() : false;
      }
      // read form.mainLayoutVisibility
      if ((dirtyFlags & 0x45L) != 0) {
        mainLayoutVisibility =
            (form != null) && form.getMainLayoutVisibility();
      }
      // read form.session
      if ((dirtyFlags & 0x49L) != 0) {
        MobileTopUp formSession =
            (form != null) ? form.getSession() : null;

        // With no form or no session, both strings stay null and the first two fields are set to
        // null text.
        if (formSession != null) {
          // read form.session.mobileNumber
          formSessionMobileNumber = formSession.getMobileNumber();
          // read form.session.description
          formSessionDescription = formSession.getDescription();
        }
      }
      // read form.accessToken
      if ((dirtyFlags & 0x51L) != 0) {
        formAccessToken = (form != null) ? form.getAccessToken() : null;
      }
    }

    if ((dirtyFlags & 0x45L) != 0) {
      BindingAdapters.setVisibleOrGone(container, mainLayoutVisibility);
    }

    // Listeners are attached only on passes with 0x40 set, such as the full pass the constructor
    // schedules.
    if ((dirtyFlags & 0x40L) != 0) {

      thirdRow.setOnClickListener(secondClickListener);
      secondRow.setOnClickListener(firstClickListener);
      TextViewBindingAdapter.setTextWatcher(
              firstField, null, null, null, mobileNumberListener);
      TextViewBindingAdapter.setTextWatcher(
              secondField, null, null, null, descriptionListener);
      TextViewBindingAdapter.setTextWatcher(
              thirdField, null, null, null, notesListener);
    }
    if ((dirtyFlags & 0x61L) != 0) {

      BindingAdapters.setVisibleOrGone(
          firstRow, formBusy);
    }
    if ((dirtyFlags & 0x49L) != 0) {

      TextViewBindingAdapter.setText(
              firstField, formSessionMobileNumber);
      TextViewBindingAdapter.setText(
              secondField, formSessionDescription);
    }
    if ((dirtyFlags & 0x51L) != 0) {

      TextViewBindingAdapter.setText(
              thirdField, formAccessToken);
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
        return markDirtyField(((TokenModel) object), fieldId);
    }
    return false;
  }

  /**
   * Index 0 is kept as frameLayout, and indexes 1 to 4 go to the parent constructor, the three
   * text fields in index order 2, 4, 3. Clearing each tag removes the marker mapBindings used to
   * find the view, and setRootTag links the root view to this binding. invalidateAll at the end
   * schedules the first full pass.
   */
  private AddressFormBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1, (LinearLayout) bindings[1], (BaseEditText) bindings[2],
        (BaseEditText) bindings[4], (BaseEditText) bindings[3]);
    container.setTag(null);
    frameLayout = (FrameLayout) bindings[0];
    frameLayout.setTag(null);
    thirdRow = (LinearLayout) bindings[5];
    thirdRow.setTag(null);
    secondRow = (LinearLayout) bindings[6];
    secondRow.setTag(null);
    firstRow = (LinearLayout) bindings[7];
    firstRow.setTag(null);
    firstField.setTag(null);
    secondField.setTag(null);
    thirdField.setTag(null);
    setRootTag(root);
    firstClickListener = new ClickListener(this, 2);
    secondClickListener = new ClickListener(this, 1);
    invalidateAll();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
