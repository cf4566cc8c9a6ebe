/*
 * Carries a feed link and a title as plain strings; both setters return this for chaining and
 * check nothing, so either field may be null.
 */
package app.model2;

public class FullscreenWebview extends BaseModel {
    private String feedLink;
    private String title;

    public String getFeedLink() {
        return feedLink;
    }

    public String getTitle() {
        return title;
    }

    public FullscreenWebview setFeedLink(String feedLink) {
        this.feedLink = feedLink;
        return this;
    }

    public FullscreenWebview setTitle(String title) {
        this.title = title;
        return this;
    }
}
