/*
 * Drives the Profile tab's paid flows end to end against the seeded records of AppRun.server:
 * choosing and paying a subscription, topping up the wallet, joining a marketer by referral code
 * and browsing the marketing network. Each test first calls openProfileAs, which fills the user,
 * its deep copy and the running activity into fields that the helpers and restoreTheUser read.
 * Bank payments follow one path. The app starts an ACTION_VIEW intent and browserPage takes the
 * payment key from its URL. The test then stops the activity, marks the payment paid on the
 * server, and backFromTheBrowser restarts the app on the reloaded profile.
 */
package com.lannonex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lannonex.app.view.activities.MainActivity;
import com.lannonex.app.view.document.NetworkListFragment;
import com.lannonex.app.view.document.ProfileFragment;
import com.lannonex.app.view.document.ReferralCodeFragment;
import com.lannonex.app.view.document.SubscriptionsFragment;
import com.lannonex.server.MembershipRoutes;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

/** Subscriptions (J35), wallet top-up (J36), referral code (J40) and the marketing network (J41), from the Profile tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MembershipTest {

    /**
     * The live record in the server's users collection, not a copy: the app's requests change it,
     * so assertions read it directly, and restoreTheUser finds it by identity.
     */
    private JsonObject user;
    /**
     * Deep copy of user taken before the test changes anything, put back in the record's place
     * after the test.
     */
    private JsonObject saved;
    private MainActivity main;
    /**
     * Drives the lifecycle of the started activity, so tests can stop it while the browser shows
     * and restart it on return.
     */
    private ActivityController<? extends Activity> app;

    /** The user's record goes back to the seeded one. */
    @After
    public void restoreTheUser() {
        // Compares by identity, so only the very object this test changed is swapped for the copy
        // taken from it.
        JsonArray users = AppRun.server.collection("users");
        for (int index = 0; index < users.size(); index++) {
            if (users.get(index) == user) users.set(index, saved);
        }
    }

    @Test
    public void subscriptionPaidAtTheBankShowsItsExpiryOnProfile() throws Exception {
        // As a content-store tenant's deployment has it (its settings stored before the app starts): the profile shows the subscription's status.
        RuntimeEnvironment.getApplication().getSharedPreferences("NODINO", 0).edit().putString("TENANT_MODEL", "{\"tenantType\":\"CONTENT_STORE\"}").commit();
        openProfileAs("u3");
        // Before paying, u3 has no active subscription.
        assertNotNull(AppRun.withText(content(), "No subscription"));
        tap(row("Subscriptions"));
        RecyclerView plans = waitForList(SubscriptionsFragment.class);
        assertEquals("1 MONTH", text(plans.getChildAt(0)));
        assertEquals("3 MONTH", text(plans.getChildAt(1)));
        assertEquals("12 MONTH", text(plans.getChildAt(2)));
        // Picks the second plan, 3 MONTH, which the subscribed dialog later names as the current
        // subscription.
        tap(plans.getChildAt(1).findViewById(R.id.layout_subscription));
        AppRun.screenshot(main, "J35-Subscriptions");
        tap(row("Subscribe"));
        // What follows this path in the browser URL is the payment token that markPaid takes.
        String token = browserPage("subscriptions/v1/paypal-redirect-to-bank/");
        // The browser shows, so Android stops the app; the bank takes the payment meanwhile.
        app.pause().stop();
        assertTrue(MembershipRoutes.markPaid(AppRun.server, token));
        backFromTheBrowser();
        // The profile reloads on resume, so the status changes only after a wait.
        AppRun.runUntil(() -> AppRun.withText(content(), "Active subscription") != null);
        AppRun.screenshot(main, "J35-BackOnProfile");
        assertNotNull(AppRun.withText(content(), "Active subscription"));
        tap(row("Subscriptions"));
        // With a subscription active, the Subscriptions row opens a dialog instead of the plans
        // list.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        AppRun.screenshot(dialog.getWindow().getDecorView(), "J35-Subscribed");
        // Formats the stored expiry milliseconds as day/month/two-digit year, the form the
        // dialog's text is expected in.
        String expires = new SimpleDateFormat("dd/MM/yy").format(new Date(user.getAsJsonObject("activeSubscription").get("expireDate").getAsLong()));
        assertNotNull(AppRun.withText(dialog.getWindow().getDecorView(), "Current subscription: 3 MONTH, expires " + expires));
    }

    @Test
    public void unpaidSubscriptionWithAPromoCodeLeavesTheUserWithoutOne() throws Exception {
        openProfileAs("u3");
        tap(row("Subscriptions"));
        RecyclerView plans = waitForList(SubscriptionsFragment.class);
        // The first plan is 1 MONTH.
        tap(plans.getChildAt(0).findViewById(R.id.layout_subscription));
        // The first EditText on the screen takes the promo code.
        AppRun.first(content(), EditText.class).setText("HALF");
        tap(row("Subscribe"));
        // The promo code halves the price: the dialog shows what is left to pay before the bank.
        AppRun.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AppRun.screenshot(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "J35-PromoCode");
        tap(AppRun.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Subscribe"));
        String token = browserPage("subscriptions/v1/paypal-redirect-to-bank/");
        // 5.0 is half the 1 MONTH price, so that plan costs 10.0 before the code.
        assertEquals(5.0, AppRun.server.find("subscriptionPayments", "token", token).get("amount").getAsDouble(), 0);
        app.pause().stop();
        backFromTheBrowser();
        // No markPaid call here, so the payment stays unpaid on the server.
        assertFalse(AppRun.server.find("subscriptionPayments", "token", token).get("paid").getAsBoolean());
        // Reads the bank page straight from the server to check it reports the payment as unpaid;
        // try-with-resources closes the stream.
        try (java.io.InputStream bank = new java.net.URL(AppRun.server.webApiUrl() + "subscriptions/v1/paypal-redirect-to-bank/" + token).openStream()) {
            assertTrue(new String(bank.readAllBytes(), "UTF-8").contains("Status: unpaid"));
        }
        // An unpaid payment adds no activeSubscription to the user.
        assertFalse(user.has("activeSubscription"));
        // Still without one: the Subscriptions row offers the plans again.
        tap(row("Subscriptions"));
        // waitForList passing shows the plans list opened, not the subscribed dialog.
        assertNotNull(waitForList(SubscriptionsFragment.class));
    }

    @Test
    public void walletTopUpPaidAtTheBankRaisesTheBalance() throws Exception {
        openProfileAs("u3");
        tap(row("Charge account"));
        // The Charge account row opens the amount dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View window = dialog.getWindow().getDecorView();
        assertNotNull(AppRun.withText(window, "Enter price"));
        // The dialog's first EditText takes the amount.
        EditText amount = AppRun.first(window, EditText.class);
        // An amount typed and erased again is no amount: Charge leaves the dialog open.
        amount.setText("4");
        amount.setText("");
        tap(AppRun.withText(window, "Charge account"));
        assertTrue(dialog.isShowing());
        // Nor is text that is not a number, such as a lone dot.
        amount.setText(".");
        tap(AppRun.withText(window, "Charge account"));
        assertTrue(dialog.isShowing());
        amount.setText("40");
        AppRun.screenshot(window, "J36-Charge");
        tap(AppRun.withText(window, "Charge account"));
        String id = browserPage("user-credit/v1/paypal-redirect-to-bank/");
        // A top-up's browser URL ends in the payment's id rather than a token, and that record
        // holds the typed 40.
        assertEquals(40.0, AppRun.server.find("creditPayments", "id", id).get("amount").getAsDouble(), 0);
        app.pause().stop();
        assertTrue(MembershipRoutes.markPaid(AppRun.server, id));
        // Back from the browser: the profile reloads on resume.
        backFromTheBrowser();
        // 65.0 is the seeded balance plus the 40 paid, so u3 starts with 25.0 in the wallet.
        AppRun.runUntil(() -> AppRun.withText(content(), "65.0") != null);
        assertNotNull(AppRun.withText(content(), "65.0"));
    }

    @Test
    public void referralCodeJoinsTheMarketerAndABadCodeShowsTheServersMessage() throws Exception {
        // The marketer m1 owns the code LEAD01 that the user joins with; its levelOneChildCount is
        // kept here to be restored afterwards.
        JsonObject lead = AppRun.server().find("users", "id", "m1");
        JsonElement children = lead.get("levelOneChildCount");
        // finally puts the count back even when an assertion fails, so later tests see the seeded
        // number.
        try {
            joinWithReferralCode();
        } finally {
            lead.add("levelOneChildCount", children);
        }
    }

    private void joinWithReferralCode() throws Exception {
        openProfileAs("u3");
        tap(row("Marketing"));
        // For a REGULAR user, Marketing opens the referral code form; the marketer m1 gets the
        // network list instead, as marketerDrillsIntoTheNetwork shows.
        AppRun.runUntil(() -> top() instanceof ReferralCodeFragment && top().getView() != null);
        assertEquals("Referral code", ((android.widget.TextView) main.findViewById(R.id.lbl_title)).getText().toString());
        AppRun.first(content(), EditText.class).setText("NOPE");
        tap(row("Submit"));
        AppRun.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The dialog shows the server's message for a code no marketer has.
        assertNotNull(AppRun.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "no marketer has the referral code NOPE"));
        AppRun.screenshot(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "J40-BadCode");
        // A rejected code leaves the user type unchanged.
        assertEquals("REGULAR", user.get("userType").getAsString());
        ShadowDialog.getLatestDialog().dismiss();
        AppRun.first(content(), EditText.class).setText("LEAD01");
        AppRun.screenshot(main, "J40-ReferralCode");
        tap(row("Submit"));
        // After joining, the app shows the new marketer's own network list, which is empty:
        // Nothing found.
        AppRun.runUntil(() -> top() instanceof NetworkListFragment && AppRun.withText(content(), "Nothing found") != null);
        assertTrue(top() instanceof NetworkListFragment);
        assertNotNull(AppRun.withText(content(), "Referral code:LEAD01"));
        AppRun.screenshot(main, "J40-Joined");
        // The join turns the user into a MARKETER whose parent is m1.
        assertEquals("MARKETER", user.get("userType").getAsString());
        assertEquals("m1", user.getAsJsonObject("parent").get("id").getAsString());
    }

    @Test
    public void marketerDrillsIntoTheNetwork() throws Exception {
        // m1 is already a marketer, so Marketing shows its network straight away.
        openProfileAs("m1");
        tap(row("Marketing"));
        RecyclerView network = waitForList(NetworkListFragment.class);
        assertNotNull(AppRun.withText(network, "Nico Branch"));
        // Nico Branch shows Subset:1, and its one child, Ola Leaf, shows Subset:0 on the next
        // level.
        assertNotNull(AppRun.withText(network, "Subset:1"));
        AppRun.screenshot(main, "J41-Network");
        tap(network.getChildAt(0));
        // The child list is also a NetworkListFragment, so the wait also needs the new view to
        // hold the child's name.
        AppRun.runUntil(() -> top() instanceof NetworkListFragment && top().getView() != null && AppRun.withText(top().getView(), "Ola Leaf") != null);
        assertNotNull(AppRun.withText(content(), "Ola Leaf"));
        assertNotNull(AppRun.withText(content(), "Subset:0"));
        AppRun.screenshot(main, "J41-Children");
    }

    /** Logs the seeded user in, then starts the app on the Profile tab. */
    private void openProfileAs(String userId) throws Exception {
        // Fetched before logIn and startApp so the fields point at the record the app will load.
        user = AppRun.server().find("users", "id", userId);
        // A deep copy, not the reference, because the app's requests change user in place.
        saved = user.deepCopy();
        AppRun.logIn(userId);
        app = AppRun.startApp();
        main = (MainActivity) app.get();
        // Finds the Profile tab by its label inside the bottom bar and taps it.
        tap(AppRun.withText(main.findViewById(R.id.bottom_navigation_view_ex), "Profile"));
        // The Subscriptions row appears once the profile screen has loaded.
        AppRun.runUntil(() -> AppRun.withText(content(), "Subscriptions") != null);
    }

    /** The user comes back from the browser some seconds on: Android restarts the stopped app, on the reloaded profile. */
    private void backFromTheBrowser() throws Exception {
        // Advances the main looper's clock by three seconds, running the delayed work that falls
        // due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Restart, start and resume in the order Android uses for a stopped activity; resuming
        // makes the profile reload.
        app.restart().start().resume();
        // Charge account is a row of the loaded profile, so its presence marks the reload as done.
        AppRun.runUntil(() -> top() instanceof ProfileFragment && AppRun.withText(content(), "Charge account") != null);
        assertTrue(top() instanceof ProfileFragment);
    }

    private Fragment top() {
        // The fragment in the content container, or null when none is there.
        return main.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    private View content() {
        return main.findViewById(R.id.content);
    }

    /** The shown view with this text on the current screen. */
    private View row(String text) {
        View view = AppRun.withText(content(), text);
        // The text is the failure message, so a failed lookup names the missing label.
        assertNotNull(text, view);
        return view;
    }

    /** A tap on the view, or on the clickable row that holds it. */
    private static void tap(View view) throws Exception {
        while (!view.isClickable()) view = (View) view.getParent();
        // performClick runs the listener, then idle drains the main looper so the work it posted
        // has run before the caller checks.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecyclerView waitForList(Class<? extends Fragment> screen) throws Exception {
        // Needs laid-out children, not just an adapter, because callers read getChildAt(0) and
        // further rows at once.
        AppRun.runUntil(() -> screen.isInstance(top()) && top().getView() != null
                && AppRun.first(top().getView(), RecyclerView.class).getChildCount() > 0);
        assertTrue(screen.isInstance(top()));
        return AppRun.first(top().getView(), RecyclerView.class);
    }

    /** The bank page the app sent the browser to; returns the payment's token or id. */
    private String browserPage(String path) throws Exception {
        // A one-slot array, because the lambda cannot assign a local variable; it carries the
        // intent out of runUntil.
        Intent[] browser = new Intent[1];
        // getNextStartedActivity returns each recorded launch once, so the loop waits for the
        // browser launch itself.
        AppRun.runUntil(() -> (browser[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, browser[0].getAction());
        String url = browser[0].getDataString();
        assertTrue(url, url.startsWith(AppRun.server.webApiUrl() + path));
        // For example, base B plus path subscriptions/v1/paypal-redirect-to-bank/ plus abc yields
        // abc.
        return url.substring((AppRun.server.webApiUrl() + path).length());
    }

    private static String text(View row) {
        // The plan's title is the first BaseTextView in the row.
        View title = AppRun.first(row, com.lannonex.app.view.BaseTextView.class);
        return ((android.widget.TextView) title).getText().toString();
    }

}
