/*
 * Holds a review of a document: the target document id, a title, a comment text and an integer
 * rate. Its setters return this, so a review can be built in one chained expression.
 */
package api.request.model;

public class DocumentReview extends BaseEntity {


    private String comment;

    private String documentId;

    /**
     * No range is enforced, and an unset rate reads as 0.
     */
    private int rate;

    private String title;

    public String getComment() {
        return comment;
    }

    public String getDocumentId() {
        return documentId;
    }

    public int getRate() {
        return rate;
    }

    public String getTitle() {
        return title;
    }

    public DocumentReview setComment(String comment) {
        this.comment = comment;
        return this;
    }

    public DocumentReview setDocumentId(String documentId) {
        this.documentId = documentId;
        return this;
    }

    public DocumentReview setRate(int rate) {
        this.rate = rate;
        return this;
    }

    public DocumentReview setTitle(String title) {
        this.title = title;
        return this;
    }
}
