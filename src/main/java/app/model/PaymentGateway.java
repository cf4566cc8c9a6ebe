/*
 * Lists the payment gateways that a payment can go through.
 */
package app.model;

public enum PaymentGateway {
    ZARIN_PAL, SAMAN, MELLAT, FANAVACARD, BAAZAR;
}
