/*
 * Names the two calendars, Gregorian and Jalali, that dates can use.
 */
package app.model;

public enum CalendarType {
    GREGORIAN, JALALI
}
