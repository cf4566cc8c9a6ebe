/*
 * Holds one GameCarousel checkout for a bound view, set through a chaining setter.
 */
package com.lannonex.app.address;

import android.content.Context;

import app.model2.GameCarousel;

public class CheckoutViewModel extends ViewModelBase {
    private GameCarousel checkout;

    public GameCarousel getCheckout() {
        return checkout;
    }

    public CheckoutViewModel(Context context) {

    }

    /**
     * Fires 51, as the cart, shipping and wallet models do for their main object.
     */
    public CheckoutViewModel setCheckout(GameCarousel checkout) {
        this.checkout = checkout;
        notifyPropertyChanged(51);
        return this;
    }

}
