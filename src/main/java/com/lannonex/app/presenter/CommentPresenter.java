package com.lannonex.app.presenter;

/**
 * Callbacks that RatingCommentBinding call on the handler bound to them.
 */
public interface CommentPresenter {

    void onDelete();

    void onEdit();
}
