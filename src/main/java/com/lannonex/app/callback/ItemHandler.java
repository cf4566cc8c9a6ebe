package com.lannonex.app.callback;

import app.model2.Page;

/**
 * Callbacks that ImageItemBinding2, ItemImageBinding, SliderAdapter call on the handler bound to
 * them.
 */
public interface ItemHandler {

    void onItemClick(Page page);

    void onRangeSelected(Page page);
}
