package com.lannonex.app.ui;

/**
 * Callbacks that StoreDetailBinding call on the handler bound to them.
 */
public interface ProductsSearchHandler {

    void onActionClick();
}
