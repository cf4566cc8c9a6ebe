/*
 * Runs the cart and checkout flows from the app's start against the ShopServer: guest adding, an
 * out-of-stock refusal, the cart, address and payment steps with a discount code and the
 * payment-rules gate, quantity change and removal, an unpaid return, and a guest sent to log in.
 * The helpers reach screens the way a user does, and addFromHome hands back the server's NEW
 * order, whose fields the tests read again after later steps to see what the server recorded.
 * Leaving for the bank is only recorded as a started intent. A return is played by cycling the
 * activity through pause, stop, restart, start and resume, after CartRoutes.markPaid when the
 * payment should succeed. clearState undoes each test's account, orders and stock.
 */
package com.lannonex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lannonex.app.utils.AccountManagerHelper;
import com.lannonex.app.view.activities.LoginActivity;
import com.lannonex.app.view.activities.MainActivity;
import com.lannonex.app.view.document.CheckoutFragment;
import com.lannonex.server.CartRoutes;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;



/** Cart, checkout and pay (J21, J24), from the app's start against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CartTest {

    /**
     * Runs after every test: removing the stored account makes the next start a guest again,
     * orders whose id does not start with "order-past" are the ones tests created, and cart-c1's
     * stock goes back to 5, which a paid checkout lowers to 4.
     */
    @After
    public void clearState() throws Exception {
        new AccountManagerHelper(RuntimeEnvironment.getApplication()).removeAccount();
        JsonArray orders = AppRun.server().collection("orders");
        // Walks backwards so removing index i does not shift an unchecked order into it.
        for (int i = orders.size() - 1; i >= 0; i--) {
            if (!orders.get(i).getAsJsonObject().get("id").getAsString().startsWith("order-past")) orders.remove(i);
        }
        config("cart-c1").addProperty("stock", 5);
    }

    @Test
    public void addToCartFromTheProductDetailFillsTheGuestCart() throws Exception {
        // No login here, so the cart belongs to a guest.
        Activity main = AppRun.startApp().get();
        View screen = main.getWindow().getDecorView();
        AppRun.scrollTo(main, "Blue Mug");
        tap(screen, "Blue Mug");
        AppRun.screenshot(main, "Product-cart-p1");
        tap(screen, "Add to cart");
        assertNotNull(dialogText(RuntimeEnvironment.getApplication().getString(R.string.product_added_to_cart_successfully)));
        // The app sends the guest's token in a Cookie header of the form guest_token=TOKEN;
        // stripping the prefix leaves the token under which the server filed the guest's order.
        String guest = ThisApplication.getRequestHeaders().get("Cookie").replace("guest_token=", "");
        JsonObject order = AppRun.server.find("orders", "guestToken", guest);
        // Blue Mug's choice is cart-c1, the same config whose stock clearState resets.
        assertEquals("cart-c1", order.getAsJsonArray("lineItems").get(0).getAsJsonObject().getAsJsonObject("productConfig").get("id").getAsString());
    }

    @Test
    public void anOutOfStockChoiceCannotBeAdded() throws Exception {
        // cart-p2 is opened straight from a notification intent; its choice cart-c2 is expected to
        // be out of stock.
        View screen = openProduct("cart-p2");
        tap(screen, "Add to cart");
        assertNotNull(dialogText(RuntimeEnvironment.getApplication().getString(R.string.product_is_out_of_stock)));
        // No order on the server, guest or signed-in, may hold cart-c2 after the refusal.
        for (JsonElement order : AppRun.server.collection("orders")) {
            for (JsonElement line : order.getAsJsonObject().getAsJsonArray("lineItems")) {
                assertTrue(!"cart-c2".equals(line.getAsJsonObject().getAsJsonObject("productConfig").get("id").getAsString()));
            }
        }
    }

    @Test
    public void checkoutPaysAndShowsTheOrderSummary() throws Exception {
        // logIn leaves the account stored, and startApp starts the app again as that user.
        AppRun.logIn("u1");
        ActivityController<? extends Activity> app = AppRun.startApp();
        JsonObject order = addFromHome(app.get(), "Blue Mug");
        View screen = openCheckout(app.get());
        assertNotNull(AppRun.withText(screen, "Blue Mug"));
        assertNotNull(AppRun.withText(screen, "20 Toman"));
        AppRun.screenshot(app.get(), "Checkout-cart");
        tap(screen, "Next: shipping address");
        assertNotNull(AppRun.withText(screen, "12 Valiasr Street"));
        AppRun.screenshot(app.get(), "Checkout-address");
        tap(screen, "Next: payment");
        // The only shown text field on the payment step is taken as the discount code field.
        type(screen, "SAVE10");
        tap(screen, "Apply");
        assertEquals("SAVE10 applied: 10% off", dialogText("SAVE10 applied: 10% off"));
        ShadowDialog.getLatestDialog().dismiss();
        assertNotNull(AppRun.withText(screen, "23 Toman"));
        // Ticking the rules is required: unpaidReturnShowsTheFailureStep shows Pay refusing
        // without it.
        tap(screen, "I accept the payment rules");
        AppRun.screenshot(app.get(), "Checkout-gate");
        tap(screen, "Pay");
        // Pay starts an activity for the bank page; getNextStartedActivity takes that intent off
        // the queue.
        Intent bank = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The token is the one the server holds for this order, so the expected URL is webApiUrl +
        // "orders/v1/redirect-to-bank/" + token.
        String token = CartRoutes.paymentToken(AppRun.server, order.get("id").getAsString());
        assertEquals(AppRun.server.webApiUrl() + "orders/v1/redirect-to-bank/" + token, bank.getDataString());
        // Marks the payment done as the bank would, before the user comes back.
        CartRoutes.markPaid(AppRun.server, token);
        // Plays the user returning from the bank: the activity is stopped and restarted, and the
        // checkout must then show the order's new state.
        app.pause().stop().restart().start().resume();
        AppRun.runUntil(() -> AppRun.withText(screen, "PAID") != null);
        AppRun.screenshot(app.get(), "Checkout-paid");
        assertNotNull(AppRun.withText(screen, "Order summary"));
        assertEquals("PAID", order.get("orderStatus").getAsString());
        // One paid Blue Mug takes cart-c1 from the 5 that clearState sets to 4.
        assertEquals(4, config("cart-c1").get("stock").getAsInt());
    }

    @Test
    public void cartQuantityChangesAndRemovalReachTheServer() throws Exception {
        AppRun.logIn("u1");
        ActivityController<? extends Activity> app = AppRun.startApp();
        JsonObject order = addFromHome(app.get(), "Blue Mug");
        View screen = openCheckout(app.get());
        // One tap on the up arrow raises the single line's quantity from 1 to 2 on the server.
        screen.findViewById(R.id.img_up_count).performClick();
        AppRun.runUntil(() -> order.getAsJsonArray("lineItems").get(0).getAsJsonObject().get("quantity").getAsInt() == 2);
        assertEquals(2, order.getAsJsonArray("lineItems").get(0).getAsJsonObject().get("quantity").getAsInt());
        // The line total follows: 2 × 20 Toman = 40 Toman.
        AppRun.runUntil(() -> AppRun.withText(screen, "40 Toman") != null);
        assertNotNull(AppRun.withText(screen, "40 Toman"));
        screen.findViewById(R.id.img_delete).performClick();
        // The removal asks first; its confirm button is found in the dialog's own window, not the
        // activity's.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RuntimeEnvironment.getApplication().getString(R.string.remove));
        // Checked right after the tap, whose 20 s wait has let the removal reach the server.
        assertEquals(0, order.getAsJsonArray("lineItems").size());
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RuntimeEnvironment.getApplication().getString(R.string.ok));
        // With the cart empty the checkout shows the nothing-found text.
        assertNotNull(AppRun.withText(screen, RuntimeEnvironment.getApplication().getString(R.string.nothing_found)));
    }

    @Test
    public void unpaidReturnShowsTheFailureStep() throws Exception {
        AppRun.logIn("u1");
        ActivityController<? extends Activity> app = AppRun.startApp();
        JsonObject order = addFromHome(app.get(), "Blue Mug");
        View screen = openCheckout(app.get());
        tap(screen, "Next: shipping address");
        tap(screen, "Next: payment");
        tap(screen, "Read the payment rules");
        // The rules link's intent is taken off the queue here, so the later getNextStartedActivity
        // call gets the bank intent.
        String rules = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString();
        assertEquals(AppRun.server.baseUrl() + "pages/payment-rules", rules);
        // The rules page is fetched over HTTP to show the link leads to a page the server actually
        // serves.
        assertEquals(200, ((java.net.HttpURLConnection) new java.net.URL(rules).openConnection()).getResponseCode());
        tap(screen, "Pay");
        // Pay without the rules ticked only shows a dialog asking to accept them.
        assertNotNull(dialogText(RuntimeEnvironment.getApplication().getString(R.string.please_accept_the_payment_rules)));
        ShadowDialog.getLatestDialog().dismiss();
        tap(screen, "I accept the payment rules");
        tap(screen, "Pay");
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Returning without markPaid: the order stays pending and the stock is not touched, 5 as
        // clearState left it.
        app.pause().stop().restart().start().resume();
        AppRun.runUntil(() -> AppRun.withText(screen, "The payment was not completed.") != null);
        AppRun.screenshot(app.get(), "Checkout-unpaid");
        assertNotNull(AppRun.withText(screen, "The payment was not completed."));
        assertEquals("PENDING_ONLINE_PAYMENT", order.get("orderStatus").getAsString());
        assertEquals(5, config("cart-c1").get("stock").getAsInt());
    }

    @Test
    public void unknownDiscountCodeShowsTheServersMessage() throws Exception {
        AppRun.logIn("u1");
        ActivityController<? extends Activity> app = AppRun.startApp();
        addFromHome(app.get(), "Blue Mug");
        View screen = openCheckout(app.get());
        tap(screen, "Next: shipping address");
        tap(screen, "Next: payment");
        type(screen, "NOPE");
        tap(screen, "Apply");
        // The dialog must carry the server's own wording with the code in it.
        assertNotNull(dialogText("The discount code NOPE is not valid"));
    }

    @Test
    public void aGuestIsSentToLoginBeforeTheAddress() throws Exception {
        // The login here goes through openLogin and logIn(LoginActivity, String), which do not
        // call playServices as logIn(String) does, so Play services and Firebase are set up first.
        AppRun.playServices();
        ActivityController<? extends Activity> app = AppRun.startApp();
        JsonObject order = addFromHome(app.get(), "Blue Mug");
        View screen = openCheckout(app.get());
        assertNotNull(AppRun.withText(screen, "Blue Mug"));
        tap(screen, "Next: shipping address");
        // As a guest, the shipping step sends the user to LoginActivity instead of showing
        // addresses.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Logs in inside the LoginActivity the app asked for; the activity cycle below then plays
        // the return to the checkout.
        AppRun.logIn(AppRun.openLogin(login).get(), "u1");
        app.pause().stop().restart().start().resume();
        tap(screen, "Next: shipping address");
        assertNotNull(AppRun.withText(screen, "12 Valiasr Street"));
        // The guest's cart was taken over by u1: the same order now carries that user's id.
        assertEquals("u1", order.get("userId").getAsString());
    }

    // --- helpers: how the user reaches the screens ---

    /** The product detail a push notification opens (MainActivity's OPEN_PRODUCT_DETAIL_FRAGMENT_INTENT_KEY). */
    static View openProduct(String id) throws Exception {
        // The intent starts SplashActivity with the product id under the key MainActivity reads,
        // as a tapped notification would.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), com.lannonex.app.view.activities.SplashActivity.class);
        push.putExtra("OPEN_PRODUCT_DETAIL_FRAGMENT_INTENT_KEY", id);
        Activity main = AppRun.startApp(push).get();
        // Full 20 s wait so the detail has loaded before the screenshot.
        AppRun.runUntil(() -> false);
        AppRun.screenshot(main, "Product-" + id);
        return main.getWindow().getDecorView();
    }

    /** The home page's My cart slide (the static page "my-order"), tapped after going back to the home page. */
    static View openCheckout(Activity main) throws Exception {
        // Presses back until the home page, a PageFragment, fills the content frame, since the My
        // cart slide is on the home page; each press gets a full 20 s wait.
        while (!(((MainActivity) main).getSupportFragmentManager().findFragmentById(R.id.content) instanceof com.lannonex.app.view.document.PageFragment)) {
            main.onBackPressed();
            AppRun.runUntil(() -> false);
        }
        // tapSlide finds the slide by its title in the server's home page data, scrolls the slider
        // to it and taps it.
        AppRun.tapSlide(main, "My cart");
        assertTrue(((MainActivity) main).getSupportFragmentManager().findFragmentById(R.id.content) instanceof CheckoutFragment);
        return main.getWindow().getDecorView();
    }

    /** Taps the add control under the product in the home page's product row and closes the message; returns the cart the server now holds. */
    static JsonObject addFromHome(Activity main, String product) throws Exception {
        AppRun.scrollTo(main, product);
        // The product name's parent is taken as its row, and the row's last child as the add
        // control.
        android.view.ViewGroup row = (android.view.ViewGroup) AppRun.withText(main.getWindow().getDecorView(), product).getParent();
        row.getChildAt(row.getChildCount() - 1).performClick();
        AppRun.runUntil(() -> false);
        assertNotNull(dialogText(RuntimeEnvironment.getApplication().getString(R.string.product_added_to_cart_successfully)));
        ShadowDialog.getLatestDialog().dismiss();
        // Returns the first order with status NEW, the open cart; null when the server holds no
        // NEW order.
        for (JsonElement order : AppRun.server.collection("orders")) {
            if ("NEW".equals(order.getAsJsonObject().get("orderStatus").getAsString())) return order.getAsJsonObject();
        }
        return null;
    }

    /**
     * Searches every product's productConfigs for the id; null when none matches. server() makes
     * sure the server runs even when no app start came first.
     */
    static JsonObject config(String id) throws Exception {
        for (JsonElement product : AppRun.server().collection("products")) {
            for (JsonElement config : product.getAsJsonObject().getAsJsonArray("productConfigs")) {
                if (config.getAsJsonObject().get("id").getAsString().equals(id)) return config.getAsJsonObject();
            }
        }
        return null;
    }

    /** Taps the clickable view that shows the text (or holds the text view that does). */
    static void tap(View root, String text) throws Exception {
        // Waits up to 20 s of app time for the text, since screens load from the server.
        AppRun.runUntil(() -> AppRun.withText(root, text) != null);
        View view = AppRun.withText(root, text);
        assertNotNull("no " + text + " on screen", view);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        // Every tap is followed by a full 20 s wait, so its result, including network calls and
        // dialogs, has settled before the test goes on.
        AppRun.runUntil(() -> false);
    }

    static void type(View root, String text) {
        // Types into the first shown EditText under root; a screen with several fields gets the
        // first one only.
        EditText field = find(root, EditText.class);
        field.setText(text);
    }

    static <T extends View> T find(View root, Class<T> type) {
        // Depth first; a view that is not shown is not returned, though its children are still
        // searched.
        if (type.isInstance(root) && root.isShown()) return type.cast(root);
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The text when the latest dialog shows it, else null. */
    static String dialogText(String text) {
        // Returns the text itself so asserts can compare it, or null when the latest dialog is
        // gone or does not show it.
        return AppRun.inDialog(text) != null ? text : null;
    }
}
