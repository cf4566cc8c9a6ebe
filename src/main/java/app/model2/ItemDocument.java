/*
 * Holds one listed item as a flat set of fields: texts, prices, media, categories, feature values,
 * counters, state and flags. It also links to a parent item and to sub-items of the same type.
 * Every setter except setFavorite stores its argument and returns this, so calls can be chained.
 * No method computes one field from another. Lists and maps are kept by reference, not copied.
 */
package app.model2;

import java.util.HashMap;
import java.util.List;

public class ItemDocument extends BaseModel {
    /**
     * A boxed Boolean, so it can be null as well as true or false; unboxing a null from getCanView
     * into a boolean throws NullPointerException.
     */
    private Boolean canView;
    private List<CategorySummary> categories;
    /**
     * The single category is held apart from the categories list, and setting one does not change
     * the other.
     */
    private CategorySummary category;
    private ContactInfo contentOwner;
    private String currencySign;
    private String description;
    /**
     * Kept as a boxed Double so it can be null, but getDiscountPercent reports null and a stored
     * 0.0 the same way.
     */
    private Double discountPercent;
    private app.model.ProductType documentType;
    /**
     * The same null case as canView applies here.
     */
    private Boolean enableComments;
    private boolean favorite;
    private List<FeatureValue> featureValues;
    /**
     * Stored independently of price and discountPercent. For example, on a new instance,
     * setPrice(100) then setDiscountPercent(20) leaves getFinalPrice() at 0.0 until setFinalPrice
     * is called.
     */
    private double finalPrice;
    /**
     * Each media slot is a separate MediaFile reference and stays null until set.
     */
    private MediaFile mainFile;
    private MediaFile mainPicture;
    private MediaFile mainPreviewFile;
    /**
     * Values are typed Object, so readers must cast each entry. The map is the caller's own
     * instance, not a copy.
     */
    private HashMap<String, Object> metadata;
    private MediaFile mobileBanner;
    private String nativeName;
    private int numberOfSells;
    /**
     * setParent does not add this item to the parent's subItems, and setSubItems does not set each
     * child's parent.
     */
    private ItemDocument parent;
    /**
     * An unset pictures or videos list is null, not empty.
     */
    private List<MediaFile> pictures;
    private double price;
    /**
     * Only stored; nothing in this class turns it into an average rating.
     */
    private int rateSum;
    private app.model.PricingType saleStrategy;
    private String shortDescription;
    private String slug;
    private app.model.SubmissionStatus state;
    private List<ItemDocument> subItems;
    /**
     * Tags are untyped Objects, so their element types depend on whoever fills the list.
     */
    private List<Object> tags;
    private List<MediaFile> videos;

    public Boolean getCanView() {
        return canView;
    }

    public List<CategorySummary> getCategories() {
        return categories;
    }

    public CategorySummary getCategory() {
        return category;
    }

    public ContactInfo getContentOwner() {
        return contentOwner;
    }

    public String getCurrencySign() {
        return currencySign;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Unboxes into double, and returns 0 if no discount has been set.
     */
    public double getDiscountPercent() {
        // For example, a new instance returns 0.0, and after setDiscountPercent(12.5) it returns
        // 12.5.
        return discountPercent == null ? 0 : discountPercent;
    }

    public app.model.ProductType getDocumentType() {
        return documentType;
    }

    public Boolean getEnableComments() {
        return enableComments;
    }

    public List<FeatureValue> getFeatureValues() {
        return featureValues;
    }

    public double getFinalPrice() {
        return finalPrice;
    }

    public MediaFile getMainFile() {
        return mainFile;
    }

    public MediaFile getMainPicture() {
        return mainPicture;
    }

    public MediaFile getMainPreviewFile() {
        return mainPreviewFile;
    }

    public HashMap<String, Object> getMetadata() {
        return metadata;
    }

    public MediaFile getMobileBanner() {
        return mobileBanner;
    }

    public String getNativeName() {
        return nativeName;
    }

    public int getNumberOfSells() {
        return numberOfSells;
    }

    public ItemDocument getParent() {
        return parent;
    }

    public List<MediaFile> getPictures() {
        return pictures;
    }

    public double getPrice() {
        return price;
    }

    public int getRateSum() {
        return rateSum;
    }

    public app.model.PricingType getSaleStrategy() {
        return saleStrategy;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getSlug() {
        return slug;
    }

    public app.model.SubmissionStatus getState() {
        return state;
    }

    public List<ItemDocument> getSubItems() {
        return subItems;
    }

    public List<Object> getTags() {
        return tags;
    }

    public List<MediaFile> getVideos() {
        return videos;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public ItemDocument setCanView(Boolean canView) {
        this.canView = canView;
        return this;
    }

    public ItemDocument setCategories(List<CategorySummary> categories) {
        this.categories = categories;
        return this;
    }

    public ItemDocument setCategory(CategorySummary category) {
        this.category = category;
        return this;
    }

    public ItemDocument setContentOwner(ContactInfo contentOwner) {
        this.contentOwner = contentOwner;
        return this;
    }

    public ItemDocument setCurrencySign(String currencySign) {
        this.currencySign = currencySign;
        return this;
    }

    public ItemDocument setDescription(String description) {
        this.description = description;
        return this;
    }

    /**
     * The primitive argument is autoboxed into the Double field, so after any call the field is
     * non-null. No setter in this class clears it back to null.
     */
    public ItemDocument setDiscountPercent(double d) {
        discountPercent = d;
        return this;
    }

    public ItemDocument setDocumentType(app.model.ProductType documentType) {
        this.documentType = documentType;
        return this;
    }

    public ItemDocument setEnableComments(Boolean enableComments) {
        this.enableComments = enableComments;
        return this;
    }

    /**
     * Returns void, unlike the other setters, so it cannot sit inside a chain.
     */
    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public ItemDocument setFeatureValues(List<FeatureValue> featureValues) {
        this.featureValues = featureValues;
        return this;
    }

    public ItemDocument setFinalPrice(double finalPrice) {
        this.finalPrice = finalPrice;
        return this;
    }

    public ItemDocument setMainFile(MediaFile mainFile) {
        this.mainFile = mainFile;
        return this;
    }

    public ItemDocument setMainPicture(MediaFile mainPicture) {
        this.mainPicture = mainPicture;
        return this;
    }

    public ItemDocument setMainPreviewFile(MediaFile mainPreviewFile) {
        this.mainPreviewFile = mainPreviewFile;
        return this;
    }

    public ItemDocument setMetadata(HashMap<String, Object> metadata) {
        this.metadata = metadata;
        return this;
    }

    public ItemDocument setMobileBanner(MediaFile mobileBanner) {
        this.mobileBanner = mobileBanner;
        return this;
    }

    public ItemDocument setNativeName(String nativeName) {
        this.nativeName = nativeName;
        return this;
    }

    public ItemDocument setNumberOfSells(int numberOfSells) {
        this.numberOfSells = numberOfSells;
        return this;
    }

    public ItemDocument setParent(ItemDocument parent) {
        this.parent = parent;
        return this;
    }

    public ItemDocument setPictures(List<MediaFile> pictures) {
        this.pictures = pictures;
        return this;
    }

    public ItemDocument setPrice(double price) {
        this.price = price;
        return this;
    }

    public ItemDocument setRateSum(int rateSum) {
        this.rateSum = rateSum;
        return this;
    }

    public ItemDocument setSaleStrategy(app.model.PricingType saleStrategy) {
        this.saleStrategy = saleStrategy;
        return this;
    }

    public ItemDocument setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
        return this;
    }

    public ItemDocument setSlug(String slug) {
        this.slug = slug;
        return this;
    }

    public ItemDocument setState(app.model.SubmissionStatus state) {
        this.state = state;
        return this;
    }

    public ItemDocument setSubItems(List<ItemDocument> subItems) {
        this.subItems = subItems;
        return this;
    }

    public ItemDocument setTags(List<Object> tags) {
        this.tags = tags;
        return this;
    }

    public ItemDocument setVideos(List<MediaFile> videos) {
        this.videos = videos;
        return this;
    }
}
