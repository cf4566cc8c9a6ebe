package app.model2;

import java.util.List;

/**
 * Lighter category model, used as ProductCategory's parent and in Store2's category list. It
 * carries no parent of its own, and its children repeat this type, so a whole tree can hang under
 * one instance.
 */
public class CategorySummary extends BaseModel {

    /**
     * Banner should be shown for the category.
     */
    private MediaFile banner;

    /**
     * Subcategories of this category.
     * Each child also can have other children as subcategory,
     * so it's a recursive candidate to build a tree of categories.
     */
    private List<CategorySummary> children;

    /**
     * The time when the category created.
     */
    private long createdDate;

    /**
     * The time when last time category modified.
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
     * Picture of it, for example for "shoes" it might be a picture of a pair of shoes
     */
    private MediaFile picture;


    public MediaFile getBanner() {
        return banner;
    }

    /**
     * Returns the stored list itself; may be null when unset, so recursive walks must check before
     * descending into each level.
     */
    public List<CategorySummary> getChildren() {
        return children;
    }

    /**
     * Both dates are longs; no unit is fixed here.
     */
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
     * Counts are doubles, not ints; cast where a whole number is needed.
     */
    public double getNumberOfProducts() {
        return numberOfProducts;
    }

    public double getNumberOfStores() {
        return numberOfStores;
    }

    public MediaFile getPicture() {
        return picture;
    }

    /**
     * Setters return this for chaining and store values as given, with no check on price bounds.
     */
    public CategorySummary setBanner(MediaFile banner) {
        this.banner = banner;
        return this;
    }

    public CategorySummary setChildren(List<CategorySummary> children) {
        this.children = children;
        return this;
    }

    public CategorySummary setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
        return this;
    }

    public CategorySummary setLastModifiedDate(long lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
        return this;
    }

    public CategorySummary setMaxProductPrice(double maxProductPrice) {
        this.maxProductPrice = maxProductPrice;
        return this;
    }

    public CategorySummary setMaxStorePrice(double maxStorePrice) {
        this.maxStorePrice = maxStorePrice;
        return this;
    }

    public CategorySummary setMinProductPrice(double minProductPrice) {
        this.minProductPrice = minProductPrice;
        return this;
    }

    public CategorySummary setMinStorePrice(double minStorePrice) {
        this.minStorePrice = minStorePrice;
        return this;
    }

    public CategorySummary setNumberOfProducts(double numberOfProducts) {
        this.numberOfProducts = numberOfProducts;
        return this;
    }

    public CategorySummary setNumberOfStores(double numberOfStores) {
        this.numberOfStores = numberOfStores;
        return this;
    }

    public CategorySummary setPicture(MediaFile picture) {
        this.picture = picture;
        return this;
    }
}
