package com.lannonex.app.handler;

/**
 * Callbacks that AccountFormBinding2 call on the handler bound to them.
 */
public interface ChangePasswordView2 {

    void onSecondOptionClick();

    void onSubmitClick();
}
