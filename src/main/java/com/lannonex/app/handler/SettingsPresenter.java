package com.lannonex.app.handler;

/**
 * Callbacks that AddressFormBinding2 call on the handler bound to them.
 */
public interface SettingsPresenter {

    void onPrimaryClick();

    void onSecondaryClick();
}
