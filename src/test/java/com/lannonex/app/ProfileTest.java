/*
 * Covers the Profile tab and the screens its rows open: account details and their reload on
 * resume, sign-in gating, profile editing, language change, the contact form and the privacy
 * policy. openProfile starts the app into the static app field and taps the tab. tapTab and tapRow
 * are also used by other test classes, and closeApp ends the activity after each test. Tests that
 * change user u1 first keep a deep copy in savedUser, which restoreUser puts back. changeLanguage
 * relies on the static controller to reach the activity that a language change recreates.
 */
package com.lannonex.app;

import static com.lannonex.app.AppRun.inDialog;
import static com.lannonex.app.AppRun.root;
import static com.lannonex.app.AppRun.shown;
import static com.lannonex.app.AppRun.withHint;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.gson.JsonObject;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.lannonex.app.view.activities.LoginActivity;
import com.lannonex.app.view.activities.MainActivity;
import com.lannonex.app.view.activities.WebViewActivity;
import com.lannonex.app.view.document.ContactUsFragment;
import com.lannonex.app.view.document.LanguageFragment;
import com.lannonex.app.view.document.PageFragment;
import com.lannonex.app.view.document.ProfileEditFragment;
import com.lannonex.app.view.document.ProfileFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** The Profile tab and the settings it opens: J11, J12, J42, J43, J44. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest {

    /**
     * Copy of u1 taken by the tests that change it; null when a test leaves the user alone.
     */
    private JsonObject savedUser;
    /**
     * Static so the static helpers and other test classes reach the running activity;
     * changeLanguage reads the recreated instance from it.
     */
    static ActivityController<? extends android.app.Activity> app;

    /** Ends the activity the test started, so that it leaves the event bus. */
    static void closeApp() {
        if (app != null) {
            app.pause().stop().destroy();
            // Cleared so that a second call, or one after a test that started no app, does
            // nothing.
            app = null;
        }
    }

    /** Starts the app and taps the Profile tab. */
    static MainActivity openProfile() throws Exception {
        app = AppRun.startApp();
        MainActivity main = (MainActivity) app.get();
        tapTab(main, MainActivity.PROFILE_TAB_INDEX);
        // The Language row marks the profile as loaded.
        AppRun.runUntil(() -> shown(main) instanceof ProfileFragment && AppRun.withText(root(main), "Language") != null);
        return main;
    }

    /** Taps the bottom bar's item at the index. */
    static void tapTab(MainActivity main, int index) {
        // The menu view's children follow tab order, so the index picks the tab to click.
        BottomNavigationViewEx tabs = main.findViewById(R.id.bottom_navigation_view_ex);
        ((ViewGroup) AppRun.first(tabs, BottomNavigationMenuView.class)).getChildAt(index).performClick();
    }

    /** Taps the menu row that carries the label. */
    static void tapRow(MainActivity main, String label) {
        // A label sits inside the clickable row, so its parent receives the click.
        View text = AppRun.withText(root(main), label);
        assertNotNull("no row " + label, text);
        ((View) text.getParent()).performClick();
    }

    @After
    public void restoreUser() throws Exception {
        closeApp();
        if (savedUser != null) {
            AppRun.server.collection("users").set(0, savedUser);
        }
    }

    @Test
    public void profileTabShowsTheAccountAndReloadsItOnResume() throws Exception {
        savedUser = AppRun.server().find("users", "id", "u1").deepCopy();
        AppRun.logIn("u1");
        MainActivity main = openProfile();
        AppRun.screenshot(main, "J11-profile");
        // Signed in, the wallet shows in dollars with u1's seeded 25.0.
        assertNotNull(AppRun.withText(root(main), "$"));
        assertNotNull(AppRun.withText(root(main), "25.0"));
        assertNotNull(AppRun.withText(root(main), "Edit profile"));
        assertNull(AppRun.withText(root(main), "Login"));
        // Changes the balance on the server only; the app shows it after a reload.
        AppRun.server.find("users", "id", "u1").addProperty("currentWalletAmount", 40.5);
        // The user leaves the app and comes back to it.
        app.pause().stop().restart().start().resume();
        AppRun.runUntil(() -> AppRun.withText(root(main), "40.5") != null);
        assertNotNull(AppRun.withText(root(main), "40.5"));
    }

    @Test
    public void signedOutProfileOffersLoginAndGatesSubscriptions() throws Exception {
        MainActivity main = openProfile();
        AppRun.screenshot(main, "J11-profile-signed-out");
        assertNull(AppRun.withText(root(main), "Edit profile"));
        tapRow(main, "Subscriptions");
        // Signed out, Subscriptions opens the login screen instead of the plans.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        tapRow(main, "Login");
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void editProfileSavesBirthDateAndGender() throws Exception {
        savedUser = AppRun.server().find("users", "id", "u1").deepCopy();
        AppRun.logIn("u1");
        MainActivity main = openProfile();
        tapRow(main, "Edit profile");
        AppRun.runUntil(() -> shown(main) instanceof ProfileEditFragment && AppRun.withText(root(main), "Female") != null);
        AppRun.screenshot(main, "J12-edit-profile");
        // The assertions below read spinner position 90 of the years as 1990, month 5 as 6 and day
        // 14 as 15, so months and days count from 0.
        AppRun.pick(main, main.findViewById(R.id.spinner_birth_year), 90);
        AppRun.pick(main, main.findViewById(R.id.spinner_birth_month), 5);
        AppRun.pick(main, main.findViewById(R.id.spinner_birth_day), 14);
        // The Female label's parent takes the click, and it is scrolled into view first.
        View female = (View) AppRun.withText(root(main), "Female").getParent();
        assertTrue(AppRun.scrollTo(main, female));
        female.performClick();
        assertTrue(AppRun.scrollTo(main, (View) AppRun.withText(root(main), "Save").getParent()));
        AppRun.screenshot(main, "J12-edit-profile-scrolled");
        tapRow(main, "Save");
        AppRun.runUntil(() -> inDialog("Profile updated successfully") != null);
        AppRun.screenshot(main, "J12-profile-updated");
        JsonObject user = AppRun.server.find("users", "id", "u1");
        assertEquals(15, user.get("birthDate").getAsInt());
        assertEquals(6, user.get("birthMonth").getAsInt());
        assertEquals(1990, user.get("birthYear").getAsInt());
        // Female is stored as WOMAN.
        assertEquals("WOMAN", user.get("gender").getAsString());
        inDialog("OK").performClick();
        // OK on the success dialog returns to the profile.
        AppRun.runUntil(() -> shown(main) instanceof ProfileFragment);
        assertTrue(shown(main) instanceof ProfileFragment);
    }

    /** Chooses the language on the Language screen, taps Change language and returns the activity that the change recreates. */
    private static MainActivity changeLanguage(MainActivity main, int position) throws Exception {
        tapRow(main, "Language");
        AppRun.runUntil(() -> shown(main) instanceof LanguageFragment);
        // Position 1 gives Persian and 0 English, as the lng header checked after each change
        // shows.
        AppRun.pick(main, main.findViewById(R.id.spinner_countries), position);
        tapRow(main, "Change language");
        // The change recreates MainActivity, so this waits until the controller holds a new
        // instance that shows a PageFragment.
        AppRun.runUntil(() -> app.get() != main && shown((MainActivity) app.get()) instanceof PageFragment);
        return (MainActivity) app.get();
    }

    @Test
    public void languageChoiceSwitchesLocaleDirectionHeaderAndKeepsTheTabsWorking() throws Exception {
        MainActivity persian = changeLanguage(openProfile(), 1);
        AppRun.screenshot(persian, "J42-after-change");
        // The chosen language also goes to server requests in the lng header.
        assertEquals("fa", ThisApplication.getRequestHeaders().get("lng"));
        assertEquals(View.LAYOUT_DIRECTION_RTL, root(persian).getLayoutDirection());
        BottomNavigationViewEx tabs = persian.findViewById(R.id.bottom_navigation_view_ex);
        // The recreated activity starts on the Home tab, and tab item ids equal their indices.
        assertEquals(MainActivity.HOME_TAB_INDEX, tabs.getSelectedItemId());
        // Tapping a tab after recreation checks that the bar still works in the new activity.
        tapTab(persian, MainActivity.PROFILE_TAB_INDEX);
        AppRun.runUntil(() -> shown(persian) instanceof ProfileFragment && AppRun.withText(root(persian), "Language") != null);
        assertEquals(MainActivity.PROFILE_TAB_INDEX, tabs.getSelectedItemId());
        AppRun.screenshot(persian, "J42-profile-tab-after-change");
        // Switching back to English turns the layout left to right again.
        MainActivity english = changeLanguage(persian, 0);
        assertEquals("en", ThisApplication.getRequestHeaders().get("lng"));
        assertEquals(View.LAYOUT_DIRECTION_LTR, root(english).getLayoutDirection());
    }

    @Test
    public void contactUsSendsTheMessage() throws Exception {
        MainActivity main = openProfile();
        tapRow(main, "Contact us");
        AppRun.runUntil(() -> shown(main) instanceof ContactUsFragment);
        // Counted before sending, so the new message is the entry at this index.
        int before = AppRun.server.collection("contactMessages").size();
        withHint(root(main), "Name").setText("Sara Ahmadi");
        withHint(root(main), "Email").setText("sara@example.com");
        withHint(root(main), "Description").setText("Where is my order?");
        AppRun.screenshot(main, "J43-contact-us");
        tapRow(main, "Send");
        AppRun.runUntil(() -> inDialog("Your message successfully sent") != null);
        assertNotNull(inDialog("Your message successfully sent"));
        JsonObject message = AppRun.server.collection("contactMessages").get(before).getAsJsonObject();
        assertEquals("Sara Ahmadi", message.get("name").getAsString());
        assertEquals("sara@example.com", message.get("email").getAsString());
        assertEquals("Where is my order?", message.get("description").getAsString());
    }


    @Test
    public void privacyPolicyOpensTheLinkFromTheServer() throws Exception {
        MainActivity main = openProfile();
        assertTrue(AppRun.scrollTo(main, (View) AppRun.withText(root(main), "Privacy policy").getParent()));
        tapRow(main, "Privacy policy");
        Intent[] page = new Intent[1];
        AppRun.runUntil(() -> (page[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(WebViewActivity.class.getName(), page[0].getComponent().getClassName());
        ActivityController<WebViewActivity> web = Robolectric.buildActivity(WebViewActivity.class, page[0]).setup();
        AppRun.runUntil(() -> false);
        // Robolectric's WebView shadow records the last URL loaded instead of rendering it.
        String url = shadowOf((android.webkit.WebView) web.get().findViewById(R.id.webview)).getLastLoadedUrl();
        assertEquals(AppRun.server.baseUrl() + "pages/privacy-policy", url);
        // Fetches the URL directly to check that the server answers 200 with the policy's heading.
        java.net.HttpURLConnection policy = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        assertEquals(200, policy.getResponseCode());
        assertTrue(new String(policy.getInputStream().readAllBytes(), "UTF-8").contains("<h1>Privacy policy</h1>"));
    }
}
