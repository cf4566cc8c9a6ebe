package com.lannonex.app.handler;

/**
 * Callbacks that BindingAdapters call on the handler bound to them.
 */
public interface ContentItem {

    void onPlaybackEnded();

    void setPlaying(boolean value);
}
