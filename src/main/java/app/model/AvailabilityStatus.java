/*
 * Marks whether an item is ready or out of stock.
 */
package app.model;

public enum AvailabilityStatus
{
    READY, OUT_OF_STOCK
}
