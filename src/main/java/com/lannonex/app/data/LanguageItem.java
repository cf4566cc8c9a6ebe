package com.lannonex.app.data;

/**
 * Callbacks that CountrySelectorBinding call on the handler bound to them.
 */
public interface LanguageItem {

    void onMinusClick();

    void onPlusClick();
}
