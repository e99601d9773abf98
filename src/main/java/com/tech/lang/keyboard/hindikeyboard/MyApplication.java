package com.tech.lang.keyboard.hindikeyboard;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.onesignal.OneSignal;

/**
 * Loads the stored settings, registers the push handler, and starts or stops the background
 * services as the whole app comes to the front or leaves it (MyApplication_LifecycleAdapter routes
 * those events here).
 */
public class MyApplication extends Application implements LifecycleObserver {

    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        HindiUtils.setStaticVariable(context);
        OneSignal.startInit(this)
                .setNotificationOpenedHandler(new MyNotificationOpenedHandler())
                .init();
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppForegrounded() {
        stopService(new Intent(this, CopyListener.class));
    }

    /**
     * The photo notification service is started here only until it has posted once; from then on
     * its daily alarm starts it.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackgrounded() {
        if (!getSharedPreferences(HindiUtils.THEME_PREFS, MODE_PRIVATE).getBoolean("fiveMinNoti", false)) {
            startService(new Intent(this, ShowPhotoNotification.class));
        }
        if (HindiUtils.isCopyServiceOn) {
            startService(new Intent(this, CopyListener.class));
        }
    }
}
