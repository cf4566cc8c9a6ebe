package com.onesignal;

/**
 * Stand-in for OneSignal 3.x (see OneSignal): a notification the user opened and how.
 */
public class OSNotificationOpenResult {
    public OSNotification notification;
    public OSNotificationAction action;
}
