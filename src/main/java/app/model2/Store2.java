package app.model2;

import java.util.List;

/**
 * Store model.
 */
public class Store2 extends BaseModel {

    /**
     * The address of the store.
     */
    private String address;

    /**
     * Categories of this store as summaries; category below holds a single full ProductCategory,
     * and nothing here keeps the two consistent.
     */
    private List<CategorySummary> categories;

    /**
     * The category relative to this store.
     */
    private ProductCategory category;

    /**
     * A distillation about the store in depth in short.
     */
    private String description;

    /**
     * Read through getEnableComments; false when unset.
     */
    private boolean enableComments;

    /**
     * The latitude of the store.
     */
    private double lat;

    /**
     * The longitude of the store.
     */
    private double lng;

    /**
     * Main and master picture of the store.
     */
    private MediaFile mainPicture;

    /**
     * Maximum priced product in store.
     */
    private double maxPrice;

    /**
     * Minimum priced product in store.
     */
    private double minPrice;

    /**
     * The rates for this store.
     */
    private int numberOfRaters;

    /**
     * False when never set.
     */
    private boolean offsale;

    /**
     * List of store un-master pictures.
     */
    private List<MediaFile> pictures;

    /**
     * The average rate of this store, it's calculated by dividing the sum of all rates by
     * the number of raters.
     */
    private double rate;

    /**
     * Sum of all rates.
     */
    private int rateSum;

    /**
     * False when never set.
     */
    private boolean sellingBrands;

    /**
     * A fast introduction to store.
     */
    private String shortDescription;

    /**
     * A string to symbolize some part of store title within the link.
     */
    private String slug;


    /**
     * The time of business and when it work, as free text.
     */
    private String timeOfWork;

    /**
     * Sample video of store, providing more abilities to introduce a store.
     */
    private MediaFile video;

    public String getAddress() {
        return address;
    }

    public List<CategorySummary> getCategories() {
        return categories;
    }

    public ProductCategory getCategory() {
        return category;
    }

    public String getDescription() {
        return description;
    }

    public boolean getEnableComments() {
        return enableComments;
    }

    /**
     * Latitude and longitude default to 0.0 when unset, which cannot be told apart from a real
     * position at 0, 0.
     */
    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public MediaFile getMainPicture() {
        return mainPicture;
    }

    /**
     * Price bounds are stored without any check that minPrice does not exceed maxPrice.
     */
    public double getMaxPrice() {
        return maxPrice;
    }

    public double getMinPrice() {
        return minPrice;
    }

    public int getNumberOfRaters() {
        return numberOfRaters;
    }

    public boolean getOffsale() {
        return offsale;
    }

    /**
     * Returns the stored list, not a copy; null when unset.
     */
    public List<MediaFile> getPictures() {
        return pictures;
    }

    /**
     * Stored as given, not derived from rateSum and numberOfRaters; for example a rateSum of 45
     * from 10 raters goes with a rate of 4.5.
     */
    public double getRate() {
        return rate;
    }

    public int getRateSum() {
        return rateSum;
    }

    public boolean getSellingBrands() {
        return sellingBrands;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getSlug() {
        return slug;
    }

    public String getTimeOfWork() {
        return timeOfWork;
    }

    public MediaFile getVideo() {
        return video;
    }

    /**
     * All setters return this so a store can be built in one chain; none of them check or copy
     * their argument.
     */
    public Store2 setAddress(String address) {
        this.address = address;
        return this;
    }

    public Store2 setCategories(List<CategorySummary> categories) {
        this.categories = categories;
        return this;
    }

    public Store2 setCategory(ProductCategory category) {
        this.category = category;
        return this;
    }

    public Store2 setDescription(String description) {
        this.description = description;
        return this;
    }

    public Store2 setEnableComments(boolean enableComments) {
        this.enableComments = enableComments;
        return this;
    }

    public Store2 setLat(double lat) {
        this.lat = lat;
        return this;
    }

    public Store2 setLng(double lng) {
        this.lng = lng;
        return this;
    }

    public Store2 setMainPicture(MediaFile mainPicture) {
        this.mainPicture = mainPicture;
        return this;
    }

    public Store2 setMaxPrice(double maxPrice) {
        this.maxPrice = maxPrice;
        return this;
    }

    public Store2 setMinPrice(double minPrice) {
        this.minPrice = minPrice;
        return this;
    }

    public Store2 setNumberOfRaters(int numberOfRaters) {
        this.numberOfRaters = numberOfRaters;
        return this;
    }

    public Store2 setOffsale(boolean offsale) {
        this.offsale = offsale;
        return this;
    }

    public Store2 setPictures(List<MediaFile> pictures) {
        this.pictures = pictures;
        return this;
    }

    public Store2 setRate(double rate) {
        this.rate = rate;
        return this;
    }

    public Store2 setRateSum(int rateSum) {
        this.rateSum = rateSum;
        return this;
    }

    public Store2 setSellingBrands(boolean sellingBrands) {
        this.sellingBrands = sellingBrands;
        return this;
    }

    public Store2 setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
        return this;
    }

    public Store2 setSlug(String slug) {
        this.slug = slug;
        return this;
    }

    public Store2 setTimeOfWork(String timeOfWork) {
        this.timeOfWork = timeOfWork;
        return this;
    }

    public Store2 setVideo(MediaFile video) {
        this.video = video;
        return this;
    }
}
