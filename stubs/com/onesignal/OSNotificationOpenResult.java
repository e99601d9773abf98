// Stand-in for the OneSignal SDK (the push service cannot be had here): what was opened and how.
package com.onesignal;

/** Result passed to {@link OneSignal.NotificationOpenedHandler}. */
public class OSNotificationOpenResult {

    /** The notification that was opened. */
    public OSNotification notification;

    /** How it was opened. */
    public OSNotificationAction action;
}
