/*
 * Binds a video detail layout to a detail-state view model. It shows or hides the player, a second
 * video view, a controls row and a loading indicator, and starts playback through
 * BindingAdapters.playVideo. Setting the view model, or a change in one of its observed
 * properties, sets a bit in dirtyFlags, and executeBindings then calls only the adapters whose
 * masks match. setHandler discards its argument and setVariable accepts only the view-model id, so
 * this binding sets no click listener.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.lannonex.app.handler.ContentItem;
import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.state.DetailState;

public class VideoPlayerBinding2 extends VideoPlayerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    /**
     * Bits: 0x1 view model, 0x4 through 0x80 properties 142, 191, 192, 195, 21 and 85 in that
     * order, and 0x100 full invalidate. Bit 0x2 is never set here, since setHandler does nothing.
     */
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final FrameLayout playerContainer;
    @NonNull
    private final LinearLayout controlsLayout;
    @NonNull
    private final ProgressBar loadingIndicator;

    public VideoPlayerBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private VideoPlayerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 1 is the PlayerView and index 2 the VideoView, both held by the base class; 1
        // reserves the observed slot for the view model.
        super(bindingComponent, root, 1
                , (PlayerView) bindings[1]
                , (VideoView) bindings[2]);
        this.videoPlayer.setTag(null);
        this.playerContainer = (FrameLayout) bindings[0];
        this.playerContainer.setTag(null);
        this.controlsLayout = (LinearLayout) bindings[3];
        this.controlsLayout.setTag(null);
        this.loadingIndicator = (ProgressBar) bindings[4];
        this.loadingIndicator.setTag(null);
        this.videoView.setTag(null);
        setRootTag(root);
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
            // A full invalidate uses 0x100 because 0x1 through 0x80 are taken by the view model
            // and its six properties, and every mask in executeBindings includes 0x100.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVideoState((DetailState) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVideoState(DetailState viewModel, int fieldId) {
        // fieldId 0 shares bit 0x1 with setViewModel; unlisted ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 142) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 191) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 192) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 195) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 21) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 85) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setHandler(@Nullable ContentItem Handler) {
        // not used, ignore

    }

    @Override
    public void setViewModel(@Nullable DetailState viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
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
        // viewModel
        DetailState viewModel = this.viewModel;
        // viewModel.ready
        boolean viewModelReady = false;
        // viewModel.busy
        boolean viewModelSub = false;
        // viewModel.item
        ContentItem viewModelItem = null;
        // viewModel.label
        String viewModelCaption = null;
        // viewModel.payload
        Object viewModelPayload = null;
        // viewModel.code
        String viewModelCode = null;
        // viewModel.label != null
        boolean viewModelCaptionJavaLangObjectNull = false;
        // viewModel.payload != null
        boolean viewModelSubPayloadJavaLangObjectNull = false;

        // Mask 0x1fd is the union of the five group masks below, so any relevant bit enters the
        // read phase.
        if ((dirtyFlags & 0x1fdL) != 0) {

                // Mask 0x181 (bits 0x1, 0x80, 0x100) means property 85 alone refreshes the loading
                // indicator from ready. A null model gives false, which hides it.
                if ((dirtyFlags & 0x181L) != 0) {


                    viewModelReady = (viewModel != null ? viewModel.getReady() : false);
                }
                // Mask 0x11d (bits 0x1, 0x4, 0x8, 0x10, 0x100) reads the item, payload and code
                // that playVideo receives together.
                if ((dirtyFlags & 0x11dL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.item
                            viewModelItem = viewModel.getItem();
                            // read viewModel.payload
                            viewModelPayload = viewModel.getPayload();
                            // read viewModel.code
                            viewModelCode = viewModel.getCode();
                        }

                        // The payload null test runs only for 0x109 (bits 0x1, 0x8, 0x100). For
                        // example, property 192 sets 0x10, so playVideo runs again but the
                        // player's visibility is not touched. Property 191 sets 0x8 and redoes
                        // both.
                        if ((dirtyFlags & 0x109L) != 0) {
                            viewModelSubPayloadJavaLangObjectNull = (viewModelPayload) != (null);
                        }
                }
                if ((dirtyFlags & 0x121L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.label
                            viewModelCaption = viewModel.getLabel();
                        }


                        // The second video view is shown only when the label is non-null, so a
                        // null model hides it.
                        viewModelCaptionJavaLangObjectNull = (viewModelCaption) != (null);
                }
                // Mask 0x141 (bits 0x1, 0x40, 0x100) ties property 21 to the controls row through
                // busy.
                if ((dirtyFlags & 0x141L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.busy
                            viewModelSub = viewModel.getBusy();
                        }


                }
        }
        // batch finished
        if ((dirtyFlags & 0x109L) != 0) {

            // Visibility is applied before playVideo, and both use values from the same snapshot.
            BindingAdapters.setVisibleOrGone(this.videoPlayer, viewModelSubPayloadJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x11dL) != 0) {

            BindingAdapters.playVideo(this.videoPlayer, viewModelPayload, viewModelItem, viewModelCode);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            BindingAdapters.setVisibleOrGone(this.controlsLayout, viewModelSub);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            BindingAdapters.setVisibleOrGone(this.loadingIndicator, viewModelReady);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            // The same label decides visibility and is then passed to setupVideoView with a null
            // second argument.
            BindingAdapters.setVisibleOrGone(this.videoView, viewModelCaptionJavaLangObjectNull);
            BindingAdapters.setupVideoView(this.videoView, viewModelCaption, null);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 196 is accepted; the handler id and any other id return false.
        if (196 == variableId) {
            setViewModel((DetailState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
