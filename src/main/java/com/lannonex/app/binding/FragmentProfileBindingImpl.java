/*
 * Binds a form with one text input and five row layouts to a ReviewModel view model and a
 * ResetPasswordActions handler. Text typed into the input is written back through usernameWatcher
 * into the model's username request, while executeBindings copies the username, the busy flag and
 * the main layout flag from the model into the input and into the visibility of two rows. The
 * model is observed in slot 0, so its property changes set bits in dirtyFlags and schedule a
 * rebind. The handler is read only when the third or fourth row is tapped, and listener ids 1 and
 * 2 choose between the primary and the secondary action.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import api.request.model.UsernameRequest;

import com.lannonex.app.BR;
import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.model3.ReviewModel;
import com.lannonex.app.generated.callback.ClickListener;
import com.lannonex.app.handler.ResetPasswordActions;
import com.lannonex.app.view.BaseEditText;

public class FragmentProfileBindingImpl extends ResetPasswordBinding implements com.lannonex.app.generated.callback.ClickListener.ClickHandler {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    // Writes text typed into the input field back to the view model's username.
    private InverseBindingListener usernameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on every text change once attached; when the view model or its request is null,
            // the typed text is dropped.
            String username = TextViewBindingAdapter.getTextString(inputField);
            ReviewModel viewModel = FragmentProfileBindingImpl.this.viewModel;
            boolean nullityCheck = viewModel != null;
            if(nullityCheck) {
                UsernameRequest request = viewModel.getReview();
                boolean nullityCheck1 = request != null;
                if(nullityCheck1) {
                    request.setUsername(username);
                }
            }
        }
    };

    // Bit set of pending changes; the highest bit marks the one-time setup.
    private long dirtyFlags = -1;
    /**
     * Row layouts taken from the mapped array at indices 0, 1, 3, 4 and 5; index 2 is the input
     * field, held by the base class.
     */
    private final LinearLayout firstRow;
    private final LinearLayout secondRow;
    private final LinearLayout thirdRow;
    private final LinearLayout fourthRow;
    private final LinearLayout fifthRow;
    /**
     * Listener id 1 goes on the third row and id 2 on the fourth, and onClick tells them apart by
     * that id.
     */
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;

    public FragmentProfileBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 6, includes, viewsWithIds));
    }

    private FragmentProfileBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super (component, root, 1, (BaseEditText) bindings[2]);
        this.firstRow = (LinearLayout) bindings[0];
        this.firstRow.setTag(null);
        this.secondRow = (LinearLayout) bindings[1];
        this.secondRow.setTag(null);
        this.thirdRow = (LinearLayout) bindings[3];
        this.thirdRow.setTag(null);
        this.fourthRow = (LinearLayout) bindings[4];
        this.fourthRow.setTag(null);
        this.fifthRow = (LinearLayout) bindings[5];
        this.fifthRow.setTag(null);
        this.inputField.setTag(null);
        setRootTag(root);
        this.firstClickListener = new ClickListener(this, 1);
        this.secondClickListener = new ClickListener(this, 2);
        // Runs last so that the first pass can attach both listeners and the text watcher, which
        // are already built by then.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int i, Object object, int fieldId) {
        switch (i) {
            case 0:
                return onChangeItemModel((ReviewModel) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setHandler(ResetPasswordActions resetPasswordActions) {
        this.handler = resetPasswordActions;
        synchronized(this) {
            // Bit 2 records the handler change; it is in none of the masks of executeBindings,
            // because the handler is read at click time.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Leaves only the setup bit 32, and every mask in executeBindings includes it, so the
            // next pass refreshes all bindings.
            dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized(this) {
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }
        ReviewModel model = viewModel;
        String usernameRequest = null;
        boolean secondRow = false;
        boolean fifthRow = false;
        // 61 is 32|16|8|4|1, the union of the three masks below, so the model is read only when at
        // least one of them needs it.
        if((dirty & 61) != 0) {
            UsernameRequest request = null;
            // 41 is 32|8|1, so the username follows the setup, a new model and property 188; with
            // a null model or a null request, the input is set to null.
            if ((dirty & 41L) != 0L && model != null)
                request = model.getReview();
            if (request != null)
                usernameRequest = request.getUsername();
            // 49 is 32|16|1, so the busy flag follows property 21; the flag stays false when the
            // model is null.
            if((dirty & 49) != 0 && model != null)
                fifthRow = model.getBusy();
            // 37 is 32|4|1, so the main layout flag follows property 90. Example: property 90 sets
            // bit 4; 4 & 37 is nonzero, so only the second row is updated, since 4 & 41 and 4 & 49
            // are zero.
            if((dirty & 37) != 0 && model != null)
                secondRow = model.getMainLayoutVisibility();
        }
        if((dirty & 37L) != 0)
            BindingAdapters.setVisibleOrGone(this.secondRow, secondRow);
        if((dirty & 32) != 0) {
            this.thirdRow.setOnClickListener(this.firstClickListener);
            this.fourthRow.setOnClickListener(this.secondClickListener);
            // The watcher is installed once, in the setup pass; the three nulls leave the
            // before-change, on-change and after-change callbacks unset.
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, this.usernameWatcher);
        }
        if((dirty & 49) != 0)
            BindingAdapters.setVisibleOrGone(this.fifthRow, fifthRow);
        // When the text actually changes, this can fire usernameWatcher, which writes the value
        // back into the request.
        if((dirty & 41) != 0)
            TextViewBindingAdapter.setText(this.inputField, usernameRequest);
    }

    @Override
    public final void onClick(int position, View view) {
        // Id 1 (the third row) calls the primary action and id 2 (the fourth row) the secondary
        // action; any other id, or a null handler, does nothing.
        boolean flag = false;
        switch (position) {
            case 2: {
                ResetPasswordActions actions = handler;
                flag = actions != null;
                if (flag)
                    actions.onSecondaryActionClick();

                return;
            }
            case 1: {
                ResetPasswordActions actions = handler;
                flag = actions != null;
                if(flag)
                    actions.onPrimaryActionClick();

                return;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void setViewModel(ReviewModel reviewModel) {
        // Unlike setHandler, this setter observes the model in slot 0, so the model's own
        // notifications reach onChangeItemModel.
        this.updateRegistration(0, reviewModel);
        this.viewModel = reviewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        this.notifyPropertyChanged(196);
        super.requestRebind();
    }

    private boolean onChangeItemModel(ReviewModel reviewModel, int func) {
        // Bit mapping: all properties set 1, 90 sets 4 (second row), 188 sets 8 (username) and 21
        // sets 16 (fifth row); unknown ids return false.
        if (func == BR._all) {
            synchronized(this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        if (func == 90) {
            synchronized(this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        if (func == 188) {
            synchronized(this) {
                dirtyFlags |= 8;
            }
            return true;
        }
        if (func == 21) {
            synchronized(this) {
                dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 60 sets the handler and 196 sets the view model, matching the ids that each setter
        // notifies.
        if (60 == variableId) {
            setHandler((ResetPasswordActions) variable);
        } else if (196 == variableId) {
            setViewModel((ReviewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
