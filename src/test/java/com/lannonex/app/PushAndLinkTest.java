/*
 * Drives the app from outside, the way the platform does: data pushes go through the FCM broadcast
 * and messaging service, a OneSignal open goes through the handler the app registered, and view
 * intents are addressed to SplashActivity. Each test then reads what Robolectric recorded. Posted
 * notifications come from the shadow NotificationManager, and started services and activities come
 * from the shadow application. Where a screen should open, the recorded intent is passed to
 * AppRun.startApp, and the test checks which fragment sits in R.id.content and what text it shows.
 * Notifications are fired through their content intents, so the intent being checked is the one
 * the app built.
 */
package com.lannonex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;

import com.google.firebase.messaging.RemoteMessage;
import com.lannonex.app.service.MyFirebaseMessagingService;
import com.lannonex.app.view.activities.MainActivity;
import com.lannonex.app.view.activities.SplashActivity;
import com.lannonex.app.view.document.DocumentFragment4;
import com.lannonex.app.view.document.PageFragment;
import com.lannonex.app.view.document.ProductListFragment2;
import com.lannonex.app.view.document.ProductDetailFragment;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OSNotificationPayload;
import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.lang.reflect.Field;

/** J45-J47: a push, a OneSignal notification or a link opens the app at its target. */
@RunWith(RobolectricTestRunner.class)
public class PushAndLinkTest {

    /**
     * The shadow is fetched afresh on each call, and getAllNotifications on it lists every
     * notification the service posted so far in this test.
     */
    static ShadowNotificationManager notifications() {
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class));
    }

    /**
     * Hands a data message to the app as Google Play services does: the C2DM broadcast to the app's
     * FCM receiver, which starts the messaging service; the host starts it, and it handles the message.
     */
    static void push(String... data) throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The sender and message id extras make the broadcast look like a real delivery, and the
        // random UUID gives each push its own message id.
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName())
                .addFlags(Intent.FLAG_RECEIVER_FOREGROUND).putExtra("from", "1234").putExtra("google.message_id", "0:" + java.util.UUID.randomUUID());
        // data is read as key, value pairs and must hold an even count. For example, push("type",
        // "PRODUCT", "value", "p1") adds the extras type=PRODUCT and value=p1.
        for (int i = 0; i < data.length; i += 2) message.putExtra(data[i], data[i + 1]);
        app.sendBroadcast(message);
        // A one-element array lets the lambda below hand out the intent it polled, since a lambda
        // can only capture effectively final locals.
        Intent[] start = new Intent[1];
        // getNextStartedService takes each started service off the shadow's queue, so any start
        // without the messaging-event action is passed over and dropped.
        AppRun.runUntil(() -> (start[0] = shadowOf(app).getNextStartedService()) != null && "com.google.firebase.MESSAGING_EVENT".equals(start[0].getAction()));
        // Robolectric records the service start but does not run it, so the test builds the
        // service from that intent and delivers one start command with start id 1.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class, start[0]).create().startCommand(0, 1).get();
        // Handling may finish after startCommand returns, so the wait lasts until the service
        // calls stopSelf. The assert below fails the push if it had not stopped by then.
        AppRun.runUntil(() -> shadowOf(service).isStoppedBySelf());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    /** The screen MainActivity shows once the document it was sent to has loaded. */
    private static void assertShowsDocument(Activity main, String name) throws Exception {
        assertTrue(main instanceof MainActivity);
        // R.id.content holds the current screen's fragment, and a document must be shown by
        // DocumentFragment4.
        assertTrue(((MainActivity) main).getSupportFragmentManager().findFragmentById(R.id.content) instanceof DocumentFragment4);
        // The name is searched for in the whole window, so this checks that the document's content
        // loaded, not just the fragment type.
        assertNotNull(AppRun.withText(main.getWindow().getDecorView(), name));
    }

    @Test
    public void eachPushNotificationOpensItsOwnTarget() throws Exception {
        // Title and body are sent URL-encoded, with + for spaces and %21 for '!'. The asserts
        // below expect them decoded and posted on the AllUsers channel.
        push("type", "DOCUMENT", "value", "play-clip", "title", "New+video", "body", "Harbour+at+Dawn+is+showing%21");
        Notification document = notifications().getAllNotifications().get(0);
        assertEquals("AllUsers", document.getChannelId());
        assertEquals("New video", document.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Harbour at Dawn is showing!", document.extras.getString(Notification.EXTRA_TEXT));
        push("type", "PRODUCT", "value", "p1", "title", "New+product", "body", "In+the+shop");
        // The product notification is picked by identity, as the one that is not the first, rather
        // than by its index in the list.
        Notification product = notifications().getAllNotifications().stream().filter(shown -> shown != document).findFirst().get();

        // Sending the content intent records the activity it targets. getNextStartedActivity takes
        // it, and startApp runs it, so the app should open on the pushed document.
        document.contentIntent.send();
        assertShowsDocument(AppRun.startApp(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).get(), "Harbour at Dawn");
        product.contentIntent.send();
        Activity main = AppRun.startApp(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).get();
        // A PRODUCT push opens ProductDetailFragment, which must show the product seeded under p1.
        assertTrue(((MainActivity) main).getSupportFragmentManager().findFragmentById(R.id.content) instanceof ProductDetailFragment);
        assertNotNull(AppRun.withText(main.getWindow().getDecorView(), "Trail Runner"));
    }

    @Test
    public void aPushTitleThatIsNotUrlEncodedIsShownAsSent() throws Exception {
        // "Save 50%" is not valid URL encoding, so it must come out exactly as sent. The body in
        // the same push is still decoded, which means decoding is decided per field.
        push("type", "DOCUMENT", "value", "play-clip", "title", "Save 50%", "body", "Harbour+at+Dawn+is+showing%21");
        Notification document = notifications().getAllNotifications().get(0);
        assertEquals("Save 50%", document.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Harbour at Dawn is showing!", document.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void aPushWithoutTypePostsNothingAndAnUnknownTypeOpensTheAppAtOnce() throws Exception {
        push("title", "Hello", "body", "There");
        // Without a type, nothing is posted at all.
        assertTrue(notifications().getAllNotifications().isEmpty());

        // An unknown type posts nothing for the user to tap. SplashActivity is expected to start
        // straight away with no extras, which is a plain start with no target.
        push("type", "NEWS", "value", "x", "title", "Hello", "body", "There");
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        assertNull(started.getExtras());
    }

    @Test
    public void aOneSignalNotificationOpenedStartsTheApp() throws Exception {
        // The handler is read by reflection: the static OneSignal field settings holds a Builder
        // whose private openedHandler is the callback the app registered at start.
        Field settings = OneSignal.class.getDeclaredField("settings");
        settings.setAccessible(true);
        Field handler = OneSignal.Builder.class.getDeclaredField("openedHandler");
        handler.setAccessible(true);
        // This builds a minimal open result: an Opened action and a payload whose extra data holds
        // only a campaign key, with no target.
        OSNotificationOpenResult opened = new OSNotificationOpenResult();
        opened.action = new OSNotificationAction();
        opened.action.type = OSNotificationAction.ActionType.Opened;
        opened.notification = new OSNotification();
        opened.notification.payload = new OSNotificationPayload();
        opened.notification.payload.additionalData = new JSONObject().put("campaign", "spring");
        ((OneSignal.NotificationOpenedHandler) handler.get(settings.get(null))).notificationOpened(opened);

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        // The start comes from a callback rather than from an activity, and Android needs
        // FLAG_ACTIVITY_NEW_TASK to start an activity from a non-activity context.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(AppRun.startApp(started).get() instanceof MainActivity);
    }

    @Test
    public void aWebsiteDocumentLinkOpensTheDocument() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(AppRun.server().baseUrl() + "document/harbour-at-dawn"));
        // The link is addressed straight to SplashActivity, so Robolectric does not have to
        // resolve it through intent filters.
        link.setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        assertShowsDocument(AppRun.startApp(link).get(), "Harbour at Dawn");
    }

    @Test
    public void backFromALinkedProductListReturnsHomeAndBackThereClosesTheApp() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(AppRun.server().baseUrl() + "products"));
        link.setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        MainActivity main = (MainActivity) AppRun.startApp(link).get();
        // The list is swapped into R.id.content after startApp returns, so the test waits for it
        // before pressing Back.
        AppRun.runUntil(() -> AppRun.shown(main) instanceof ProductListFragment2);
        main.onBackPressed();
        // Back from the linked list is expected to reveal the home PageFragment rather than close
        // the app.
        AppRun.runUntil(() -> AppRun.shown(main) instanceof PageFragment);
        // As on a plain start, Back on the home page closes the app.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void anOutsideHttpsLinkGoesToTheBrowserAndTheAppStartsAsUsual() throws Exception {
        // The call is made only for its effect of getting the test server up before SplashActivity
        // starts, because the link itself points elsewhere.
        AppRun.server();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://news.example/story"));
        link.setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        Robolectric.buildActivity(SplashActivity.class, link).setup();
        Intent[] started = new Intent[1];
        // The first activity started must be the browser view of the outside address. Because
        // getNextStartedActivity consumes it, the second wait below sees only the next start.
        AppRun.runUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, started[0].getAction());
        assertEquals("https://news.example/story", started[0].getDataString());
        AppRun.runUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // After handing the link to the browser, the splash still goes on to MainActivity as on a
        // plain start.
        assertEquals(MainActivity.class.getName(), started[0].getComponent().getClassName());
    }
}
