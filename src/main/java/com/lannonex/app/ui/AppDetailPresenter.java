package com.lannonex.app.ui;

/**
 * Callbacks that ProductDetailBinding8 call on the handler bound to them.
 */
public interface AppDetailPresenter {

    void onBuyClicked();

    void onFavoriteClicked();

    void onPriceClicked();

    void onReviewClicked();

    void onShareClicked();

    void onSpecsClicked();
}
