// Stand-in for the OneSignal SDK (the push service cannot be had here): a push handed to the extender service.
package com.onesignal;

/** A received push, as passed to {@link NotificationExtenderService}. */
public class OSNotificationReceivedResult {

    /** The pushed content. */
    public OSNotificationPayload payload;
}
