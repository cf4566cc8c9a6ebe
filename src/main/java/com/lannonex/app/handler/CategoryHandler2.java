package com.lannonex.app.handler;

import app.model2.Store;

/**
 * Callbacks that StoreItemBinding call on the handler bound to them.
 */
public interface CategoryHandler2 {

    void onStoreClicked(Store store);
}
