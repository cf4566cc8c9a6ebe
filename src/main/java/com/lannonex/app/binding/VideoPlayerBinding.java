/*
 * Abstract base exposing a PlayerView and a VideoView from a video layout, plus a DetailState view
 * model with a getter; a subclass supplies setViewModel and setHandler.
 */
package com.lannonex.app.binding;

import android.view.View;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.lannonex.app.state.DetailState;
import com.lannonex.app.handler.ContentItem;

public abstract class VideoPlayerBinding extends ViewDataBinding{

    protected DetailState viewModel;
    public final PlayerView videoPlayer;
    public final VideoView videoView;

    /**
     * The View argument is the root passed to ViewDataBinding; the PlayerView and VideoView
     * arguments fill the two public fields.
     */
    protected VideoPlayerBinding(Object localFieldCount, View videoPlayer, int component, PlayerView simpleExoPlayerView, VideoView videoView){
            super(localFieldCount, videoPlayer, component);
            this.videoPlayer = simpleExoPlayerView;
            this.videoView = videoView;
    }

    public abstract void setHandler(ContentItem contentItem);

    public DetailState getViewModel(){
        return this.viewModel;
    }

    public abstract void setViewModel(DetailState DetailState);
}
