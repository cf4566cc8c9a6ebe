package com.lannonex.app.handler;

import app.model2.Review2;

/**
 * Callbacks that ProductCommentAdapter call on the handler bound to them.
 */
public interface CommentListener2 {

    void onDislike(Review2 review);

    void onLike(Review2 review);
}
