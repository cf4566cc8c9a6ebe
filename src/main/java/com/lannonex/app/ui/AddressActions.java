package com.lannonex.app.ui;

/**
 * Callbacks that AddressFormBinding call on the handler bound to them.
 */
public interface AddressActions {

    void onPrimaryClick();

    void onSecondaryClick();
}
