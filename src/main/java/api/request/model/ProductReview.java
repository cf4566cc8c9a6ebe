/*
 * Holds a review of a product: the product id, a title, a comment and an integer rate. It has the
 * same shape as DocumentReview and StoreReview but is keyed by productId.
 */
package api.request.model;

public class ProductReview extends BaseEntity {


    private String comment;

    private String productId;

    /**
     * Not range-checked, so a review built without setRate carries 0.
     */
    private int rate;

    private String title;

    public String getComment() {
        return comment;
    }

    public String getProductId() {
        return productId;
    }

    public int getRate() {
        return rate;
    }

    public String getTitle() {
        return title;
    }

    public ProductReview setComment(String comment) {
        this.comment = comment;
        return this;
    }

    public ProductReview setProductId(String productId) {
        this.productId = productId;
        return this;
    }

    public ProductReview setRate(int rate) {
        this.rate = rate;
        return this;
    }

    public ProductReview setTitle(String title) {
        this.title = title;
        return this;
    }
}
