package com.lannonex.app.screen;

/**
 * Callbacks that StoreListBinding call on the handler bound to them.
 */
public interface AddressScreen {

    void onDetailClick();
}
