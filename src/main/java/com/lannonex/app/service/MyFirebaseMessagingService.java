/*
 * Turns incoming push messages that carry a "type" data field into a system notification that
 * opens the splash screen, with extras telling it what to show. onMessageReceived stores the
 * context in the static appContext and builds the launch intent in the static splashIntent, then
 * calls showNotification, which reads both, so they must be set before it runs. On API 26 and
 * above it registers a channel and decodes the title and body into a big-text style. Below 26 it
 * builds a plain notification. Notification ids are random in 0..99, so two messages can share an
 * id and the later one replaces the earlier.
 */
package com.lannonex.app.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.lannonex.app.R;
import com.lannonex.app.event.DocumentType;
import com.lannonex.app.view.activities.SplashActivity;

import java.net.URLDecoder;
import java.util.Random;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Only ever assigned true in this class, so the check in showNotification passes for every
     * handled message.
     */
    private boolean showNotifications = true;
    private PendingIntent pendingIntent;
    /**
     * Static and overwritten by each handled message; showNotification reads whichever intent the
     * latest message built.
     */
    private static Intent splashIntent;
    private static Context appContext;

    private void showNotification(String title, String content) {
        String TITLE = title;
        String CONTENT = content;
        if (showNotifications) {
            if (Build.VERSION.SDK_INT >= 26) {
                // Only used to create the builder; setChannelId further down switches the
                // notification to the "AllUsers" channel.
                String CHANNEL_ID = "notify_001";
                final NotificationCompat.Builder notification = new NotificationCompat.Builder(appContext.getApplicationContext(), CHANNEL_ID);

                // The request code follows the target, so each notification keeps its own
                // PendingIntent; only messages with the same target share one.
                pendingIntent = PendingIntent.getActivity(this, splashIntent.toUri(0).hashCode(), splashIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                final NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle();

                // URLDecoder also turns '+' into a space, e.g. "Hi+there%21" becomes "Hi there!".
                // A failed decode keeps the original string for that field.
                try {
                    TITLE = URLDecoder.decode(title, "UTF-8");
                } catch (Exception e) {
                }
                try {
                    CONTENT = URLDecoder.decode(content, "UTF-8");
                } catch (Exception e) {
                }
                bigStyle.bigText(CONTENT);
                bigStyle.setBigContentTitle(TITLE);
                bigStyle.setSummaryText("");

                Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                notification.setContentIntent(pendingIntent);
                notification.setSmallIcon(R.mipmap.ic_launcher);
                notification.setContentTitle(TITLE);
                notification.setContentText(CONTENT);
                notification.setPriority(NotificationCompat.PRIORITY_DEFAULT);
                notification.setSound(alarmSound);
                notification.setStyle(bigStyle);
                notification.setAutoCancel(true);
                NotificationManager notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
                // Created on every notification; creating a channel whose id already exists keeps
                // the settings the user chose for it.
                NotificationChannel channel = new NotificationChannel("AllUsers", "StreamBox channel", NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(channel);
                notification.setChannelId("AllUsers");
                // nextInt(100) gives 0..99, and notify with an id still on screen replaces that
                // notification.
                notificationManager.notify(new Random().nextInt(100), notification.build());
            } else {
                // Same PendingIntent as the API 26+ branch, so taps behave the same on both paths.
                pendingIntent = PendingIntent.getActivity(this, splashIntent.toUri(0).hashCode(), splashIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                // The empty channel id is accepted here because notification channels do not exist
                // below API 26.
                NotificationCompat.Builder notification = new NotificationCompat.Builder(this, "");
                notification.setSmallIcon(R.mipmap.ic_launcher);
                try {
                    TITLE = URLDecoder.decode(title, "UTF-8");
                } catch (Exception e) {
                }
                try {
                    CONTENT = URLDecoder.decode(content, "UTF-8");
                } catch (Exception e) {
                }
                notification.setContentTitle(TITLE);
                notification.setContentText(CONTENT);
                notification.setPriority(NotificationCompat.PRIORITY_DEFAULT);
                notification.setContentIntent(pendingIntent);
                notification.setSound(alarmSound);
                notification.setAutoCancel(true);
                NotificationManagerCompat.from(this).notify(new Random().nextInt(100), notification.build());
            }
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        appContext = this;
        // Messages without data, or without a "type" key, are ignored entirely: no intent is built
        // and nothing is shown.
        if (remoteMessage.getData() != null && remoteMessage.getData().size() > 0 && remoteMessage.getData().get("type") != null) {
            splashIntent = new Intent(this, SplashActivity.class);
            splashIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                // valueOf needs the exact constant name; for example, "ISSUE_INVOICE" gives the
                // factors extra "yes", while an unknown or differently cased name throws and lands
                // in the catch.
                DocumentType documentType = DocumentType.valueOf(remoteMessage.getData().get("type"));

                switch (documentType) {
                    case ISSUE_INVOICE: {
                        showNotifications = true;
                        splashIntent.putExtra("OPEN_FACTORS_FRAGMENT_INTENT_KEY", "yes");
                        break;
                    }
                    case PAID_INVOICE: {
                        showNotifications = true;
                        splashIntent.putExtra("OPEN_FACTORS_FRAGMENT_INTENT_KEY", "yes");
                        break;
                    }
                    case PRODUCT: {
                        showNotifications = true;
                        // The "value" data field is passed through as is; if it is absent the
                        // extra is stored as null.
                        splashIntent.putExtra("OPEN_PRODUCT_DETAIL_FRAGMENT_INTENT_KEY", remoteMessage.getData().get("value"));
                        break;
                    }
                    case DOCUMENT: {
                        showNotifications = true;
                        splashIntent.putExtra("OPEN_DOCUMENT_INTENT_KEY", remoteMessage.getData().get("value"));
                        break;
                    }
                }
            } catch (Exception e) {
                // The fallback intent has no extras. The splash screen is started at once, and a
                // notification is still posted after the catch, so both happen for an unknown
                // type.
                splashIntent = new Intent(this, SplashActivity.class);
                splashIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(splashIntent);
            }

            // A missing title or body arrives as null; decoding it then throws, the exception is
            // swallowed, and the null value is kept.
            showNotification(remoteMessage.getData().get("title"), remoteMessage.getData().get("body"));
        }
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
    }
}
