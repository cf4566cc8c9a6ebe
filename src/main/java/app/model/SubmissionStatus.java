/*
 * Lists submission states, from NEW through review and payment to published acceptance.
 */
package app.model;

public enum SubmissionStatus {
    NEW, ASSIGNED, REJECT, CONDITIONAL_ACCEPT, ACCEPT, PENDING_PAYMENT, PENDING_SDK, PUBLISHED_ACCEPT
}
