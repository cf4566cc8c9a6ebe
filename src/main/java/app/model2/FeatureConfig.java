/*
 * Holds one feature entry: a product config name, a feature name, its string value and two long
 * timestamps. Each field has a getter and a setter, and every setter returns this so calls can be
 * chained, as in new FeatureConfig().setFeature(f).setValue(v).
 */
package app.model2;

public class FeatureConfig extends BaseModel {
    private String productConfig;
    private String feature;
    private String value;
    /**
     * Both dates are primitive longs, so an object whose dates were never set reads 0 rather than
     * null, and nothing here fixes a unit or epoch for them.
     */
    private long createdDate;
    private long lastModifiedDate;

    public long getCreatedDate() {
        return createdDate;
    }

    public String getFeature() {
        return feature;
    }

    public long getLastModifiedDate() {
        return lastModifiedDate;
    }

    public String getProductConfig() {
        return productConfig;
    }

    public String getValue() {
        return value;
    }

    public FeatureConfig setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
        return this;
    }

    public FeatureConfig setFeature(String feature) {
        this.feature = feature;
        return this;
    }

    public FeatureConfig setLastModifiedDate(long lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
        return this;
    }

    public FeatureConfig setProductConfig(String productConfig) {
        this.productConfig = productConfig;
        return this;
    }

    public FeatureConfig setValue(String value) {
        this.value = value;
        return this;
    }
}
