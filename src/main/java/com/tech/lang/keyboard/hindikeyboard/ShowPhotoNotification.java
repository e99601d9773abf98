/*
 * Started service that checks every 2 seconds, on its Timer thread, whether the keyboard is both
 * enabled and set as the default input method. Until both hold, each tick only logs. The first
 * time both hold it posts one notification that opens ImagesActivity, vibrates, and re-arms an
 * AlarmManager alarm that starts this service again a day later and then daily. It also records
 * the next time in the theme preferences, then stops itself and its timer. onBind returns null, so
 * it is only started, never bound.
 */
package com.tech.lang.keyboard.hindikeyboard;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.Log;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.core.app.NotificationCompat;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ShowPhotoNotification extends Service {

    private static final String TAG = "ShowNotification";
    /**
     * Created in onCreate; cancelled in onDestroy and again right after the notification is
     * posted.
     */
    private Timer mTimer;

    @Override
    public void onCreate() {
        super.onCreate();
        mTimer = new Timer();
        // First check 2000 ms after creation, then 2000 ms after each previous run, with fixed
        // delay.
        mTimer.schedule(timerTask, 2000, 2000); //delay in milliseconds
    }

    @Override
    public void onDestroy() {
        mTimer.cancel();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    //use a timer
    TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            // run on another thread
            PhotoNotification();
            Log.e("Log","Running");
        }
    };

    public void PhotoNotification() {

        if (KeyboardIsEnabled()) {
            if (KeyboardIsSet()) {

                Intent notificationIntent = new Intent(this, ImagesActivity.class);
                // Extra read by ImagesActivity to know it was opened from this notification.
                notificationIntent.putExtra("NotificationFlg",true);
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                // FLAG_UPDATE_CURRENT makes an existing pending intent with request code 0 take
                // this intent's extras.
                Notification notification = new NotificationCompat.Builder(this)
                    .setAutoCancel(true)
                    .setContentIntent(PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT))
                    .setContentTitle(getResources().getString(R.string.app_name))
                    .setContentText(getResources().getString(R.string.photosetNotificationText))
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setTicker(getResources().getString(R.string.app_name))
                    .setWhen(System.currentTimeMillis()).build();

               notificationManager.notify(HindiUtils.Noti_ID, notification);

                Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                // Vibrate for 400 milliseconds
                v.vibrate(400);

                // Open the Alarm manager

                Intent intent2 = new Intent(getApplicationContext(), ShowPhotoNotification.class);

                // Request code 0 and the same service intent as unsetAlarm, so either place can
                // cancel this alarm. FLAG_CANCEL_CURRENT drops any earlier pending intent before
                // the new one is made.
                PendingIntent pintent2 = PendingIntent.getService(getApplicationContext(), 0, intent2, PendingIntent.FLAG_CANCEL_CURRENT);
                SharedPreferences.Editor editor = getSharedPreferences(HindiUtils.THEME_PREFS,Context.MODE_PRIVATE).edit();

                AlarmManager alarm2 = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                // Start service every 1 days

                alarm2.cancel(pintent2);

                // Example: with a day of 86,400,000 ms, the alarm first fires 86,400,000 ms after
                // now and then every AlarmManager.INTERVAL_DAY.
                HindiUtils.iferaseNoficationThenCallMilliSecond = System.currentTimeMillis() + HindiUtils.onDayMilisecond;

                // The first run is one HindiUtils.onDayMilisecond from now, and after that it
                // repeats every day.
                alarm2.setRepeating(AlarmManager.RTC_WAKEUP,HindiUtils.iferaseNoficationThenCallMilliSecond, AlarmManager.INTERVAL_DAY, pintent2);

                // Recomputes the time rather than reusing the field, so the stored value can be a
                // few milliseconds later than the alarm's first trigger.
                editor.putLong("tomorrowMili",System.currentTimeMillis() + HindiUtils.onDayMilisecond);
                Log.d("main","millisecond"+(System.currentTimeMillis() + HindiUtils.onDayMilisecond));

                editor.putBoolean("fiveMinNoti",true);

                if (HindiUtils.isUpHoneycomb) {
                    editor.apply();
                }

                editor.commit();

                HindiUtils.setStaticVariable(getApplicationContext());
                // Stops the service and then the timer from inside the timer task. The current run
                // finishes and no further ticks follow.
                stopService(new Intent(getApplicationContext(), ShowPhotoNotification.class));
                mTimer.cancel();
                Log.i(TAG, "Notification created");
            }
        }
    }

    /**
     * Cancels any alarm whose pending intent matches this service intent with request code 0,
     * which is the one set in PhotoNotification.
     */
    public void unsetAlarm() {
        Intent intent = new Intent(getApplicationContext(), ShowPhotoNotification.class);
        PendingIntent pintent = PendingIntent.getService(getApplicationContext(), 0, intent, 0);
        AlarmManager manager = (AlarmManager) getSystemService(ALARM_SERVICE);
        manager.cancel(pintent);
        Log.v("StopAlaram", "cancelling notification");
    }

    /**
     * Same check as in the setup activity: true if the package name appears anywhere in the text
     * of the enabled input-method list.
     */
    private boolean KeyboardIsEnabled() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        List<InputMethodInfo> mInputMethodProperties = imm.getEnabledInputMethodList();

        boolean check = mInputMethodProperties.toString().contains(getApplicationContext().getPackageName());

        if (check)
            return true;
        else
            return false;
    }

    /**
     * Compares the default input method's unflattened component with HindiKeypad; a value that
     * cannot be unflattened gives false.
     */
    private boolean KeyboardIsSet() {
        final String defaultId = Settings.Secure.getString(
                getApplicationContext().getContentResolver(),
                Settings.Secure.DEFAULT_INPUT_METHOD);

        final ComponentName defaultComponent = ComponentName.unflattenFromString(defaultId);

        ComponentName ourComponent = new ComponentName(getApplicationContext(), HindiKeypad.class);

        if (ourComponent.equals(defaultComponent)) {
            return true;
        } else {
            return false;
        }

    }
}
