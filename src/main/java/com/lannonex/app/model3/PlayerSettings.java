/*
 * Gathers what a checkout view binds to: visibility flags for its sections and result states, a
 * status icon per step, a discount code, two Order references and an OrderSummary. Callers change
 * this state only through the setters, and each setter fires the id of the single field it
 * changed. No setter reads or adjusts any other field, so keeping related flags consistent, such
 * as emptyVisible against cartVisible, is left to the caller.
 */
package com.lannonex.app.model3;

import app.model2.Order;
import app.model2.OrderSummary;

/**
 * Checkout screen state for binding. Every setter stores the value, notifies one fixed id and returns
 * this, so calls can be chained. No setter checks ranges.
 */
public class PlayerSettings extends BaseModel
{
    /**
     * Starts true, so the discount input shows before setDiscountInputVisible is ever called.
     */
    private boolean discountInputVisible = true;
    /**
     * The four step icons default to 0 (no drawable) and take any int; nothing here checks them.
     */
    private int addressStatusIcon;
    private boolean cartVisible;
    private boolean emptyVisible;
    private int cartStatusIcon;
    private int gateStatusIcon;
    /**
     * Set to false explicitly, the same as the language default, unlike discountInputVisible.
     */
    private boolean baazarVisible = false;
    /**
     * discountCode is null until setDiscountCode, and a blank code is stored as given.
     */
    private String discountCode;
    private boolean addressVisible;
    private boolean gateVisible;
    private boolean resultVisible;
    private boolean fanavacardVisible;
    private boolean failureVisible;
    private int orderStatusIcon;
    /**
     * The orders and the order summary are null until set; the setters accept null and callers of the
     * getters must handle it.
     */
    private Order order;
    private Order shippingOrder;
    private OrderSummary orderSummary;

    public boolean isDiscountInputVisible()
    {
        return this.discountInputVisible;
    }

    /**
     * The parameter named position sets addressStatusIcon, which getAddressStatusIcon reads back.
     */
    public PlayerSettings setAddressStatusIcon(int position)
    {
        this.addressStatusIcon = position;
        notifyPropertyChanged(5);
        return this;
    }

    /**
     * The value is stored as addressVisible and read back by isAddressVisible.
     */
    public PlayerSettings setAddressVisible(boolean addressVisible)
    {
        this.addressVisible = addressVisible;
        notifyPropertyChanged(148);
        return this;
    }

    public PlayerSettings setBaazarVisible(boolean baazarVisible)
    {
        this.baazarVisible = baazarVisible;
        notifyPropertyChanged(12);
        return this;
    }

    public PlayerSettings setCartStatusIcon(int cartStatusIcon)
    {
        this.cartStatusIcon = cartStatusIcon;
        notifyPropertyChanged(26);
        return this;
    }

    public PlayerSettings setCartVisible(boolean cartVisible)
    {
        this.cartVisible = cartVisible;
        notifyPropertyChanged(27);
        return this;
    }

    public PlayerSettings setDiscountCode(String discountCode)
    {
        this.discountCode = discountCode;
        notifyPropertyChanged(45);
        return this;
    }

    /**
     * setDiscountInputVisible is the only way to clear the true default; it notifies id 46.
     */
    public PlayerSettings setDiscountInputVisible(boolean discountInputVisible)
    {
        this.discountInputVisible = discountInputVisible;
        notifyPropertyChanged(46);
        return this;
    }

    /**
     * Showing the empty state does not hide the cart; cartVisible keeps its own value until
     * setCartVisible runs.
     */
    public PlayerSettings setEmptyVisible(boolean emptyVisible)
    {
        this.emptyVisible = emptyVisible;
        notifyPropertyChanged(61);
        return this;
    }

    /**
     * failureVisible and resultVisible are separate flags, so setting one true leaves the other as
     * it was.
     */
    public PlayerSettings setFailureVisible(boolean failureVisible)
    {
        this.failureVisible = failureVisible;
        notifyPropertyChanged(25);
        return this;
    }

    public PlayerSettings setGateStatusIcon(int gateStatusIcon)
    {
        this.gateStatusIcon = gateStatusIcon;
        notifyPropertyChanged(75);
        return this;
    }

    public PlayerSettings setGateVisible(boolean gateVisible)
    {
        this.gateVisible = gateVisible;
        notifyPropertyChanged(76);
        return this;
    }

    public PlayerSettings setOrder(Order order)
    {
        this.order = order;
        notifyPropertyChanged(105);
        return this;
    }

    public PlayerSettings setOrderSummary(OrderSummary orderSummary)
    {
        this.orderSummary = orderSummary;
        notifyPropertyChanged(117);
        return this;
    }

    /**
     * The parameter named step is stored as orderStatusIcon with no range check.
     */
    public PlayerSettings setOrderStatusIcon(int step)
    {
        this.orderStatusIcon = step;
        notifyPropertyChanged(119);
        return this;
    }

    public PlayerSettings setResultVisible(boolean resultVisible)
    {
        this.resultVisible = resultVisible;
        notifyPropertyChanged(179);
        return this;
    }

    /**
     * shippingOrder is a reference separate from order; setting one leaves the other alone, and
     * both may point at the same Order.
     */
    public PlayerSettings setShippingOrder(Order shippingOrder)
    {
        this.shippingOrder = shippingOrder;
        notifyPropertyChanged(153);
        return this;
    }

    public PlayerSettings setFanavacardVisible(boolean fanavacardVisible)
    {
        this.fanavacardVisible = fanavacardVisible;
        notifyPropertyChanged(62);
        return this;
    }

    public int getAddressStatusIcon()
    {
        return this.addressStatusIcon;
    }

    public boolean isAddressVisible()
    {
        return this.addressVisible;
    }

    public boolean isBaazarVisible() {
        return baazarVisible;
    }

    public int getCartStatusIcon()
    {
        return cartStatusIcon;
    }

    public boolean isCartVisible()
    {
        return cartVisible;
    }

    public String getDiscountCode()
    {
        return discountCode;
    }

    public boolean isEmptyVisible() {
        return emptyVisible;
    }

    public boolean isFailureVisible() {
        return failureVisible;
    }

    public int getGateStatusIcon()
    {
        return gateStatusIcon;
    }

    public boolean isGateVisible() {
        return gateVisible;
    }

    public Order getOrder()
    {
        return order;
    }

    public OrderSummary getOrderSummary()
    {
        return orderSummary;
    }

    public int getOrderStatusIcon() {
        return orderStatusIcon;
    }

    public boolean isResultVisible() {
        return resultVisible;
    }

    public Order getShippingOrder()
    {
        return shippingOrder;
    }

    public boolean isFanavacardVisible() {
        return fanavacardVisible;
    }
}
