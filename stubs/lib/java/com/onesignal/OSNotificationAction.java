package com.onesignal;

/**
 * Stand-in for OneSignal 3.x (see OneSignal): the action the user took on a notification.
 */
public class OSNotificationAction {
    public enum ActionType {
        Opened, ActionTaken
    }

    public ActionType type;
    public String actionID;
}
