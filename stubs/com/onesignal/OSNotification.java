// Stand-in for the OneSignal SDK (the push service cannot be had here): a received notification.
package com.onesignal;

/** A notification and its payload. */
public class OSNotification {

    /** The pushed content. */
    public OSNotificationPayload payload;
}
