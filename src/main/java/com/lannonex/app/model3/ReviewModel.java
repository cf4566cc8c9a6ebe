/*
 * Wraps one UsernameRequest as the review and notifies bound views each time setReview replaces
 * it.
 */
package com.lannonex.app.model3;

import api.request.model.UsernameRequest;

public class ReviewModel extends BaseModel {
    private UsernameRequest review;


    public UsernameRequest getReview() {
        return review;
    }

    public ReviewModel setReview(UsernameRequest review) {
        this.review = review;
        notifyPropertyChanged(188);
        return this;
    }
}
