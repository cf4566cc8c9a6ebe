package com.lannonex.app.handler;

/**
 * Callbacks that ValidationCodeBinding call on the handler bound to them.
 */
public interface ValidationPresenter {

    void onResendClick();

    void onSubmitClick();
}
