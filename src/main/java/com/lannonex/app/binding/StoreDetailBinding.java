/*
 * Binds a layout with a search field, a main layout, an action layout and a busy layout to a
 * NameModel view model and a ProductsSearchHandler. The view model is registered in slot 0, so
 * each field it reports sets a bit in mDirtyFlags. executeBindings takes those bits and refreshes
 * only the views whose mask they hit. The handler is read only when the action layout is tapped.
 * Typing in the search field writes the text back to the view model's name through
 * inverseBindingListener.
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

import com.lannonex.app.R;
import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.model3.NameModel;
import com.lannonex.app.generated.callback.ClickListener;
import com.lannonex.app.ui.ProductsSearchHandler;
import com.lannonex.app.view.BaseEditText;

public class StoreDetailBinding extends ProductsSearchFragmentBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_gate, 5);
        sViewsWithIds.put(R.id.layout_stores, 6);
        sViewsWithIds.put(R.id.layout_products, 7);
        // Slots 5 to 8 are found by these ids and handed to the superclass. Slots 0 to 4 (root,
        // main layout, search field, action layout, busy layout) are kept in this class.
        sViewsWithIds.put(R.id.layout_categories, 8);
    }

    private final FrameLayout mboundView0;
    private final LinearLayout mainLayout;
    private final View.OnClickListener mCallback0;
    private final BaseEditText searchInput;
    private final LinearLayout actionLayout;
    private final LinearLayout busyLayout;

    public StoreDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private StoreDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the id-found layouts in slot order 8, 5, 7, 6, not in ascending
        // order.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[8], (LinearLayout) bindings[5], (LinearLayout) bindings[7], (LinearLayout) bindings[6]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mainLayout = (LinearLayout) bindings[1];
        this.mainLayout.setTag(null);
        this.searchInput = (BaseEditText) bindings[2];
        this.searchInput.setTag(null);
        this.actionLayout = (LinearLayout) bindings[3];
        this.actionLayout.setTag(null);
        this.busyLayout = (LinearLayout) bindings[4];
        this.busyLayout.setTag(null);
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
            // 0x20 is in every mask of executeBindings, so a full bind refreshes all views and
            // installs the watcher and click listener.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public void setHandler(ProductsSearchHandler handler) {
        this.handler = handler;
        synchronized (this) {
            // Bit 0x2 is in no mask, so a new handler refreshes nothing; onClick reads it when
            // tapped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setViewModel(NameModel viewModel) {
        // Registering in slot 0 replaces any earlier model's listener, so only the current model's
        // changes arrive in onFieldChange.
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
                return onChangeModelField((NameModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelField(NameModel viewModel, int fieldId) {
        // Field id 0 sets 0x1, which every mask includes. Id 90 sets 0x4, for main layout
        // visibility through 0x25. Id 144 sets 0x8, for the search text through 0x29. Id 21 sets
        // 0x10, for the busy layout through 0x31. Other ids return false and trigger no rebind.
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
        } else if (fieldId == 144) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 21) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int callbackId, View callbackArg_0) {
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        ProductsSearchHandler handler = this.handler;

        handlerJavaLangObjectNull = (handler) != (null);
        // A tap before a handler is set is ignored.
        if (handlerJavaLangObjectNull) {
            handler.onActionClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock lets changes that arrive during the pass set new bits for a
            // later pass.
            mDirtyFlags = 0;
        }
        String viewModelText = null;
        boolean viewModelVisibility = false;
        boolean viewModelBusy = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        NameModel viewModel = this.viewModel;

        // Example: a field-21 change leaves only 0x10 set. Masks 0x3d and 0x31 match, so getBusy
        // is read and the busy layout updated, while the name and main layout are untouched. With
        // a null model the text is null and both layouts hide.
        if ((dirtyFlags & 0x3dL) != 0) {
            if ((dirtyFlags & 0x29L) != 0) {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelText = viewModel.getName();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    viewModelBusy = viewModel.getBusy();
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {
                if (viewModel != null) {
                    viewModelVisibility = viewModel.getMainLayoutVisibility();
                }
            }
        }
        if ((dirtyFlags & 0x25L) != 0) {
            BindingAdapters.setVisibleOrGone(this.mainLayout, viewModelVisibility);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // setText skips the field when the text already matches, so a value just written back
            // by inverseBindingListener is not set again.
            TextViewBindingAdapter.setText(this.searchInput, viewModelText);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // On the first pass the text is set above before this watcher is attached, so the
            // initial fill does not run the write-back listener.
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, inverseBindingListener);
            this.actionLayout.setOnClickListener(mCallback0);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            BindingAdapters.setVisibleOrGone(this.busyLayout, viewModelBusy);
        }
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x20.
     */
    private long mDirtyFlags = -1L;
    // writes the edited search text back to the view model
    private InverseBindingListener inverseBindingListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(searchInput);
            NameModel viewModel = StoreDetailBinding.this.viewModel;
            // Without a view model the typed text stays only in the field.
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
            setHandler((ProductsSearchHandler) variable);
        } else if (196 == variableId) {
            setViewModel((NameModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
