/*
 * Holds a review of a store: the store id, a title, a comment and an integer rate, with setters
 * that return this for chaining.
 */
package api.request.model;

public class StoreReview extends BaseEntity {


    private String comment;

    /**
     * Not range-checked, so a review built without setRate carries 0.
     */
    private int rate;

    private String storeId;

    private String title;

    public String getComment() {
        return comment;
    }

    public int getRate() {
        return rate;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getTitle() {
        return title;
    }

    public StoreReview setComment(String comment) {
        this.comment = comment;
        return this;
    }

    public StoreReview setRate(int rate) {
        this.rate = rate;
        return this;
    }

    public StoreReview setStoreId(String storeId) {
        this.storeId = storeId;
        return this;
    }

    public StoreReview setTitle(String title) {
        this.title = title;
        return this;
    }
}
