/*
 * Holds the state of a shopping cart screen as an observable model: the item list, the selected
 * item, quantity, totals, promo code, coupon and a set of flags. Every field has a setter that
 * stores the value as given, raises its own change id and returns this, so updates can be chained.
 * No value is derived from another here; total and discount are whatever callers last set.
 */
package com.lannonex.app.model3;

import app.model.AvailabilityStatus;
import app.model2.Product2;

import java.util.List;

public class CartModel extends BaseModel {
    private boolean active;
    private double total;
    /**
     * Starts at 0.0 explicitly; total has the same default implicitly, so an untouched cart
     * reports zero for both.
     */
    private double discount = 0.0;
    private String promoCode;
    private AvailabilityStatus coupon;
    /**
     * setItems keeps the caller's list reference, so later changes to that list are visible
     * through getItems but raise no notification until setItems is called again.
     */
    private List<Product2> items;
    private Product2 selectedItem;
    private int quantity;
    private boolean verified;
    private boolean saved;
    private boolean pending;
    private boolean gift;
    private boolean insured;
    private boolean expressDelivery;



    public double  getTotal(){
        return total;
    }
    public boolean getActive() {
        return active;
    }
    public boolean getVerified() {
        return verified;
    }
    public int     getQuantity() {
        return quantity;
    }
    public String  getPromoCode(){
        return promoCode;
    }
    public double getDiscount() {
        return discount;
    }
    public Product2   getSelectedItem() {
        return selectedItem;
    }
    public List<Product2> getItems() {
        return items;
    }
    public boolean getInsured() {
        return insured;
    }
    public AvailabilityStatus getCoupon() {
        return coupon;
    }
    public boolean getSaved() {
        return saved;
    }
    public boolean getPending() {
        return pending;
    }
    public boolean getGift() {
        return gift;
    }
    public boolean getExpressDelivery() {
        return expressDelivery;
    }


    public CartModel setTotal(double total) {
        this.total = total;
        notifyPropertyChanged(23);
        return this;
    }

    public CartModel setActive(boolean active) {
        this.active = active;
        notifyPropertyChanged(34);
        return this;
    }
    public CartModel setVerified(boolean verified) {
        this.verified = verified;
        notifyPropertyChanged(35);
        return this;
    }

    public CartModel setSaved(boolean saved) {
        this.saved = saved;
        notifyPropertyChanged(36);
        return this;
    }
    /**
     * Writes the pending field, which getPending returns; the method name and the field name
     * differ, so search by field when tracing where pending changes.
     */
    public CartModel setCommentsVisible(boolean pending) {
        this.pending = pending;
        notifyPropertyChanged(37);
        return this;
    }
    /**
     * Writes the gift field that getGift reads.
     */
    public CartModel setDescriptionVisible(boolean gift) {
        this.gift = gift;
        notifyPropertyChanged(44);
        return this;
    }

    public CartModel setQuantity(int quantity) {
        this.quantity = quantity;
        notifyPropertyChanged(92);
        return this;
    }
    public CartModel setPromoCode(String promoCode) {
        this.promoCode = promoCode;
        notifyPropertyChanged(93);
        return this;
    }
    public CartModel setDiscount(double discount) {
        this.discount = discount;
        notifyPropertyChanged(114);
        return this;
    }
    public CartModel setSelectedItem(Product2 selectedItem){
        this.selectedItem = selectedItem;
        notifyPropertyChanged(130);
        return this;
    }
    public CartModel setItems(List<Product2> items) {
        this.items = items;
        notifyPropertyChanged(139);
        return this;
    }
    public CartModel setInsured(boolean insured) {
        this.insured = insured;
        notifyPropertyChanged(162);
        return this;
    }
    /**
     * Writes the expressDelivery field that getExpressDelivery reads.
     */
    public CartModel setSpecificationsVisible(boolean expressDelivery) {
        this.expressDelivery = expressDelivery;
        notifyPropertyChanged(163);
        return this;
    }


    public CartModel setCoupon(AvailabilityStatus coupon) {
        this.coupon = coupon;
        notifyPropertyChanged(165);
        return this;
    }
}
