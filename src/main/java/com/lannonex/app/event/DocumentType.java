/*
 * Document kinds: issued invoice, paid invoice, product or generic document.
 */
package com.lannonex.app.event;

public enum DocumentType {
    ISSUE_INVOICE,
    PAID_INVOICE,
    PRODUCT,
    DOCUMENT
}
