/*
 * Runs the app's account flows end to end under Robolectric against the in-process server that
 * AppRun exposes: password login, Google sign-in, registration, password reset and change, logout,
 * and a session the server ends. Helpers open activities and record their controllers in one
 * static list. The @After step tears those activities down and removes the stored account, so a
 * login does not carry into the next test. Waits poll with AppRun.runUntil, and checks read the
 * server's stored user records directly.
 */
package com.lannonex.app;

import static com.lannonex.app.AppRun.inDialog;
import static com.lannonex.app.AppRun.shown;
import static com.lannonex.app.AppRun.tap;
import static com.lannonex.app.AppRun.type;
import static com.lannonex.app.AppRun.withHint;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.lannonex.app.utils.AuthTokenStore;
import com.lannonex.app.view.activities.LoginActivity;
import com.lannonex.app.view.activities.MainActivity;
import com.lannonex.app.view.document.ProfileFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Native graphics mode lets the AppRun.screenshot calls render the real layouts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountTest {

    /** The host's Google Play services, as Firebase Instance ID asks them. */
    @Before
    public void playServices() {
        AppRun.playServices();
    }

    /** The activities a test opened; destroyed after it, as Android would, so that they leave the event bus. */
    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> opened = new java.util.ArrayList<>();

    /**
     * Records the controller before returning so logOut can destroy it. The tests use the activity
     * returned by oneAccountStore, not the raw one.
     */
    private static MainActivity startMain() throws Exception {
        org.robolectric.android.controller.ActivityController<? extends Activity> main = AppRun.startApp();
        opened.add(main);
        return AppRun.oneAccountStore((MainActivity) main.get());
    }

    @After
    public void logOut() {
        // Each recorded controller is paused, stopped and destroyed in the order it was opened. A
        // RuntimeException, such as from an activity that already finished, is swallowed so the
        // rest still get torn down.
        for (org.robolectric.android.controller.ActivityController<?> controller : opened) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished and destroyed
            }
        }
        // The list is static, so it is emptied here or the next test would tear down these
        // controllers again.
        opened.clear();
        new com.lannonex.app.utils.AccountManagerHelper(RuntimeEnvironment.getApplication()).removeAccount();
    }

    /** The app from its start, on the Profile tab: the tap on a login-gated entry opens LoginActivity; returns it. */
    private static LoginActivity openLoginFromProfile() throws Exception {
        MainActivity main = startMain();
        ProfileTest.tapTab(main, MainActivity.PROFILE_TAB_INDEX);
        // Waits until a Login row is shown, because tapping before then would find nothing.
        AppRun.runUntil(() -> AppRun.withText(main.getWindow().getDecorView(), "Login") != null);
        ProfileTest.tapRow(main, "Login");
        // Under Robolectric the tap only records the started intent. The test checks that it
        // targets LoginActivity, then launches that activity from the intent and records its
        // controller.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<LoginActivity> controller = AppRun.openLogin(intent);
        opened.add(controller);
        return controller.get();
    }

    @Test
    public void logInFromAGatedEntryStoresTheTokenAndSendsTheFcmToken() throws Exception {
        LoginActivity login = openLoginFromProfile();
        AppRun.screenshot(login, "LoginActivity");
        type(login, "Email", "demo@example.com");
        type(login, "Password", "demo-pass");
        tap(login, "Login");
        // A successful login finishes LoginActivity with RESULT_OK. Waiting on isFinishing covers
        // the network round trip.
        AppRun.runUntil(login::isFinishing);
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        String token = AuthTokenStore.getInstance(login).getAuthToken();
        assertNotNull(token);
        // The server's record for u1 must now have an fcmToken, which shows the login also sent
        // the device token.
        JsonObject user = AppRun.server.find("users", "id", "u1");
        assertTrue(user.has("fcmToken"));
    }

    /** Lets the looper and the network threads run for a moment. */
    private static void settle() throws InterruptedException {
        // Ten rounds of advancing the main looper by 100 ms and sleeping 20 ms of real time. Work
        // posted to the UI thread and replies from network threads both get a chance to finish,
        // about one second of looper time in all.
        for (int step = 0; step < 10; step++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private static void awaitDialog(String text) throws InterruptedException {
        // After polling, the assert uses the text as its failure message, so a missing dialog is
        // named.
        AppRun.runUntil(() -> inDialog(text) != null);
        assertNotNull(text, inDialog(text));
    }

    private static void tapDialog(String text) throws InterruptedException {
        // Looks only inside the latest dialog's window for the button, then settles so the
        // dismissal is processed before the next step.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        settle();
    }

    private static void awaitScreen(androidx.fragment.app.FragmentActivity activity, Class<?> screen) throws InterruptedException {
        // Polls for the shown screen type, settles so its startup work can run, then asserts again
        // and names the screen on failure.
        AppRun.runUntil(() -> screen.isInstance(shown(activity)));
        settle();
        assertTrue(screen.getSimpleName(), screen.isInstance(shown(activity)));
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndShortOneIsRefusedBeforeSending() throws Exception {
        LoginActivity login = openLoginFromProfile();
        type(login, "Email", "demo@example.com");
        // A four-character password is refused by the form before any request, which gives the
        // local "not valid" dialog.
        type(login, "Password", "1234");
        tap(login, "Login");
        awaitDialog("Password is not valid");
        tapDialog("OK");
        // A longer wrong password reaches the server, whose message is shown. No token is stored
        // and the activity stays open.
        type(login, "Password", "not-the-password");
        tap(login, "Login");
        awaitDialog("Wrong username or password");
        assertNull(AuthTokenStore.getInstance(login).getAuthToken());
        assertTrue(!login.isFinishing());
    }

    @Test
    public void googleLogInSendsTheIdTokenAndSignsTheUserIn() throws Exception {
        LoginActivity login = openLoginFromProfile();
        tap(login, "Log in with Google");
        // The tap starts sign-in for a result. The test answers that request itself instead of
        // running a real sign-in.
        Intent signIn = shadowOf(login).getNextStartedActivityForResult().intent;
        // What Google's sign-in activity hands back: the account with an ID token for this shop.
        String claims = "{\"aud\":\"shop-client.apps.googleusercontent.com\",\"email\":\"g.user@example.com\",\"given_name\":\"G\","
                + "\"exp\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
        // The ID token has fixed first and last segments around the claims in URL-safe, unpadded
        // Base64. Its expiry is one hour ahead so it counts as unexpired.
        String idToken = "eyJhbGciOiJSUzI1NiJ9." + java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(claims.getBytes("UTF-8")) + ".c2ln";
        com.google.android.gms.auth.api.signin.GoogleSignInAccount account = com.google.android.gms.auth.api.signin.GoogleSignInAccount.zaa(
                "{\"id\":\"g1\",\"tokenId\":\"" + idToken + "\",\"email\":\"g.user@example.com\",\"expirationTime\":\"" + (System.currentTimeMillis() / 1000 + 3600)
                        + "\",\"obfuscatedIdentifier\":\"g1\",\"grantedScopes\":[\"email\",\"openid\"]}");
        // The account, built from JSON that holds the same token and expiry, is returned with a
        // success status.
        Intent result = new Intent().putExtra("googleSignInAccount", account)
                .putExtra("googleSignInStatus", com.google.android.gms.common.api.Status.RESULT_SUCCESS);
        // Delivering RESULT_OK to the pending request lets LoginActivity send the token.
        // Afterwards the server must hold a user for that email with an fcmToken, and the app must
        // hold an auth token.
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, result);
        AppRun.runUntil(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        JsonObject user = AppRun.server.find("users", "email", "g.user@example.com");
        assertNotNull(user);
        assertTrue(user.has("fcmToken"));
        assertNotNull(AuthTokenStore.getInstance(login).getAuthToken());
    }

    @Test
    public void registerCreatesTheAccountThenShowsTheLoginForm() throws Exception {
        LoginActivity login = openLoginFromProfile();
        tap(login, "No account? Register");
        awaitScreen(login, com.lannonex.app.view.document.RegisterFragment.class);
        type(login, "Email", "new.user@example.com");
        type(login, "Password", "new-pass");
        type(login, "Repeat password", "new-pass");
        tap(login, "Register");
        // The first Register tap is made with the rules box unchecked, which brings up the rules
        // dialog.
        awaitDialog("Please accept the rules");
        tapDialog("OK");
        ((android.widget.CheckBox) AppRun.withText(login.getWindow().getDecorView(), "I accept the rules")).setChecked(true);
        // The rules box was checked directly, without a click, before this second submit.
        tap(login, "Register");
        awaitDialog("Register completed please login");
        AppRun.screenshot(login, "RegisterFragment");
        tapDialog("OK");
        awaitScreen(login, com.lannonex.app.view.document.LoginFragment.class);
        assertTrue(shown(login) instanceof com.lannonex.app.view.document.LoginFragment);
        // The server stores the password exactly as typed, so the new user's record must equal it.
        assertEquals("new-pass", AppRun.server.find("users", "email", "new.user@example.com").get("password").getAsString());
    }

    @Test
    public void registeringATakenEmailShowsTheServersMessage() throws Exception {
        LoginActivity login = openLoginFromProfile();
        tap(login, "No account? Register");
        awaitScreen(login, com.lannonex.app.view.document.RegisterFragment.class);
        type(login, "Email", "demo@example.com");
        type(login, "Password", "other-pass");
        type(login, "Repeat password", "other-pass");
        ((android.widget.CheckBox) AppRun.withText(login.getWindow().getDecorView(), "I accept the rules")).setChecked(true);
        tap(login, "Register");
        awaitDialog("This email is already registered");
        // The existing user u1 keeps its password, so the attempt with a taken email did not
        // overwrite it.
        assertEquals("demo-pass", AppRun.server.find("users", "id", "u1").get("password").getAsString());
    }

    @Test
    public void resetAForgottenPasswordWithTheKeySentToTheMobile() throws Exception {
        LoginActivity login = openLoginFromProfile();
        tap(login, "Forgot password?");
        awaitScreen(login, com.lannonex.app.view.document.ResetPasswordFragment.class);
        type(login, "Email or mobile number", "+15550100");
        tap(login, "Submit");
        awaitScreen(login, com.lannonex.app.view.document.ChangePasswordFragment.class);
        // The server's current reset key for u2 is read back directly, because the app never shows
        // it.
        String key = com.lannonex.server.AccountRoutes.resetKey(AppRun.server, "u2").get("key").getAsString();
        // Picks a six-digit code that cannot match the key: a key of 000000 gives 111111, and any
        // other key gives 000000. So the first submit must fail.
        type(login, "Code you received", "000000".equals(key) ? "111111" : "000000");
        type(login, "New password", "fresh-pass");
        tap(login, "Submit");
        awaitDialog("The code is not valid");
        tapDialog("OK");
        // Both fields are typed again before the second submit. After that, u2's stored password
        // must be the new one.
        type(login, "Code you received", key);
        type(login, "New password", "fresh-pass");
        AppRun.screenshot(login, "ChangePasswordFragment");
        tap(login, "Submit");
        awaitDialog("Password changed successfully");
        assertEquals("fresh-pass", AppRun.server.find("users", "id", "u2").get("password").getAsString());
    }

    @Test
    public void resetByEmailTellsTheUserToLookInTheMailbox() throws Exception {
        LoginActivity login = openLoginFromProfile();
        tap(login, "Forgot password?");
        awaitScreen(login, com.lannonex.app.view.document.ResetPasswordFragment.class);
        type(login, "Email or mobile number", "demo@example.com");
        tap(login, "Submit");
        awaitScreen(login, com.lannonex.app.view.document.ChangePasswordFragment.class);
        // For an email, the change-password screen shows a mailbox notice instead of the code
        // form, so there is no New password field.
        assertNotNull(AppRun.withText(login.getWindow().getDecorView(), "A link to reset your password was sent to your email."));
        assertNull(withHint(login.getWindow().getDecorView(), "New password"));
    }

    /** The app from its start, logged in, on the change-password screen that the Profile row opens. */
    private static MainActivity openChangePassword() throws Exception {
        MainActivity main = startMain();
        ProfileTest.tapTab(main, MainActivity.PROFILE_TAB_INDEX);
        AppRun.runUntil(() -> AppRun.withText(main.getWindow().getDecorView(), "Change password") != null);
        ProfileTest.tapRow(main, "Change password");
        awaitScreen(main, com.lannonex.app.view.document.ChangePasswordFragment2.class);
        return main;
    }

    @Test
    public void changePasswordWhileLoggedIn() throws Exception {
        // Logging in before startMain makes the app open already authenticated, so Profile shows
        // the Change password row.
        AppRun.logIn("u1");
        MainActivity main = openChangePassword();
        try {
            type(main, "Current password", "demo-pass");
            type(main, "New password", "demo-pass-2");
            type(main, "Repeat new password", "demo-pass-2");
            AppRun.screenshot(main, "ChangePasswordFragment2");
            tap(main, "Submit");
            awaitDialog("Password changed successfully");
            assertEquals("demo-pass-2", AppRun.server.find("users", "id", "u1").get("password").getAsString());
        } finally {
            // Puts u1's password back on the shared server even if an assert fails, since other
            // tests log in with the original.
            AppRun.server.find("users", "id", "u1").addProperty("password", "demo-pass");
        }
    }

    @Test
    public void changePasswordChecksTheRepeatAndTheCurrentPassword() throws Exception {
        AppRun.logIn("u1");
        MainActivity main = openChangePassword();
        type(main, "Current password", "demo-pass");
        type(main, "New password", "demo-pass-2");
        type(main, "Repeat new password", "demo-pass-3");
        tap(main, "Submit");
        // The mismatched repeat is caught first. The next submit has a matching repeat but a wrong
        // current password, and the server refuses it. The New password field keeps its earlier
        // text, and u1's stored password stays unchanged.
        awaitDialog("The repeated password does not match");
        tapDialog("OK");
        type(main, "Current password", "wrong-pass");
        type(main, "Repeat new password", "demo-pass-2");
        tap(main, "Submit");
        awaitDialog("The current password is wrong");
        assertEquals("demo-pass", AppRun.server.find("users", "id", "u1").get("password").getAsString());
    }

    @Test
    public void logOutFromProfileClearsTheAccountAndTellsTheServer() throws Exception {
        AppRun.logIn("u1");
        MainActivity main = startMain();
        ProfileTest.tapTab(main, MainActivity.PROFILE_TAB_INDEX);
        awaitScreen(main, ProfileFragment.class);
        // Called so that the HEADER_UUID preference is set, and the assert below can show that
        // logout clears it.
        ThisApplication.getRequestHeaders();
        String guest = com.lannonex.app.utils.PreferenceStore.getInstance(main).getString("HEADER_UUID", null);
        assertNotNull(guest);
        AppRun.runUntil(() -> AppRun.withText(main.getWindow().getDecorView(), "Log out") != null);
        ProfileTest.tapRow(main, "Log out");
        AppRun.runUntil(() -> AuthTokenStore.getInstance(main).getAuthToken() == null);
        assertNull(AuthTokenStore.getInstance(main).getAuthToken());
        // Logout must set u1's server-side FCM token to a single space, drop the HEADER_UUID
        // preference and leave the app logged out.
        assertEquals(" ", AppRun.server.find("users", "id", "u1").get("fcmToken").getAsString());
        assertNull(com.lannonex.app.utils.PreferenceStore.getInstance(main).getString("HEADER_UUID", null));
        assertTrue(!ThisApplication.isLoggedIn());
    }

    /** J10/J48: the LOG_OUT that a 401 causes clears the FCM token that the login sent. */
    @Test
    public void aSessionTheServerEndedLogsOutAndUnregistersTheDevice() throws Exception {
        LoginActivity login = openLoginFromProfile();
        AppRun.logIn(login, "u1");
        // The login in the opened LoginActivity must have sent a token containing "fcm-" to the
        // server.
        assertTrue(AppRun.server.find("users", "id", "u1").get("fcmToken").getAsString().contains("fcm-"));
        // Index 0 is the MainActivity from openLoginFromProfile, because startMain records it
        // before the login controller is added.
        MainActivity main = (MainActivity) opened.get(0).get();
        ProfileTest.tapTab(main, MainActivity.SEARCH_TAB_INDEX);
        awaitScreen(main, com.lannonex.app.view.document.SearchFragment2.class);
        ProfileTest.tapTab(main, MainActivity.PROFILE_TAB_INDEX);
        AppRun.runUntil(() -> AppRun.withText(main.getWindow().getDecorView(), "Edit profile") != null);
        // Ending u1's sessions makes the next request with the stored token get refused. The Edit
        // profile tap sends one, and the app must then start LoginActivity.
        AppRun.server.endSessions("u1");
        tap(main, "Edit profile");
        // A one-slot array lets the lambda keep the intent it polled.
        Intent[] next = new Intent[1];
        AppRun.runUntil(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        // The FCM token is polled for separately, since it may not be reset yet when the redirect
        // is seen.
        AppRun.runUntil(() -> " ".equals(AppRun.server.find("users", "id", "u1").get("fcmToken").getAsString()));
        assertEquals(" ", AppRun.server.find("users", "id", "u1").get("fcmToken").getAsString());
        assertNull(AuthTokenStore.getInstance(main).getAuthToken());
        assertTrue(!ThisApplication.isAuthenticated());
    }
}
