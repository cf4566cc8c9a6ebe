/*
 * Pairs a FeatureDefinition with its value as a string; both setters return this for chaining, and
 * both fields stay null until set.
 */
package app.model2;

public class FeatureValue extends BaseModel {
    private FeatureDefinition feature;
    private String value;

    public FeatureDefinition getFeature() {
        return feature;
    }

    public String getValue() {
        return value;
    }

    public FeatureValue setFeature(FeatureDefinition feature) {
        this.feature = feature;
        return this;
    }

    public FeatureValue setValue(String value) {
        this.value = value;
        return this;
    }
}
