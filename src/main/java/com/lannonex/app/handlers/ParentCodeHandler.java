package com.lannonex.app.handlers;

/**
 * Callbacks that ReferralCodeBinding call on the handler bound to them.
 */
public interface ParentCodeHandler {

    void onCodeClick();

    void onSendClick();
}
