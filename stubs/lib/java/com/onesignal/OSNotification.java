package com.onesignal;

/**
 * Stand-in for OneSignal 3.x (see OneSignal): a received notification.
 */
public class OSNotification {
    public OSNotificationPayload payload;
}
