/*
 * Holds one ProductFeatureValue contact; its setter fires id 63, the same id that
 * SettingsViewModel fires.
 */
package com.lannonex.app.address;

import app.model2.ProductFeatureValue;

public class ContactViewModel extends ViewModelBase {
    private ProductFeatureValue contact;

    public ProductFeatureValue getContact() {
        return contact;
    }

    public ContactViewModel setContact(ProductFeatureValue contact) {
        this.contact = contact;
        notifyPropertyChanged(63);
        return this;
    }

}
