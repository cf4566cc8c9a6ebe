/*
 * Plain data holder for a banner: text, image, link and navigation targets, each read and written
 * through accessors. Most setters return this, so calls can be chained; setBaseType and
 * setImageProfile return nothing, so a chain must end before either of them. No method checks or
 * derives a value, and every field is a reference that stays null until set.
 */
package app.model2;

import app.model.ProductType;

public class Banner extends BaseModel {
    private BannerButton bannerButton;
    private ProductType baseType;
    private CategorySummary category;
    private String description;
    /**
     * image keeps a plain string while imageFile holds a MediaFile; both may be set at once, and
     * nothing here picks one over the other.
     */
    private String image;
    private MediaFile imageFile;
    private Slug imageProfile;
    /**
     * link and page are separate targets; setting one does not clear the other.
     */
    private String link;
    private Page page;
    private String title;

    public BannerButton getBannerButton() {
        return bannerButton;
    }

    public ProductType getBaseType() {
        return baseType;
    }

    public CategorySummary getCategory() {
        return category;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public MediaFile getImageFile() {
        return imageFile;
    }

    public Slug getImageProfile() {
        return imageProfile;
    }

    public String getLink() {
        return link;
    }

    public Page getPage() {
        return page;
    }

    public String getTitle() {
        return title;
    }

    public Banner setBannerButton(BannerButton bannerButton) {
        this.bannerButton = bannerButton;
        return this;
    }

    /**
     * Returns void, unlike most setters here, so it cannot sit inside a chained call.
     */
    public void setBaseType(ProductType baseType) {
        this.baseType = baseType;
    }

    public Banner setCategory(CategorySummary category) {
        this.category = category;
        return this;
    }

    public Banner setDescription(String description) {
        this.description = description;
        return this;
    }

    public Banner setImage(String image) {
        this.image = image;
        return this;
    }

    public Banner setImageFile(MediaFile imageFile) {
        this.imageFile = imageFile;
        return this;
    }

    /**
     * Also returns void, so call it as its own statement.
     */
    public void setImageProfile(Slug imageProfile) {
        this.imageProfile = imageProfile;
    }

    public Banner setLink(String link) {
        this.link = link;
        return this;
    }

    public Banner setPage(Page page) {
        this.page = page;
        return this;
    }

    public Banner setTitle(String title) {
        this.title = title;
        return this;
    }
}
