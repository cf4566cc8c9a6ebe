/*
 * Pairs a FeatureTemplate with a string value and keeps its own long creation and modification
 * times. The setters return this for chaining.
 */
package app.model2;

public class ProductFeatureValue extends BaseModel {
    private long createdDate;
    private FeatureTemplate feature;
    /**
     * Changes only through its own setter; setValue leaves it as it was.
     */
    private long lastModifiedDate;
    /**
     * Held as a String whatever featureType the template declares, so readers of numeric features
     * must parse it.
     */
    private String value;

    public long getCreatedDate() {
        return createdDate;
    }

    public FeatureTemplate getFeature() {
        return feature;
    }

    public long getLastModifiedDate() {
        return lastModifiedDate;
    }

    public String getValue() {
        return value;
    }

    public ProductFeatureValue setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
        return this;
    }

    public ProductFeatureValue setFeature(FeatureTemplate feature) {
        this.feature = feature;
        return this;
    }

    public ProductFeatureValue setLastModifiedDate(long lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
        return this;
    }

    public ProductFeatureValue setValue(String value) {
        this.value = value;
        return this;
    }
}
