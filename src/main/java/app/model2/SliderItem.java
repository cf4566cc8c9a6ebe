/*
 * Represents one slider entry with a title, link, description, an image given both as a string and
 * as a media file, an optional page and a product type. All setters but setBaseType return this
 * for chaining.
 */
package app.model2;

import app.model.ProductType;

public class SliderItem extends BaseModel {
    private String title;
    private String link;
    private String description;
    /**
     * The image string and imageFile are separate fields that nothing here keeps in step; setting
     * one leaves the other unchanged.
     */
    private String image;
    private MediaFile imageFile;
    private Page page;
    private ProductType baseType;

    public ProductType getBaseType() {
        return baseType;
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

    public String getLink() {
        return link;
    }

    public Page getPage() {
        return page;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Unlike the other setters this returns void, so it cannot sit inside a chain and must be
     * called as its own statement.
     */
    public void setBaseType(ProductType baseType) {
        this.baseType = baseType;
    }

    public SliderItem setDescription(String description) {
        this.description = description;
        return this;
    }

    public SliderItem setImage(String image) {
        this.image = image;
        return this;
    }

    public SliderItem setImageFile(MediaFile imageFile) {
        this.imageFile = imageFile;
        return this;
    }

    public SliderItem setLink(String link) {
        this.link = link;
        return this;
    }

    public SliderItem setPage(Page page) {
        this.page = page;
        return this;
    }

    public SliderItem setTitle(String title) {
        this.title = title;
        return this;
    }
}
