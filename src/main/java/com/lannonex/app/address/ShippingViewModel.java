/*
 * Holds an ItemDocument shipment, a tracking code and an int weight, each set through a chaining
 * setter that fires its own id.
 */
package com.lannonex.app.address;

import android.content.Context;

import app.model2.ItemDocument;

public class ShippingViewModel extends ViewModelBase {
    private ItemDocument shipment;
    private String trackingCode;
    private int weight;

    public ItemDocument getShipment() {
        return shipment;
    }

    public String getTrackingCode() {
        return trackingCode;
    }

    public int getWeight() {
        return weight;
    }

    public ShippingViewModel(Context context) {

    }

    /**
     * Fires 51, as the cart, checkout and wallet models do; the tracking code and weight setters
     * fire 89 and 125.
     */
    public ShippingViewModel setShipment(ItemDocument shipment) {
        this.shipment = shipment;
        notifyPropertyChanged(51);
        return this;
    }

    public ShippingViewModel setTrackingCode(String trackingCode) {
        this.trackingCode = trackingCode;
        notifyPropertyChanged(89);
        return this;
    }

    public ShippingViewModel setWeight(int weight) {
        this.weight = weight;
        notifyPropertyChanged(125);
        return this;
    }

}
