/*
 * Carries a phone sign-up form as an observable model that Gson can also turn into JSON: mobile
 * number, password, repeated password and a rules-accepted flag. Setters store values as given and
 * return this; the two passwords are not compared here.
 */
package com.lannonex.app.model3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PhoneSignUpRequest extends BaseModel {
    @Expose
    @SerializedName("mobileNumber")
    private String mobileNumber;
    @Expose
    @SerializedName("password")
    private String password;
    @Expose
    @SerializedName("rePassword")
    private String rePassword;
    @Expose
    @SerializedName("rulesCheck")
    private boolean rulesCheck;


    public String getPassword() {
        return password;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getRePassword() {
        return rePassword;
    }

    public boolean getRulesCheck() {
        return rulesCheck;
    }


    public PhoneSignUpRequest setPassword(String password) {
        this.password = password;
        notifyPropertyChanged(121);
        return this;
    }
    public PhoneSignUpRequest setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
        notifyPropertyChanged(122);
        return this;
    }
    public PhoneSignUpRequest setRePassword(String rePassword) {
        this.rePassword = rePassword;
        notifyPropertyChanged(136);
        return this;
    }
    /**
     * Unlike the other setters, raises no change notification, so views bound to getRulesCheck are
     * not refreshed by this call.
     */
    public PhoneSignUpRequest setRulesCheck(boolean rulesCheck) {
        this.rulesCheck = rulesCheck;
        return this;
    }


}
