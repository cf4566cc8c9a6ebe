package com.lannonex.app.ui;

import app.model2.Store2;

/**
 * Callbacks that RatingItemBinding call on the handler bound to them.
 */
public interface ItemClickHandler {

    void onItemClick(Store2 store);
}
