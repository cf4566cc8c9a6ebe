package com.lannonex.app.ui;

/**
 * Callbacks that StoreFormBinding call on the handler bound to them.
 */
public interface ClickActions {

    void onActionButton();

    void onClickableFrame();

    void onFrameFive();

    void onFrameFour();

    void onFrameSix();

    void onRowOne();

    void onRowTwo();
}
