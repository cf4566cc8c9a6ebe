/*
 * Lists order states, covering payment, confirmation, shipping, cancellation and refund.
 */
package app.model;

public enum OrderStatus
{
    NEW, PENDING_ONLINE_PAYMENT, PAID, CONFIRMED, SENT, CANCELED, PROCESSING, REFUND
}
