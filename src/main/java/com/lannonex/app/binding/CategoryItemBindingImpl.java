/*
 * Keeps row and recycler visibility in step with an observable DetailRequest and forwards clicks
 * on one row to a FactorsActions view model. Setters and the observer callback only mark bits and
 * request a rebind. executeBindings later reads from the model just the values behind the pending
 * bits and updates only the views tied to them. setData registers the model as local field 0, and
 * that registration is how its property changes reach onChangeData.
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
import com.lannonex.app.model3.DetailRequest;
import com.lannonex.app.interfaces.FactorsActions;

/**
 * Binds a DetailRequest to four rows and a recycler. Each source of change sets one bit in
 * mDirtyFlags, and executeBindings refreshes only the views whose mask shares a bit with the
 * pending flags.
 */
public class CategoryItemBindingImpl extends FactorsBinding implements ClickListener.ClickHandler {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout container;
    private final LinearLayout firstRow;
    private final LinearLayout secondRow;
    private final LinearLayout thirdRow;
    private final LinearLayout fourthRow;
    private final View.OnClickListener clickListener;
    /**
     * Pending work: 1 is a new model or a whole-object change, 2 is the view model, 4, 8 and 16
     * are single properties, and 32 is the first full bind. Bits 64 and 128 are only set on a
     * local copy inside executeBindings. This field is read and written under the instance lock.
     */
    private long mDirtyFlags;

    public CategoryItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 6 is the number of bound views. The array holds the root at 0, the recycler at 1 and
        // the four rows at 2 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @SuppressWarnings({"rawtypes","unchecked"})
    private CategoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (RecyclerView)bindings[1]);
        // invalidateAll overwrites this at the end of the constructor, so the first pass runs with
        // bit 32 alone.
        this.mDirtyFlags = -1L;
        this.container = (FrameLayout)bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.container.setTag((Object)null);
        this.firstRow = (LinearLayout)bindings[2];
        this.firstRow.setTag((Object)null);
        this.secondRow = (LinearLayout)bindings[3];
        this.secondRow.setTag((Object)null);
        this.thirdRow = (LinearLayout)bindings[4];
        this.thirdRow.setTag((Object)null);
        this.fourthRow = (LinearLayout)bindings[5];
        this.fourthRow.setTag((Object)null);
        this.recyclerFactors.setTag((Object)null);
        this.setRootTag(root);
        // Tag 1 is passed back to onClick. thirdRow is the only view that gets this listener.
        this.clickListener = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 32 left by invalidateAll.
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
            // Taking a snapshot and clearing it under the lock means bits set by another thread
            // during the view updates below are kept for the next pass rather than lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        BaseModel data = this.data;
        int dataDataCount = 0;
        boolean isDataEmpty = false;
        boolean busy = false;
        boolean mainLayoutVisibility = false;
        boolean dataIsExist = false;
        // 61 is 32|16|8|4|1, every bit that feeds a value read from the model. A pending bit 2 on
        // its own skips all model reads.
        if ((61L & dirtyFlags) != 0L) {
            // 41 is 32|8|1. With a null model the count stays 0, so isDataEmpty becomes true and
            // firstRow is shown.
            if ((dirtyFlags & 41L) != 0L) {
                if (data != null) {
                    dataDataCount = data.getDataCount();
                }

                isDataEmpty = dataDataCount == 0;
            }

            if ((dirtyFlags & 49L) != 0L && data != null) {
                busy = data.getBusy();
            }

            // 45 is 32|8|4|1. Bit 128 records a visible layout so that the count is fetched below.
            // Bit 64 marks the hidden case and is not read again. With a null model neither bit is
            // set, and the recycler ends up hidden.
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

        // Example: field 42 changes while mainLayoutVisibility is true and the count is 3. Bit 8
        // leads here through bit 128, dataIsExist becomes true and the recycler is shown.
        if ((128L & dirtyFlags) != 0L) {
            if (data != null) {
                dataDataCount = data.getDataCount();
            }

            dataIsExist = dataDataCount > 0;
        }

        boolean dataMainLayoutVisibilityDataDataDataIsExist = false;
        // The recycler needs both a visible main layout and at least one item.
        if ((45L & dirtyFlags) != 0L && mainLayoutVisibility) {
            dataMainLayoutVisibilityDataDataDataIsExist = dataIsExist;
        }

        if ((41L & dirtyFlags) != 0L) {
            BindingAdapters.setVisibleOrGone(this.firstRow, isDataEmpty);
        }

        // 37 is 32|4|1, so secondRow follows the visibility property alone, while the recycler
        // (mask 45) also follows the count.
        if ((37L & dirtyFlags) != 0L) {
            BindingAdapters.setVisibleOrGone(this.secondRow, mainLayoutVisibility);
        }

        // The listener is attached once, on the initial pass. No model property affects it.
        if ((32L & dirtyFlags) != 0L) {
            this.thirdRow.setOnClickListener(this.clickListener);
        }

        // Example: only field 21 changes and sets bit 16. Of the masks here only 49 matches, so
        // fourthRow alone is refreshed from busy.
        if ((49L & dirtyFlags) != 0L) {
            BindingAdapters.setVisibleOrGone(this.fourthRow, busy);
        }

        if ((45L & dirtyFlags) != 0L) {
            BindingAdapters.setVisibleOrGone(this.recyclerFactors, dataMainLayoutVisibilityDataDataDataIsExist);
        }

    }

    @Override
    public void setViewModel(FactorsActions viewModel) {
        // No view binding depends on bit 2. onClick reads this field when a click arrives, so a
        // new view model takes effect without any redraw.
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        // 60 is the same variable id that setVariable routes to this setter.
        this.notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setData(DetailRequest data) {
        // Observes the new model as local field 0 in place of the previous one, so that
        // onFieldChange receives its property changes.
        this.updateRegistration(0, data);
        this.data = data;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        // 196 is the id that setVariable maps to setData.
        this.notifyPropertyChanged(196);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so any pending bits are dropped. Bit 32 is part of
            // every mask in executeBindings, so every view is refreshed anyway.
            this.mDirtyFlags = 32L;
        }

        this.requestRebind();
    }

    @Override
    public final void onClick(int tag, View view) {
        // The tag is not checked because only one listener exists. With a null view model the
        // click does nothing.
        FactorsActions viewModel = this.viewModel;
        boolean hasViewModel = viewModel != null;
        if (hasViewModel) {
            viewModel.onClick();
        }

    }

    /**
     * Field 0 maps to bit 1, which every view mask contains, so it refreshes everything driven by
     * the model. Returning false for other ids leaves the bindings alone.
     */
    private boolean onChangeData(DetailRequest data, int fieldId) {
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
        // Only local field 0, the model registered in setData, is observed.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeData((DetailRequest) object, fieldId);
    }

    static {
        // With both left null, mapBindings finds views only by their layout binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // An unknown id returns false, which tells the caller that the variable does not belong to
        // this layout.
        if (60 == variableId) {
            setViewModel((FactorsActions) variable);
        } else if (196 == variableId) {
            setData((DetailRequest) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
