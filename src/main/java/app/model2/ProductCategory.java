package app.model2;

import java.util.List;

/**
 * Full category model. Its children are full ProductCategory objects, while its parent is only a
 * CategorySummary, so walking up yields less data than walking down.
 */
public class ProductCategory extends BaseModel {

    /**
     * Banner should be shown for the category.
     */
    private MediaFile banner;


    /**
     * Subcategories of this category.
     */
    private List<ProductCategory> children;

    /**
     * The time when the category created.
     */
    private long createdDate;
    /**
     * Time of the last change to this category, held as a long like createdDate.
     */
    private long lastModifiedDate;

    /**
     * The maximum price of the products directly relative to this category.
     */
    private double maxProductPrice;

    /**
     * The maximum price of the stores directly relative to this category.
     */
    private double maxStorePrice;

    /**
     * The minimum price of the products directly relative to this category.
     */
    private double minProductPrice;

    /**
     * The minimum price of the stores directly relative to this category.
     */
    private double minStorePrice;

    /**
     * The number of products directly relative to this category.
     */
    private double numberOfProducts;

    /**
     * The number of stores directly relative to this category.
     */
    private double numberOfStores;

    /**
     * Summary of the parent category.
     */
    private CategorySummary parent;

    /**
     * Picture of it, for example for "shoes" it might be a picture of a pair of shoes
     */
    private MediaFile picture;


    public MediaFile getBanner() {
        return banner;
    }

    /**
     * Returns the stored list, not a copy; null when no children were set, so check before
     * iterating.
     */
    public List<ProductCategory> getChildren() {
        return children;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public long getLastModifiedDate() {
        return lastModifiedDate;
    }

    public double getMaxProductPrice() {
        return maxProductPrice;
    }

    public double getMaxStorePrice() {
        return maxStorePrice;
    }

    public double getMinProductPrice() {
        return minProductPrice;
    }

    public double getMinStorePrice() {
        return minStorePrice;
    }

    /**
     * Counts are held as doubles; cast where a whole number is needed.
     */
    public double getNumberOfProducts() {
        return numberOfProducts;
    }

    public double getNumberOfStores() {
        return numberOfStores;
    }

    /**
     * Returns null when no parent was set.
     */
    public CategorySummary getParent() {
        return parent;
    }

    public MediaFile getPicture() {
        return picture;
    }

    /**
     * All setters return this for chaining and store values as given, with no check that min
     * prices stay at or below max prices.
     */
    public ProductCategory setBanner(MediaFile banner) {
        this.banner = banner;
        return this;
    }

    public ProductCategory setChildren(List<ProductCategory> children) {
        this.children = children;
        return this;
    }

    public ProductCategory setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
        return this;
    }

    public ProductCategory setLastModifiedDate(long lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
        return this;
    }

    public ProductCategory setMaxProductPrice(double maxProductPrice) {
        this.maxProductPrice = maxProductPrice;
        return this;
    }

    public ProductCategory setMaxStorePrice(double maxStorePrice) {
        this.maxStorePrice = maxStorePrice;
        return this;
    }

    public ProductCategory setMinProductPrice(double minProductPrice) {
        this.minProductPrice = minProductPrice;
        return this;
    }

    public ProductCategory setMinStorePrice(double minStorePrice) {
        this.minStorePrice = minStorePrice;
        return this;
    }

    public ProductCategory setNumberOfProducts(double numberOfProducts) {
        this.numberOfProducts = numberOfProducts;
        return this;
    }

    public ProductCategory setNumberOfStores(double numberOfStores) {
        this.numberOfStores = numberOfStores;
        return this;
    }

    public ProductCategory setParent(CategorySummary parent) {
        this.parent = parent;
        return this;
    }

    public ProductCategory setPicture(MediaFile picture) {
        this.picture = picture;
        return this;
    }
}
