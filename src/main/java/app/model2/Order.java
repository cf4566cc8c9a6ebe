/*
 * Snapshot of an order: creation time, status, shipping address, tracking code, its line items and
 * a set of price figures. Every figure is stored exactly as supplied; no setter computes or checks
 * one from another, so the values agree only if whoever fills them makes them agree. Setters
 * return this for chaining.
 */
package app.model2;

import app.model.OrderStatus;
import java.util.List;

public class Order extends BaseModel {
    /**
     * createdDate is a long holding whatever time value is supplied; this and the other primitive
     * fields read 0 when never set.
     */
    private long createdDate;
    private double discountCodeAmount;
    /**
     * The message is text carried beside discountCodeAmount; an unset message is null while an
     * unset amount is 0.0, so 0.0 alone cannot tell an unset amount from a zero one.
     */
    private String discountCodeMessage;
    private double discountPrice;
    /**
     * finalPrice, finalPriceWithoutShipping and totalPrice are independent fields: setting
     * totalPrice 100 and shippingPrice 5 leaves finalPrice at 0.0 if it was never set.
     */
    private double finalPrice;
    private double finalPriceWithoutShipping;
    /**
     * Line items are held by reference; getLineItems returns the same list, so edits made through
     * either side change this order.
     */
    private List<LineItem> lineItems;
    private OrderStatus orderStatus;
    private ShippingAddress shipping;
    private double shippingDiscount;
    private double shippingPrice;
    private double taxPrice;
    private double totalPrice;
    private String trackingCode;

    public long getCreatedDate() {
        return createdDate;
    }

    public double getDiscountCodeAmount() {
        return discountCodeAmount;
    }

    public String getDiscountCodeMessage() {
        return discountCodeMessage;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public double getFinalPrice() {
        return finalPrice;
    }

    public double getFinalPriceWithoutShipping() {
        return finalPriceWithoutShipping;
    }

    public List<LineItem> getLineItems() {
        return lineItems;
    }

    public OrderStatus getOrderStatus() {
        return orderStatus;
    }

    public ShippingAddress getShipping() {
        return shipping;
    }

    public double getShippingDiscount() {
        return shippingDiscount;
    }

    public double getShippingPrice() {
        return shippingPrice;
    }

    public double getTaxPrice() {
        return taxPrice;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public String getTrackingCode() {
        return trackingCode;
    }

    public Order setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
        return this;
    }

    public Order setDiscountCodeAmount(double discountCodeAmount) {
        this.discountCodeAmount = discountCodeAmount;
        return this;
    }

    public Order setDiscountCodeMessage(String discountCodeMessage) {
        this.discountCodeMessage = discountCodeMessage;
        return this;
    }

    public Order setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
        return this;
    }

    public Order setFinalPrice(double finalPrice) {
        this.finalPrice = finalPrice;
        return this;
    }

    public Order setFinalPriceWithoutShipping(double finalPriceWithoutShipping) {
        this.finalPriceWithoutShipping = finalPriceWithoutShipping;
        return this;
    }

    public Order setLineItems(List<LineItem> lineItems) {
        this.lineItems = lineItems;
        return this;
    }

    public Order setOrderStatus(OrderStatus orderStatus) {
        this.orderStatus = orderStatus;
        return this;
    }

    public Order setShipping(ShippingAddress shipping) {
        this.shipping = shipping;
        return this;
    }

    public Order setShippingDiscount(double shippingDiscount) {
        this.shippingDiscount = shippingDiscount;
        return this;
    }

    public Order setShippingPrice(double shippingPrice) {
        this.shippingPrice = shippingPrice;
        return this;
    }

    public Order setTaxPrice(double taxPrice) {
        this.taxPrice = taxPrice;
        return this;
    }

    public Order setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
        return this;
    }

    public Order setTrackingCode(String trackingCode) {
        this.trackingCode = trackingCode;
        return this;
    }
}
