// Stand-in for the OneSignal SDK (the push service cannot be had here): id of a shown notification.
package com.onesignal;

/** Result of displaying a notification. */
public class OSNotificationDisplayedResult {

    /** Id the notification was posted under with NotificationManager. */
    public int androidNotificationId;
}
