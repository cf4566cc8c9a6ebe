package com.lannonex.app.ui;

import app.model2.ItemDocument;

/**
 * Callbacks that ImageItemBinding4, PictureItemBinding call on the handler bound to them.
 */
public interface PictureHandler {

    void onDeliveryClicked(ItemDocument itemDocument);

    void onItemClick(ItemDocument itemDocument);
}
