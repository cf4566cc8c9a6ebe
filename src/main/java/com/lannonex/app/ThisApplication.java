/*
 * Holds process-wide state and service access for the app. onCreate sets up the static context,
 * push notifications, analytics, the stored token, the tenant settings and the fonts, and the
 * static methods then serve these to the rest of the code. Request headers are rebuilt from the
 * account token, a persisted guest UUID and the device language, and the service getters pass them
 * to the HTTP clients. A shopping cart is kept as a static list keyed by item id. Most static
 * methods read appContext, so onCreate must have run first.
 */
package com.lannonex.app;

import android.app.Application;
import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.telephony.TelephonyManager;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.lannonex.app.model.TokenHolder;
import com.lannonex.app.event.DeviceType;
import com.lannonex.app.utils.AccountManagerHelper;
import com.lannonex.app.utils.AuthTokenStore;
import com.lannonex.app.utils.NotificationOpenedHandler;
import com.lannonex.app.utils.PreferenceStore;
import com.lannonex.common.network.service.ServiceApi;
import com.onesignal.OneSignal;

import app.model.SettingKey;
import app.model.SiteType;
import app.network.client.ApiClient;
import app.network.client.ServiceClient;
import app.network.client.VimeoClient;
import app.model2.ItemDocument;
import app.model2.TenantSettings;
import app.model2.VitrinContainer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

public class ThisApplication extends Application {
    private static boolean loggedIn;
    private static HashMap<String, String> currencySymbols;
    public static VitrinContainer tenantConfig;
    public static HashMap<SettingKey, Object> sessionData;
    public static List<ItemDocument> cartItems;
    private static Typeface bodyTypeface;
    private static Typeface titleTypeface;
    /**
     * Each getRequestHeaders call replaces this with a new map, and putRequestHeader writes into
     * whichever map that call last produced.
     */
    private static HashMap<String, String> requestHeaders;
    private static ServiceApi apiService;
    private static ServiceApi tenantService;
    private static ServiceApi guestService;
    private static ServiceApi headerService;
    private static Context appContext;
    public static TokenHolder tokenHolder;
    private static SiteType networkClient;
    private static boolean debugMode;

    /**
     * This always returns false, so every service getter below asks its client for the non-test
     * service.
     */
    public static boolean isTestMode() {
        return false;
    }

    /**
     * This only removes the account through the helper; the loggedIn flag, the cart and the guest
     * UUID stay as they are.
     */
    public static void logout() {
        AccountManagerHelper accountManagerHelper = new AccountManagerHelper(ThisApplication.getContext());
        accountManagerHelper.removeAccount();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
        FirebaseAnalytics.getInstance(this);
        // This is assigned before the token and tenant steps below because
        // TokenHolder.fromStoredToken and getTenantModel both reach the preferences through
        // getContext().
        appContext = this;
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .setNotificationOpenedHandler(new NotificationOpenedHandler())
                .init();
        tokenHolder = TokenHolder.fromStoredToken();
        // The tenant's settings ship with the app; a value stored under TENANT_MODEL wins.
        if (PreferenceStore.getInstance(this).getString("TENANT_MODEL", null) == null)
            PreferenceStore.getInstance(this).putString("TENANT_MODEL", getString(R.string.tenant_model));
        // Parses the stored tenant JSON with Gson and keeps only its tenant type.
        networkClient = getTenantModel().getTenantType();
        initCurrencySymbols();
        titleTypeface = Typeface.createFromAsset(getAssets(), "fonts/coolvetica_rg.ttf");
        bodyTypeface = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Medium.ttf");
    }

    /**
     * Keys are matched case-sensitively: "GBP" is upper case while the others are lower case, so
     * getCurrencySymbol("usd") gives "$" but "USD" gives null.
     */
    private void initCurrencySymbols() {
        currencySymbols = new HashMap<>();
        currencySymbols.put("GBP", "£");
        currencySymbols.put("usd", "$");
        currencySymbols.put("irr", "﷼");
        currencySymbols.put("kwd", "KD");
    }

    public static void setLoggedIn(boolean hasLoggedIn) {
        loggedIn = hasLoggedIn;
    }

    /**
     * An item whose id is already in the cart replaces the old entry and moves to the end: with
     * [A, B, C], adding a new B gives [A, C, B]. Stored items need non-null ids, since
     * findCartItem calls equals on them.
     */
    public static void addCartItem(ItemDocument item) {
        if (cartItems == null)
            cartItems = new ArrayList<>();
        if (ThisApplication.findCartItem(item.getId()) != null) {
            ThisApplication.removeCartItem(item.getId());
            cartItems.add(item);
        } else {
            cartItems.add(item);
        }
    }

    /**
     * This throws NullPointerException until getRequestHeaders has created the map, and the value
     * is lost at that method's next call, which builds a fresh map.
     */
    public static void putRequestHeader(String name, String value) {
        requestHeaders.put(name, value);
    }

    /**
     * A cart that was never created stays null.
     */
    public static void clearCart() {
        if (cartItems != null && !cartItems.isEmpty()) {
            cartItems.clear();
        }
    }

    /**
     * The getters below ask their client for a service on every call rather than reusing these
     * fields; this method also calls ApiClient.reset().
     */
    public static void resetServices() {
        headerService = null;
        apiService = null;
        ApiClient.reset();
    }

    public static synchronized ServiceApi getGuestService() {
        guestService = ServiceClient.getService(isTestMode());
        return guestService;
    }

    public static synchronized ServiceApi getApiService() {
        apiService = ApiClient.getService(isTestMode());
        return apiService;
    }

    /**
     * A new header map is built on each call, so the service gets the current token, guest cookie
     * and language.
     */
    public static synchronized ServiceApi getHeaderService() {
        headerService = ApiClient.getServiceWithHeaders(getRequestHeaders(), isTestMode());
        return headerService;
    }

    public static Context getContext() {
        return appContext;
    }


    public static String getCurrencySymbol(String key) {
        return getCurrencySymbols().get(key);
    }

    private static HashMap<String, String> getCurrencySymbols() {
        return currencySymbols;
    }

    /**
     * A television UI mode wins. Otherwise a device with no phone radio counts as a tablet and any
     * other as a phone. requireNonNull throws if the telephony service is unavailable.
     */
    public static DeviceType getDeviceType() {
        UiModeManager uiModeManager = (UiModeManager) appContext.getSystemService(UI_MODE_SERVICE);

        if (uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
            return DeviceType.TV;
        } else {
            TelephonyManager telephonyManager = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
            Objects.requireNonNull(telephonyManager);
            if (telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE)
                return DeviceType.TABLET;
            else
                return DeviceType.PHONE;
        }
    }

    /**
     * The first call creates and stores a random UUID, and later calls return the stored value, so
     * the guest id persists across launches until clearHeaderUuid removes it.
     */
    private static String getHeaderUuid() {
        if (PreferenceStore.getInstance(getContext()).getString("HEADER_UUID", null) != null) {
            return PreferenceStore.getInstance(getContext()).getString("HEADER_UUID", null);
        } else {
            PreferenceStore.getInstance(getContext()).putString("HEADER_UUID", UUID.randomUUID().toString());
            return PreferenceStore.getInstance(getContext()).getString("HEADER_UUID", null);
        }

    }

    /**
     * Example: with stored token abc and language en, the map holds Authorization "Bearer abc",
     * Cookie "guest_token=<uuid>" and lng "en". Without a token only Cookie and lng are set, so
     * the guest cookie is sent in both cases.
     */
    public static HashMap<String, String> getRequestHeaders() {
        requestHeaders = new HashMap<>();

        AccountManagerHelper accountManagerHelper = new AccountManagerHelper(getContext());
        if (accountManagerHelper.hasAuthToken()) {
            requestHeaders.put("Authorization", "Bearer " + AuthTokenStore.getInstance(getContext()).getAuthToken());

            requestHeaders.put("Cookie", "guest_token=" + ThisApplication.getHeaderUuid());

        } else {
            requestHeaders.put("Cookie", "guest_token=" + ThisApplication.getHeaderUuid());
        }
        requestHeaders.put("lng", Locale.getDefault().getLanguage());

        return requestHeaders;
    }

    public static Typeface getBodyTypeface() {
        return bodyTypeface;
    }

    public static Typeface getTitleTypeface() {
        return titleTypeface;
    }

    /**
     * Returns the first item with that id, or null when none matches or the cart is empty or was
     * never created.
     */
    public static ItemDocument findCartItem(String productId) {
        if (cartItems != null && !cartItems.isEmpty()) {
            for (ItemDocument item : cartItems) {
                if (item.getId().equals(productId))
                    return item;
            }
        }
        return null;
    }

    /**
     * The stored JSON is parsed afresh on every call, so each call returns a new object.
     */
    public static TenantSettings getTenantModel() {

        return new Gson().fromJson(PreferenceStore.getInstance(getContext()).getString("TENANT_MODEL", null), TenantSettings.class);
    }

    public static SiteType getNetworkClient() {
        return networkClient;
    }

    public static synchronized ServiceApi getTenantService() {
        tenantService = VimeoClient.getService(isTestMode());
        return tenantService;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    public static boolean isLoggedIn() {
        return loggedIn;
    }

    /**
     * The whole header map is rebuilt just to test for Authorization, which also replaces
     * requestHeaders and may create the guest UUID.
     */
    public static boolean isAuthenticated() {
        if (getRequestHeaders().containsKey("Authorization"))
            return true;
        else
            return false;
    }

    /**
     * Replaces the holder with one built from the currently stored auth token.
     */
    public static void initTokenHolder() {
        ThisApplication.tokenHolder = TokenHolder.fromStoredToken();
    }

    public static void clearHeaderUuid() {
        PreferenceStore.getInstance(getContext()).remove("HEADER_UUID");
    }

    /**
     * Only the first item with that id is removed; returning right after the removal keeps the
     * loop from using indexes past the shortened list.
     */
    public static void removeCartItem(String productId) {
        if (cartItems != null && !cartItems.isEmpty()) {
            int size = cartItems.size();
            for (int index = 0; index < size; index++) {
                if (cartItems.get(index).getId().equals(productId)) {
                    cartItems.remove(index);
                    return;
                }
            }
        }
    }

}
