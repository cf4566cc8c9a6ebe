/*
 * Describes one feature: its category, value type, default value, numeric bounds, priority,
 * required and variant flags, and the FeatureGroup it belongs to. FeatureValue points at an
 * instance of this class and pairs it with a string value. Setters store their argument as given
 * and return this for chaining. Nothing validates the values, so setMax(5) followed by setMin(10)
 * leaves min above max.
 */
package app.model2;

import app.model.AttributeType;

public class FeatureDefinition extends BaseModel {
    private String category;
    /**
     * Typed as Object, so any value fits whatever featureType says; FeatureTemplate keeps its
     * default as a List instead.
     */
    private Object defaultValue;
    private FeatureGroup featureGroup;
    private AttributeType featureType;
    /**
     * Both bounds default to 0.0 on a new instance until their setters are called.
     */
    private double max;
    private double min;
    private int priority;
    private boolean required;
    private boolean variant;

    public String getCategory() {
        return category;
    }

    public Object getDefaultValue() {
        return defaultValue;
    }

    public FeatureGroup getFeatureGroup() {
        return featureGroup;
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

    public FeatureDefinition setCategory(String category) {
        this.category = category;
        return this;
    }

    public FeatureDefinition setDefaultValue(Object defaultValue) {
        this.defaultValue = defaultValue;
        return this;
    }

    public FeatureDefinition setFeatureGroup(FeatureGroup featureGroup) {
        this.featureGroup = featureGroup;
        return this;
    }

    public FeatureDefinition setFeatureType(AttributeType featureType) {
        this.featureType = featureType;
        return this;
    }

    public FeatureDefinition setMax(double max) {
        this.max = max;
        return this;
    }

    public FeatureDefinition setMin(double min) {
        this.min = min;
        return this;
    }

    public FeatureDefinition setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public FeatureDefinition setRequired(boolean required) {
        this.required = required;
        return this;
    }

    public FeatureDefinition setVariant(boolean variant) {
        this.variant = variant;
        return this;
    }
}
