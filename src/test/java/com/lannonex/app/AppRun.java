package com.lannonex.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;

import com.lannonex.app.view.activities.LoginActivity;
import com.lannonex.app.view.activities.MainActivity;
import com.lannonex.app.view.activities.SplashActivity;
import com.lannonex.server.ShopServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Runs the app as Android would: the server stand-in, then SplashActivity, then what it starts. */
public final class AppRun {
    public static ShopServer server;
    private static final java.util.Locale SYSTEM_LOCALE = java.util.Locale.getDefault();
    /** When set, startApp saves a screenshot of each screen it reaches. */
    public static boolean screenshots;
    /** When set, the host device is a tablet (no phone radio). */
    public static boolean tablet;
    /** The activities the last start left open; the next start closes them, so only one app answers the event bus. */
    private static final java.util.List<ActivityController<? extends Activity>> open = new java.util.ArrayList<>();

    private AppRun() {
    }

    /**
     * Starts the server stand-in (once per Robolectric sandbox) and points the app's base URLs at it;
     * the settings are JVM-wide, so each call points them at this sandbox's server again.
     */
    public static ShopServer server() throws Exception {
        if (server == null) server = new ShopServer().start();
        System.setProperty("lannonex.webApiUrl", server.webApiUrl());
        System.setProperty("lannonex.websiteUrl", server.baseUrl());
        System.setProperty("lannonex.vimeoUrl", server.baseUrl() + "video/");
        return server;
    }

    /**
     * Robolectric keeps static fields from test to test, where Android would start a new process:
     * the app's process-wide state and the singletons holding an earlier test's context start over.
     */
    public static void freshProcess() throws Exception {
        java.util.Locale.setDefault(SYSTEM_LOCALE);
        ThisApplication.sessionData = null;
        ThisApplication.cartItems = null;
        ThisApplication.tenantConfig = null;
        ThisApplication.setLoggedIn(false);
        for (Class<?> type : new Class<?>[]{com.lannonex.app.utils.PreferenceStore.class,
                com.lannonex.app.utils.ConnectivityHelper.class, com.lannonex.app.utils.AuthTokenStore.class,
                com.lannonex.app.utils.PageRouter.class}) {
            java.lang.reflect.Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // A new process runs the application's onCreate again (the stored tenant type among what it reads).
        RuntimeEnvironment.getApplication().onCreate();
    }

    /**
     * Logs the seeded user in as the user does: the app from its start, the Profile tab's Login row,
     * then the user's email (or mobile number) and password. The next startApp starts the app anew
     * with the account that the login stored.
     */
    public static void logIn(String userId) throws Exception {
        playServices();
        MainActivity main = oneAccountStore((MainActivity) startApp().get());
        ProfileTest.tapTab(main, MainActivity.PROFILE_TAB_INDEX);
        runUntil(() -> withText(root(main), "Login") != null);
        ProfileTest.tapRow(main, "Login");
        logIn(openLogin(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).get(), userId);
    }

    /** Types the seeded user's email (or mobile number) and password into the login form, taps Login and waits until it closes. */
    public static void logIn(LoginActivity login, String userId) throws Exception {
        com.google.gson.JsonObject user = server().find("users", "id", userId);
        type(login, "Email", (user.has("email") ? user.get("email") : user.get("mobileNumber")).getAsString());
        type(login, "Password", user.get("password").getAsString());
        tap(login, "Login");
        runUntil(login::isFinishing);
        if (!login.isFinishing()) throw new AssertionError("the login as " + userId + " did not finish");
    }

    /** Starts LoginActivity as the intent that the app started asks, on the device's one account store. */
    public static ActivityController<LoginActivity> openLogin(Intent intent) throws InterruptedException {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class, intent).setup();
        open.add(controller);
        oneAccountStore(controller.get());
        runUntil(() -> false);
        return controller;
    }

    /** Android keeps one account store for the device; the host here gives each context its own, so the activity gets the application's. */
    public static <A extends Activity> A oneAccountStore(A activity) {
        android.content.Context context = activity;
        while (context instanceof android.content.ContextWrapper) context = ((android.content.ContextWrapper) context).getBaseContext();
        org.robolectric.shadows.ShadowContextImpl impl = org.robolectric.shadow.api.Shadow.extract(context);
        impl.setSystemService(android.content.Context.ACCOUNT_SERVICE, android.accounts.AccountManager.get(RuntimeEnvironment.getApplication()));
        return activity;
    }

    /** The application the host's Google Play services were last set up for. */
    private static android.app.Application playServicesFor;

    /**
     * The host's Google Play services, as far as Firebase Instance ID asks them (once for each
     * test's application): installed with the C2DM permission, and answering a token request with
     * a fresh registration token.
     */
    public static void playServices() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        if (app == playServicesFor) return;
        playServicesFor = app;
        com.google.firebase.FirebaseApp.clearInstancesForTest();
        com.google.firebase.FirebaseApp.initializeApp(app);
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

    /** Types the text into the shown field with the hint. */
    public static void type(Activity activity, String hint, String text) {
        android.widget.EditText field = withHint(root(activity), hint);
        org.junit.Assert.assertNotNull(hint, field);
        field.setText(text);
    }

    /** Taps the shown text as a person would: the tap reaches the nearest view that listens for it. */
    public static void tap(View root, String text) {
        View view = tappable(root, text);
        org.junit.Assert.assertNotNull(text, view);
        view.performClick();
    }

    public static void tap(Activity activity, String text) {
        tap(root(activity), text);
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

    /** Lets the main looper and the network threads run until the condition holds (or 20 s of app time). */
    public static void runUntil(BooleanSupplier condition) throws InterruptedException {
        for (int step = 0; step < 200 && !condition.getAsBoolean(); step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** Starts SplashActivity and follows it to the activity it opens; returns that activity's controller. */
    public static ActivityController<? extends Activity> startApp() throws Exception {
        return startApp(null);
    }

    /** The same, for SplashActivity started by the given intent (a notification's tap, a link). */
    public static ActivityController<? extends Activity> startApp(Intent intent) throws Exception {
        server();
        for (ActivityController<? extends Activity> controller : open) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already gone
            }
        }
        open.clear();
        freshProcess();
        // The app talks to its own tenant's backend: the stand-in serves the tenant type the app is deployed as.
        server.tenantType = ThisApplication.getTenantModel().getTenantType().name();
        // The host device is a phone unless a test says otherwise.
        TelephonyManager telephony = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
        shadowOf(telephony).setPhoneType(tablet ? TelephonyManager.PHONE_TYPE_NONE : TelephonyManager.PHONE_TYPE_GSM);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, intent).setup();
        open.add(splash);
        if (screenshots) screenshot(splash.get(), "SplashActivity");
        Intent[] next = new Intent[1];
        runUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        if (next[0] == null) return splash;
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next[0].getComponent().getClassName());
        ActivityController<? extends Activity> main = Robolectric.buildActivity(type, next[0]).setup();
        open.add(main);
        runUntil(() -> false);
        if (screenshots) screenshot(main.get(), type.getSimpleName());
        return main;
    }

    /** Swipes the home page's slider to the slide with the title (its picture's words, as the seeded page gives them) and taps it. */
    public static void tapSlide(Activity main, String title) throws InterruptedException {
        com.google.gson.JsonArray slides = null;
        for (com.google.gson.JsonElement row : server.find("pages", "name", "home").getAsJsonObject("content").getAsJsonObject("vitrin").getAsJsonArray("rows")) {
            com.google.gson.JsonObject item = row.getAsJsonObject().getAsJsonArray("cols").get(0).getAsJsonObject().getAsJsonObject("vitrinItemModel");
            if (item.has("slider")) slides = item.getAsJsonObject("slider").getAsJsonArray("sliderItems");
        }
        int position = 0;
        while (!title.equals(slides.get(position).getAsJsonObject().get("title").getAsString())) position++;
        final int slide = position;
        first(main.findViewById(R.id.content), androidx.recyclerview.widget.RecyclerView.class).scrollToPosition(0); // back up to the slider
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        androidx.recyclerview.widget.RecyclerView slider = main.findViewById(R.id.recycler_pictures);
        slider.scrollToPosition(slide);
        runUntil(() -> slider.findViewHolderForAdapterPosition(slide) != null);
        ((android.view.ViewGroup) slider.findViewHolderForAdapterPosition(slide).itemView).getChildAt(0).performClick();
        runUntil(() -> false);
    }

    /** Scrolls the shown screen's list down a row at a time, as a finger would, until the text shows. */
    public static void scrollTo(Activity main, String text) {
        androidx.recyclerview.widget.RecyclerView rows = first(main.findViewById(R.id.content), androidx.recyclerview.widget.RecyclerView.class);
        for (int row = 0; withText(root(main), text) == null && row < rows.getAdapter().getItemCount(); row++) {
            rows.scrollToPosition(row);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The first shown view under root whose text is the given text, or null. */
    public static View withText(View root, String text) {
        if (root.isShown() && root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int index = 0; index < ((android.view.ViewGroup) root).getChildCount(); index++) {
                View found = withText(((android.view.ViewGroup) root).getChildAt(index), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The fragment the activity shows in its content frame. */
    public static androidx.fragment.app.Fragment shown(androidx.fragment.app.FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    public static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The first view of the type under root, depth first. */
    public static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof android.view.ViewGroup) {
            for (int index = 0; index < ((android.view.ViewGroup) root).getChildCount(); index++) {
                T found = first(((android.view.ViewGroup) root).getChildAt(index), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first shown text field under root whose hint is the given text. */
    public static android.widget.EditText withHint(View root, String hint) {
        if (root.isShown() && root instanceof android.widget.EditText && hint.contentEquals(String.valueOf(((android.widget.EditText) root).getHint()))) {
            return (android.widget.EditText) root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int index = 0; index < ((android.view.ViewGroup) root).getChildCount(); index++) {
                android.widget.EditText found = withHint(((android.view.ViewGroup) root).getChildAt(index), hint);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Swipes over the activity's content, as a finger scrolls (up to a view below, down to one above), until the whole view shows; false if it never does. */
    public static boolean scrollTo(Activity activity, View view) {
        View content = activity.findViewById(R.id.content);
        android.graphics.Rect seen = new android.graphics.Rect();
        for (int swipe = 0; swipe < 10 && !(view.getGlobalVisibleRect(seen) && seen.height() == view.getHeight()); swipe++) {
            int[] at = new int[2], target = new int[2];
            content.getLocationInWindow(at);
            view.getLocationInWindow(target);
            float down = target[1] < at[1] ? 0.4f : 0f;
            float x = at[0] + content.getWidth() / 2f, from = at[1] + content.getHeight() * (0.7f - down), to = at[1] + content.getHeight() * (0.3f + down);
            long time = android.os.SystemClock.uptimeMillis();
            root(activity).dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, x, from, 0));
            for (int step = 1; step <= 11; step++) { // the finger rests at the end, so the screen does not fling on
                root(activity).dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + step * 50 + (step / 11) * 200, android.view.MotionEvent.ACTION_MOVE, x, from + (to - from) * Math.min(step, 10) / 10, 0));
            }
            root(activity).dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 750, android.view.MotionEvent.ACTION_UP, x, to, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        return view.getGlobalVisibleRect(seen) && seen.height() == view.getHeight();
    }

    /** Scrolls to the spinner, taps it and taps the choice at the position in the list it opens. */
    public static void pick(Activity activity, android.widget.Spinner spinner, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        if (!scrollTo(activity, spinner)) throw new AssertionError("out of reach: " + spinner);
        spinner.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        android.widget.ListView list = first(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), android.widget.ListView.class);
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, list.getAdapter().getItemId(position));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The view showing the text in the latest dialog, while that dialog shows; else null. */
    public static View inDialog(String text) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null : withText(dialog.getWindow().getDecorView(), text);
    }

    /** Saves what the activity shows under target/screens/NAME.png. */
    public static File screenshot(Activity activity, String name) throws Exception {
        return screenshot(root(activity), name);
    }

    /** Saves what the view (an activity's or a dialog's window) shows under target/screens/NAME.png. */
    public static File screenshot(View root, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
