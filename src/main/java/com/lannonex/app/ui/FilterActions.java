package com.lannonex.app.ui;

/**
 * Callbacks that FilterPanelBinding call on the handler bound to them.
 */
public interface FilterActions {

    void onApply();

    void onClear();

    void onReset();
}
