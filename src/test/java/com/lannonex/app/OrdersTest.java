/*
 * Checks the profile's order screens for the seeded account u1: the order history list, paying a
 * store invoice through the bank, and a pushed ISSUE_INVOICE notification that opens the factors
 * screen. Each test logs in before starting the app. shown waits for a screen's class and its
 * list's adapter before assertions read item counts or rows. Paying follows a fixed order: the app
 * starts a bank URL, the test reads inv-1's token from CartRoutes, marks it paid and cycles the
 * activity so the screen reloads. clearState then removes the account and sets inv-1 back to
 * PENDING.
 */
package com.lannonex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lannonex.app.utils.AccountManagerHelper;
import com.lannonex.app.view.activities.MainActivity;
import com.lannonex.app.view.document.BaseFragment;
import com.lannonex.app.view.document.FactorsFragment;
import com.lannonex.app.view.document.InvoiceFragment;
import com.lannonex.app.view.document.OrderHistoryFragment;
import com.lannonex.app.view.document.ProfileFragment;
import com.lannonex.server.CartRoutes;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** Order history, store invoices and factors (J37, J38, J39), from the app's start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrdersTest {

    @After
    public void clearState() throws Exception {
        // Removes the logged-in account, so the next test starts signed out unless it logs in.
        new AccountManagerHelper(RuntimeEnvironment.getApplication()).removeAccount();
        // Both pay tests mark inv-1 PAID; the seeded status is put back here.
        AppRun.server().find("storeInvoices", "id", "inv-1").addProperty("status", "PENDING");
    }

    @Test
    public void orderHistoryListsTheUsersOrders() throws Exception {
        AppRun.logIn("u1");
        MainActivity main = (MainActivity) AppRun.startApp().get();
        tapProfileRow(main, "Order history");
        BaseFragment screen = shown(main, OrderHistoryFragment.class);
        AppRun.screenshot(main, "OrderHistory");
        // One seeded order, shown by its tracking number.
        assertEquals(1, list(screen).getAdapter().getItemCount());
        assertNotNull(AppRun.withText(screen.getView(), "TRK-1001"));
    }

    @Test
    public void storeInvoicesListAndPay() throws Exception {
        AppRun.logIn("u1");
        ActivityController<? extends Activity> app = AppRun.startApp();
        MainActivity main = (MainActivity) app.get();
        tapProfileRow(main, "Invoices");
        BaseFragment screen = shown(main, InvoiceFragment.class);
        assertEquals(2, list(screen).getAdapter().getItemCount());
        AppRun.screenshot(main, "Invoices");
        // Taps the first Button of the first invoice row, which sends the browser to the bank.
        CartTest.find(list(screen).findViewHolderForAdapterPosition(0).itemView, android.widget.Button.class).performClick();
        Intent[] opened = new Intent[1];
        // A one-slot array lets the lambda hand the started intent back out of runUntil.
        AppRun.runUntil(() -> (opened[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        String token = CartRoutes.paymentToken(AppRun.server, "inv-1");
        Intent bank = opened[0];
        // The invoices screen opens the store-invoices path, while the factors screen opens the
        // orders path; both end in the same token.
        assertEquals(AppRun.server.webApiUrl() + "store-invoices/v1/redirect-to-bank/" + token, bank.getDataString());
        CartRoutes.markPaid(AppRun.server, token);
        // Cycling the lifecycle plays the return from the browser, which reloads the list.
        app.pause().stop().restart().start().resume();
        // Read from resources, so the check follows the app's own pending label.
        String pending = RuntimeEnvironment.getApplication().getString(R.string.pending_factor);
        AppRun.runUntil(() -> AppRun.withText(screen.getView(), pending) == null);
        assertEquals(null, AppRun.withText(screen.getView(), pending));
        assertEquals("PAID", AppRun.server.find("storeInvoices", "id", "inv-1").get("status").getAsString());
    }

    @Test
    public void anInvoicePushOpensTheFactorsAndPayIsTappedThere() throws Exception {
        AppRun.logIn("u1");
        ActivityController<? extends Activity> app = AppRun.startApp(tapOnPush("ISSUE_INVOICE", "Invoice"));
        MainActivity main = (MainActivity) app.get();
        BaseFragment screen = shown(main, FactorsFragment.class);
        AppRun.screenshot(main, "J39-Factors");
        assertEquals(2, list(screen).getAdapter().getItemCount());
        View pending = list(screen).findViewHolderForAdapterPosition(0).itemView;
        assertNotNull(AppRun.withText(pending, "Pending factor"));
        // Only the pending row offers Pay; the second row has none.
        assertNull(AppRun.withText(list(screen).findViewHolderForAdapterPosition(1).itemView, "Pay"));
        AppRun.withText(pending, "Pay").performClick();
        Intent[] opened = new Intent[1];
        AppRun.runUntil(() -> (opened[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        String token = CartRoutes.paymentToken(AppRun.server, "inv-1");
        assertEquals(AppRun.server.webApiUrl() + "orders/v1/redirect-to-bank/" + token, opened[0].getDataString());
        // The browser shows and Android stops the app; the bank takes the payment. The factors screen closed as the bank page opened:
        // back in the app, the user looks the invoice up on the profile.
        app.pause().stop();
        CartRoutes.markPaid(AppRun.server, token);
        app.restart().start().resume();
        tapProfileRow(main, "Invoices");
        screen = shown(main, InvoiceFragment.class);
        AppRun.screenshot(main, "J39-Paid");
        // No row is pending any more.
        assertNull(AppRun.withText(screen.getView(), "Pending factor"));
        assertEquals("PAID", AppRun.server.find("storeInvoices", "id", "inv-1").get("status").getAsString());
    }

    /** Delivers an FCM data push of this type and returns the tap on the notification it posted. */
    private static Intent tapOnPush(String type, String title) throws Exception {
        // Fields go as alternating keys and values.
        PushAndLinkTest.push("type", type, "title", title, "body", "Corner+Store");
        for (Notification notification : PushAndLinkTest.notifications().getAllNotifications()) {
            // Returns the intent saved in the notification's PendingIntent, which startApp then
            // launches as a tap on the notification would.
            if (title.equals(notification.extras.getString(Notification.EXTRA_TITLE))) return shadowOf(notification.contentIntent).getSavedIntent();
        }
        // Fails the test when no posted notification carries the title.
        throw new AssertionError("no notification " + title);
    }

    /** Taps the Profile tab, then the profile's row with the label. */
    private static void tapProfileRow(MainActivity main, String label) throws Exception {
        ProfileTest.tapTab(main, MainActivity.PROFILE_TAB_INDEX);
        // Waits for the row's label as well, because the profile fills in after the fragment
        // shows.
        AppRun.runUntil(() -> AppRun.shown(main) instanceof ProfileFragment && AppRun.withText(AppRun.root(main), label) != null);
        ProfileTest.tapRow(main, label);
    }

    private static BaseFragment shown(MainActivity main, Class<? extends BaseFragment> type) throws Exception {
        AppRun.runUntil(() -> type.isInstance(main.getSupportFragmentManager().findFragmentById(R.id.content)));
        BaseFragment screen = (BaseFragment) main.getSupportFragmentManager().findFragmentById(R.id.content);
        // assertEquals on the class rejects subclasses that the isInstance wait above would
        // accept.
        assertEquals(type, screen.getClass());
        // Waits for the adapter, so callers can read getItemCount without a null check.
        AppRun.runUntil(() -> list(screen) != null && list(screen).getAdapter() != null);
        AppRun.runUntil(() -> false);
        return screen;
    }

    private static RecyclerView list(BaseFragment screen) {
        // The first RecyclerView inside the screen's view.
        return CartTest.find(screen.getView(), RecyclerView.class);
    }
}
