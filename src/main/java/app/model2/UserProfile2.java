/*
 * Holds a user's profile as a flat set of fields: identity and contact details, birth date parts,
 * verification flags, scores, role and login data, child counts and codes, a wallet amount and
 * subscription state. Each field has one getter and one setter, and every setter returns this so a
 * profile can be filled in one chained expression. No setter checks or derives anything, so
 * related fields such as the subscription flags and the active subscription agree only if callers
 * set them together.
 */
package app.model2;

import app.model.ContactType;
import app.model.Gender;
import app.model.UserRole;

public class UserProfile2 extends BaseModel {
    private String nationalCode;
    /**
     * mobileNumber and mobilePhoneNumber are independent fields; setting one does not touch the
     * other.
     */
    private String mobileNumber;
    private String mobilePhoneNumber;
    private String firstName;
    private String lastName;
    private Gender gender;
    /**
     * The birth date is three separate ints with no range check, all defaulting to 0, so an unset
     * birthday reads as day 0, month 0, year 0 and cannot be told apart from explicit zeros.
     */
    private int birthDate;
    private int birthMonth;
    private int birthYear;
    /**
     * Like every primitive field here, these flags default to false when never set, so false
     * covers both unknown and not verified.
     */
    private boolean mobileVerified;
    private boolean emailVerified;
    private String email;
    private String code;
    /**
     * score and scoreGained are separate counters; neither setter adds to or updates the other.
     */
    private int score;
    private int scoreGained;
    private String currencySign;
    private boolean openId;
    private UserRole userType;
    /**
     * hasSub, subDays, subscribe and activeSubscription are set independently; for example,
     * setting subDays to 30 leaves subscribe false until setSubscribe(true) is called.
     */
    private boolean hasSub;
    /**
     * login, username and usernameType are independent; usernameType is not inferred from the
     * username's form.
     */
    private String login;
    private String username;
    private ContactType usernameType;
    /**
     * Both child counts are plain ints with no check, so a negative value is stored as given.
     */
    private int levelOneChildCount;
    private int levelTwoChildCount;
    /**
     * The wallet amount is a double stored as given; binary floating point makes sums inexact, for
     * example 0.1 + 0.2 reads as 0.30000000000000004.
     */
    private double currentWalletAmount;
    private boolean shopKeeper;
    private int subDays;
    private boolean subscribe;
    private Subscription activeSubscription;
    /**
     * parentCode is a separate string from code, and nothing here links or checks the two.
     */
    private String parentCode;

    public Subscription getActiveSubscription() {
        return activeSubscription;
    }

    public int getBirthDate() {
        return birthDate;
    }

    public int getBirthMonth() {
        return birthMonth;
    }

    public int getBirthYear() {
        return birthYear;
    }

    public String getCode() {
        return code;
    }

    public String getCurrencySign() {
        return currencySign;
    }

    public double getCurrentWalletAmount() {
        return currentWalletAmount;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public Gender getGender() {
        return gender;
    }

    /**
     * This flag is read through getHasSub, not an is-prefixed getter like the other booleans, so
     * callers must use that name.
     */
    public boolean getHasSub() {
        return hasSub;
    }

    public String getLastName() {
        return lastName;
    }

    public int getLevelOneChildCount() {
        return levelOneChildCount;
    }

    public int getLevelTwoChildCount() {
        return levelTwoChildCount;
    }

    public String getLogin() {
        return login;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getMobilePhoneNumber() {
        return mobilePhoneNumber;
    }

    public String getNationalCode() {
        return nationalCode;
    }

    public String getParentCode() {
        return parentCode;
    }

    public int getScore() {
        return score;
    }

    public int getScoreGained() {
        return scoreGained;
    }

    public int getSubDays() {
        return subDays;
    }

    public UserRole getUserType() {
        return userType;
    }

    public String getUsername() {
        return username;
    }

    public ContactType getUsernameType() {
        return usernameType;
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    public boolean isMobileVerified() {
        return mobileVerified;
    }

    public boolean isOpenId() {
        return openId;
    }

    public boolean isShopKeeper() {
        return shopKeeper;
    }

    public boolean isSubscribe() {
        return subscribe;
    }

    /**
     * Stores the given subscription reference as is; passing null clears it without changing
     * hasSub or subscribe.
     */
    public UserProfile2 setActiveSubscription(Subscription activeSubscription) {
        this.activeSubscription = activeSubscription;
        return this;
    }

    public UserProfile2 setBirthDate(int birthDate) {
        this.birthDate = birthDate;
        return this;
    }

    public UserProfile2 setBirthMonth(int birthMonth) {
        this.birthMonth = birthMonth;
        return this;
    }

    public UserProfile2 setBirthYear(int birthYear) {
        this.birthYear = birthYear;
        return this;
    }

    public UserProfile2 setCode(String code) {
        this.code = code;
        return this;
    }

    public UserProfile2 setCurrencySign(String currencySign) {
        this.currencySign = currencySign;
        return this;
    }

    /**
     * Any double is accepted, including negative values and NaN.
     */
    public UserProfile2 setCurrentWalletAmount(double currentWalletAmount) {
        this.currentWalletAmount = currentWalletAmount;
        return this;
    }

    public UserProfile2 setEmail(String email) {
        this.email = email;
        return this;
    }

    public UserProfile2 setEmailVerified(boolean emailVerified) {
        this.emailVerified = emailVerified;
        return this;
    }

    public UserProfile2 setFirstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    public UserProfile2 setGender(Gender gender) {
        this.gender = gender;
        return this;
    }

    public UserProfile2 setHasSub(boolean hasSub) {
        this.hasSub = hasSub;
        return this;
    }

    public UserProfile2 setLastName(String lastName) {
        this.lastName = lastName;
        return this;
    }

    public UserProfile2 setLevelOneChildCount(int levelOneChildCount) {
        this.levelOneChildCount = levelOneChildCount;
        return this;
    }

    public UserProfile2 setLevelTwoChildCount(int levelTwoChildCount) {
        this.levelTwoChildCount = levelTwoChildCount;
        return this;
    }

    public UserProfile2 setLogin(String login) {
        this.login = login;
        return this;
    }

    public UserProfile2 setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
        return this;
    }

    public UserProfile2 setMobilePhoneNumber(String mobilePhoneNumber) {
        this.mobilePhoneNumber = mobilePhoneNumber;
        return this;
    }

    public UserProfile2 setMobileVerified(boolean mobileVerified) {
        this.mobileVerified = mobileVerified;
        return this;
    }

    public UserProfile2 setNationalCode(String nationalCode) {
        this.nationalCode = nationalCode;
        return this;
    }

    public UserProfile2 setOpenId(boolean openId) {
        this.openId = openId;
        return this;
    }

    public UserProfile2 setParentCode(String parentCode) {
        this.parentCode = parentCode;
        return this;
    }

    public UserProfile2 setScore(int score) {
        this.score = score;
        return this;
    }

    public UserProfile2 setScoreGained(int scoreGained) {
        this.scoreGained = scoreGained;
        return this;
    }

    public UserProfile2 setShopKeeper(boolean shopKeeper) {
        this.shopKeeper = shopKeeper;
        return this;
    }

    public UserProfile2 setSubDays(int subDays) {
        this.subDays = subDays;
        return this;
    }

    public UserProfile2 setSubscribe(boolean subscribe) {
        this.subscribe = subscribe;
        return this;
    }

    public UserProfile2 setUserType(UserRole userType) {
        this.userType = userType;
        return this;
    }

    public UserProfile2 setUsername(String username) {
        this.username = username;
        return this;
    }

    public UserProfile2 setUsernameType(ContactType usernameType) {
        this.usernameType = usernameType;
        return this;
    }
}
