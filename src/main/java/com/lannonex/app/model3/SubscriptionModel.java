/*
 * Wraps one StoreReview as the subscription and notifies bound views each time setSubscription
 * replaces it.
 */
package com.lannonex.app.model3;

import api.request.model.StoreReview;

public class SubscriptionModel extends BaseModel {
    private StoreReview subscription;


    public StoreReview getSubscription() {
        return subscription;
    }

    public SubscriptionModel setSubscription(StoreReview subscription) {
        this.subscription = subscription;
        notifyPropertyChanged(167);
        return this;
    }
}
