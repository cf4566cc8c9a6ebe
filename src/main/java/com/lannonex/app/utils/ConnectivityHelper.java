/*
 * A singleton that reports whether the device has a connected network, using the context from the
 * first getInstance call.
 */
package com.lannonex.app.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectivityHelper {

    private static ConnectivityHelper instance;
    /**
     * Static and assigned only when the instance is first created, so later contexts passed to
     * getInstance are not stored.
     */
    private static Context appContext;

    private ConnectivityHelper(Context context){
        appContext = context;
    }

    public static ConnectivityHelper getInstance(Context context){

        if(instance == null){
            instance = new ConnectivityHelper(context);
        }
        return instance;
    }

    /**
     * Checks Wi-Fi, then mobile, then the active network; the first one found connected returns
     * true. Returns false only when none reports connected, including when no network info exists.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager)appContext.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo wifiNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiNetwork != null && wifiNetwork.isConnected()) {
            return true;
        }

        NetworkInfo mobileNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (mobileNetwork != null && mobileNetwork.isConnected()) {
            return true;
        }

        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

}
