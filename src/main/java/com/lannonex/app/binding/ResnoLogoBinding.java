/*
 * Binds a detail layout to an OptionsState and a DetailHandler, filling DetailScreenBinding's
 * views plus a cart layout of its own. Setters and observed changes OR bits into mDirtyFlags.
 * executeBindings swaps the flags out and re-reads the getters whose bits are set. It then derives
 * the progress bar's visibility from enabled, selected and busy, setting scratch bits on its local
 * copy to decide which extra getters to call. Three buttons forward clicks to the handler through
 * ClickListener ids.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lannonex.app.R;
import com.lannonex.app.generated.callback.ClickListener;
import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.state.OptionsState;
import com.lannonex.app.handler.DetailHandler;
import com.lannonex.app.view.BaseButton;
import com.lannonex.app.view.BaseTextView;

public class ResnoLogoBinding extends DetailScreenBinding
    implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These fill slots 9 to 11 of the 12-slot bindings array; executeBindings touches none of
        // the three views.
        sViewsWithIds.put(R.id.img_resno_logo, 9);
        sViewsWithIds.put(R.id.btn_retry, 10);
        sViewsWithIds.put(R.id.progress_bar_optional, 11);
    }

    @NonNull
    private final LinearLayout layoutCart;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback2;

    public ResnoLogoBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ResnoLogoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ProgressBar) bindings[1]
                , (BaseButton) bindings[7]
                , (BaseButton) bindings[4]
                , (BaseButton) bindings[5]
                , (BaseButton) bindings[10]
                , (LinearLayout) bindings[6]
                , (ImageView) bindings[9]
                , (FrameLayout) bindings[0]
                , (LinearLayout) bindings[3]
                , (BaseTextView) bindings[2]
                , (ProgressBar) bindings[11]
        );
        this.progressBar.setTag(null);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.actionBar.setTag(null);
        this.frame.setTag(null);
        this.infoPanel.setTag(null);
        this.titleView.setTag(null);
        this.layoutCart = (LinearLayout) bindings[8];
        this.layoutCart.setTag(null);
        setRootTag(root);
        mCallback1 = new ClickListener(this, 1);
        mCallback3 = new ClickListener(this, 3);
        mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is contained in every mask executeBindings tests, so this one bit refreshes
            // every view and reattaches the listeners.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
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

    @Override
    public void setHandler(@Nullable DetailHandler handler) {
        // Bit 0x2 is never tested in executeBindings; the handler is only read when a click
        // arrives.
        this.handler = handler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setContent(@Nullable OptionsState content) {
        // Observes the content in slot 0; bit 0x1 is in every mask, so replacing the content
        // re-reads all its getters.
        updateRegistration(0, content);
        this.content = content;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return handleDirtyFlag((OptionsState) object, fieldId);
        }
        return false;
    }

    // maps a changed property id of the content to its dirty bit
    private boolean handleDirtyFlag(OptionsState vm, int fieldId) {
        // Traced through executeBindings: id 116 (0x4) drives infoPanel and the progress bar, 70
        // (0x8) actionBar and the progress bar, 21 (0x10) layoutCart and the progress bar, and 190
        // (0x20) only the title text.
        switch(fieldId) {
            case 0: {
                synchronized(this) {
                        this.mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 116: {
                synchronized(this) {
                        this.mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 70: {
                synchronized(this) {
                        this.mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 21: {
                synchronized(this) {
                        this.mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 190: {
                synchronized(this) {
                        this.mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String vmLabel = null;
        OptionsState vm = this.content;
        boolean vmSelected;
        boolean vmBusy;
        boolean vmVisible;

        // 0x5d, the progress bar's mask, is 0x40, 0x10, 0x8, 0x4 and 0x1, because that visibility
        // depends on enabled, selected and busy together.
        if ((dirtyFlags & 0x7dL) != 0) {
            if ((dirtyFlags & 0x49L) != 0 && vm != null) {
                vmSelected = vm.getSelected();
            } else {
                vmSelected = false;
            }
            if ((dirtyFlags & 0x61L) != 0 && vm != null) {
                vmLabel = vm.getLabel();
            }
            if ((dirtyFlags & 0x51L) != 0 && vm != null) {
                vmBusy = vm.getBusy();
            } else {
                vmBusy = false;
            }
            if ((dirtyFlags & 0x5dL) != 0) {
                if (vm != null) {
                    vmVisible = vm.getEnabled();
                } else {
                    vmVisible = false;
                }
                // Enabled false sets scratch bit 0x200 on the local copy, which triggers the extra
                // getSelected call below.
                if (vmVisible) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            } else {
                vmVisible = false;
            }
        } else {
            vmSelected = false;
            vmBusy = false;
            vmVisible = false;
        }

        // the selection is only needed when the content is not visible
        if ((dirtyFlags & 0x200L) != 0 && vm != null) {
            // If only id 116 changed (0x4) and getEnabled is false, 0x49 was clear and vmSelected
            // still holds the default false, so this call supplies the real value.
            vmSelected = vm.getSelected();
        }

        boolean neitherVisibleNorSelected;
        if ((dirtyFlags & 0x5dL) != 0) {
            // Scratch bit 0x100 means the progress bar may show, so busy must be known; if enabled
            // is true this is false and busy is not needed.
            neitherVisibleNorSelected = !(vmVisible || vmSelected);
            if (neitherVisibleNorSelected) {
                dirtyFlags |= 0x100L;
            } else {
                dirtyFlags |= 0x80L;
            }
        } else {
            neitherVisibleNorSelected = false;
        }

        boolean notVmBusy;
        if ((dirtyFlags & 0x100L) != 0) {
            // Busy is re-read because 0x51 may have been clear, leaving vmBusy at its false
            // default although the progress bar depends on it.
            if (vm != null) {
                vmBusy = vm.getBusy();
            }
            notVmBusy = !vmBusy;
        } else {
            notVmBusy = false;
        }

        // Enabled false, selected false and busy false make this true and show the progress bar;
        // any one of them true makes it false.
        boolean progressBarVisible = (dirtyFlags & 0x5dL) != 0 && neitherVisibleNorSelected && notVmBusy;

        if ((dirtyFlags & 0x5dL) != 0) {
            BindingAdapters.setVisibleOrGone(this.progressBar, progressBarVisible);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Callback ids do not follow button order: firstButton gets id 3, secondButton id 1
            // and thirdButton id 2, matching onClick's cases.
            this.firstButton.setOnClickListener(mCallback3);
            this.secondButton.setOnClickListener(mCallback1);
            this.thirdButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            BindingAdapters.setVisibleOrGone(this.actionBar, vmSelected);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            BindingAdapters.setVisibleOrGone(this.infoPanel, vmVisible);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, vmLabel);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // layoutCart is the one view this class adds to the superclass's set, and its
            // visibility follows busy.
            BindingAdapters.setVisibleOrGone(this.layoutCart, vmBusy);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // The handler is read at click time; while it is null clicks do nothing, and no handler
        // method receives the content or the clicked view.
        DetailHandler handler = this.handler;

        switch(sourceId) {
            case 3: {
                if (handler != null) {
                    handler.onFirstButtonClick();
                }
                break;
            }
            case 1: {
                if (handler != null) {
                    handler.onSecondButtonClick();
                }
                break;
            }
            case 2: {
                if (handler != null) {
                    handler.onThirdButtonClick();
                }
                break;
            }
        }
    }

    /**
     * The all-ones start value is replaced by 0x40 when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 60 goes to setHandler and 196 to setContent; other ids return false.
        if (60 == variableId) {
            setHandler((DetailHandler) variable);
        } else if (196 == variableId) {
            setContent((OptionsState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
