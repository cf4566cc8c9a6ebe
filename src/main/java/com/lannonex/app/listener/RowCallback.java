package com.lannonex.app.listener;

/**
 * Callbacks that VitrinAdapter call on the handler bound to them.
 */
public interface RowCallback {

    void onLastRowBound();
}
