/*
 * Binds a list section to a model that supplies a data count, a busy flag and a main-layout flag,
 * and forwards taps on its action layout to a CommentsView presenter. Dirty bits come from
 * setViewModel, setPresenter and property changes in slot 0. executeBindings clears them under the
 * lock, reads the matching getters, and then derives whether the header and the recycler view
 * should show. The header is passed true when the count is zero, and the recycler view only when
 * the main-layout flag is set and the count is above zero.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lannonex.app.generated.callback.ClickListener;
import com.lannonex.app.ui.CommentsView;
import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.model3.BaseModel;
import com.lannonex.app.model3.PlaceholderRequest;

public class SectionListBinding extends StoreCommentsBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final View.OnClickListener actionListener;
    /**
     * Replaced with 32 by the constructor's invalidateAll before the first pass.
     */
    private long dirtyFlags = -1;
    private final FrameLayout itemFrame;
    private final LinearLayout headerLayout;
    private final LinearLayout actionLayout;
    private final LinearLayout badgeLayout;

    public SectionListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    // Maps a changed property id of the view model to its dirty bit.
    private boolean handleFieldChange(PlaceholderRequest model, int loopFieldId) {
        // Bits per property id: 0 sets 1, 90 sets 4, 42 sets 8 and 21 sets 16. Bit 2 is the
        // presenter and 32 is a full rebind.
        if (loopFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        } else if (loopFieldId == 90) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        } else if (loopFieldId == 42) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        } else if (loopFieldId != 21) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 16L;
            }
            return true;
        }
    }

    @Override
    public void setPresenter(CommentsView baseView) {
        this.presenter = baseView;
        synchronized (this) {
            // No mask in executeBindings contains bit 2; onClick reads the presenter when the
            // action layout is tapped.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setViewModel(PlaceholderRequest baseModel) {
        // Moves the slot 0 observation to the new model so its property changes reach
        // onFieldChange.
        updateRegistration(0, baseModel);
        this.viewModel = baseModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    // Marks every binding dirty so the next pass rebinds all views.
    public void invalidateAll() {
        synchronized (this) {
            // 32 is in every mask that executeBindings tests (61, 41, 49, 45 and 32), so this one
            // bit refreshes all views and attaches the listener.
            this.dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int loopId, View loopView) {
        // The click id is ignored because only the action layout has a listener; without a
        // presenter the tap is dropped.
        CommentsView commentsView = this.presenter;
        if ((commentsView != null ? 1 : 0) != 0) {
            commentsView.onActionClick();
        }
    }

    @Override
    protected void executeBindings() {
        long loopFlags;
        boolean loopDirty;
        boolean hasData;
        synchronized (this) {
            // Copies and clears the bits in one locked step, so changes during the pass trigger a
            // later one.
            loopFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BaseModel model = this.viewModel;
        boolean visible = false;
        boolean busy = false;
        int dataCount = 0;
        boolean mainLayoutVisible = false;
        if ((loopFlags & 61) != 0) {
            // 41 is 32|8|1, so the count is read for a full rebind, a new model or id 42;
            // otherwise it stays 0.
            if ((loopFlags & 41) == 0 || model == null) {
                dataCount = 0;
            } else {
                dataCount = model.getDataCount();
            }
            // Zero data means the header is shown, while a count of 3, for example, passes false.
            // Outside mask 41 this value is computed but not applied.
            if (dataCount == 0) {
                visible = true;
            } else {
                visible = false;
            }
            // 49 is 32|16|1 (id 21) and drives only the badge layout.
            if ((loopFlags & 49) == 0 || model == null) {
                busy = false;
            } else {
                busy = model.getBusy();
            }
            // 45 is 32|8|4|1, so the main-layout flag is reread for id 90 and also for id 42,
            // because the recycler view depends on both.
            if ((loopFlags & 45) == 0 || model == null) {
                mainLayoutVisible = false;
            } else {
                mainLayoutVisible = model.getMainLayoutVisibility();
            }
            // Records the outcome in local bit 128 when the flag is true and in bit 64 otherwise.
            if ((loopFlags & 45) != 0) {
                if (mainLayoutVisible) {
                    loopFlags |= 128;
                } else {
                    loopFlags |= 64;
                }
            }
        }
        // Needs bit 128 and a positive count. The count is reread from the model when one is set;
        // otherwise the local value is used, which is 0 for a null model.
        if ((loopFlags & 128) == 0 || (model == null ? dataCount : model.getDataCount()) <= 0) {
            hasData = false;
        } else {
            hasData = true;
        }
        // The recycler view is passed true only when both the flag and hasData hold. A true flag
        // with count 5 shows it; a true flag with count 0, or a false flag, hides it.
        if ((loopFlags & 45) == 0 || !mainLayoutVisible) {
            loopDirty = false;
        } else {
            loopDirty = hasData;
        }
        if ((loopFlags & 41) != 0) {
            BindingAdapters.setVisibleOrGone(this.headerLayout, visible);
        }
        if ((loopFlags & 32) != 0) {
            this.actionLayout.setOnClickListener(this.actionListener);
        }
        if ((loopFlags & 49) != 0) {
            BindingAdapters.setVisibleOrGone(this.badgeLayout, busy);
        }
        if ((loopFlags & 45) != 0) {
            BindingAdapters.setVisibleOrGone(this.recyclerView, loopDirty);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return handleFieldChange((PlaceholderRequest) object, fieldId);
    }

    private SectionListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the recycler view held by the base class; 0 is the root frame, and 2 to 4 are
        // the header, action and badge layouts.
        super(bindingComponent, root, 1, (RecyclerView) bindings[1]);
        this.itemFrame = (FrameLayout) bindings[0];
        this.itemFrame.setTag(null);
        this.headerLayout = (LinearLayout) bindings[2];
        this.headerLayout.setTag(null);
        this.actionLayout = (LinearLayout) bindings[3];
        this.actionLayout.setTag(null);
        this.badgeLayout = (LinearLayout) bindings[4];
        this.badgeLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Id 1 reaches onClick, which does not check it.
        this.actionListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts ids 60 (presenter) and 196 (model). If the value has the wrong type, the cast
        // throws ClassCastException.
        if (60 == variableId) {
            setPresenter((CommentsView) variable);
        } else if (196 == variableId) {
            setViewModel((PlaceholderRequest) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
