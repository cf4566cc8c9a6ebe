/*
 * Keeps the app's auth token in the user data of a system account whose type is the app's package
 * name. Every lookup scans all accounts visible to the app and matches on that type. getAuthToken
 * and removeAccount act on the first match only. The class is used as a plain helper built from a
 * Context: getPackageName is overridden to go through that context, so the account type is
 * resolved the same way throughout.
 */
package com.lannonex.app.utils;

import android.accounts.Account;
import android.accounts.AccountAuthenticatorActivity;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.lannonex.app.R;

import java.util.Arrays;

public class AccountManagerHelper extends AccountAuthenticatorActivity {

    private AccountManager accountManager;
    private Context context;

    public AccountManagerHelper(Context context) {
        this.context = context;
        accountManager = AccountManager.get(context);
    }

    /**
     * Returns the token of the first account of this type, or null when there is none or its user
     * data has no token.
     */
    public String getAuthToken() {
        Account[] accounts = accountManager.getAccounts();

        for (Account account : accounts) {
            if (TextUtils.equals(account.type, getPackageName()))
                return accountManager.getUserData(account, AccountManager.KEY_AUTHTOKEN);
        }
        return null;
    }

    /**
     * Unlike getAuthToken, this checks every account of the type. For example, if the first
     * matching account has no token and the second has one, this returns true while getAuthToken
     * returns null.
     */
    public boolean hasAuthToken() {
        Account[] accounts = accountManager.getAccounts();

        for (Account account : accounts) {
            if (TextUtils.equals(account.type, getPackageName()) && accountManager.getUserData(account, AccountManager.KEY_AUTHTOKEN) != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes only the first account of this type. The call is asynchronous and no callback is
     * given, so true means removal was requested, not that it has finished.
     */
    public boolean removeAccount() {
        Account[] accounts = accountManager.getAccounts();

        boolean removed = false;
        for (Account account : accounts) {
            if (TextUtils.equals(account.type, getPackageName())) {
                accountManager.removeAccount(account, null, null);
                removed = true;
                break;
            }
        }
        return removed;
    }

    /**
     * Updates the account named after app_name if it already exists, otherwise replaces any
     * existing account of this type with one named after app_name. The token is kept in its user data.
     */
    public boolean saveToken(String token) {
        Bundle userData = new Bundle();
        userData.putString(AccountManager.KEY_AUTHTOKEN, token);
        userData.putString(AccountManager.KEY_ACCOUNT_NAME, context.getString(R.string.app_name));
        userData.putString(AccountManager.KEY_ACCOUNT_TYPE, getPackageName());

        final Account account = new Account(context.getString(R.string.app_name), getPackageName());

        // Account equality compares name and type, so this is true only for an account named after
        // app_name with this package's type.
        boolean exists = Arrays.asList(accountManager.getAccounts()).contains(account);
        // Runs only when that exact account is absent; it drops the first other account of this
        // type before the new one is added.
        boolean removed = !exists && removeAccount();

        // Short-circuits when the account exists; otherwise addAccountExplicitly returns false if
        // the account could not be added, and nothing is written.
        boolean created = exists || accountManager.addAccountExplicitly(account, "password", userData);

        if (created) {
            // Needed for an existing account, because the userData bundle is only applied when
            // addAccountExplicitly is called.
            accountManager.setUserData(account, AccountManager.KEY_AUTHTOKEN, token);
            accountManager.setUserData(account, AccountManager.KEY_ACCOUNT_NAME, context.getString(R.string.app_name));
            accountManager.setUserData(account, AccountManager.KEY_ACCOUNT_TYPE, getPackageName());
        }
        return created;
    }

    /**
     * Looks up this package's own info, so the result normally equals context.getPackageName();
     * the literal is used only if that lookup fails.
     */
    @Override
    public String getPackageName() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA).packageName;
        } catch (PackageManager.NameNotFoundException e) {
            return "com.lannonex.app";
        }
    }
}
