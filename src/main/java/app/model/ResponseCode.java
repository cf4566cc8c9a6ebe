/*
 * Lists response outcomes: success, the authentication failures, server errors and invalid data.
 */
package app.model;

public enum ResponseCode {
    SUCCESS, ERROR, UNAUTHENTICATED, UNAUTHORIZED, SERVER_ERROR, INVALID_DATA
}
