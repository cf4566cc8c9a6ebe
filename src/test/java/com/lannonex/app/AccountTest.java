package com.lannonex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.lannonex.app.utils.AuthTokenStore;
import com.lannonex.app.view.activities.LoginActivity;
import com.lannonex.app.view.activities.MainActivity;
import com.lannonex.app.view.document.ProfileFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountTest {

    /**
     * The host's Google Play services, as far as Firebase Instance ID asks them: installed with the
     * C2DM permission, and answering a token request with a fresh registration token.
     */
    @Before
    public void playServices() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        android.content.pm.PackageInfo gms = new android.content.pm.PackageInfo();
        gms.packageName = "com.google.android.gms";
        gms.versionName = "11.0.0";
        gms.versionCode = 11000000;
        gms.applicationInfo = new android.content.pm.ApplicationInfo();
        gms.applicationInfo.packageName = gms.packageName;
        gms.requestedPermissions = new String[]{"com.google.android.c2dm.permission.SEND"};
        gms.requestedPermissionsFlags = new int[]{android.content.pm.PackageInfo.REQUESTED_PERMISSION_GRANTED};
        shadowOf(app.getPackageManager()).installPackage(gms);
        app.registerReceiver(new android.content.BroadcastReceiver() {
            @Override
            public void onReceive(android.content.Context context, Intent request) {
                android.os.Message reply = android.os.Message.obtain();
                reply.obj = new Intent("com.google.android.c2dm.intent.REGISTRATION")
                        .putExtra("registration_id", request.getStringExtra("kid") + "fcm-" + java.util.UUID.randomUUID());
                try {
                    ((android.os.Messenger) request.getParcelableExtra("google.messenger")).send(reply);
                } catch (android.os.RemoteException e) {
                    throw new IllegalStateException(e);
                }
            }
        }, new android.content.IntentFilter("com.google.iid.TOKEN_REQUEST"));
    }

    @After
    public void logOut() {
        new com.lannonex.app.utils.AccountManagerHelper(RuntimeEnvironment.getApplication()).removeAccount();
    }

    /** The app from its start, on the Profile tab: the tap on a login-gated entry opens LoginActivity; returns it. */
    private static LoginActivity openLoginFromProfile() throws Exception {
        MainActivity main = (MainActivity) AppRun.startApp().get();
        BottomNavigationViewEx tabs = main.findViewById(R.id.bottom_navigation_view_ex);
        tabs.setSelectedItemId(tabs.getMenu().getItem(MainActivity.PROFILE_TAB_INDEX).getItemId());
        AppRun.runUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof ProfileFragment);
        ((ProfileFragment) main.getSupportFragmentManager().findFragmentById(R.id.content)).onProfileClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        AppRun.runUntil(() -> false);
        return login;
    }

    private static void type(Activity activity, String hint, String text) {
        EditText field = withHint(activity.getWindow().getDecorView(), hint);
        assertNotNull(hint, field);
        field.setText(text);
    }

    private static EditText withHint(View root, String hint) {
        if (root.isShown() && root instanceof EditText && hint.contentEquals(((EditText) root).getHint())) return (EditText) root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                EditText found = withHint(((android.view.ViewGroup) root).getChildAt(i), hint);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the shown text as a person would: the tap reaches the nearest view that listens for it. */
    private static void tap(View root, String text) {
        View view = tappable(root, text);
        assertNotNull(text, view);
        view.performClick();
    }

    private static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    private static View tappable(View root, String text) {
        if (root.isShown() && root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) {
            for (View view = root; view != null; view = view.getParent() instanceof View ? (View) view.getParent() : null) {
                if (view.hasOnClickListeners()) return view;
            }
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = tappable(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void logInFromAGatedEntryStoresTheTokenAndSendsTheFcmToken() throws Exception {
        LoginActivity login = openLoginFromProfile();
        AppRun.screenshot(login, "LoginActivity");
        type(login, "Email", "demo@example.com");
        type(login, "Password", "demo-pass");
        tap(login, "Login");
        AppRun.runUntil(login::isFinishing);
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        String token = AuthTokenStore.getInstance(login).getAuthToken();
        assertNotNull(token);
        JsonObject user = AppRun.server.find("users", "id", "u1");
        assertTrue(user.has("fcmToken"));
    }
}
