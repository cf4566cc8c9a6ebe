/*
 * Binds a SessionRequest to a code-entry form with a scrollable content area, a code field, a
 * validation-time text, a resend text, a submit area and a timer layout. Model field callbacks
 * fill mDirtyFlags, and executeBindings() snapshots it and refreshes only the views whose masks
 * match. The validation-time text is built from a string resource formatted with the model's
 * device id. The code field writes back into the session id through codeWatcher, and taps on the
 * resend text and the submit area reach a ValidationPresenter through onClick(), read at tap time.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lannonex.app.R;
import com.lannonex.app.generated.callback.ClickListener;
import com.lannonex.app.handler.ValidationPresenter;
import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.model3.SessionRequest;
import com.lannonex.app.view.BaseEditText;
import com.lannonex.app.view.BaseTextView;

public class ValidationCodeBinding extends EditTextBinding implements ClickListener.ClickHandler   {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;
    private final NestedScrollView scrollView;
    private final BaseTextView validationTimeText;
    private final BaseTextView resendText;
    private final LinearLayout submitLayout;
    private final LinearLayout timerLayout;
    // listeners
    @Override
    public final void onClick(int id, View view) {
        // The ids come from the constructor: 1 is resendText and calls onResendClick(), and 2 is
        // submitLayout and calls onSubmitClick(). A null presenter ignores the tap.
        switch(id) {
            case 2:
            {
                ValidationPresenter filterViewModel = this.filterViewModel;
                if (filterViewModel != null) {

                    filterViewModel.onSubmitClick();
                }
                break;
            }
            case 1:
            {
                ValidationPresenter filterViewModel = this.filterViewModel;
                if (filterViewModel != null) {

                    filterViewModel.onResendClick();
                }
                break;
            }
        }
    }

    private final View.OnClickListener submitListener;
    private final View.OnClickListener resendListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener codeWatcher = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Sends searchField's text to setSessionId() after each change. With no model set, the
            // edit is lost.
            String value = TextViewBindingAdapter.getTextString(searchField);

            SessionRequest currentViewModel = viewModel;

            if (currentViewModel != null) {

                currentViewModel.setSessionId(value);
            }
        }
    };

    /**
     * Replaced with 0x80 by invalidateAll() during construction.
     */
    private long mDirtyFlags = -1L;

    public ValidationCodeBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots, filled from binding tags only. Slot 2 is the code field, handed to the
        // superclass as searchField.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ValidationCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (BaseEditText) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollView = (NestedScrollView) bindings[1];
        this.scrollView.setTag(null);
        this.validationTimeText = (BaseTextView) bindings[3];
        this.validationTimeText.setTag(null);
        this.resendText = (BaseTextView) bindings[4];
        this.resendText.setTag(null);
        this.submitLayout = (LinearLayout) bindings[5];
        this.submitLayout.setTag(null);
        this.timerLayout = (LinearLayout) bindings[6];
        this.timerLayout.setTag(null);
        this.searchField.setTag(null);

        setRootTag(root);
        this.submitListener = new ClickListener(this, 2);
        this.resendListener = new ClickListener(this, 1);

        invalidateAll();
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

    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is in every mask of executeBindings(), and it is the only bit that attaches the
            // click listeners and the watcher.
            mDirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeValidation((SessionRequest) object, fieldId);
        }
        return false;
    }
    private boolean onChangeValidation(SessionRequest Validation, int fieldId) {
        // Each field id sets one bit: 0 (the whole object) sets 0x1, 90 sets 0x4 (scroll view), 1
        // sets 0x8 (session id), 184 sets 0x10 (device id text), 185 sets 0x20 (remember) and 21
        // sets 0x40 (timer layout). Any other id returns false. Bit 0x2 is never set in this
        // class, and 0xfd leaves it out.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 90) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 184) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 185) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so changes during the pass are kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SessionRequest viewModel = this.viewModel;

        // These defaults are what a null model pushes: false for the scroll view and timer layout,
        // null session text, and true for the resend text, because it receives !false.
        boolean viewModel_showTimer = false;
        boolean viewModel_showFilter = false;
        boolean viewModel_remember = false;
        boolean viewModel_notRemember = false;
        String viewModel_deviceId = null;
        String viewModel_sessionId = null;
        String format = null;

        long changedBindings = dirtyFlags & 0x000000fdL; if (changedBindings != 0) {


            // Mask 0x91 combines the full-rebind bit, the device-id bit for field 184 and the
            // object bit. The resource string is looked up on every match and then filled through
            // String.format() with the device id, which is null when no model is set.
            if ((dirtyFlags & 0x00000091L) != 0) {
                if (viewModel != null) {

                    // viewModel.deviceId
                    viewModel_deviceId = viewModel.getDeviceId();
                }

                // android.content.res.Resources.getString(int)
                String string_resource = this.validationTimeText.getResources().getString(R.string.code_validation_time);

                // String.format(String, Object...)
                format = String.format(string_resource, viewModel_deviceId);
            }
            // remember goes to validationTimeText and its negation to resendText, so exactly one
            // of them receives true. For example, remember true passes true to the time text and
            // false to resend, and remember false reverses that.
            if ((dirtyFlags & 0x000000a1L) != 0) {
                if (viewModel != null) {

                    // viewModel.remember
                    viewModel_remember = viewModel.getRemember();
                }

                viewModel_notRemember = !viewModel_remember;
            }
            // viewModel_showFilter holds getBusy() and feeds only timerLayout.
            if ((dirtyFlags & 0x000000c1L) != 0) {
                if (viewModel != null) {

                    // viewModel.loadingVisible
                    viewModel_showFilter = viewModel.getBusy();
                }
            }
            // viewModel_showTimer holds getMainLayoutVisibility() and feeds only scrollView.
            if ((dirtyFlags & 0x00000085L) != 0) {
                if (viewModel != null) {

                    // viewModel.contentVisible
                    viewModel_showTimer = viewModel.getMainLayoutVisibility();
                }
            }
            if ((dirtyFlags & 0x00000089L) != 0) {
                if (viewModel != null) {

                    // viewModel.sessionId
                    viewModel_sessionId = viewModel.getSessionId();
                }
            }
        }
        if ((dirtyFlags & 0x00000085L) != 0) {

            BindingAdapters.setVisibleOrGone(this.scrollView, viewModel_showTimer);
        }
        if ((dirtyFlags & 0x00000091L) != 0) {

            // validationTimeText takes its text from bit 0x10 and its visibility from bit 0x20. A
            // device-id change therefore rewrites the text without touching its visibility.
            TextViewBindingAdapter.setText(this.validationTimeText, format);
        }
        if ((dirtyFlags & 0x000000a1L) != 0) {

            BindingAdapters.setVisibleOrGone(this.validationTimeText, viewModel_remember);
            BindingAdapters.setVisibleOrGone(this.resendText, viewModel_notRemember);
        }
        // setTextWatcher removes the watcher it attached before, so repeated full rebinds do not
        // stack watchers.
        if ((dirtyFlags & 0x00000080L) != 0) {

            this.resendText.setOnClickListener(resendListener);
            this.submitLayout.setOnClickListener(submitListener);
            TextViewBindingAdapter.setTextWatcher(this.searchField, null, null, null, codeWatcher);
        }
        if ((dirtyFlags & 0x000000c1L) != 0) {

            BindingAdapters.setVisibleOrGone(this.timerLayout, viewModel_showFilter);
        }
        if ((dirtyFlags & 0x00000089L) != 0) {

            // setText leaves the field alone when the contents match. A session id just typed and
            // stored by codeWatcher therefore comes back without rewriting the field.
            TextViewBindingAdapter.setText(this.searchField, viewModel_sessionId);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
