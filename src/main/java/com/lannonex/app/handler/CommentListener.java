package com.lannonex.app.handler;

import app.model2.ProductReview;

/**
 * Callbacks that CommentAdapter2 call on the handler bound to them.
 */
public interface CommentListener {

    void onCommentDislike(ProductReview productReview);

    void onCommentLike(ProductReview productReview);
}
