/*
 * Binds a detail layout to an ItemRequest profile and a ChannelActions2 handler. The profile's
 * entry supplies a banner and three texts, its data count switches between the list and another
 * layout, its busy flag shows a layout, and its code is bound both ways to commentInput. Each of
 * seven profile property ids sets its own bit in mDirtyFlags, and executeBindings clears the bits
 * and refreshes only the views whose masks they hit. A click on commentsList calls the handler's
 * onSubmitClick.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lannonex.app.generated.callback.ClickListener;
import com.lannonex.app.handler.ChannelActions2;
import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.model3.ItemRequest;
import com.lannonex.app.view.BaseEditText;
import com.lannonex.app.view.BaseTextView;
import app.model2.ItemDocument;
import app.model2.MediaFile;

public class ChannelItemBinding2 extends CommentsBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There are no id-only views, so all ten slots come from tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // listeners
    @NonNull
    private InverseBindingListener nameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(commentInput);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            ItemRequest model = mProfile;


            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {



                model.setCode(callbackArg_0);
            }
        }
    };

    /**
     * Pending-work bits: 0x1 means the profile was replaced or changed as a whole, 0x2 the handler
     * was replaced, 0x4 through 0x80 stand for property ids 100, 15, 51, 33, 42 and 21 in that
     * order, and 0x100 asks for a full refresh.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final BaseTextView mboundView2;
    @NonNull
    private final BaseTextView mboundView3;
    @NonNull
    private final BaseTextView mboundView4;
    /**
     * Slot 8; it is shown only when the data count is 0.
     */
    @NonNull
    private final LinearLayout mboundView5;
    /**
     * Slot 9; it is shown while the profile is busy.
     */
    @NonNull
    private final LinearLayout mboundView6;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ChannelItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ChannelItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed object, the profile registered in slot 0.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[6]
                , (RecyclerView) bindings[7]
                , (BaseEditText) bindings[5]
        );
        this.commentsList.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (BaseTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (BaseTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (BaseTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[8];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[9];
        this.mboundView6.setTag(null);
        this.commentsRecycler.setTag(null);
        this.commentInput.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 1);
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

    @Override
    public void setHandler(@Nullable ChannelActions2 Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            // The handler is read at click time, and bit 0x2 is in no mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setProfile(@Nullable ItemRequest Profile) {
        // Points observation slot 0 at the new profile; a null profile just clears the slot.
        updateRegistration(0, Profile);
        this.mProfile = Profile;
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
                return onChannelFieldChange((ItemRequest) object, fieldId);
        }
        return false;
    }

    private boolean onChannelFieldChange(ItemRequest ChannelField, int fieldId) {
        // Example: id 42 sets 0x40, which hits only mask 0x141, so only the count-driven
        // visibility is redone. Id 51 sets 0x10, which hits both 0x11d and 0x111 and refreshes the
        // banner and the three entry texts. Other ids return false and trigger no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 100) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 15) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 51) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 33) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 42) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 21) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks every binding dirty and schedules a rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is in every mask below, so this single bit refreshes every view and attaches
            // the listeners.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }


    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        ChannelActions2 handler = this.mHandler;


        handlerJavaLangObjectNull = (handler) != (null);
        // With no handler, the click is dropped.
        if (handlerJavaLangObjectNull) {

            handler.onSubmitClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Bits are taken and cleared under the lock so that changes made during this pass
            // schedule another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String profileEntryNativeName = null;
        boolean profileDataCountInt0 = false;
        boolean profileBusy = false;
        // field values
        java.lang.String profileEntryDescription = null;
        MediaFile profileEntryMobileBanner = null;
        java.lang.String profileEntryName = null;
        java.lang.String profileLabel = null;
        int profileCount = 0;
        ItemDocument profileEntry = null;
        ItemRequest profile = this.mProfile;
        int profileDataCount = 0;
        java.lang.String profileCode = null;
        boolean profileDataCountInt0Int = false;

        // Mask 0x1fd is every bit except the handler bit 0x2.
        if ((dirtyFlags & 0x1fdL) != 0) {




            // Mask 0x11d is 0x100|0x10|0x8|0x4|0x1: ids 51, 15 and 100 all affect the banner,
            // whose loader also takes the label and count.
            if ((dirtyFlags & 0x11dL) != 0) {
                if (profile != null) {

                    profileEntry = profile.getEntry();
                    profileCount = profile.getCount();
                    profileLabel = profile.getLabel();
                }
                // The three entry texts are read only for mask 0x111 (id 51), although the banner
                // is read whenever the outer block runs.
                if ((dirtyFlags & 0x111L) != 0) {
                    if (profileEntry != null) {
                        profileEntryNativeName = profileEntry.getNativeName();
                        profileEntryDescription = profileEntry.getDescription();
                        profileEntryName = profileEntry.getName();
                    }
                }
                if (profileEntry != null) {

                    profileEntryMobileBanner = profileEntry.getMobileBanner();
                }


            }
            // Mask 0x141 is 0x100|0x40|0x1, which is property id 42.
            if ((dirtyFlags & 0x141L) != 0) {
                if (profile != null) {
                    profileDataCount = profile.getDataCount();
                }
                // the list shows when there are entries, the empty layout otherwise
                profileDataCountInt0Int = profileDataCount == 0;
                // A count of 0 shows mboundView5 only, and a count of 3 shows commentsRecycler
                // only; a negative count makes both flags false, so both views are gone.
                profileDataCountInt0 = profileDataCount > 0;
            }
            // Mask 0x181 is property id 21, the busy flag.
            if ((dirtyFlags & 0x181L) != 0) {
                if (profile != null) {

                    profileBusy = profile.getBusy();
                }
            }
            // Mask 0x121 is property id 33, the code shown in commentInput.
            if ((dirtyFlags & 0x121L) != 0) {
                if (profile != null) {

                    profileCode = profile.getCode();
                }
            }
        }
        if ((dirtyFlags & 0x141L) != 0) {

            BindingAdapters.setVisibleOrGone(this.mboundView5, profileDataCountInt0Int);
            BindingAdapters.setVisibleOrGone(this.commentsRecycler, profileDataCountInt0);
        }
        if ((dirtyFlags & 0x11dL) != 0) {

            // Without a profile or entry, this passes null, null and 0.
            BindingAdapters.loadThumbnailImage(this.mboundView1, profileEntryMobileBanner, profileLabel, profileCount);
        }
        // The listeners are attached once, on a full refresh only.
        if ((dirtyFlags & 0x100L) != 0) {

            this.commentsList.setOnClickListener(mCallback2);
            TextViewBindingAdapter.setTextWatcher(this.commentInput, null, null, null, nameListener);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, profileEntryName);
            TextViewBindingAdapter.setText(this.mboundView3, profileEntryNativeName);
            TextViewBindingAdapter.setText(this.mboundView4, profileEntryDescription);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            BindingAdapters.setVisibleOrGone(this.mboundView6, profileBusy);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            TextViewBindingAdapter.setText(this.commentInput, profileCode);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 60 goes to setHandler and 196 to setProfile; any other id returns false.
        boolean variableSet = true;
        if (60 == variableId) {
            setHandler((ChannelActions2) variable);
        } else if (196 == variableId) {
            setProfile((ItemRequest) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
