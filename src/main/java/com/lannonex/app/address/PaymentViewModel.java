/*
 * Holds a reference string, an int amount and a Product2 payment, each set through a chaining
 * setter that fires its own id.
 */
package com.lannonex.app.address;

import android.content.Context;

import app.model2.Product2;

public class PaymentViewModel extends ViewModelBase {
    private String reference;
    private int amount;
    private Product2 payment;

    public String getReference() {
        return reference;
    }

    public int getAmount() {
        return amount;
    }

    public Product2 getPayment() {
        return payment;
    }

    public PaymentViewModel(Context context) {

    }

    /**
     * Fires 93, the id DeliveryViewModel fires for its note.
     */
    public PaymentViewModel setReference(String reference) {
        this.reference = reference;
        notifyPropertyChanged(93);
        return this;
    }

    public PaymentViewModel setAmount(int amount) {
        this.amount = amount;
        notifyPropertyChanged(125);
        return this;
    }

    /**
     * Fires 130, as AddressViewModel does for its location.
     */
    public PaymentViewModel setPayment(Product2 payment) {
        this.payment = payment;
        notifyPropertyChanged(130);
        return this;
    }

}
