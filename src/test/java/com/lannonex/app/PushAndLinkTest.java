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

    static ShadowNotificationManager notifications() {
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class));
    }

    static void push(String... data) {
        RemoteMessage.Builder message = new RemoteMessage.Builder("1234@fcm.googleapis.com");
        for (int i = 0; i < data.length; i += 2) message.addData(data[i], data[i + 1]);
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(message.build());
    }

    /** The screen MainActivity shows once the document it was sent to has loaded. */
    private static void assertShowsDocument(Activity main, String name) throws Exception {
        assertTrue(main instanceof MainActivity);
        assertTrue(((MainActivity) main).getSupportFragmentManager().findFragmentById(R.id.content) instanceof DocumentFragment4);
        assertNotNull(AppRun.withText(main.getWindow().getDecorView(), name));
    }

    @Test
    public void aDocumentPushPostsANotificationWhoseTapOpensTheDocument() throws Exception {
        push("type", "DOCUMENT", "value", "play-clip", "title", "New+video", "body", "Harbour+at+Dawn+is+showing%21");
        Notification notification = notifications().getAllNotifications().get(0);
        assertEquals("AllUsers", notification.getChannelId());
        assertEquals("New video", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Harbour at Dawn is showing!", notification.extras.getString(Notification.EXTRA_TEXT));

        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertShowsDocument(AppRun.startApp(tap).get(), "Harbour at Dawn");
    }

    @Test
    public void aPushWithoutTypePostsNothingAndAnUnknownTypeOpensTheAppAtOnce() throws Exception {
        push("title", "Hello", "body", "There");
        assertTrue(notifications().getAllNotifications().isEmpty());

        push("type", "NEWS", "value", "x", "title", "Hello", "body", "There");
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        assertNull(started.getExtras());
    }

    @Test
    public void aOneSignalNotificationOpenedStartsTheApp() throws Exception {
        Field settings = OneSignal.class.getDeclaredField("settings");
        settings.setAccessible(true);
        Field handler = OneSignal.Builder.class.getDeclaredField("openedHandler");
        handler.setAccessible(true);
        OSNotificationOpenResult opened = new OSNotificationOpenResult();
        opened.action = new OSNotificationAction();
        opened.action.type = OSNotificationAction.ActionType.Opened;
        opened.notification = new OSNotification();
        opened.notification.payload = new OSNotificationPayload();
        opened.notification.payload.additionalData = new JSONObject().put("campaign", "spring");
        ((OneSignal.NotificationOpenedHandler) handler.get(settings.get(null))).notificationOpened(opened);

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(AppRun.startApp(started).get() instanceof MainActivity);
    }

    @Test
    public void aWebsiteDocumentLinkOpensTheDocument() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(AppRun.server().baseUrl() + "document/harbour-at-dawn"));
        link.setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        assertShowsDocument(AppRun.startApp(link).get(), "Harbour at Dawn");
    }

    @Test
    public void anOutsideHttpsLinkGoesToTheBrowserAndTheAppStartsAsUsual() throws Exception {
        AppRun.server();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://news.example/story"));
        link.setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        Robolectric.buildActivity(SplashActivity.class, link).setup();
        Intent[] started = new Intent[1];
        AppRun.runUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, started[0].getAction());
        assertEquals("https://news.example/story", started[0].getDataString());
        AppRun.runUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), started[0].getComponent().getClassName());
    }
}
