// Stand-in for the OneSignal SDK (the push service cannot be had here): how a notification was opened.
package com.onesignal;

/** The user's action on a notification. */
public class OSNotificationAction {

    /** Whether the notification was opened or one of its buttons tapped. */
    public ActionType type;

    /** Id of the tapped button, or null. */
    public String actionID;

    /** Kind of action. */
    public enum ActionType {
        /** The notification itself was tapped. */
        Opened,
        /** A button of the notification was tapped. */
        ActionTaken
    }
}
