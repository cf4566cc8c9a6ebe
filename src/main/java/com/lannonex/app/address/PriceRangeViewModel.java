/*
 * Holds a Page range, an int tier and a MediaFile price. Each chaining setter stores its value and
 * fires its own id.
 */
package com.lannonex.app.address;

import app.model2.MediaFile;
import app.model2.Page;

public class PriceRangeViewModel extends ViewModelBase {
    private Page range;
    private int tier;
    private MediaFile price;

    public Page getRange() {
        return range;
    }

    public int getTier() {
        return tier;
    }

    public MediaFile getPrice() {
        return price;
    }

    public PriceRangeViewModel setRange(Page range) {
        this.range = range;
        notifyPropertyChanged(120);
        return this;
    }

    public PriceRangeViewModel setTier(int tier) {
        this.tier = tier;
        notifyPropertyChanged(125);
        return this;
    }

    /**
     * Fires 155 for the price, while the range fires 120 and the tier fires the shared 125.
     */
    public PriceRangeViewModel setPrice(MediaFile price) {
        this.price = price;
        notifyPropertyChanged(155);
        return this;
    }

}
