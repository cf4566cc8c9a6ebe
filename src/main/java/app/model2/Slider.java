/*
 * Describes a slider: a title, an image profile, an optional category and page, the list of slider
 * items and its rotation settings. Setters return this for chaining and store what they are given
 * without checks.
 */
package app.model2;

import java.util.List;

public class Slider extends BaseModel {
    private String title;
    /**
     * The rotation settings are boxed Boolean and Integer, so each can be null to mean not set
     * rather than false or 0, and callers that unbox them must handle null.
     */
    private Boolean enableRotation;
    private Slug imageProfile;
    private CategorySummary category;
    private Page page;
    private List<SliderItem> sliderItems;
    /**
     * No unit or range is enforced here, so zero or a negative time is stored as given.
     */
    private Integer sliderTime;
    private Boolean startAutomatically;

    public CategorySummary getCategory() {
        return category;
    }

    public Boolean getEnableRotation() {
        return enableRotation;
    }

    public Slug getImageProfile() {
        return imageProfile;
    }

    public Page getPage() {
        return page;
    }

    public List<SliderItem> getSliderItems() {
        return sliderItems;
    }

    public Integer getSliderTime() {
        return sliderTime;
    }

    public Boolean getStartAutomatically() {
        return startAutomatically;
    }

    public String getTitle() {
        return title;
    }

    public Slider setCategory(CategorySummary category) {
        this.category = category;
        return this;
    }

    public Slider setEnableRotation(Boolean enableRotation) {
        this.enableRotation = enableRotation;
        return this;
    }

    public Slider setImageProfile(Slug imageProfile) {
        this.imageProfile = imageProfile;
        return this;
    }

    public Slider setPage(Page page) {
        this.page = page;
        return this;
    }

    /**
     * Stores the caller's list reference, not a copy.
     */
    public Slider setSliderItems(List<SliderItem> sliderItems) {
        this.sliderItems = sliderItems;
        return this;
    }

    public Slider setSliderTime(Integer sliderTime) {
        this.sliderTime = sliderTime;
        return this;
    }

    public Slider setStartAutomatically(Boolean startAutomatically) {
        this.startAutomatically = startAutomatically;
        return this;
    }

    public Slider setTitle(String title) {
        this.title = title;
        return this;
    }
}
