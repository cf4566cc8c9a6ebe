/*
 * Holds an access token and a session record; only the token has a setter, so getSession returns
 * null unless something else assigns it.
 */
package com.lannonex.app.model3;

import api.request.model.MobileTopUp;

public class TokenModel extends BaseModel {
    private String accessToken;
    private MobileTopUp session;


    public String getAccessToken() {
        return accessToken;
    }
    public MobileTopUp getSession() {
        return session;
    }


    public TokenModel setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        notifyPropertyChanged(8);
        return this;
    }
}
