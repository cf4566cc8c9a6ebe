/*
 * Binds a country-selector layout to two variables: an EmptyRequest view model and a LanguageItem.
 * Property changes on the view model control whether the root view and a details layout are
 * visible. The LanguageItem receives the minus and plus button clicks. Setters and observed
 * property changes only set bits in mDirtyFlags and request a rebind; executeBindings later reads
 * and clears those bits and updates just the views whose bits are set. Clicks go through
 * ClickListener instances that call back into onClick, which reads languageItem at the moment of
 * the click.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannonex.app.R;
import com.lannonex.app.generated.callback.ClickListener;
import com.lannonex.app.data.LanguageItem;
import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.model3.BaseModel;
import com.lannonex.app.model3.EmptyRequest;

public class CountrySelectorBinding extends FragmentChangeLanguageBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout rootLayout;
    private final LinearLayout minusButton;
    private final LinearLayout plusButton;
    private final LinearLayout detailsLayout;
    private final View.OnClickListener minusListener;
    private final View.OnClickListener plusListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 16, so the
     * first executeBindings pass refreshes every view and attaches the click listeners.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spinner_countries, 5);
    }

    public CountrySelectorBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a six-slot array from the layout's tagged views plus sViewsWithIds,
        // which places the spinner at index 5; the private constructor then reads each view from a
        // fixed index of this array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CountrySelectorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (LinearLayout)bindings[1], (Spinner)bindings[5]);
        this.root.setTag((Object)null);
        this.rootLayout = (FrameLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.minusButton = (LinearLayout)bindings[2];
        this.minusButton.setTag((Object)null);
        this.plusButton = (LinearLayout)bindings[3];
        this.plusButton.setTag((Object)null);
        this.detailsLayout = (LinearLayout)bindings[4];
        this.detailsLayout.setTag((Object)null);
        this.setRootTag(root);
        // The source ids 1 and 2 are the cases in onClick.
        this.minusListener = new ClickListener(this, 1);
        this.plusListener = new ClickListener(this, 2);
        // Must run after both listeners exist, because the full pass it triggers attaches them to
        // the buttons.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, but bit 16 is part of every mask tested in executeBindings,
            // so a pending update cannot be lost by the overwrite.
            this.mDirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
        case 0:
            return this.onViewModelChange((EmptyRequest)object, fieldId);
        default:
            return false;
        }
    }

    /**
     * Maps the observed model's property ids to dirty bits: id 0 sets bit 1, id 90 sets bit 4 and
     * id 21 sets bit 8; returning true tells the base class a rebind is needed, while any other id
     * returns false and is ignored.
     */
    private boolean onViewModelChange(EmptyRequest viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else if (fieldId == 90) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        } else if (fieldId == 21) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public void setLanguageItem(LanguageItem LanguageItem) {
        this.languageItem = LanguageItem;
        synchronized(this) {
            // Bit 2 is in none of the masks checked in executeBindings; no bound view depends on
            // languageItem, since onClick reads the field only when a click happens.
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setViewModel(EmptyRequest EmptyRequest) {
        // Slot 0 matches the case in onFieldChange, so property changes on the new model reach
        // onViewModelChange, and re-registering the slot stops listening to the previous model.
        this.updateRegistration(0, EmptyRequest);
        this.mViewModel = EmptyRequest;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(196);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing the flags under the lock means changes arriving during this
            // pass set fresh bits and lead to another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        BaseModel viewModel = this.mViewModel;
        boolean viewModelDisplayDetailsLayout = false;
        boolean viewModelMainLayoutVisibility = false;
        if ((29L & dirtyFlags) != 0L) {
            // Mask 25 is bits 16, 8 and 1: a full refresh, property id 21, or a new model; with a
            // null model the value stays false.
            if ((dirtyFlags & 25L) != 0L && viewModel != null) {
                viewModelDisplayDetailsLayout = viewModel.getBusy();
            }

            // Mask 21 is bits 16, 4 and 1, so property id 90 or a new model recomputes the root
            // visibility.
            if ((dirtyFlags & 21L) != 0L && viewModel != null) {
                viewModelMainLayoutVisibility = viewModel.getMainLayoutVisibility();
            }
        }

        if ((dirtyFlags & 21L) != 0L) {
            BindingAdapters.setVisibleOrGone(this.root, viewModelMainLayoutVisibility);
        }

        // Only a full refresh attaches the listeners; they are final and set once in the
        // constructor.
        if ((dirtyFlags & 16L) != 0L) {
            this.minusButton.setOnClickListener(this.minusListener);
            this.plusButton.setOnClickListener(this.plusListener);
        }

        if ((dirtyFlags & 25L) != 0L) {
            BindingAdapters.setVisibleOrGone(this.detailsLayout, viewModelDisplayDetailsLayout);
        }

    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // A null languageItem turns either click into a no-op.
        switch(sourceId) {
        case 1:
            LanguageItem LanguageItem = this.languageItem;
            boolean languageItemNotNull = LanguageItem != null;
            if (languageItemNotNull) {
                LanguageItem.onMinusClick();
            }
            break;
        case 2:
            LanguageItem = this.languageItem;
            languageItemNotNull = LanguageItem != null;
            if (languageItemNotNull) {
                LanguageItem.onPlusClick();
            }
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (60 == variableId) {
            setLanguageItem((LanguageItem) variable);
        } else if (196 == variableId) {
            setViewModel((EmptyRequest) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
