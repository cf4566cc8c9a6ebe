/*
 * Holds one Transaction tag; setTag stores it, fires id 171 and returns this for chaining.
 */
package com.lannonex.app.address;

import app.model2.Transaction;

public class TagViewModel extends ViewModelBase {
    private Transaction tag;

    public Transaction getTag() {
        return tag;
    }

    public TagViewModel setTag(Transaction tag) {
        this.tag = tag;
        notifyPropertyChanged(171);
        return this;
    }

}
