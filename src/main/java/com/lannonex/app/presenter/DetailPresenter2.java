package com.lannonex.app.presenter;

/**
 * Callbacks that ItemDetailBinding, ProductDetailBinding5 call on the handler bound to them.
 */
public interface DetailPresenter2 {

    void onBackClick();

    void onBuyClick();

    void onCommentsClick();

    void onFavoriteClick();

    void onMoreReviewsClick();

    void onPlayClick();

    void onRelatedClick();

    void onReviewsClick();

    void onShareClick();

    void onSubscribeClick();

    void onTagsClick();

    void onWatchlistClick();
}
