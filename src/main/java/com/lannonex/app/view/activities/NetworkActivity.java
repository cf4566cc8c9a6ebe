/*
 * Gives screens a fixed setup order and a connectivity check: setContentView binds views, runs
 * initLayout and onContentReady, then checks the network and finally calls onLayoutReady. The
 * check asks ConnectivityHelper and calls onNetworkAvailable or onNoNetwork(null, false). While
 * resumed, a receiver listens for the NETWORK_OK broadcast and repeats the check through
 * onNetworkRestored. onCreate colors the status bar, enables the Up button and calls initState;
 * most hooks are empty by default.
 */
package com.lannonex.app.view.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.lannonex.app.R;
import com.lannonex.app.utils.ConnectivityHelper;

public abstract class NetworkActivity extends androidx.appcompat.app.AppCompatActivity {
    /**
     * Created in onCreate, registered in onResume and unregistered in onPause, so it only fires
     * while resumed; the two calls must stay paired, as unregistering a receiver that is not
     * registered throws IllegalArgumentException.
     */
    private BroadcastReceiver networkReceiver;

    protected abstract void bindViews();

    protected void checkNetwork() {
        if (ConnectivityHelper.getInstance(getApplicationContext()).isNetworkAvailable()) {
            onNetworkAvailable();
        } else {
            onNoNetwork(null, false);
        }
    }

    protected void initState() {

    }

    protected void initLayout() {

    }

    protected void onLayoutReady() {

    }

    protected void onContentReady() {

    }

    /**
     * By default a NETWORK_OK broadcast just repeats the availability check.
     */
    protected void onNetworkRestored() {
        checkNetwork();
    }

    protected void onNoNetwork(View errorView, boolean showSnackbar) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(androidx.core.content.ContextCompat.getColor(this, R.color.colorPrimaryDark));
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        initState();

        networkReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onNetworkRestored();
            }
        };
    }

    @Override
    protected void onPause() {
        super.onPause();

        unregisterReceiver(networkReceiver);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The Up button enabled in onCreate closes this screen, as Back does.
        finish();
        return true;
    }

    public void onNetworkAvailable() {

    }

    @Override
    protected void onResume() {
        super.onResume();

        // From API 33 an app-only receiver must say so, or targetSdk 34 refuses it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            registerReceiver(networkReceiver, new IntentFilter("NETWORK_OK"), Context.RECEIVER_NOT_EXPORTED);
        else registerReceiver(networkReceiver, new IntentFilter("NETWORK_OK"));
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        bindViews();
        initLayout();
        onContentReady();
        // Runs after views are bound and laid out, so the network callbacks can use them;
        // onLayoutReady follows the result.
        checkNetwork();
        onLayoutReady();
    }
}
