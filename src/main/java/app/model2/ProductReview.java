/*
 * Holds one review: its title, comment, numeric rate, like and dislike counts, a userLike value
 * and a UserProfile2. Each setter stores its argument and returns this for chaining.
 */
package app.model2;

public class ProductReview extends BaseModel {
    private String comment;
    /**
     * like and dislike are independent ints defaulting to 0, and no method updates them from
     * userLike.
     */
    private int dislike;
    private int like;
    /**
     * No range check is applied, so any int is stored as given.
     */
    private int rate;
    private String title;
    private UserProfile2 user;
    private int userLike;

    public String getComment() {
        return comment;
    }

    public int getDislike() {
        return dislike;
    }

    public int getLike() {
        return like;
    }

    public int getRate() {
        return rate;
    }

    public String getTitle() {
        return title;
    }

    public UserProfile2 getUser() {
        return user;
    }

    public int getUserLike() {
        return userLike;
    }

    public ProductReview setComment(String comment) {
        this.comment = comment;
        return this;
    }

    public ProductReview setDislike(int dislike) {
        this.dislike = dislike;
        return this;
    }

    public ProductReview setLike(int like) {
        this.like = like;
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

    public ProductReview setUser(UserProfile2 user) {
        this.user = user;
        return this;
    }

    public ProductReview setUserLike(int userLike) {
        this.userLike = userLike;
        return this;
    }
}
