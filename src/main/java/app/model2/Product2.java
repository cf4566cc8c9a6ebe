/*
 * Holds one product with its prices, discount, counters, ratings, media, timestamps, state and
 * metadata. It also holds three lists: feature templates, the product's feature values, and its
 * configurations. Every setter stores its argument and returns this, so calls can be chained.
 * Nothing derives one field from another or checks ranges. Lists and the metadata map are shared
 * by reference with the caller.
 */
package app.model2;

import java.util.List;
import java.util.Map;

public class Product2 extends BaseModel {
    /**
     * A boxed Boolean, unlike the other flags, so it may be null; unboxing a null value throws
     * NullPointerException.
     */
    private Boolean bookmarked;
    private String category;
    private int comments;
    /**
     * Both timestamps default to 0 and change only through their own setters, so changing another
     * field leaves lastModifiedDate as it was.
     */
    private long createdDate;
    private double defaultPrice;
    private String description;
    /**
     * A primitive double, unlike the boxed discount in ItemDocument, so an unset discount reads
     * 0.0 directly.
     */
    private double discountPercent;
    /**
     * features holds FeatureTemplate descriptions, while featureValues holds entries that each
     * point at a template. Nothing here checks that a value's template is in features.
     */
    private List<ProductFeatureValue> featureValues;
    private List<FeatureTemplate> features;
    /**
     * Not computed. For example, on a new instance, setDefaultPrice(200) with
     * setDiscountPercent(10) leaves getFinalPrice() at 0.0 until setFinalPrice stores a value.
     */
    private double finalPrice;
    private long lastModifiedDate;
    private MediaFile mainPicture;
    /**
     * Keys and values are both untyped Objects, unlike the String-keyed maps in ItemDocument and
     * MediaFile.
     */
    private Map<Object, Object> metadata;
    /**
     * Defaults to 0, and no check keeps it positive.
     */
    private int minimumQuantity;
    /**
     * These two counters are longs, while comments and rateSum are ints.
     */
    private long numberOfRaters;
    private long numberOfSells;
    private boolean physical;
    private List<MediaFile> pictures;
    /**
     * Each ProductConfig names its product as a String rather than linking back to this object.
     */
    private List<ProductConfig> productConfigs;
    /**
     * Stored, not derived. After setRateSum(9) and setNumberOfRaters(2), getRate() still returns
     * whatever setRate last stored, which is 0.0 on a new instance.
     */
    private double rate;
    private int rateSum;
    private String shortDescription;
    private String slug;
    private app.model.AvailabilityStatus state;
    /**
     * A single video slot, unlike ItemDocument's list of videos; it is null until set.
     */
    private MediaFile video;
    /**
     * Kept whatever physical says; setPhysical(false) does not clear it.
     */
    private double weight;

    public Boolean getBookmarked() {
        return bookmarked;
    }

    public String getCategory() {
        return category;
    }

    public int getComments() {
        return comments;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public double getDefaultPrice() {
        return defaultPrice;
    }

    public String getDescription() {
        return description;
    }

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

    public Map<Object, Object> getMetadata() {
        return metadata;
    }

    public int getMinimumQuantity() {
        return minimumQuantity;
    }

    public long getNumberOfRaters() {
        return numberOfRaters;
    }

    public long getNumberOfSells() {
        return numberOfSells;
    }

    public List<MediaFile> getPictures() {
        return pictures;
    }

    public List<ProductConfig> getProductConfigs() {
        return productConfigs;
    }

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

    public app.model.AvailabilityStatus getState() {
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

    public Product2 setBookmarked(Boolean bookmarked) {
        this.bookmarked = bookmarked;
        return this;
    }

    public Product2 setCategory(String category) {
        this.category = category;
        return this;
    }

    public Product2 setComments(int comments) {
        this.comments = comments;
        return this;
    }

    public Product2 setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
        return this;
    }

    public Product2 setDefaultPrice(double defaultPrice) {
        this.defaultPrice = defaultPrice;
        return this;
    }

    public Product2 setDescription(String description) {
        this.description = description;
        return this;
    }

    public Product2 setDiscountPercent(double discountPercent) {
        this.discountPercent = discountPercent;
        return this;
    }

    public Product2 setFeatureValues(List<ProductFeatureValue> featureValues) {
        this.featureValues = featureValues;
        return this;
    }

    public Product2 setFeatures(List<FeatureTemplate> features) {
        this.features = features;
        return this;
    }

    public Product2 setFinalPrice(double finalPrice) {
        this.finalPrice = finalPrice;
        return this;
    }

    public Product2 setLastModifiedDate(long lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
        return this;
    }

    public Product2 setMainPicture(MediaFile mainPicture) {
        this.mainPicture = mainPicture;
        return this;
    }

    public Product2 setMetadata(Map<Object, Object> metadata) {
        this.metadata = metadata;
        return this;
    }

    public Product2 setMinimumQuantity(int minimumQuantity) {
        this.minimumQuantity = minimumQuantity;
        return this;
    }

    public Product2 setNumberOfRaters(long numberOfRaters) {
        this.numberOfRaters = numberOfRaters;
        return this;
    }

    public Product2 setNumberOfSells(long numberOfSells) {
        this.numberOfSells = numberOfSells;
        return this;
    }

    public Product2 setPhysical(boolean physical) {
        this.physical = physical;
        return this;
    }

    public Product2 setPictures(List<MediaFile> pictures) {
        this.pictures = pictures;
        return this;
    }

    public Product2 setProductConfigs(List<ProductConfig> productConfigs) {
        this.productConfigs = productConfigs;
        return this;
    }

    public Product2 setRate(double rate) {
        this.rate = rate;
        return this;
    }

    public Product2 setRateSum(int rateSum) {
        this.rateSum = rateSum;
        return this;
    }

    public Product2 setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
        return this;
    }

    public Product2 setSlug(String slug) {
        this.slug = slug;
        return this;
    }

    public Product2 setState(app.model.AvailabilityStatus state) {
        this.state = state;
        return this;
    }

    public Product2 setVideo(MediaFile video) {
        this.video = video;
        return this;
    }

    public Product2 setWeight(double weight) {
        this.weight = weight;
        return this;
    }
}
