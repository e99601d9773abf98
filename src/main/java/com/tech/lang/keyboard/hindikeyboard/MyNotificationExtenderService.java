/*
 * Intercepts each incoming OneSignal notification, adds the launcher icon as its large icon and
 * sets a fixed color. It then displays the notification through displayNotification and returns
 * true, so OneSignal does not also show its default version.
 */
package com.tech.lang.keyboard.hindikeyboard;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.onesignal.NotificationExtenderService;
import com.onesignal.OSNotificationDisplayedResult;
import com.onesignal.OSNotificationReceivedResult;

import java.math.BigInteger;

public class MyNotificationExtenderService extends NotificationExtenderService {
    @Override
    protected boolean onNotificationProcessing(OSNotificationReceivedResult receivedResult) {
        OverrideSettings overrideSettings = new OverrideSettings();

        overrideSettings.extender = new NotificationCompat.Extender() {
            @Override
            public NotificationCompat.Builder extend(NotificationCompat.Builder builder) {

                Bitmap largeIcon = BitmapFactory.decodeResource(MyApplication.getContext().getResources(), R.drawable.ic_launcher);
                builder.setLargeIcon(largeIcon);
                // Parsed through BigInteger because FF0000FF exceeds Integer.MAX_VALUE and
                // Integer.parseInt would throw. intValue keeps the low 32 bits, giving the
                // matching negative int.
                int color = new BigInteger("FF0000FF", 16).intValue();
                return builder.setColor(color);
            }
        };

        OSNotificationDisplayedResult displayedResult = displayNotification(overrideSettings);
        Log.e("OneSignalExample", "Notification displayed with id: " + displayedResult.androidNotificationId);
        return true;
    }
}
