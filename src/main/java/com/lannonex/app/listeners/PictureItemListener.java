package com.lannonex.app.listeners;

import app.model2.MediaFile;

/**
 * Callbacks that CategoryItemBinding2 call on the handler bound to them.
 */
public interface PictureItemListener {

    void onPictureClick(MediaFile mediaFile);
}
