/*
 * Lists the pricing models: sale, subscription, free and pay per view.
 */
package app.model;

public enum PricingType {
    FOR_SALE, SUBSCRIPTION, FREE, PAY_PER_VIEW
}
