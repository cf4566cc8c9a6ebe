package com.lannonex.app.handler;

/**
 * Callbacks that FilterPriceBinding call on the handler bound to them.
 */
public interface FilterPresenter {

    void onDecreaseClick();

    void onIncreaseClick();
}
