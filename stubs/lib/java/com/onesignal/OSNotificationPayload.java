package com.onesignal;

import org.json.JSONObject;

/**
 * Stand-in for OneSignal 3.x (see OneSignal): what a notification carries.
 */
public class OSNotificationPayload {
    public String title;
    public String body;
    public JSONObject additionalData;
}
