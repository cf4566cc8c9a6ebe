package com.lannonex.app.viewmodel;

/**
 * Callbacks that ContentDetailBinding call on the handler bound to them.
 */
public interface CapsuleViewModel {

    void onBackClick();

    void onCastClick();

    void onLikeClick();

    void onMoreClick();

    void onOverlayClick();

    void onPlayClick();

    void onPosterClick();

    void onSubscribeClick();

    void onTrailerClick();
}
