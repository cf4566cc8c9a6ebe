/*
 * Lists time units from MINUTE up to YEAR, in order of increasing length.
 */
package app.model;

public enum TimeUnit2 {
    MINUTE, HOUR, DAY, WEEK, MONTH, YEAR
}
