/*
 * Describes one filter condition as a field name, a string value, a FilterOperator and an or flag,
 * and is what SearchRequest.addFilter collects. Constructors that omit the flag set or to false.
 * The two-argument form also leaves value null, and the no-argument form leaves every field at its
 * default.
 */
package api.request.model;

import app.model.FilterOperator;

public class FilterCriteria {

    private String field;
    private String value;
    private FilterOperator operator;
    /**
     * Defaults to false, including after the no-argument constructor, which also leaves field,
     * value and operator null.
     */
    private boolean or;

    public FilterCriteria(String field, String value, FilterOperator operator, boolean or) {
        setField(field);
        setValue(value);
        setOperator(operator);
        setOr(or);
    }

    public String getField() {
        return field;
    }

    public FilterOperator getOperator() {
        return operator;
    }

    public String getValue() {
        return value;
    }

    public boolean isOr() {
        return or;
    }

    public FilterCriteria setField(String field) {
        this.field = field;
        return this;
    }

    public FilterCriteria setOperator(FilterOperator operator) {
        this.operator = operator;
        return this;
    }

    public FilterCriteria setOr(boolean or) {
        this.or = or;
        return this;
    }

    public FilterCriteria setValue(String value) {
        this.value = value;
        return this;
    }

    public FilterCriteria(String field, String value, FilterOperator operator) {
        super();
        this.field = field;
        this.value = value;
        this.operator = operator;
        this.or = false;
    }

    /**
     * Sets value to null explicitly, so getValue returns null for criteria built this way.
     */
    public FilterCriteria(String field, FilterOperator operator) {
        super();
        this.field = field;
        this.value = null;
        this.operator = operator;
        this.or = false;
    }

    public FilterCriteria() {

    }

}
