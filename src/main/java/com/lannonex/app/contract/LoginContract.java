package com.lannonex.app.contract;

/**
 * Callbacks that ContentBinding2, ProductDetailBinding4 call on the handler bound to them.
 */
public interface LoginContract {

    void onIconClick();

    void onIconClicked();
}
