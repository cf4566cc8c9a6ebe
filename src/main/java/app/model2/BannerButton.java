/*
 * Pairs a button label with the Page it leads to; both setters return this for chaining.
 */
package app.model2;

public class BannerButton extends BaseModel {
    private String label;
    private Page page;

    public String getLabel() {
        return label;
    }

    public Page getPage() {
        return page;
    }

    public BannerButton setLabel(String label) {
        this.label = label;
        return this;
    }

    public BannerButton setPage(Page page) {
        this.page = page;
        return this;
    }
}
