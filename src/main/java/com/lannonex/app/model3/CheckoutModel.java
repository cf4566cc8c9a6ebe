/*
 * Holds the delivery and payment profiles for checkout. Each setter replaces one reference and
 * notifies bound views, and the two are independent, so either may be null while the other is set.
 */
package com.lannonex.app.model3;

import app.model2.UserProfile;
import app.model2.UserProfile2;

public class CheckoutModel extends BaseModel {
    private UserProfile delivery;
    private UserProfile2 payment;


    public UserProfile getDelivery() {
        return delivery;
    }

    public UserProfile2 getPayment() {
        return payment;
    }


    public CheckoutModel setDelivery(UserProfile delivery) {
        this.delivery = delivery;
        notifyPropertyChanged(156);
        return this;
    }

    public CheckoutModel setPayment(UserProfile2 payment) {
        this.payment = payment;
        notifyPropertyChanged(104);
        return this;
    }


}
