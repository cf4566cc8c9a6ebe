/*
 * Marks a store as either a content provider or a shop.
 */
package app.model;

public enum StoreType {
    CONTENT_PROVIDER, SHOP
}
