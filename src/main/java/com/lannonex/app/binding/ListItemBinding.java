/*
 * Binds a layout holding a RecyclerView, a search field, an action button and two extra layouts to
 * a NameRequest view model and a ProductClickHandler. The view model is observed in registration
 * slot 0, and each field it reports sets one bit in mDirtyFlags. executeBindings uses masks of
 * those bits to choose which getters to call and which views to refresh. The handler is not
 * observed and is read only when the action button is tapped. Text typed into the search field is
 * written back to the view model's name through inverseBindingListener.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.model3.NameRequest;
import com.lannonex.app.generated.callback.ClickListener;
import com.lannonex.app.handler.ProductClickHandler;
import com.lannonex.app.view.BaseButton;
import com.lannonex.app.view.BaseEditText;

public class ListItemBinding extends SubscriptionsFragmentBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final FrameLayout mboundView0;
    private final View.OnClickListener mCallback0;
    private final BaseButton actionButton;
    private final LinearLayout layoutBadge;
    private final LinearLayout layoutPrice;

    public ListItemBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots, none found by id: 0 is the root frame, 1 the list, 2 the search field, 3 the
        // action button, 4 the badge layout and 5 the price layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The list and search field go to the superclass, which holds them; the other four views
        // are kept in this class.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[1], (BaseEditText) bindings[2]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.actionButton = (BaseButton) bindings[3];
        this.actionButton.setTag(null);
        this.layoutBadge = (LinearLayout) bindings[4];
        this.layoutBadge.setTag(null);
        this.layoutPrice = (LinearLayout) bindings[5];
        this.layoutPrice.setTag(null);
        this.list.setTag(null);
        this.searchInput.setTag(null);
        setRootTag(root);
        mCallback0 = new ClickListener(this, 1);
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
            // 0x40 is part of every mask in executeBindings, so a full bind refreshes every view
            // and installs the click listener and text watcher.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public void setHandler(ProductClickHandler handler) {
        this.handler = handler;
        synchronized (this) {
            // Bit 0x2 appears in no mask, so a new handler refreshes nothing; onClick picks it up
            // when the button is tapped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setViewModel(NameRequest viewModel) {
        // Slot 0 observation replaces any previous model's listener, so only the current model's
        // changes reach onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModelField((NameRequest) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelField(NameRequest viewModel, int fieldId) {
        // Field id 0 means the whole object changed and sets 0x1, which every mask includes. Id 90
        // sets 0x4, for list visibility. Id 42 sets 0x8, for the badge and the list. Id 134 sets
        // 0x10, for the search text. Id 21 sets 0x20, for the price layout. Other ids return false
        // and trigger no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 90) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 42) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 134) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 21) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int callbackId, View callbackArg_0) {
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        ProductClickHandler handler = this.handler;

        handlerJavaLangObjectNull = (handler) != (null);
        // A tap before a handler is set does nothing.
        if (handlerJavaLangObjectNull) {
            handler.onActionButtonClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock lets changes that arrive mid-pass set new bits for a later
            // pass.
            mDirtyFlags = 0;
        }
        NameRequest viewModel = this.viewModel;
        String viewModelText;
        int viewModelDataCount;
        // viewModelDataCount == 0
        boolean viewModelDataCountJavaLangObjectInt0;
        boolean viewModelBusy;
        boolean viewModelMainLayoutVisibility;

        // Mask 0x7d is every bit except 0x2, so any pending change other than a handler swap
        // enters here. Each read below has its own mask, so only the affected getters run.
        if ((dirtyFlags & 0x7dL) != 0) {
            viewModelText = (dirtyFlags & 0x51L) != 0 && viewModel != null ? viewModel.getName() : null;
            // With a null view model the count is taken as 0, which makes the zero test true and
            // so shows the badge layout.
            if ((dirtyFlags & 0x49L) != 0) {
                if (viewModel != null) {
                    viewModelDataCount = viewModel.getDataCount();
                } else {
                    viewModelDataCount = 0;
                }
                viewModelDataCountJavaLangObjectInt0 = (viewModelDataCount) == (0);
            } else {
                viewModelDataCount = 0;
                viewModelDataCountJavaLangObjectInt0 = false;
            }
            if ((dirtyFlags & 0x61L) != 0 && viewModel != null) {
                viewModelBusy = viewModel.getBusy();
            } else {
                viewModelBusy = false;
            }
            // The visibility result is also recorded as a local bit, 0x100 for visible and 0x80
            // for hidden. The data check below tests 0x100 rather than the boolean.
            if ((dirtyFlags & 0x4dL) != 0) {
                if (viewModel != null) {
                    viewModelMainLayoutVisibility = viewModel.getMainLayoutVisibility();
                } else {
                    viewModelMainLayoutVisibility = false;
                }
                if (viewModelMainLayoutVisibility) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            } else {
                viewModelMainLayoutVisibility = false;
            }
        } else {
            viewModelText = null;
            viewModelDataCount = 0;
            viewModelDataCountJavaLangObjectInt0 = false;
            viewModelBusy = false;
            viewModelMainLayoutVisibility = false;
        }

        // the list shows only while the main layout is visible and there is data
        boolean viewModelHasData = (dirtyFlags & 0x100L) != 0
                && ((viewModel != null) ? viewModel.getDataCount() : viewModelDataCount) > 0;
        // Example: a visible main layout with a data count of 3 sets 0x100 and makes hasData true,
        // so the list shows. A count of 0 or a hidden main layout hides it. When a model is
        // present the count is read again from it rather than from the cached value.
        boolean listVisible = (dirtyFlags & 0x4dL) != 0 ? (viewModelMainLayoutVisibility ? viewModelHasData : false) : false;

        if ((dirtyFlags & 0x40L) != 0) {
            this.actionButton.setOnClickListener(mCallback0);
            // The watcher and click listener are installed only on a full bind, since only
            // invalidateAll sets 0x40.
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, inverseBindingListener);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            // The badge layout shows exactly when the data count is zero.
            BindingAdapters.setVisibleOrGone(this.layoutBadge, viewModelDataCountJavaLangObjectInt0);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The price layout follows the model's busy value.
            BindingAdapters.setVisibleOrGone(this.layoutPrice, viewModelBusy);
        }
        if ((dirtyFlags & 0x4dL) != 0) {
            BindingAdapters.setVisibleOrGone(this.list, listVisible);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // TextViewBindingAdapter.setText leaves the field alone when the text already matches.
            // That keeps a value just written back by inverseBindingListener from being set again
            // and moving the cursor.
            TextViewBindingAdapter.setText(this.searchInput, viewModelText);
        }
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x40.
     */
    private long mDirtyFlags = -1L;
    // writes the edited search text back to the view model
    private InverseBindingListener inverseBindingListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(searchInput);
            NameRequest viewModel = ListItemBinding.this.viewModel;
            // Without a view model the typed text is kept only in the field.
            if ((viewModel != null ? 1 : 0) != 0) {
                viewModel.setName(text);
            }
        }
    };

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 60 and 196 select the handler and view model setters. Any other id returns false.
        if (60 == variableId) {
            setHandler((ProductClickHandler) variable);
        } else if (196 == variableId) {
            setViewModel((NameRequest) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
