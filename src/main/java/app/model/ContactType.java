/*
 * Names the two ways to reach a contact: mobile or email.
 */
package app.model;

public enum ContactType {
    MOBILE, EMAIL
}
