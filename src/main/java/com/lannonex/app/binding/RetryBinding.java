/*
 * Binds the OptionsState in content to a title, panels shown or hidden, a buttons row and a
 * progress bar, and routes three button clicks to a DetailHandler. setContent observes the state
 * in slot 0, while setHandler only stores the handler, which onClick reads when a click arrives.
 * Property changes set bits in dirtyFlags, and executeBindings clears them and rereads just the
 * getters whose masks match. The progress bar depends on enabled, selected and busy together, so
 * the pass notes which branch each conditional took and rereads selected and busy only on branches
 * that need them.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lannonex.app.R;
import com.lannonex.app.generated.callback.ClickListener;
import com.lannonex.app.handler.DetailHandler;
import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.state.OptionsState;
import com.lannonex.app.view.BaseButton;
import com.lannonex.app.view.BaseTextView;

public class RetryBinding extends DetailScreenBinding implements ClickListener.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 9, 10 and 11 are found by view id and passed to the superclass without tag clearing;
     * the tagged views have their tags cleared in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_resno_logo, 9);
        sViewsWithIds.put(R.id.btn_retry, 10);
        sViewsWithIds.put(R.id.progress_bar_optional, 11);
    }
    private final ProgressBar progressBar2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Bits are 0x1 for content set or property 0, 0x2 for handler set, 0x4 for property 116
     * (enabled), 0x8 for property 70 (selected), 0x10 for property 21 (busy), 0x20 for property
     * 190 (label) and 0x40 for a full rebind. Bits 0x80 to 0x400 are set only in the local copy
     * inside executeBindings.
     */
    private long dirtyFlags = -1L;

    private final LinearLayout buttonsLayout;

    public RetryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private RetryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are twelve slots: the first superclass argument is null, the next ten come from
        // slots 7, 4, 5, 10, 6, 9, 0, 3, 2 and 11, and slots 1 and 8 stay here.
        super(bindingComponent, root, 1
                , null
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
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.actionBar.setTag(null);
        this.frame.setTag(null);
        this.infoPanel.setTag(null);
        this.titleView.setTag(null);
        this.progressBar2 = (ProgressBar) bindings[1];
        this.progressBar2.setTag(null);
        this.buttonsLayout = (LinearLayout) bindings[8];
        this.buttonsLayout.setTag(null);
        setRootTag(root);
        // The source id, not the field name, picks the handler method: firstButton gets id 3
        // (onThirdClick), secondButton gets id 1 (onFirstClick) and thirdButton gets id 2
        // (onSecondClick).
        mCallback3 = new ClickListener(this, 2);
        mCallback4 = new ClickListener(this, 3);
        mCallback5 = new ClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x40L;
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
    public void setHandler(DetailHandler Handler) {
        // Bit 0x2 is in no executeBindings mask, since onClick reads handler at click time; while
        // it is null, clicks are ignored.
        this.handler = Handler;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setContent(OptionsState content) {
        updateRegistration(0, content);
        this.content = content;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onItemChanged((OptionsState) object, fieldId);
        }
        return false;
    }

    /**
     * Turns the state's property ids into bits; any other id returns false, so it causes no
     * rebind.
     */
    private boolean onItemChanged(OptionsState item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 116) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 70) {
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
        else if (fieldId == 190) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        DetailHandler handler = this.handler;
        boolean handlerJavaLangObjectNull = false;
        switch(sourceId) {
            case 2: {
                handlerJavaLangObjectNull = (handler) != (null);

                if (handlerJavaLangObjectNull) {
                    handler.onSecondClick();
                }
                return;
            }
            case 3: {
                handlerJavaLangObjectNull = (handler) != (null);

                if (handlerJavaLangObjectNull) {
                    handler.onThirdClick();
                }
                return;
            }
            case 1: {
                handlerJavaLangObjectNull = (handler) != (null);

                if (handlerJavaLangObjectNull) {
                    handler.onFirstClick();
                }
                return;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String itemLabel = null;
        boolean itemSelected = false;
        boolean itemBusy = false;
        boolean itemEnabled = false;
        boolean itemNotEnabledNorSelected = false;
        boolean itemNotBusy = false;
        boolean progressVisible = false;
        OptionsState item = content;
        // 0x7d is the union of all content masks; without any of those bits, no getter runs.
        if ((dirtyFlags & 0x7dL) != 0) {


                if ((dirtyFlags & 0x49L) != 0) {

                        if (item != null) {
                            // read item.selected
                            itemSelected = item.getSelected();
                        }
                }
                if ((dirtyFlags & 0x61L) != 0) {

                        if (item != null) {
                            // read item.label
                            itemLabel = item.getLabel();
                        }
                }
                if ((dirtyFlags & 0x51L) != 0) {

                        if (item != null) {
                            // read item.busy
                            itemBusy = item.getBusy();
                        }
                }
                if ((dirtyFlags & 0x5dL) != 0) {

                        if (item != null) {
                            // read item.enabled
                            itemEnabled = item.getEnabled();
                        }
                    // Records the branch enabled takes: 0x400 when true and 0x200 when false. Only
                    // the false branch needs selected, since enabled ? true : selected ignores
                    // selected otherwise.
                    if((dirtyFlags & 0x5dL) != 0) {
                        if(itemEnabled) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                }
        }

        // Example: property 116 alone (0x4) with enabled false; 0x4 & 0x49 is zero, so selected
        // was not read above, but 0x200 is now set, so it is read here.
        if ((dirtyFlags & 0x200L) != 0) {

                if (item != null) {
                    // read item.selected
                    itemSelected = item.getSelected();
                }
        }

        if ((dirtyFlags & 0x5dL) != 0) {

                // read !(item.enabled ? true : item.selected)
                itemNotEnabledNorSelected = !(itemEnabled ? true : itemSelected);
            // 0x100 marks the only case where busy decides the progress bar, with neither enabled
            // nor selected true; otherwise 0x80 is set and itemNotBusy stays false.
            if((dirtyFlags & 0x5dL) != 0) {
                if(itemNotEnabledNorSelected) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }

        if ((dirtyFlags & 0x100L) != 0) {

                if (item != null) {
                    // read item.busy
                    itemBusy = item.getBusy();
                }
                // read !item.busy
                itemNotBusy = !itemBusy;
        }

        // progress is shown only while neither enabled, selected nor busy
        progressVisible = ((dirtyFlags & 0x5dL) != 0) ? ((itemNotEnabledNorSelected) ? (itemNotBusy) : (false)) : false;
        // Click listeners are attached only on the full rebind.
        if ((dirtyFlags & 0x40L) != 0) {

            this.firstButton.setOnClickListener(mCallback4);
            this.secondButton.setOnClickListener(mCallback5);
            this.thirdButton.setOnClickListener(mCallback3);
        }
        // actionBar follows selected, infoPanel follows enabled, titleView shows the label,
        // progressBar2 follows progressVisible and buttonsLayout follows busy.
        if ((dirtyFlags & 0x49L) != 0) {

            BindingAdapters.setVisibleOrGone(this.actionBar, itemSelected);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            BindingAdapters.setVisibleOrGone(this.infoPanel, itemEnabled);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, itemLabel);
        }
        if ((dirtyFlags & 0x5dL) != 0) {

            BindingAdapters.setVisibleOrGone(this.progressBar2, progressVisible);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            BindingAdapters.setVisibleOrGone(this.buttonsLayout, itemBusy);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 60 sets the handler and id 196 sets the content; other ids return false.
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
