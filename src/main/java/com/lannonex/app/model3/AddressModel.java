/*
 * Wraps one DocumentReview as the address and announces each replacement to bound views through
 * BaseModel's observable support.
 */
package com.lannonex.app.model3;

import api.request.model.DocumentReview;

public class AddressModel extends BaseModel {
    private DocumentReview address;


    public DocumentReview getAddress() {
        return address;
    }

    public AddressModel setAddress(DocumentReview address) {
        this.address = address;
        notifyPropertyChanged(127);
        return this;
    }
}
