/*
 * Covers starting the app through SplashActivity: the normal path to MainActivity and its Home
 * tab, confirming a stored login with the server, a forced-update prompt, the no-connection
 * dialog, and Back during the splash wait. Tests change shared state on the test server (sessions,
 * appVersions) or on Robolectric shadows (connectivity, the main looper). Server data that a later
 * test would see is restored in finally.
 */
package com.lannonex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.lannonex.app.view.activities.MainActivity;
import com.lannonex.app.view.activities.SplashActivity;
import com.lannonex.app.view.document.PageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.model.SettingKey;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startOpensMainWithItsThreeTabsAndTheHomePage() throws Exception {
        MainActivity main = (MainActivity) AppRun.startApp().get();
        // The start must store the test server's base address as the config server in session
        // data.
        assertEquals(AppRun.server.baseUrl(), ThisApplication.sessionData.get(SettingKey.AVM_CONFIG_SERVER_URL));
        BottomNavigationViewEx tabs = main.findViewById(R.id.bottom_navigation_view_ex);
        assertEquals(3, tabs.getMenu().size());
        assertEquals("Home", tabs.getMenu().getItem(tabs.getSelectedItemId()).getTitle().toString());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof PageFragment);
    }

    @Test
    public void storedSessionIsConfirmedByTheServer() throws Exception {
        AppRun.logIn("u1");
        // The first start must keep the stored u1 session, because the server still accepts it.
        AppRun.startApp();
        assertTrue(ThisApplication.isLoggedIn());
        AppRun.server.endSessions("u1");
        // Once the server has ended u1's sessions, the next start must log the user out.
        AppRun.startApp();
        assertFalse(ThisApplication.isLoggedIn());
    }

    @Test
    public void forcedUpdateKeepsTheAppOnThePrompt() throws Exception {
        // The server's first version entry is deep-copied so that changing the copy leaves the
        // original untouched. The copy is then marked as a forced update and added.
        JsonObject version = AppRun.server().collection("appVersions").get(0).getAsJsonObject().deepCopy();
        version.addProperty("versionCode", 101);
        version.addProperty("forceUpdate", true);
        AppRun.server.collection("appVersions").add(version);
        try {
            SplashActivity splash = (SplashActivity) AppRun.startApp().get();
            View update = AppRun.withText(splash.getWindow().getDecorView(), "Update");
            assertNotNull(update);
            // A forced update offers no "Later", so the app cannot get past the prompt.
            assertNull(AppRun.withText(splash.getWindow().getDecorView(), "Later"));
            update.performClick();
            // Update must open the download address in a browser through a VIEW intent.
            Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, browser.getAction());
            assertEquals(AppRun.server.baseUrl() + "download/lannonex.apk", browser.getDataString());
        } finally {
            AppRun.server.collection("appVersions").remove(1);
        }
    }

    @Test
    public void noConnectionShowsRetryAndRetryGoesOn() throws Exception {
        AppRun.server();
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // The active network is kept so it can be restored before Retry. Both the active info and
        // the network list are cleared so that every connectivity query reports offline.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        shadowOf(connectivity).clearAllNetworks();
        // setup runs the splash through create, start and resume, so the no-connection dialog is
        // already showing.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View retry = AppRun.withText(dialog.getWindow().getDecorView(), "Retry");
        assertNotNull(retry);
        shadowOf(connectivity).setActiveNetworkInfo(network);
        retry.performClick();
        Intent[] next = new Intent[1];
        // With the network back, Retry must carry the start on to MainActivity.
        AppRun.runUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void backOnTheSplashKeepsTheAppClosed() throws Exception {
        AppRun.server();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        for (int step = 0; step < 20; step++) { // two seconds into the splash's wait: config and update check have answered
            // Each step moves the main looper's clock on by 100 ms, so 20 steps make two seconds.
            // The real 50 ms sleep lets work on other threads answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        // Nothing may be started before the splash's wait is over.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        splash.get().onBackPressed();
        assertTrue(splash.get().isFinishing());
        splash.pause().stop().destroy();
        // After Back and destroy, the wait gives a still-pending start from the splash time to
        // fire. The assert then requires that none was queued.
        AppRun.runUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
