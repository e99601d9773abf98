// Stand-in for the OneSignal SDK (the push service cannot be had here): keeps the open handler and calls it.
package com.onesignal;

import android.content.Context;

import org.json.JSONObject;

/** Entry point of the push SDK. */
public class OneSignal {

    private static NotificationOpenedHandler openedHandler;

    private OneSignal() {
    }

    /** Starts the set-up; finish it with {@link Builder#init()}. */
    public static Builder startInit(Context context) {
        return new Builder(context);
    }

    /**
     * The stand-in's entry for the push service (there is no push server here):
     * reports that the user tapped a notification. Builds an {@link OSNotificationOpenResult}
     * (type {@code ActionTaken} when actionId is not null, else {@code Opened}) and passes it
     * to the handler given at init, if any.
     */
    public static void handleNotificationOpen(JSONObject additionalData, String actionId) {
        OSNotificationPayload payload = new OSNotificationPayload();
        payload.additionalData = additionalData;
        OSNotification notification = new OSNotification();
        notification.payload = payload;
        OSNotificationAction action = new OSNotificationAction();
        action.actionID = actionId;
        action.type = actionId != null
                ? OSNotificationAction.ActionType.ActionTaken
                : OSNotificationAction.ActionType.Opened;
        OSNotificationOpenResult result = new OSNotificationOpenResult();
        result.notification = notification;
        result.action = action;
        NotificationOpenedHandler handler = openedHandler;
        if (handler != null) {
            handler.notificationOpened(result);
        }
    }

    /** Collects the settings and applies them in {@link #init()}. */
    public static class Builder {

        private NotificationOpenedHandler handler;

        Builder(Context context) {
        }

        /** Sets the handler called when the user opens a notification. */
        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            this.handler = handler;
            return this;
        }

        /** Finishes the set-up: keeps the handler. */
        public void init() {
            openedHandler = handler;
        }
    }

    /** Called when the user opens a notification or taps one of its buttons. */
    public interface NotificationOpenedHandler {

        /** A notification was opened. */
        void notificationOpened(OSNotificationOpenResult result);
    }
}
