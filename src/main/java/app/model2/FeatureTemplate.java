/*
 * Holds the same feature description as FeatureDefinition, except that it has no group link and
 * keeps its default value as a list. Product2 keeps a list of these as its features, and
 * ProductFeatureValue points at one to give it a string value. Setters return this for chaining
 * and check nothing.
 */
package app.model2;

import app.model.AttributeType;
import java.util.List;

public class FeatureTemplate extends BaseModel {
    private String category;
    /**
     * The list is stored by reference. Changes made through the list passed to the setter, or
     * through the one the getter returns, show up in this object.
     */
    private List<Object> defaultValue;
    private AttributeType featureType;
    /**
     * No check keeps min at or below max.
     */
    private double max;
    private double min;
    private int priority;
    private boolean required;
    private boolean variant;

    public String getCategory() {
        return category;
    }

    public List<Object> getDefaultValue() {
        return defaultValue;
    }

    public AttributeType getFeatureType() {
        return featureType;
    }

    public double getMax() {
        return max;
    }

    public double getMin() {
        return min;
    }

    public int getPriority() {
        return priority;
    }

    public boolean isRequired() {
        return required;
    }

    public boolean isVariant() {
        return variant;
    }

    public FeatureTemplate setCategory(String category) {
        this.category = category;
        return this;
    }

    public FeatureTemplate setDefaultValue(List<Object> defaultValue) {
        this.defaultValue = defaultValue;
        return this;
    }

    public FeatureTemplate setFeatureType(AttributeType featureType) {
        this.featureType = featureType;
        return this;
    }

    public FeatureTemplate setMax(double max) {
        this.max = max;
        return this;
    }

    public FeatureTemplate setMin(double min) {
        this.min = min;
        return this;
    }

    public FeatureTemplate setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public FeatureTemplate setRequired(boolean required) {
        this.required = required;
        return this;
    }

    public FeatureTemplate setVariant(boolean variant) {
        this.variant = variant;
        return this;
    }
}
