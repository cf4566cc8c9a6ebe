/*
 * Holds an ItemDocument delivery, a note and a day count for a bound view, each set through a
 * setter that returns this for chaining.
 */
package com.lannonex.app.address;

import android.content.Context;

import app.model2.ItemDocument;

public class DeliveryViewModel extends ViewModelBase {
    private ItemDocument delivery;
    private String note;
    private int days;

    public ItemDocument getDelivery() {
        return delivery;
    }

    public String getNote() {
        return note;
    }

    public int getDays() {
        return days;
    }

    public DeliveryViewModel(Context context) {

    }

    /**
     * Stores the delivery without firing any property change, unlike the note and days setters.
     */
    public DeliveryViewModel setDelivery(ItemDocument delivery) {
        this.delivery = delivery;
        return this;
    }

    public DeliveryViewModel setNote(String note) {
        this.note = note;
        notifyPropertyChanged(93);
        return this;
    }

    /**
     * Id 125 is the one that the int setters of several sibling models fire.
     */
    public DeliveryViewModel setDays(int days) {
        this.days = days;
        notifyPropertyChanged(125);
        return this;
    }

}
