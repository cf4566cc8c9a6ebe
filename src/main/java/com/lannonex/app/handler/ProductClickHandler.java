package com.lannonex.app.handler;

/**
 * Callbacks that ListItemBinding, ProductSearchBinding call on the handler bound to them.
 */
public interface ProductClickHandler {

    void onActionButtonClick();

    void onSearchClick();
}
