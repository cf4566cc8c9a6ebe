/*
 * Carries an email and phone sign-up form as an observable model that Gson can serialize: email,
 * phone number, password, repeated password and a rules-accepted flag. Setters store values
 * unchanged and return this; nothing here checks that the passwords match or that an email or
 * phone is present.
 */
package com.lannonex.app.model3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignUpRequest extends BaseModel {
    /**
     * The annotations set the JSON keys Gson uses; because Gson includes superclass fields,
     * BaseModel's exposed busy, mainLayoutVisibility and dataCount keys are written alongside
     * these.
     */
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("phoneNumber")
    private String phoneNumber;
    @Expose
    @SerializedName("password")
    private String password;
    @Expose
    @SerializedName("rePassword")
    private String rePassword;
    @Expose
    @SerializedName("rulesCheck")
    private boolean rulesCheck;


    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getRePassword() {
        return rePassword;
    }

    public boolean getRulesCheck() {
        return rulesCheck;
    }


    public SignUpRequest setEmail(String email) {
        this.email = email;
        notifyPropertyChanged(54);
        return this;
    }
    public SignUpRequest setPassword(String password) {
        this.password = password;
        notifyPropertyChanged(121);
        return this;
    }
    public SignUpRequest setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        notifyPropertyChanged(122);
        return this;
    }
    public SignUpRequest setRePassword(String rePassword) {
        this.rePassword = rePassword;
        notifyPropertyChanged(136);
        return this;
    }
    /**
     * Raises no change notification, unlike the other setters, so bound views do not see this
     * change on their own.
     */
    public SignUpRequest setRulesCheck(boolean rulesCheck) {
        this.rulesCheck = rulesCheck;
        return this;
    }
}
