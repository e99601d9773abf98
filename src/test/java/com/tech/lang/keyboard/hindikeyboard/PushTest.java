/*
 * Exercises the notification paths. MyNotificationExtenderService is started with a payload
 * intent, the open handler is reached through OneSignal.handleNotificationOpen, and the
 * ShowPhotoNotification timer task is run directly. Results come from Robolectric shadows:
 * notifications posted, the activity started, the service stopped and the alarm scheduled. Where a
 * screen is opened, it is built with Phone.follow and its visible text is checked. Setup makes the
 * stock keyboard the default, so the photo notification starts with HindiKeypad not selected.
 */
package com.tech.lang.keyboard.hindikeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.entohi.cview.Util;
import com.onesignal.OneSignal;
import com.vbnc.entothai.MainActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

/** Jobs 8 and 9: pushed notifications, the opened-notification routes, the photo notification. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    NotificationManager notifications;

    @Before
    public void phone() {
        Phone.selectKeyboard(Phone.STOCK_KEYBOARD);
        notifications = (NotificationManager) Phone.app().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void pushedPayloadIsPostedOnceWithTheAppsIconAndColour() {
        // The extras imitate a pushed payload: a title, a body, and a JSON string under "custom".
        Intent push = new Intent(Phone.app(), MyNotificationExtenderService.class)
                .putExtra("title", "Word of the day").putExtra("body", "water")
                .putExtra("custom", "{\"word of day\":\"water://paani\"}");
        // startCommand(0, 1) delivers the intent once, with flags 0 and start id 1.
        Robolectric.buildService(MyNotificationExtenderService.class, push).create().startCommand(0, 1);
        // One payload must give exactly one notification, which must carry a large icon, the set
        // colour and the pushed title.
        assertEquals(1, shadowOf(notifications).size());
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals(0xFF0000FF, posted.color);
        assertNotNull(posted.getLargeIcon());
        assertEquals("Word of the day", shadowOf(posted).getContentTitle().toString());
    }

    /** Opens a notification with that data, as OneSignal calls the handler MyApplication registered. */
    private <T extends android.app.Activity> T opened(String data) throws Exception {
        // A null data string passes a null JSONObject. The second argument is null in every call.
        OneSignal.handleNotificationOpen(data == null ? null : new JSONObject(data), null);
        Intent next = shadowOf(Phone.app()).getNextStartedActivity();
        // Every route, including the fallbacks, must start its screen with new-task and clear-task
        // flags.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        return Phone.follow(next);
    }

    @Test
    public void openedNotificationGoesToTheJokeTheWordOfTheDayOrHome() throws Exception {
        // A non-empty "jock" value opens JockActivity showing that text.
        JockActivity joke = opened("{\"jock\": \"some joke\"}");
        assertTrue(Phone.texts(joke).contains("some joke"));
        // A value with "://" opens MainActivity showing the text on both sides of it. Util.ebool
        // must be true afterwards.
        MainActivity word = opened("{\"word of day\": \"water://paani\"}");
        assertTrue(Phone.texts(word).containsAll(java.util.Arrays.asList("water", "paani")));
        assertTrue(Util.ebool);

        // Empty values, a word with no "://", an unknown key and null data all fall back to
        // StartingActivity.
        assertTrue(opened("{\"jock\": \"\"}") instanceof StartingActivity);
        assertTrue(opened("{\"word of day\": \"\"}") instanceof StartingActivity);
        assertTrue(opened("{\"word of day\": \"water\"}") instanceof StartingActivity);
        assertTrue(opened("{\"other\": 1}") instanceof StartingActivity);
        assertTrue(opened(null) instanceof StartingActivity);
    }

    @Test
    public void photoNotificationWaitsForTheKeyboardThenPostsSetsTheDailyAlarmAndStops() throws Exception {
        ShowPhotoNotification service = Robolectric.buildService(ShowPhotoNotification.class).create().get();
        // The task is run directly rather than waiting on a timer. The first run sees HindiKeypad
        // neither enabled nor default, the second sees it enabled but not default, and neither
        // posts anything.
        service.timerTask.run();
        Phone.enableHindiKeypad();
        service.timerTask.run();
        assertEquals(0, shadowOf(notifications).size());

        Phone.selectHindiKeypad();
        // now is read before the run, so the trigger should be about one day later. The 5000 ms
        // allowance covers the gap before the service reads its own clock.
        long now = System.currentTimeMillis();
        service.timerTask.run();
        Notification posted = shadowOf(notifications).getNotification(HindiUtils.Noti_ID);
        // getSavedIntent gives the intent wrapped in the notification's PendingIntent.
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(ImagesActivity.class.getName(), tap.getComponent().getClassName());
        assertTrue(tap.getBooleanExtra("NotificationFlg", false));

        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) Phone.app()
                .getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        // The alarm repeats daily, and its first trigger is about now plus one day.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        assertTrue(Math.abs(alarm.getTriggerAtMs() - now - AlarmManager.INTERVAL_DAY) < 5000);
        SharedPreferences prefs = Phone.app().getSharedPreferences(HindiUtils.THEME_PREFS, 0);
        // "fiveMinNoti" must be set, and "tomorrowMili" must match the alarm's trigger within 5 s.
        assertTrue(prefs.getBoolean("fiveMinNoti", false));
        assertEquals(alarm.getTriggerAtMs(), prefs.getLong("tomorrowMili", 0), 5000);
        // After posting and scheduling, the service stops itself.
        assertEquals(ShowPhotoNotification.class.getName(),
                shadowOf(Phone.app()).getNextStoppedService().getComponent().getClassName());

        ImagesActivity images = Phone.follow(tap);
        assertTrue(Phone.texts(images).contains(images.getString(R.string.photosetNotificationText)));
        // The keyboard-settings button opens KeyboardSettingActivityGreen.
        images.findViewById(R.id.btn_keyboard_settings).performClick();
        assertEquals(KeyboardSettingActivityGreen.class.getName(),
                shadowOf(images).getNextStartedActivity().getComponent().getClassName());
        // Back from this screen starts StartingActivity.
        images.onBackPressed();
        assertEquals(StartingActivity.class.getName(),
                shadowOf(images).getNextStartedActivity().getComponent().getClassName());
    }
}
