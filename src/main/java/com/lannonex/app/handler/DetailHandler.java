package com.lannonex.app.handler;

/**
 * Callbacks that ResnoLogoBinding, RetryBinding call on the handler bound to them.
 */
public interface DetailHandler {

    void onFirstButtonClick();

    void onFirstClick();

    void onSecondButtonClick();

    void onSecondClick();

    void onThirdButtonClick();

    void onThirdClick();
}
