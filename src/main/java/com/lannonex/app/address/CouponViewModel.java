/*
 * Holds a coupon code string and a FeedItem coupon. setCode fires 64 and setCoupon fires 199, and
 * both return this for chaining.
 */
package com.lannonex.app.address;

import app.model2.FeedItem;

public class CouponViewModel extends ViewModelBase {
    private String code;
    private FeedItem coupon;

    public String getCode() {
        return code;
    }

    public FeedItem getCoupon() {
        return coupon;
    }

    public CouponViewModel setCode(String code) {
        this.code = code;
        notifyPropertyChanged(64);
        return this;
    }

    public CouponViewModel setCoupon(FeedItem coupon) {
        this.coupon = coupon;
        notifyPropertyChanged(199);
        return this;
    }

}
