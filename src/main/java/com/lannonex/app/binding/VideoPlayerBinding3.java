/*
 * Binds a video screen to a DetailState. setViewModel registers the state for property callbacks,
 * onFieldChanged turns each reported property into a dirty bit, and executeBindings rereads only
 * the getters those bits select before driving the PlayerView, the VideoView and a controls layout
 * through BindingAdapters. Bits 0x4, 0x8, 0x10, 0x20 and 0x40 stand for field ids 142, 191, 192,
 * 195 and 21; 0x1 marks a replaced state or field id 0, and 0x80 a full rebind.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.handler.ContentItem;
import com.lannonex.app.state.DetailState;

public class VideoPlayerBinding3 extends VideoPlayerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.widget.FrameLayout frameContainer;
    @NonNull
    private final android.widget.LinearLayout controlsLayout;

    private long mDirtyFlags = -1L;

    public VideoPlayerBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns four slots: the root, the PlayerView, the VideoView and the controls
        // layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VideoPlayerBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[1]
            , (android.widget.VideoView) bindings[2]
            );
        this.videoPlayer.setTag(null);
        this.frameContainer = (android.widget.FrameLayout) bindings[0];
        this.frameContainer.setTag(null);
        this.controlsLayout = (android.widget.LinearLayout) bindings[3];
        this.controlsLayout.setTag(null);
        this.videoView.setTag(null);
        setRootTag(root);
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
        synchronized(this) {
            // 0x80 is in every mask in executeBindings, so one full rebind refreshes every bound
            // view.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }
    @Override
    public  void setHandler(@Nullable ContentItem handler) {
    }
    @Override
    public void setViewModel(@Nullable DetailState ViewModel) {
        // Moves the property subscription to the new state under local field id 0, which
        // onFieldChange relies on; 196 matches the id setVariable routes here.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFieldChanged((DetailState) object, fieldId);
        }
        return false;
    }
    /**
     * For example, field id 191 sets 0x8, found in 0xfd, 0x9d and 0x89, so item, payload and code
     * are reread, the player's visibility is reset and playVideo runs. Ids 142 and 192 set bits
     * that only 0x9d tests, so playVideo runs without the visibility step. 195 reaches only the
     * label branch, and 21 only the ready branch.
     */
    private boolean onFieldChanged(DetailState ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 142: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 191: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 192: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 195: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 21: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so changes during the pass set new bits
        // instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isReady = false;
        java.lang.String code = null;
        boolean labelIsNotNull = false;
        java.lang.String label = null;
        com.lannonex.app.handler.ContentItem item = null;
        boolean playPlayerValue = false;
        java.lang.Object playPlayerItem = null;
        com.lannonex.app.state.DetailState viewModel = this.viewModel;

        // 0xfd is the union of the three reading masks 0x9d, 0xa1 and 0xc1.
        if ((dirtyFlags & 0xfdL) != 0) {
            if ((dirtyFlags & 0x9dL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.item
                        item = viewModel.getItem();
                        // read viewModel.payload
                        playPlayerItem = viewModel.getPayload();
                        // read viewModel.code
                        code = viewModel.getCode();
                    }
                // This test can sit inside the 0x9d branch because every bit of 0x89 is also in
                // 0x9d, so payload has just been read.
                if ((dirtyFlags & 0x89L) != 0) {

                        // read viewModel.payload != null
                        playPlayerValue = (playPlayerItem) != (null);
                }
            }
            // The label and its null test share one mask, so the videoView's visibility and setup
            // below use the same label value.
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.label
                        label = viewModel.getLabel();
                    }

                    // read viewModel.label != null
                    labelIsNotNull = (label) != (null);
            }
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ready
                        isReady = viewModel.getReady();
                    }
            }
        }
        // With a null state every value keeps its default, so each visibility flag is false and
        // the adapters receive nulls.
        if ((dirtyFlags & 0x89L) != 0) {
            BindingAdapters.setVisibleOrGone(this.videoPlayer, playPlayerValue);
        }
        if ((dirtyFlags & 0x9dL) != 0) {
            // playVideo receives payload, item and code together, so a change to any of bits 0x4,
            // 0x8 or 0x10 reruns it with all three current values.
            BindingAdapters.playVideo(this.videoPlayer, playPlayerItem, item, code);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            BindingAdapters.setVisibleOrGone(this.controlsLayout, isReady);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            BindingAdapters.setVisibleOrGone(this.videoView, labelIsNotNull);
            BindingAdapters.setupVideoView(this.videoView, label, null);
        }
    }

    /**
     * Only id 196 is accepted and routed to setViewModel; any other id returns false, and a value
     * of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (196 == variableId) {
            setViewModel((DetailState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
