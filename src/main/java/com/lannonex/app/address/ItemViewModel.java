/*
 * Holds one PostalAddress item; setItem stores it, fires id 4 and returns this for chaining.
 */
package com.lannonex.app.address;

import app.model2.PostalAddress;

public class ItemViewModel extends ViewModelBase {
    private PostalAddress item;

    public PostalAddress getItem() {
        return item;
    }

    public ItemViewModel setItem(PostalAddress item) {
        this.item = item;
        notifyPropertyChanged(4);
        return this;
    }

}
