package com.lannonex.app.handler;

/**
 * Callbacks that ReviewFormBinding call on the handler bound to them.
 */
public interface CommentAddView {

    void onCommentClick();

    void onTitleClick();
}
