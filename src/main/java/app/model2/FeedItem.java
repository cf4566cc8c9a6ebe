package app.model2;

/***
 * Configuration model for one item in
 * A feed (list of most important sections
 * In carousel format)
 */
public class FeedItem extends BaseModel {
    /***
     * A url where if clicked, will be redirect to
     */
    private String clickLink;
    /***
     * A url that will be used to request for data needed in this item
     */
    private String feedLink;
    /***
     * Item height
     */
    private int height;
    /***
     * Page this item refers to
     */
    private Page page;

    /**
     * Title of this item; null until set.
     */
    private String title;


    public String getClickLink() {
        return clickLink;
    }

    public String getFeedLink() {
        return feedLink;
    }

    /**
     * Returns 0 when no height was set, since int fields start at zero.
     */
    public int getHeight() {
        return height;
    }

    public Page getPage() {
        return page;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Each setter returns this for chained configuration; no value is checked or copied.
     */
    public FeedItem setClickLink(String clickLink) {
        this.clickLink = clickLink;
        return this;
    }

    public FeedItem setFeedLink(String feedLink) {
        this.feedLink = feedLink;
        return this;
    }

    public FeedItem setHeight(int height) {
        this.height = height;
        return this;
    }

    public FeedItem setPage(Page page) {
        this.page = page;
        return this;
    }

    public FeedItem setTitle(String title) {
        this.title = title;
        return this;
    }
}
