/*
 * Binds a layout with a title field, an icon image and a footer to a TitleState page model and a
 * LoginContract view model. Setters and model change callbacks record what changed as bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and
 * refreshes only the views whose masks they hit. The page model is observed through registration
 * slot 0. The view model is only read when the icon is clicked. Edits to the title text flow back
 * to the page model through inverseBindingListener.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lannonex.app.R;
import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.state.TitleState;
import com.lannonex.app.generated.callback.ClickListener;
import com.lannonex.app.contract.LoginContract;
import com.lannonex.app.view.BaseTextView;

public class ContentBinding2 extends ContentBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The content frame is found by this id and lands in slot 4 of the five-slot array. Slots
        // 0 to 3 hold the root, title, icon and footer as the constructor reads them.
        sViewsWithIds.put(R.id.content, 4);
    }

    private final LinearLayout mboundView0;
    private final View.OnClickListener mCallback0;
    private final LinearLayout footerLayout;

    public ContentBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ContentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, and setPageModel uses it to observe the page model.
        super(bindingComponent, root, 1
                , (ImageView) bindings[2], (FrameLayout) bindings[4], (BaseTextView) bindings[1]
        );
        this.imageView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.footerLayout = (LinearLayout) bindings[3];
        this.footerLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // A single callback with id 1 is built once and attached to the icon on the first full
        // bind.
        mCallback0 = new ClickListener(this, 1);
        // Sets the full-bind bit so the first binding pass installs the listeners and fills every
        // view.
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
            // Bit 0x10 is in every mask that executeBindings tests (0x1d, 0x15, 0x19 and 0x10), so
            // this one bit refreshes all views and reattaches the click listener and text watcher.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(LoginContract viewModel) {
        // No registration is made, and bit 0x2 is in none of executeBindings' masks, so a new view
        // model changes no view. onClick reads this field at click time instead.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setPageModel(TitleState pageModel) {
        // Registering in slot 0 replaces any earlier page model's listener and routes this model's
        // property changes to onFieldChange with localFieldId 0.
        updateRegistration(0, pageModel);
        this.pageModel = pageModel;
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
                return onChangeModelField((TitleState) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelField(TitleState pageModel, int fieldId) {
        // Field id 0 means the whole object changed and sets 0x1, which every view mask contains.
        // Id 186 sets 0x4, which only the title mask 0x15 contains. Id 21 sets 0x8, which only the
        // footer mask 0x19 contains. A true result lets the base class schedule a rebind, and
        // other ids return false and cause none.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 186) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 21) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int callbackId, View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        LoginContract viewModel = this.viewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click that arrives before any view model is set is ignored.
        if (viewModelJavaLangObjectNull) {
            viewModel.onIconClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags under the lock means a change that lands while views
            // are being updated sets fresh bits and gets its own pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String pageModelTitle = null;
        TitleState pageModel = this.pageModel;
        boolean pageModelBusy = false;

        // Example: a field-186 change leaves only 0x4 set. Masks 0x1d and 0x15 match, so the title
        // is reread and written, while 0x19 fails and the footer is left alone. With a null page
        // model the title becomes null and busy stays false.
        if ((dirtyFlags & 0x1dL) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                if (pageModel != null) {
                    // read pageModel.title
                    pageModelTitle = pageModel.getTitle();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (pageModel != null) {
                    // read pageModel.busy
                    pageModelBusy = pageModel.getBusy();
                }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.imageView.setOnClickListener(mCallback0);
            // Installs the watcher whose after-change hook runs inverseBindingListener, which is
            // the only path by which typing reaches the page model.
            TextViewBindingAdapter.setTextWatcher(this.titleView, null, null, null, inverseBindingListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The footer follows the model's busy value.
            BindingAdapters.setVisibleOrGone(this.footerLayout, pageModelBusy);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, pageModelTitle);
        }
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 0x10 before
     * any pass runs.
     */
    private long mDirtyFlags = -1L;
    // writes the edited title back to the page model
    private InverseBindingListener inverseBindingListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String title = TextViewBindingAdapter.getTextString(titleView);
            TitleState pageModel = ContentBinding2.this.pageModel;
            // With no page model the edit stays only in the view.
            if ((pageModel != null ? 1 : 0) != 0) {
                pageModel.setTitle(title);
            }
        }
    };

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 60 and 196 route to the view model and page model setters. Any other id returns
        // false, so the caller knows this layout has no such variable.
        if (60 == variableId) {
            setViewModel((LoginContract) variable);
        } else if (196 == variableId) {
            setPageModel((TitleState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
