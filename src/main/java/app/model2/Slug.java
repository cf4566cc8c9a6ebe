/*
 * Wraps a single slug string with a chaining setter.
 */
package app.model2;

public class Slug extends BaseModel {
    private String slug;

    public String getSlug() {
        return slug;
    }

    public Slug setSlug(String slug) {
        this.slug = slug;
        return this;
    }
}
