/*
 * Lists the kinds of value an attribute can hold, from plain text to color and size.
 */
package app.model;

public enum AttributeType {
    SELECT, TEXT, NUMBER, MULTI_SELECT, HTML_TEXT, COLOR, SIZE
}
