package com.lannonex.app.viewmodel;

/**
 * Callbacks that ProductDetailBinding2 call on the handler bound to them.
 */
public interface FragmentModel {

    void onActionClicked();

    void onBackClicked();

    void onBuyClicked();

    void onPlayClicked();

    void onShareClicked();

    void onTextSection3Clicked();
}
