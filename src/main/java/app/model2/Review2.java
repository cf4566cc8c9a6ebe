/*
 * Carries one review: a title and comment as text, a numeric rate, like and dislike counts, a
 * userLike value and the author as a UserProfile2. All are plain fields with setters that return
 * this, and nothing here limits rate, like or dislike to any range.
 */
package app.model2;

public class Review2 extends BaseModel {
    private String comment;
    private int dislike;
    private int like;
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

    public Review2 setComment(String comment) {
        this.comment = comment;
        return this;
    }

    public Review2 setDislike(int dislike) {
        this.dislike = dislike;
        return this;
    }

    public Review2 setLike(int like) {
        this.like = like;
        return this;
    }

    public Review2 setRate(int rate) {
        this.rate = rate;
        return this;
    }

    public Review2 setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Only the reference is stored, so later changes to that UserProfile2 show through this
     * review.
     */
    public Review2 setUser(UserProfile2 user) {
        this.user = user;
        return this;
    }

    public Review2 setUserLike(int userLike) {
        this.userLike = userLike;
        return this;
    }
}
