package com.lannonex.app.handler;

/**
 * Callbacks that AccountFormBinding call on the handler bound to them.
 */
public interface ActionHandler {

    void onCancel();

    void onConfirm();
}
