package com.lannonex.app.handler;

/**
 * Callbacks that ResetPasswordBinding2 call on the handler bound to them.
 */
public interface CheckoutViewModel {

    void onSubmitClick();

    void onTitleClick();
}
