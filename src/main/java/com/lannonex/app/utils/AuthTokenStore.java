/*
 * A process-wide singleton that forwards token reads and writes to a new AccountManagerHelper on
 * each call. The context from the first getInstance call is kept for the life of the process, and
 * contexts passed later are ignored.
 */
package com.lannonex.app.utils;

import android.content.Context;

public class AuthTokenStore {

    private final Context context;

    private static AuthTokenStore instance;

    private AuthTokenStore(Context context) {
        this.context = context;
    }

    public static AuthTokenStore getInstance(Context context) {
        if (instance == null) {
            instance = new AuthTokenStore(context);
        }
        return instance;
    }

    public String getAuthToken() {
        AccountManagerHelper accountManagerHelper = new AccountManagerHelper(context);
        return accountManagerHelper.getAuthToken();
    }

    public void saveAuthToken(String token) {
        AccountManagerHelper accountManagerHelper = new AccountManagerHelper(context);
        accountManagerHelper.saveToken(token);
    }
}
