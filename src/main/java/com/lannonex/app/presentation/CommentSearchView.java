package com.lannonex.app.presentation;

/**
 * Callbacks that OrderItemBindingImpl call on the handler bound to them.
 */
public interface CommentSearchView {

    void onClick();
}
