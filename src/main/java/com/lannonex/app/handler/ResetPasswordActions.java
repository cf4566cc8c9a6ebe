package com.lannonex.app.handler;

/**
 * Callbacks that FragmentProfileBindingImpl, LoginBinding call on the handler bound to them.
 */
public interface ResetPasswordActions {

    void onBackClick();

    void onPrimaryActionClick();

    void onSecondaryActionClick();

    void onSubmitClick();
}
