/*
 * A user review: title, comment, rating, reviewer profile and like counters, with chaining
 * setters.
 */
package app.model2;

public class Review extends BaseModel {
    private String comment;
    /**
     * like, dislike and userLike are independent ints; setLike does not touch dislike or userLike,
     * and no counter is kept non-negative.
     */
    private int dislike;
    private int like;
    /**
     * rate is an int with no range check here, so any value set is returned unchanged.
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

    public Review setComment(String comment) {
        this.comment = comment;
        return this;
    }

    public Review setDislike(int dislike) {
        this.dislike = dislike;
        return this;
    }

    public Review setLike(int like) {
        this.like = like;
        return this;
    }

    public Review setRate(int rate) {
        this.rate = rate;
        return this;
    }

    public Review setTitle(String title) {
        this.title = title;
        return this;
    }

    public Review setUser(UserProfile2 user) {
        this.user = user;
        return this;
    }

    public Review setUserLike(int userLike) {
        this.userLike = userLike;
        return this;
    }
}
