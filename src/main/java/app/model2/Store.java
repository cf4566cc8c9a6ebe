/*
 * Describes a store: text, location, categories, pictures, video, price range, rating figures and
 * flags. Every field is a plain value or reference stored exactly as given, and setters return
 * this so a store can be filled in one chained expression. Nothing is computed or validated
 * between fields.
 */
package app.model2;

import java.util.List;

public class Store extends BaseModel {
    private String address;
    /**
     * categories holds a list while category holds one entry; they are set separately and nothing
     * keeps the single one inside the list.
     */
    private List<CategorySummary> categories;
    private CategorySummary category;
    private String description;
    /**
     * The boolean getters use the get prefix, not is; all three flags read false when never set.
     */
    private boolean enableComments;
    /**
     * lat and lng are primitives, so an unset location reads as 0.0, 0.0 and cannot be told apart
     * from a real point there.
     */
    private double lat;
    private double lng;
    private MediaFile mainPicture;
    /**
     * minPrice and maxPrice are not checked against each other; minPrice 50 with maxPrice 20 is
     * stored as given.
     */
    private double maxPrice;
    private double minPrice;
    private int numberOfRaters;
    private boolean offsale;
    /**
     * The pictures list is kept by reference; getPictures hands back that same list.
     */
    private List<MediaFile> pictures;
    /**
     * rate is not derived from rateSum and numberOfRaters: setting rateSum 14 and numberOfRaters 4
     * leaves rate at its previous value rather than 3.5.
     */
    private double rate;
    private int rateSum;
    private boolean sellingBrands;
    private String shortDescription;
    /**
     * slug is a bare string here, unlike Banner, which wraps its image profile in a Slug object.
     */
    private String slug;
    private String timeOfWork;
    private MediaFile video;

    public String getAddress() {
        return this.address;
    }

    public List<CategorySummary> getCategories() {
        return this.categories;
    }

    public CategorySummary getCategory() {
        return this.category;
    }

    public String getDescription() {
        return this.description;
    }

    public boolean getEnableComments() {
        return this.enableComments;
    }

    public double getLat() {
        return this.lat;
    }

    public double getLng() {
        return this.lng;
    }

    public MediaFile getMainPicture() {
        return this.mainPicture;
    }

    public double getMaxPrice() {
        return this.maxPrice;
    }

    public double getMinPrice() {
        return this.minPrice;
    }

    public int getNumberOfRaters() {
        return this.numberOfRaters;
    }

    public boolean getOffsale() {
        return this.offsale;
    }

    public List<MediaFile> getPictures() {
        return this.pictures;
    }

    public double getRate() {
        return this.rate;
    }

    public int getRateSum() {
        return this.rateSum;
    }

    public boolean getSellingBrands() {
        return this.sellingBrands;
    }

    public String getShortDescription() {
        return this.shortDescription;
    }

    public String getSlug() {
        return this.slug;
    }

    public String getTimeOfWork() {
        return this.timeOfWork;
    }

    public MediaFile getVideo() {
        return this.video;
    }

    public Store setAddress(String address) {
        this.address = address;
        return this;
    }

    public Store setCategories(List<CategorySummary> categories) {
        this.categories = categories;
        return this;
    }

    public Store setCategory(CategorySummary category) {
        this.category = category;
        return this;
    }

    public Store setDescription(String description) {
        this.description = description;
        return this;
    }

    public Store setEnableComments(boolean enableComments) {
        this.enableComments = enableComments;
        return this;
    }

    public Store setLat(double lat) {
        this.lat = lat;
        return this;
    }

    public Store setLng(double lng) {
        this.lng = lng;
        return this;
    }

    public Store setMainPicture(MediaFile mainPicture) {
        this.mainPicture = mainPicture;
        return this;
    }

    public Store setMaxPrice(double maxPrice) {
        this.maxPrice = maxPrice;
        return this;
    }

    public Store setMinPrice(double minPrice) {
        this.minPrice = minPrice;
        return this;
    }

    public Store setNumberOfRaters(int numberOfRaters) {
        this.numberOfRaters = numberOfRaters;
        return this;
    }

    public Store setOffsale(boolean offsale) {
        this.offsale = offsale;
        return this;
    }

    public Store setPictures(List<MediaFile> pictures) {
        this.pictures = pictures;
        return this;
    }

    public Store setRate(double rate) {
        this.rate = rate;
        return this;
    }

    public Store setRateSum(int rateSum) {
        this.rateSum = rateSum;
        return this;
    }

    public Store setSellingBrands(boolean sellingBrands) {
        this.sellingBrands = sellingBrands;
        return this;
    }

    public Store setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
        return this;
    }

    public Store setSlug(String slug) {
        this.slug = slug;
        return this;
    }

    public Store setTimeOfWork(String timeOfWork) {
        this.timeOfWork = timeOfWork;
        return this;
    }

    public Store setVideo(MediaFile video) {
        this.video = video;
        return this;
    }
}
