/*
 * Handles a tap on a OneSignal notification by launching the splash screen in a new task. The
 * notification's additionalData is serialized with Gson and parsed back into a
 * NotificationPayload, which is checked for an action button before the launch.
 */
package com.lannonex.app.utils;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.lannonex.app.ThisApplication;
import com.lannonex.app.view.activities.SplashActivity;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import org.json.JSONObject;

public class NotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {

    private Intent splashIntent;

    @Override
    public void notificationOpened(OSNotificationOpenResult result) {
        OSNotificationAction.ActionType actionType = result.action.type;
        JSONObject data = result.notification.payload.additionalData;
        NotificationPayload notificationPayload = new Gson().fromJson(new Gson().toJson(data), NotificationPayload.class);
        // FLAG_ACTIVITY_NEW_TASK is required to start an activity from the application context
        // rather than from an activity.
        splashIntent = new Intent(ThisApplication.getContext(), SplashActivity.class);
        splashIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (notificationPayload != null && notificationPayload.button != null) {
            notificationPayload.button.getId();
            throw null;
        }
        ThisApplication.getContext().startActivity(splashIntent);
    }

    private class NotificationPayload {
        /**
         * Bound to the JSON key "a" of the additional data.
         */
        @SerializedName("a")
        private ActionButton button;

        private class ActionButton {
            public String getId() {
                throw null;
            }
        }
    }
}
