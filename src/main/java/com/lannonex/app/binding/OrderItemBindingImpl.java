/*
 * Shows an empty-state row, a busy row and a comments recycler according to an observable
 * BlankModel, and sends clicks on secondRow to a CommentSearchView. setComments and
 * onChangeComments mark dirty bits and request a rebind. executeBindings then reads only the model
 * values behind the pending bits and touches only the matching views. The bit layout and masks are
 * the same as in CategoryItemBindingImpl, with one row fewer.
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
import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.model3.BaseModel;
import com.lannonex.app.model3.BlankModel;
import com.lannonex.app.presentation.CommentSearchView;

public class OrderItemBindingImpl extends ProductCommentsBinding implements ClickListener.ClickHandler {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout container;
    private final LinearLayout firstRow;
    private final LinearLayout secondRow;
    private final LinearLayout thirdRow;
    private final View.OnClickListener clickListener;
    /**
     * Bits: 1 is a new or wholly changed model, 2 is the view model, 4, 8 and 16 are model fields
     * 90, 42 and 21, and 32 is the initial pass. This field is guarded by the instance lock.
     */
    private long mDirtyFlags;

    public OrderItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five bound views: the root at 0, the recycler at 1 and the rows at 2 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @SuppressWarnings({"rawtypes","unchecked"})
    private OrderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (RecyclerView)bindings[1]);
        // Replaced by 32 when invalidateAll runs at the end of this constructor.
        this.mDirtyFlags = -1L;
        this.container = (FrameLayout)bindings[0];
        this.container.setTag((Object)null);
        this.firstRow = (LinearLayout)bindings[2];
        this.firstRow.setTag((Object)null);
        this.secondRow = (LinearLayout)bindings[3];
        this.secondRow.setTag((Object)null);
        this.thirdRow = (LinearLayout)bindings[4];
        this.thirdRow.setTag((Object)null);
        this.recyclerComments.setTag((Object)null);
        this.setRootTag(root);
        // secondRow is the only view that receives this tag-1 listener.
        this.clickListener = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // Clearing while holding the lock keeps any bit set during the updates below for a
            // later pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        BaseModel data = this.comments;
        int dataDataCount = 0;
        boolean isDataEmpty = false;
        boolean busy = false;
        boolean mainLayoutVisibility = false;
        boolean dataIsExist = false;
        // Model getters run only when one of 32, 16, 8, 4 or 1 is pending. A pending bit 2 by
        // itself reads nothing.
        if ((61L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 41L) != 0L) {
                if (data != null) {
                    dataDataCount = data.getDataCount();
                }

                // A null model leaves the count at 0, so the empty-state row becomes visible.
                isDataEmpty = dataDataCount == 0;
            }

            if ((dirtyFlags & 49L) != 0L && data != null) {
                busy = data.getBusy();
            }

            // Bit 128 is set only when the main layout is visible, so the count needed for the
            // recycler is fetched just in that case.
            if ((dirtyFlags & 45L) != 0L && data != null) {
                mainLayoutVisibility = data.getMainLayoutVisibility();
                if ((dirtyFlags & 45L) != 0L) {
                    if (mainLayoutVisibility) {
                        dirtyFlags |= 128L;
                    } else {
                        dirtyFlags |= 64L;
                    }
                }
            }
        }

        // Example: field 90 turns visibility on and the model holds 0 items. Bit 128 is set,
        // dataIsExist is false, and the recycler stays hidden while firstRow is untouched, because
        // mask 41 does not include bit 4.
        if ((128L & dirtyFlags) != 0L) {
            if (data != null) {
                dataDataCount = data.getDataCount();
            }

            dataIsExist = dataDataCount > 0;
        }

        boolean dataMainLayoutVisibilityDataDataDataIsExist = false;
        // The recycler is shown only when the layout is visible and the count is above zero.
        if ((45L & dirtyFlags) != 0L && mainLayoutVisibility) {
            dataMainLayoutVisibilityDataDataDataIsExist = dataIsExist;
        }

        if ((41L & dirtyFlags) != 0L) {
            BindingAdapters.setVisibleOrGone(this.firstRow, isDataEmpty);
        }

        // Attached only on the first pass, because no model bit reaches mask 32 except through
        // invalidateAll.
        if ((32L & dirtyFlags) != 0L) {
            this.secondRow.setOnClickListener(this.clickListener);
        }

        // Example: field 21 sets bit 16, and only this mask and the read mask 61 react, so
        // thirdRow alone follows busy.
        if ((49L & dirtyFlags) != 0L) {
            BindingAdapters.setVisibleOrGone(this.thirdRow, busy);
        }

        if ((45L & dirtyFlags) != 0L) {
            BindingAdapters.setVisibleOrGone(this.recyclerComments, dataMainLayoutVisibilityDataDataDataIsExist);
        }

    }

    @Override
    public void setViewModel(CommentSearchView viewModel) {
        // No view depends on this bit. onClick reads the view model when a click arrives.
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setComments(BlankModel comments) {
        // Switches observation in local slot 0 to the new comments object.
        this.updateRegistration(0, comments);
        this.comments = comments;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(196);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Every mask in executeBindings includes 32, so this one bit refreshes all views.
            this.mDirtyFlags = 32L;
        }

        this.requestRebind();
    }

    @Override
    public final void onClick(int tag, View view) {
        CommentSearchView viewModel = this.viewModel;
        // A click before any view model is set is ignored.
        boolean hasViewModel = viewModel != null;
        if (hasViewModel) {
            viewModel.onClick();
        }

    }

    /**
     * Unrecognised field ids return false, so no rebind is requested for them.
     */
    private boolean onChangeComments(BlankModel comments, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else if (fieldId == 90) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else if (fieldId == 42) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else if (fieldId == 21) {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed object, the one given to setComments.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeComments((BlankModel) object, fieldId);
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 60 and 196 match the ids passed to notifyPropertyChanged by the two setters. Any other
        // id returns false.
        if (60 == variableId) {
            setViewModel((CommentSearchView) variable);
        } else if (196 == variableId) {
            setComments((BlankModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
