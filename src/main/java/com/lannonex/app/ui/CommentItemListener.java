package com.lannonex.app.ui;

import app.model2.Review;

/**
 * Callbacks that CommentAdapter call on the handler bound to them.
 */
public interface CommentItemListener {

    void onDislike(Review review);

    void onLike(Review review);
}
