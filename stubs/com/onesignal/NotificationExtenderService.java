// Stand-in for the OneSignal SDK (the push service cannot be had here): service that processes and shows a push.
package com.onesignal;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lets the app process a push before it is shown. Here a push reaches the service as
 * its start intent, with String extras {@code "title"}, {@code "body"} and {@code "custom"}
 * (the additional data as a JSON string; absent or bad JSON gives null additional data).
 * If {@link #onNotificationProcessing} returns false, the service shows the notification itself.
 */
public abstract class NotificationExtenderService extends Service {

    private static int lastNotificationId = 0;

    private OSNotificationPayload currentPayload;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        OSNotificationPayload payload = new OSNotificationPayload();
        Bundle extras = intent != null ? intent.getExtras() : null;
        if (extras != null) {
            payload.title = extras.getString("title");
            payload.body = extras.getString("body");
            String custom = extras.getString("custom");
            if (custom != null) {
                try {
                    payload.additionalData = new JSONObject(custom);
                } catch (JSONException e) {
                    payload.additionalData = null;
                }
            }
        }
        currentPayload = payload;
        OSNotificationReceivedResult result = new OSNotificationReceivedResult();
        result.payload = payload;
        if (!onNotificationProcessing(result)) {
            displayNotification(null);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    /**
     * Called for each push. Return true if the app handled it (showing it with
     * {@link #displayNotification} if wanted), false to let the service show it.
     */
    protected abstract boolean onNotificationProcessing(OSNotificationReceivedResult receivedResult);

    /** Shows the push being processed, applying the override's extender if set; returns its id. */
    @SuppressWarnings("deprecation")
    protected OSNotificationDisplayedResult displayNotification(OverrideSettings overrideSettings) {
        OSNotificationPayload payload = currentPayload != null ? currentPayload : new OSNotificationPayload();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setContentTitle(payload.title)
                .setContentText(payload.body)
                .setSmallIcon(getApplicationInfo().icon)
                .setAutoCancel(true);
        if (overrideSettings != null && overrideSettings.extender != null) {
            builder.extend(overrideSettings.extender);
        }
        Notification notification = builder.build();
        int id = nextNotificationId();
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.notify(id, notification);
        }
        OSNotificationDisplayedResult displayed = new OSNotificationDisplayedResult();
        displayed.androidNotificationId = id;
        return displayed;
    }

    private static synchronized int nextNotificationId() {
        lastNotificationId++;
        return lastNotificationId;
    }

    /** Changes to apply to a notification before it is shown. */
    public static class OverrideSettings {

        /** Applied to the notification builder, if set. */
        public NotificationCompat.Extender extender;
    }
}
