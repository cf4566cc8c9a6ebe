package com.lannonex.app.controller;

/**
 * Callbacks that MapFragmentBindingImpl call on the handler bound to them.
 */
public interface SettingsModel {

    void onFooterClick();
}
