package com.lannonex.app.handler;

/**
 * Callbacks that ReviewBinding call on the handler bound to them.
 */
public interface ReviewPresenter {

    void onCancelClick();

    void onSubmitClick();
}
