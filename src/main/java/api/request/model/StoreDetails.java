/*
 * Describes a store listing: name, short and full descriptions, an address with lat and lng
 * coordinates, working-time text, a price range, categories, media files and three boolean
 * switches. Every setter assigns its argument as given and returns this, so a listing can be
 * filled in one chained expression.
 */
package api.request.model;

import app.model2.CategorySummary;
import app.model2.MediaFile;

import java.util.List;

public class StoreDetails extends BaseEntity {


    private String address;

    /**
     * Holds the very list passed to setCategories, not a copy, so later changes the caller makes
     * to that list show up here.
     */
    private List<CategorySummary> categories;

    /**
     * A single CategorySummary kept beside the categories list. Nothing here requires it to be one
     * of that list's entries.
     */
    private CategorySummary category;

    private String description;

    /**
     * Read through getEnableComments rather than an is-prefixed getter, like offsale and
     * sellingBrands.
     */
    private boolean enableComments;

    /**
     * Together with lng, stored as a double that defaults to 0.0 with no range check, so unset
     * coordinates read as 0, 0.
     */
    private double lat;

    private double lng;

    private MediaFile mainPicture;

    /**
     * maxPrice and minPrice are set independently and never compared, so minPrice may exceed
     * maxPrice.
     */
    private double maxPrice;

    private double minPrice;

    private String name;

    private boolean offsale;

    /**
     * Like categories, this keeps the caller's list reference. mainPicture and video are separate
     * MediaFile fields set on their own.
     */
    private List<MediaFile> pictures;

    private boolean sellingBrands;

    private String shortDescription;

    /**
     * Free text that nothing here parses.
     */
    private String timeOfWork;

    private MediaFile video;

    public String getAddress() {
        return address;
    }

    public List<CategorySummary> getCategories() {
        return categories;
    }

    public CategorySummary getCategory() {
        return category;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns a primitive, so a flag that was never set reads as false.
     */
    public boolean getEnableComments() {
        return enableComments;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public MediaFile getMainPicture() {
        return mainPicture;
    }

    public double getMaxPrice() {
        return maxPrice;
    }

    public double getMinPrice() {
        return minPrice;
    }

    public String getName() {
        return name;
    }

    public boolean getOffsale() {
        return offsale;
    }

    public List<MediaFile> getPictures() {
        return pictures;
    }

    public boolean getSellingBrands() {
        return sellingBrands;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getTimeOfWork() {
        return timeOfWork;
    }

    public MediaFile getVideo() {
        return video;
    }

    public StoreDetails setAddress(String address) {
        this.address = address;
        return this;
    }

    public StoreDetails setCategories(List<CategorySummary> categories) {
        this.categories = categories;
        return this;
    }

    public StoreDetails setCategory(CategorySummary category) {
        this.category = category;
        return this;
    }

    public StoreDetails setDescription(String description) {
        this.description = description;
        return this;
    }

    public StoreDetails setEnableComments(boolean enableComments) {
        this.enableComments = enableComments;
        return this;
    }

    public StoreDetails setLat(double lat) {
        this.lat = lat;
        return this;
    }

    public StoreDetails setLng(double lng) {
        this.lng = lng;
        return this;
    }

    public StoreDetails setMainPicture(MediaFile mainPicture) {
        this.mainPicture = mainPicture;
        return this;
    }

    public StoreDetails setMaxPrice(double maxPrice) {
        this.maxPrice = maxPrice;
        return this;
    }

    public StoreDetails setMinPrice(double minPrice) {
        this.minPrice = minPrice;
        return this;
    }

    public StoreDetails setName(String name) {
        this.name = name;
        return this;
    }

    public StoreDetails setOffsale(boolean offsale) {
        this.offsale = offsale;
        return this;
    }

    public StoreDetails setPictures(List<MediaFile> pictures) {
        this.pictures = pictures;
        return this;
    }

    public StoreDetails setSellingBrands(boolean sellingBrands) {
        this.sellingBrands = sellingBrands;
        return this;
    }

    public StoreDetails setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
        return this;
    }

    public StoreDetails setTimeOfWork(String timeOfWork) {
        this.timeOfWork = timeOfWork;
        return this;
    }

    public StoreDetails setVideo(MediaFile video) {
        this.video = video;
        return this;
    }
}
