/*
 * Holds a note, an int amount and a Product2 payment method, each set through a chaining setter
 * that fires its own id.
 */
package com.lannonex.app.address;

import android.content.Context;

import app.model2.Product2;

public class PaymentFormViewModel extends ViewModelBase {
    private String note;
    private int amount;
    private Product2 paymentMethod;

    public String getNote() {
        return note;
    }

    public int getAmount() {
        return amount;
    }

    public Product2 getPaymentMethod() {
        return paymentMethod;
    }

    public PaymentFormViewModel(Context context) {

    }

    /**
     * Fires 89, as ShippingViewModel does for its tracking code; amount and method reuse 125 and
     * 130, as in PaymentViewModel.
     */
    public PaymentFormViewModel setNote(String note) {
        this.note = note;
        notifyPropertyChanged(89);
        return this;
    }

    public PaymentFormViewModel setAmount(int amount) {
        this.amount = amount;
        notifyPropertyChanged(125);
        return this;
    }

    public PaymentFormViewModel setPaymentMethod(Product2 paymentMethod) {
        this.paymentMethod = paymentMethod;
        notifyPropertyChanged(130);
        return this;
    }

}
