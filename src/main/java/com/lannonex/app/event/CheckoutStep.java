/*
 * Steps and outcomes of a checkout flow, including cancellation.
 */
package com.lannonex.app.event;

public enum CheckoutStep {
    CANCEL,
    CART,
    SET_ADDRESS,
    GATE,
    PAY,
    SUCCESS,
    FAILURE;
}
