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
import com.lannonex.app.handlers.ParentCodeHandler;
import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.model3.MediaRequest;
import com.lannonex.app.view.BaseEditText;

import api.request.model.ReferralRequest;

/**
 * Binds a MediaRequest to a referral code form. The code input is two-way bound, and two clickable
 * rows are dispatched to the handler.
 */
public class ReferralCodeBinding extends ParentCodeFragmentBinding implements ClickListener.ClickHandler  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout rowOne;
    private final LinearLayout rowTwo;
    private final LinearLayout rowThree;
    private final FrameLayout container3;

    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;
    // writes the edited text back to item.media.referralCode
    private InverseBindingListener referralCodeListener = new InverseBindingListener() {

        @Override
        public void onChange() {
            // item != null
            boolean hasItem = false;
            // item.media
            ReferralRequest item_media = null;
            String codeInputText = null;
            // item
            MediaRequest item = ReferralCodeBinding.this.item;
            codeInputText = TextViewBindingAdapter.getTextString(codeInput);
            hasItem = (item) != (null);
            if(hasItem)
            {
                item_media = item.getMedia();
                if((item_media) != (null))
                    item_media.setReferralCode(codeInputText);
            }
        }
    };

    public ReferralCodeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ReferralCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 1 is the container and index 2 the code input, both held by the superclass;
        // mapBindings was told 6 views.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[1]
            , (BaseEditText) bindings[2]
            );
        this.container.setTag(null);
        this.container3 = (FrameLayout) bindings[0];
        this.container3.setTag(null);
        this.rowOne = (LinearLayout) bindings[3];
        this.rowOne.setTag(null);
        this.rowTwo = (LinearLayout) bindings[4];
        this.rowTwo.setTag(null);
        this.rowThree = (LinearLayout) bindings[5];
        this.rowThree.setTag(null);
        this.codeInput.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 2);
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is set only here, and it is the only bit that attaches the click listeners and
            // the text watcher.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    // field ids are the generated BR values
    private boolean onReferralFieldChanged(MediaRequest item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 90) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 140) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setHandler(ParentCodeHandler handler) {
        this.handler = handler;
        synchronized(this) {
            // No mask in executeBindings includes 0x2. The handler is read at click time instead,
            // so changing it needs no view update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setItem(MediaRequest item) {
        updateRegistration(0, item);
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onReferralFieldChanged((MediaRequest) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReferralRequest media = null;
        boolean item_mainLayoutVisibility = false;
        String media_referralCode = null;
        boolean item_busy = false;
        MediaRequest item = this.item;

        // 0x29 = 0x20 | 0x8 (field 140) | 0x1.
        if ((dirtyFlags & 0x29L) != 0) {

                // read item.media
                media = (item != null) ? item.getMedia() : null;


                // read item.media.referralCode
                media_referralCode = (media != null) ? media.getReferralCode() : null;
        }
        // 0x31 = 0x20 | 0x10 (field 21) | 0x1.
        if ((dirtyFlags & 0x31L) != 0) {

                // read item.busy
                item_busy = (item != null) ? item.getBusy() : false;
        }
        // 0x25 = 0x20 | 0x4 (field 90) | 0x1.
        if ((dirtyFlags & 0x25L) != 0) {

                // read item.mainLayoutVisibility
                item_mainLayoutVisibility = (item != null) ? item.getMainLayoutVisibility() : false;
        }

        if ((dirtyFlags & 0x25L) != 0) {

                BindingAdapters.setVisibleOrGone(this.container, item_mainLayoutVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0) {

                BindingAdapters.setVisibleOrGone(this.rowThree, item_busy);
        }
        if ((dirtyFlags & 0x20L) != 0) {

                // Runs only after invalidateAll. setTextWatcher replaces the previously tracked
                // watcher rather than adding a second one.
                this.rowOne.setOnClickListener(mCallback1);
                this.rowTwo.setOnClickListener(mCallback2);
                TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, referralCodeListener);
        }
        if ((dirtyFlags & 0x29L) != 0) {

                // If the watcher's write-back raises field 140, this sets the same text again.
                // TextViewBindingAdapter.setText leaves equal text alone, so the round trip does
                // not loop.
                TextViewBindingAdapter.setText(this.codeInput, media_referralCode);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // handler != null
        boolean hasHandler = false;
        // handler
        ParentCodeHandler handler = this.handler;
        // sourceId
        int callbackSourceId = sourceId;
        hasHandler = (handler) != (null);
        // Without a handler clicks are ignored, and a source id other than 1 or 2 does nothing.
        if (hasHandler) {
            if ((callbackSourceId == 1)) {
                handler.onCodeClick();
            }
            else if ((callbackSourceId == 2)) {
                handler.onSendClick();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (60 == variableId) {
            setHandler((ParentCodeHandler) variable);
        } else if (196 == variableId) {
            setItem((MediaRequest) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
