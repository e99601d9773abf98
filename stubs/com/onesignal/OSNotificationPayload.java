// Stand-in for the OneSignal SDK (the push service cannot be had here): the pushed content.
package com.onesignal;

import org.json.JSONObject;

/** Content of a push notification. */
public class OSNotificationPayload {

    /** Title text. */
    public String title;

    /** Body text. */
    public String body;

    /** Extra data sent with the push, or null. */
    public JSONObject additionalData;
}
