/*
 * Holds one configuration record: its SKU, price, discount, stock count, description, a list of
 * FeatureConfig entries, and a product given as a string. Each setter stores its argument and
 * returns this for chaining.
 */
package app.model2;

import java.util.List;

public class ProductConfig extends BaseModel {
    private String description;
    /**
     * discount and price are stored separately, and no discounted price is derived from them.
     */
    private double discount;
    private List<FeatureConfig> featureValues;
    private double price;
    /**
     * A String rather than a Product2 reference.
     */
    private String product;
    private String sku;
    /**
     * A plain int defaulting to 0; nothing stops a negative value.
     */
    private int stock;

    public String getDescription() {
        return description;
    }

    public double getDiscount() {
        return discount;
    }

    public List<FeatureConfig> getFeatureValues() {
        return featureValues;
    }

    public double getPrice() {
        return price;
    }

    public String getProduct() {
        return product;
    }

    public String getSku() {
        return sku;
    }

    public int getStock() {
        return stock;
    }

    public ProductConfig setDescription(String description) {
        this.description = description;
        return this;
    }

    public ProductConfig setDiscount(double discount) {
        this.discount = discount;
        return this;
    }

    public ProductConfig setFeatureValues(List<FeatureConfig> featureValues) {
        this.featureValues = featureValues;
        return this;
    }

    public ProductConfig setPrice(double price) {
        this.price = price;
        return this;
    }

    public ProductConfig setProduct(String product) {
        this.product = product;
        return this;
    }

    public ProductConfig setSku(String sku) {
        this.sku = sku;
        return this;
    }

    public ProductConfig setStock(int stock) {
        this.stock = stock;
        return this;
    }
}
