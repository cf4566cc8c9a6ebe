/*
 * Holds one ProductListBlock notification; setNotification stores it, fires id 126 and returns
 * this so calls can be chained.
 */
package com.lannonex.app.address;

import app.model2.ProductListBlock;

public class NotificationViewModel extends ViewModelBase {
    private ProductListBlock notification;

    public ProductListBlock getNotification() {
        return notification;
    }

    public NotificationViewModel setNotification(ProductListBlock notification) {
        this.notification = notification;
        notifyPropertyChanged(126);
        return this;
    }

}
