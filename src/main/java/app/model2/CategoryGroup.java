package app.model2;

import java.util.List;

/***
 * Defines a group of categories with
 * A given slug
 */
public class CategoryGroup extends BaseModel {
    /***
     * List of slugs of categories included in this group
     * of categories
     */
    private List<String> categories;
    /***
     * A description of entire group of categories
     */
    private String description;

    /***
     * A string representing this entire group of categories in browser
     */
    private String slug;


    /**
     * Returns the stored list itself, so changes made through it also change this group; null
     * until set.
     */
    public List<String> getCategories() {
        return categories;
    }

    public String getDescription() {
        return description;
    }

    public String getSlug() {
        return slug;
    }

    /**
     * Keeps the caller's list by reference, so later edits to it show up here.
     */
    public CategoryGroup setCategories(List<String> categories) {
        this.categories = categories;
        return this;
    }

    public CategoryGroup setDescription(String description) {
        this.description = description;
        return this;
    }

    public CategoryGroup setSlug(String slug) {
        this.slug = slug;
        return this;
    }
}
