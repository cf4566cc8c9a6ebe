/*
 * Holds an account's profile, user id and token; only the profile has a setter here, and that
 * setter raises no change notification, so bound views are not refreshed by it.
 */
package com.lannonex.app.model3;

import api.request.model.Contact;

public class AccountModel extends BaseModel {
    private Contact profile;
    private String userId;
    private String token;


    public Contact getProfile() {
        return profile;
    }
    public String getUserId() {
        return userId;
    }
    public String getToken() {
        return token;
    }


    public AccountModel setProfile(Contact profile) {
        this.profile = profile;
        return this;
    }
}
