/*
 * A user's profile: name, code, role, child count and score figures, with chaining setters that
 * store values as given.
 */
package app.model2;

import app.model.UserRole;

public class UserProfile extends BaseModel {
    /**
     * childCount is a plain int set directly; nothing here counts children, and it reads 0 when
     * never set.
     */
    private int childCount;
    private String code;
    private String firstName;
    private String lastName;
    /**
     * score and scoreGained are stored independently: with score 100, setScoreGained(20) leaves
     * getScore at 100, not 120.
     */
    private int score;
    private int scoreGained;
    /**
     * userProfileId is a string field of this class, set only through setUserProfileId.
     */
    private String userProfileId;
    private UserRole userType;

    public int getChildCount() {
        return childCount;
    }

    public String getCode() {
        return code;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public int getScore() {
        return score;
    }

    public int getScoreGained() {
        return scoreGained;
    }

    public String getUserProfileId() {
        return userProfileId;
    }

    public UserRole getUserType() {
        return userType;
    }

    public UserProfile setChildCount(int childCount) {
        this.childCount = childCount;
        return this;
    }

    public UserProfile setCode(String code) {
        this.code = code;
        return this;
    }

    public UserProfile setFirstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    public UserProfile setLastName(String lastName) {
        this.lastName = lastName;
        return this;
    }

    public UserProfile setScore(int score) {
        this.score = score;
        return this;
    }

    public UserProfile setScoreGained(int scoreGained) {
        this.scoreGained = scoreGained;
        return this;
    }

    public UserProfile setUserProfileId(String userProfileId) {
        this.userProfileId = userProfileId;
        return this;
    }

    public UserProfile setUserType(UserRole userType) {
        this.userType = userType;
        return this;
    }
}
