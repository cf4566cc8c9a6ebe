package app.model2;

import app.model.AvailabilityStatus;
import java.util.List;
import java.util.Map;

/**
 * Product model. Every field is zero, false or null until its setter is called, and setters return
 * this so fields can be set in one chain.
 */
public class Product extends BaseModel {


    /**
     * True if user added current product to his/her list
     */
    private boolean bookmarked;

    /**
     * The category relative to this Products.
     */
    private ProductCategory category;

    /**
     * Total number of written comments about current product
     */
    private int comments;
    /**
     * Creation time, held as a long in the same form as lastModifiedDate.
     */
    private long createdDate;

    /**
     * A distillation about the product in depth.
     */
    private String description;

    /**
     * In case of applying a discount this is percent of it.
     */
    private double discountPercent;

    /**
     * the feature values of this product.
     */

    private List<ProductFeatureValue> featureValues;

    /**
     * Feature templates; featureValues holds the values, and nothing here ties one list to the
     * other or keeps them in step.
     */
    private List<FeatureTemplate> features;

    /**
     * The final price of the product.
     */
    private double finalPrice;
    /**
     * Time of the last change, held as a long.
     */
    private long lastModifiedDate;

    /**
     * Main and master picture of product.
     */
    private MediaFile mainPicture;

    /**
     * Extra information relative to this product model.
     */
    private Map<Object, Object> metadata;

    /**
     * Minimum quantity of this product.
     */
    private int minimumQuantity;

    /**
     * Number of rates for this product.
     */
    private long numberOfRaters;

    /**
     * Number of sold items for this product.
     */
    private long numberOfSells;

    /***
     * True is this product has physical availability in stores
     * False if is only available online
     */
    private boolean physical;

    /**
     * List of product other pictures for final customer.
     */
    private List<MediaFile> pictures;


    /**
     * The configs of this product.
     */
    private List<ProductConfig> productConfigs;


    /**
     * The average rate of this product, it's calculated by dividing the sum of all rates by
     * the number of raters.
     */
    private double rate;

    /**
     * Sum of all rates.
     */
    private int rateSum;

    /**
     * A fast introduction to product.
     */
    private String shortDescription;

    /**
     * A string to symbolize product title within the link shown in browser.
     */
    private String slug;

    /**
     * The state of the product.
     */
    private AvailabilityStatus state;

    /**
     * Sample video of it, providing more abilities to introduce a product.
     */
    private MediaFile video;

    /**
     * Weight of product.
     */
    private double weight;


    public boolean getBookmarked() {
        return bookmarked;
    }

    public ProductCategory getCategory() {
        return category;
    }

    public int getComments() {
        return comments;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Stored apart from finalPrice; nothing here applies the percent to any price.
     */
    public double getDiscountPercent() {
        return discountPercent;
    }

    public List<ProductFeatureValue> getFeatureValues() {
        return featureValues;
    }

    public List<FeatureTemplate> getFeatures() {
        return features;
    }

    public double getFinalPrice() {
        return finalPrice;
    }

    public long getLastModifiedDate() {
        return lastModifiedDate;
    }

    public MediaFile getMainPicture() {
        return mainPicture;
    }

    /**
     * Keys and values are untyped Objects, so readers must cast each entry. Returns the stored
     * map, not a copy.
     */
    public Map<Object, Object> getMetadata() {
        return metadata;
    }

    /**
     * Returns 0 when unset.
     */
    public int getMinimumQuantity() {
        return minimumQuantity;
    }

    public long getNumberOfRaters() {
        return numberOfRaters;
    }

    public long getNumberOfSells() {
        return numberOfSells;
    }

    /**
     * Returns the stored list, not a copy; null when unset.
     */
    public List<MediaFile> getPictures() {
        return pictures;
    }

    public List<ProductConfig> getProductConfigs() {
        return productConfigs;
    }

    /**
     * Stored as given; the class never derives it from rateSum and numberOfRaters. Callers keep
     * the three in step, e.g. a rateSum of 18 from 4 raters goes with a rate of 4.5.
     */
    public double getRate() {
        return rate;
    }

    public int getRateSum() {
        return rateSum;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getSlug() {
        return slug;
    }

    public AvailabilityStatus getState() {
        return state;
    }

    public MediaFile getVideo() {
        return video;
    }

    public double getWeight() {
        return weight;
    }

    public boolean isPhysical() {
        return physical;
    }

    public Product setBookmarked(boolean bookmarked) {
        this.bookmarked = bookmarked;
        return this;
    }

    public Product setCategory(ProductCategory category) {
        this.category = category;
        return this;
    }

    public Product setComments(int comments) {
        this.comments = comments;
        return this;
    }

    public Product setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
        return this;
    }

    public Product setDescription(String description) {
        this.description = description;
        return this;
    }

    public Product setDiscountPercent(double discountPercent) {
        this.discountPercent = discountPercent;
        return this;
    }

    public Product setFeatureValues(List<ProductFeatureValue> featureValues) {
        this.featureValues = featureValues;
        return this;
    }

    public Product setFeatures(List<FeatureTemplate> features) {
        this.features = features;
        return this;
    }

    public Product setFinalPrice(double finalPrice) {
        this.finalPrice = finalPrice;
        return this;
    }

    public Product setLastModifiedDate(long lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
        return this;
    }

    public Product setMainPicture(MediaFile mainPicture) {
        this.mainPicture = mainPicture;
        return this;
    }

    public Product setMetadata(Map<Object, Object> metadata) {
        this.metadata = metadata;
        return this;
    }

    public Product setMinimumQuantity(int minimumQuantity) {
        this.minimumQuantity = minimumQuantity;
        return this;
    }

    public Product setNumberOfRaters(long numberOfRaters) {
        this.numberOfRaters = numberOfRaters;
        return this;
    }

    public Product setNumberOfSells(long numberOfSells) {
        this.numberOfSells = numberOfSells;
        return this;
    }

    public Product setPhysical(boolean physical) {
        this.physical = physical;
        return this;
    }

    public Product setPictures(List<MediaFile> pictures) {
        this.pictures = pictures;
        return this;
    }

    public Product setProductConfigs(List<ProductConfig> productConfigs) {
        this.productConfigs = productConfigs;
        return this;
    }

    /**
     * Does not update rateSum or numberOfRaters; set all three together.
     */
    public Product setRate(double rate) {
        this.rate = rate;
        return this;
    }

    public Product setRateSum(int rateSum) {
        this.rateSum = rateSum;
        return this;
    }

    public Product setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
        return this;
    }

    public Product setSlug(String slug) {
        this.slug = slug;
        return this;
    }

    public Product setState(AvailabilityStatus state) {
        this.state = state;
        return this;
    }

    public Product setVideo(MediaFile video) {
        this.video = video;
        return this;
    }

    public Product setWeight(double weight) {
        this.weight = weight;
        return this;
    }
}
