/*
 * Binds a form whose single BaseEditText is two-way bound to the title of the TitleRequest in
 * formState, and whose two clickable rows call confirm and cancel on the ActionHandler in
 * formActions. Property changes on the model set bits in a shared dirtyFlags word under the object
 * lock. executeBindings takes and clears that word, reads only the matching getters and updates
 * only the matching views. The container and a status row are shown or hidden from the model's
 * mainLayoutVisibility and busy values, and the listeners are attached only on the full rebind
 * that invalidateAll requests.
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

import com.lannonex.app.generated.callback.ClickListener;
import com.lannonex.app.handler.ActionHandler;
import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.model3.TitleRequest;
import com.lannonex.app.view.BaseEditText;

public class AccountFormBinding extends FormBinding implements ClickListener.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout firstLayout;
    private final LinearLayout secondLayout;
    private final LinearLayout statusLayout;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final FrameLayout rootLayout;

    // writes the edited text back into formState.title
    private InverseBindingListener valueListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String left = TextViewBindingAdapter.getTextString(AccountFormBinding.this.input);
            TitleRequest right = AccountFormBinding.this.formState;
            boolean rightNullFlag = false;
            rightNullFlag = (right) != (null);
            if (rightNullFlag) {
                right.setTitle(left);
            }
        }
    };
    /**
     * Bits are 0x1 for the whole model, 0x4 for property 90 (visibility), 0x8 for property 197
     * (title), 0x10 for property 21 (busy) and 0x20 for a full rebind. The word starts with every
     * bit set, and the constructor's invalidateAll narrows it to 0x20.
     */
    private long dirtyFlags = -1L;

    public AccountFormBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a six-slot array from the inflated root; slots 1 and 2 go to the
        // superclass as container and input, and the rest are kept here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AccountFormBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[1]
                , (BaseEditText) bindings[2]
        );
        this.container.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstLayout = (LinearLayout) bindings[3];
        this.firstLayout.setTag(null);
        this.secondLayout = (LinearLayout) bindings[4];
        this.secondLayout.setTag(null);
        this.statusLayout = (LinearLayout) bindings[5];
        this.statusLayout.setTag(null);
        this.input.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        // Runs last so that every field, callbacks included, exists before the first pass attaches
        // them.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onItemChanged((TitleRequest) object, fieldId);
        }
        return false;
    }

    /**
     * Turns a property id reported by the observed TitleRequest into the bit of the views that
     * depend on it; any other id returns false, so it causes no rebind.
     */
    private boolean onItemChanged(TitleRequest item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 90) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 197) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // The handler is read when the click arrives, so a new formActions value works without a
        // rebind; a null handler, or a sourceId other than 1 or 2, makes the click do nothing.
        ActionHandler handler = formActions;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        handlerJavaLangObjectNull =  (handler != null);
        if (sourceId != 1) {
            if(sourceId == 2) {


                if (handlerJavaLangObjectNull) {

                    handler.onCancel();
                }
            }
        }
        else {
            if (handlerJavaLangObjectNull) {

                handler.onConfirm();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change reported during this pass
        // sets fresh bits for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // A null formState leaves every local at its default: a null title and false for both
        // visibility flags.
        TitleRequest item = formState;
        java.lang.String itemTitle = null;
        boolean itemBusy = false;
        boolean itemMainLayoutVisibility = false;
        // 0x3d is the union of all model masks. Example: property 197 alone gives 0x8; 0x8 & 0x29
        // is non-zero, so the title is read and set, while 0x8 & 0x25 and 0x8 & 0x31 are zero, so
        // both visibility calls are skipped.
        if ((dirtyFlags & 0x3dL) != 0) {


                if ((dirtyFlags & 0x29L) != 0) {

                        if (item != null) {
                            // read item.title
                            itemTitle = item.getTitle();
                        }
                }
                if ((dirtyFlags & 0x31L) != 0) {

                        if (item != null) {
                            // read item.busy
                            itemBusy = item.getBusy();
                        }
                }
                if ((dirtyFlags & 0x25L) != 0) {

                        if (item != null) {
                            // read item.mainLayoutVisibility
                            itemMainLayoutVisibility = item.getMainLayoutVisibility();
                        }
                }
        }
        if ((dirtyFlags & 0x25L) != 0) {

            BindingAdapters.setVisibleOrGone(this.container, itemMainLayoutVisibility);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            this.firstLayout.setOnClickListener(mCallback1);
            this.secondLayout.setOnClickListener(mCallback2);
            TextViewBindingAdapter.setTextWatcher(this.input, null, null, null, valueListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            BindingAdapters.setVisibleOrGone(this.statusLayout, itemBusy);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            TextViewBindingAdapter.setText(this.input, itemTitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
