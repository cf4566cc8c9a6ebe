/*
 * Holds one cart line for a bound view: an ItemDocument, a sku and a quantity, each set through a
 * setter that returns this for chaining.
 */
package com.lannonex.app.address;

import android.content.Context;

import app.model2.ItemDocument;

public class CartItemViewModel extends ViewModelBase {
    private ItemDocument item;
    private String sku;
    private int quantity;

    public ItemDocument getItem() {
        return item;
    }

    public String getSku() {
        return sku;
    }

    public int getQuantity() {
        return quantity;
    }

    public CartItemViewModel(Context context) {

    }

    public CartItemViewModel setItem(ItemDocument item) {
        this.item = item;
        notifyPropertyChanged(51);
        return this;
    }

    /**
     * Unlike the item and quantity setters, this one fires no property change, so listeners are
     * not told that the sku changed.
     */
    public CartItemViewModel setSku(String sku) {
        this.sku = sku;
        return this;
    }

    public CartItemViewModel setQuantity(int quantity) {
        this.quantity = quantity;
        notifyPropertyChanged(92);
        return this;
    }

}
