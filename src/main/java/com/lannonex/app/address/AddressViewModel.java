/*
 * Holds a region id, a street string and a Product location for a bound view. Each chaining setter
 * stores its value, fires its own property id and returns this.
 */
package com.lannonex.app.address;

import android.content.Context;

import app.model2.Product;

public class AddressViewModel extends ViewModelBase {
    private int regionId;
    private String street;
    private Product location;

    public int getRegionId() {
        return regionId;
    }

    public String getStreet() {
        return street;
    }

    public Product getLocation() {
        return location;
    }

    public AddressViewModel(Context context) {

    }

    /**
     * Fires 125, the id that the int setters of several sibling models also fire.
     */
    public AddressViewModel setRegionId(int regionId) {
        this.regionId = regionId;
        notifyPropertyChanged(125);
        return this;
    }

    public AddressViewModel setStreet(String street) {
        this.street = street;
        notifyPropertyChanged(129);
        return this;
    }

    public AddressViewModel setLocation(Product location) {
        this.location = location;
        notifyPropertyChanged(130);
        return this;
    }

}
