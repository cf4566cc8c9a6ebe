/*
 * A bound service that gives the system account manager an authenticator binder when it is bound
 * with the authenticator action, and returns null for any other action. The authenticator is built
 * on first use and kept for the life of the service instance. Every operation of the nested
 * authenticator returns null. The service therefore registers an account type with the system but
 * does not add accounts, confirm credentials or issue tokens itself.
 */
package com.lannonex.app.service;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class AuthenticatorService extends Service {

    private StubAccountAuthenticator authenticator;

    public AuthenticatorService() {
    }

    /**
     * Built on the first authenticator bind and reused afterwards, so every such bind gets the
     * binder of one authenticator instance.
     */
    private StubAccountAuthenticator getAuthenticator() {
        if (authenticator == null) authenticator = new StubAccountAuthenticator(this);
        return authenticator;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Only an intent whose action equals ACTION_AUTHENTICATOR_INTENT gets the authenticator's
        // binder; any other action gets null, so the caller receives no interface.
        return intent.getAction().equals(android.accounts.AccountManager.ACTION_AUTHENTICATOR_INTENT) ?
                getAuthenticator().getIBinder() :
                null;
    }

    /**
     * Inner class whose methods each return null.
     */
    class StubAccountAuthenticator extends AbstractAccountAuthenticator {

        public StubAccountAuthenticator(Context context) {
            super(context);
        }

        @Override
        public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
            return null;
        }

        @Override
        public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType, String[] requiredFeatures, Bundle options) {
            return null;
        }

        @Override
        public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
            return null;
        }

        @Override
        public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
            return null;
        }

        @Override
        public String getAuthTokenLabel(String authTokenType) {
            return null;
        }

        @Override
        public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
            return null;
        }

        @Override
        public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
            return null;
        }

    }
}
