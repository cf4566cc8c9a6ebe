/*
 * Lists the states an item moves through, from confirmation to delivery, refund or unpublishing.
 */
package app.model;

public enum ItemStatus {
    CONFIRM, PURCHASED, OUT_OFF_STOCK, DELIVERED, REFUND, OVER_STOCK, UNPUBLISHED
}
