/*
 * Holds a page's type as a free string, so any value is accepted.
 */
package app.model2;

public class Page extends BaseModel {
    private String pageType;

    public String getPageType() {
        return pageType;
    }

    public Page setPageType(String pageType) {
        this.pageType = pageType;
        return this;
    }
}
