/*
 * Collects sign-up data: login and password, first and last name, email, mobile number, gender, a
 * birth date held as three ints, and a subscribe flag. Every setter stores its argument unchanged
 * and returns this, so a form can be copied in one chained expression. No field is validated or
 * cross-checked here.
 */
package api.request.model;

import app.model.Gender;

public class RegistrationRequest extends BaseEntity {

    /**
     * Kept alongside birthMonth and birthYear as three separate ints. All three default to 0 and
     * none is range-checked, so, for example, 31 with a month of 2 is stored unchanged.
     */
    private int birthDate;

    private int birthMonth;

    private int birthYear;

    private String email;

    private String firstName;

    /**
     * Typed as the Gender enum, so only its constants or null can be set.
     */
    private Gender gender;

    private String lastName;

    /**
     * Kept separate from email and mobileNumber, and nothing here ties it to either.
     */
    private String login;

    private String mobileNumber;

    private String password;

    /**
     * This is a primitive boolean, so it stays false unless setSubscribe(true) is called. Its
     * getter is named isSubscribe.
     */
    private boolean subscribe;

    public int getBirthDate() {
        return birthDate;
    }

    public int getBirthMonth() {
        return birthMonth;
    }

    public int getBirthYear() {
        return birthYear;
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

    public String getLastName() {
        return lastName;
    }

    public String getLogin() {
        return login;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getPassword() {
        return password;
    }

    public boolean isSubscribe() {
        return subscribe;
    }

    public RegistrationRequest setBirthDate(int birthDate) {
        this.birthDate = birthDate;
        return this;
    }

    public RegistrationRequest setBirthMonth(int birthMonth) {
        this.birthMonth = birthMonth;
        return this;
    }

    public RegistrationRequest setBirthYear(int birthYear) {
        this.birthYear = birthYear;
        return this;
    }

    public RegistrationRequest setEmail(String email) {
        this.email = email;
        return this;
    }

    public RegistrationRequest setFirstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    public RegistrationRequest setGender(Gender gender) {
        this.gender = gender;
        return this;
    }

    public RegistrationRequest setLastName(String lastName) {
        this.lastName = lastName;
        return this;
    }

    public RegistrationRequest setLogin(String login) {
        this.login = login;
        return this;
    }

    public RegistrationRequest setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
        return this;
    }

    public RegistrationRequest setPassword(String password) {
        this.password = password;
        return this;
    }

    public RegistrationRequest setSubscribe(boolean subscribe) {
        this.subscribe = subscribe;
        return this;
    }
}
