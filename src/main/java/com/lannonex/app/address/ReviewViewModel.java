package com.lannonex.app.address;

import app.model2.Pricing;

/**
 * Only the review field is kept. getReview returns whatever setReview last stored, or null before
 * the first call.
 */
public class ReviewViewModel extends ViewModelBase {
    private Pricing review;

    public Pricing getReview() {
        return review;
    }


    public ReviewViewModel setRating(int rating) {
        // The value is not stored; only the change is notified.
        notifyPropertyChanged(78);
        return this;
    }

    public ReviewViewModel setComment(String comment) {
        // The value is not stored; only the change is notified.
        notifyPropertyChanged(93);
        return this;
    }

    public ReviewViewModel setReview(Pricing review) {
        this.review = review;

        notifyPropertyChanged(178);
        return this;
    }

}
