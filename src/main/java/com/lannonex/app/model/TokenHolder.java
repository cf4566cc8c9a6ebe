/*
 * Wraps the auth token read from AuthTokenStore. Instances come only from fromStoredToken, which
 * reaches the store through ThisApplication.getContext(), so the application must have set its
 * context first.
 */
package com.lannonex.app.model;

import com.lannonex.app.ThisApplication;
import com.lannonex.app.utils.AuthTokenStore;

public class TokenHolder {
    private String token;

    private TokenHolder() {

    }

    public static TokenHolder fromStoredToken() {
        TokenHolder model = new TokenHolder();
        model.setToken(AuthTokenStore.getInstance(ThisApplication.getContext()).getAuthToken());
        if (model.token != null && model.token.equals("")) {
        }
        return model;
    }


    public TokenHolder setToken(String token) {
        this.token = token;
        return this;
    }

}
