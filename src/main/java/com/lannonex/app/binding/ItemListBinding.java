/*
 * Binds a list row to an item-request profile and a channel-actions handler. It toggles an
 * empty-state option, a busy option and a recycler view, and attaches a click listener to an
 * action view. Setters and observed property changes set bits in dirtyFlags and request a rebind,
 * and executeBindings takes those bits and recomputes only the visibilities they select. Clicks
 * call the handler's onActionClick without reading the profile.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lannonex.app.generated.callback.ClickListener;
import com.lannonex.app.handler.ChannelActions2;
import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.model3.BaseModel;
import com.lannonex.app.model3.ItemRequest;

public class ItemListBinding extends CommentsBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    /**
     * Bits: 0x1 profile replaced or fully changed, 0x2 handler, 0x4, 0x8 and 0x10 properties 90,
     * 42 and 21, and 0x20 full invalidate. executeBindings also sets 0x80 on its local copy to
     * record that mainLayoutVisibility was true.
     */
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout firstOption;
    @NonNull
    private final LinearLayout actionView;
    @NonNull
    private final LinearLayout secondOption;
    @NonNull
    private final FrameLayout container;
    // OnClickListener
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    public ItemListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // With no viewsWithIds map, all five slots are filled from tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private ItemListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives only the recycler from index 1. The two other views it takes are
        // passed as null.
        super(bindingComponent, root, 1
                , null
                , (RecyclerView) bindings[1]
                , null
        );
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.firstOption = (LinearLayout) bindings[2];
        this.firstOption.setTag(null);
        this.actionView = (LinearLayout) bindings[3];
        this.actionView.setTag(null);
        this.secondOption = (LinearLayout) bindings[4];
        this.secondOption.setTag(null);
        this.commentsRecycler.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new ClickListener(this, 1);
        // Invalidate all
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemState((ItemRequest) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemState(ItemRequest profile, int fieldId) {
        // fieldId 0 shares bit 0x1 with setProfile. Unknown ids return false, so no rebind
        // follows.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 90) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 42) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 21) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setHandler(@Nullable ChannelActions2 Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setProfile(@Nullable ItemRequest profile) {
        // Registers the new profile as the observed object at local field 0, so its property
        // changes reach onChangeItemState.
        updateRegistration(0, profile);
        this.mProfile = profile;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // profile
        BaseModel profile = this.mProfile;
        // profile.mainLayoutVisibility
        boolean profileMainLayoutVisibility = false;
        // profile.dataCount > 0
        boolean profileDataCountProfileDataCount0 = false;
        // profile.dataCount
        int profileDataCount = 0;
        // profile.dataCount == 0
        boolean profileDataCount0ProfileDataCount = false;
        // profile.busy
        boolean profileSubTitle = false;

        // Mask 0x29 (bits 0x1, 0x8, 0x20) drives the empty-state option. With a null profile,
        // dataCount stays 0 and the option is shown.
        if ((dirtyFlags & 0x29L) != 0) {

                if (profile != null) {
                    // read profile.dataCount
                    profileDataCount = profile.getDataCount();
                }


                profileDataCount0ProfileDataCount = (profileDataCount) == (0);

        }
        // Mask 0x31 (bits 0x1, 0x10, 0x20) reads the busy flag for the second option. A null
        // profile gives false, which hides it.
        if ((dirtyFlags & 0x31L) != 0) {


                if (profile != null) {
                    // read profile.busy
                    profileSubTitle = profile.getBusy();
                }


        }
        // Mask 0x2d adds 0x4 to 0x29, so the recycler reacts to property 90 as well as property
        // 42.
        if ((dirtyFlags & 0x2dL) != 0) {


                if (profile != null) {
                    // read profile.mainLayoutVisibility
                    profileMainLayoutVisibility = profile.getMainLayoutVisibility();
                }
                if ((dirtyFlags & 0x2dL) != 0) {
                    // The branch bit is written only to the local snapshot. It lets the dataCount
                    // > 0 test below run only when mainLayoutVisibility is true.
                    if (profileMainLayoutVisibility) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }

        }

        // dataCount is read again from the profile because the earlier read happens only under
        // 0x29. A change of property 90 alone sets 0x4, which misses 0x29, so profileDataCount
        // would still be 0.
        if ((dirtyFlags & 0x80L) != 0) {


                // read profile.dataCount > 0
                profileDataCountProfileDataCount0 = (profile != null ? profile.getDataCount() : profileDataCount) > (0);
        }

        // profile.mainLayoutVisibility && profile.dataCount > 0
        boolean recyclerVisible = (dirtyFlags & 0x2dL) != 0 ? (profileMainLayoutVisibility ? profileDataCountProfileDataCount0 : false) : false;
        // batch finished

        if ((dirtyFlags & 0x29L) != 0) {

            // Shown only when the count equals exactly 0.
            BindingAdapters.setVisibleOrGone(this.firstOption, profileDataCount0ProfileDataCount);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Attached only on a full invalidate; the listener object is built once in the
            // constructor.
            this.actionView.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            BindingAdapters.setVisibleOrGone(this.secondOption, profileSubTitle);
        }
        if ((dirtyFlags & 0x2dL) != 0) {

            // For example, mainLayoutVisibility true with dataCount 3 gives true, and the recycler
            // is shown. If visibility is false, the recycler is hidden whatever the count.
            BindingAdapters.setVisibleOrGone(this.commentsRecycler, recyclerVisible);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // handler
        ChannelActions2 Handler = mHandler;


        // The handler is copied first, so a concurrent setHandler cannot null it between the check
        // and the call. A null handler makes the click a no-op.
        if ((Handler) != (null)) {


            Handler.onActionClick();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 60 and 196 match the setters' notifyPropertyChanged ids; any other id returns false.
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
