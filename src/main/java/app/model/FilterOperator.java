/*
 * Lists filter comparison operators, including range, pattern, set and null checks.
 */
package app.model;

public enum FilterOperator {
    EQ,
    NE,
    GE,
    BETWEEN,
    GT,
    ILIKE,
    LE,
    LT,
    LIKE,
    IN,
    IS_NULL,
    IS_NOT_NULL
}
