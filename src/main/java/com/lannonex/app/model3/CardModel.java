/*
 * Wraps one ShippingAddress as the card and notifies bound views whenever setCard replaces it.
 */
package com.lannonex.app.model3;

import api.request.model.ShippingAddress;

public class CardModel extends BaseModel {
    private ShippingAddress card;


    public ShippingAddress getCard() {
        return card;
    }

    public CardModel setCard(ShippingAddress card) {
        this.card = card;
        notifyPropertyChanged(3);
        return this;
    }
}
