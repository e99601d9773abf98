/*
 * Checks the app's start path and its shared state. It covers the splash delay with and without a
 * network, and the home buttons' target screens. It also covers HindiUtils.setStaticVariable
 * loading stored settings into static fields, and the MyApplication hooks that start services when
 * the app goes to the background and stop the copy service when it comes back. Time is advanced
 * with Phone.wait, and Phone.follow turns the next started intent into the activity it opens.
 */
package com.tech.lang.keyboard.hindikeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Jobs 1, 2 and 11: the splash, the home screen, the settings store and the app's lifecycle. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void phone() {
        // Puts the stock keyboard back as the current one before each test, so no test sees
        // another's keyboard choice.
        Phone.selectKeyboard(Phone.STOCK_KEYBOARD);
    }

    @Test
    public void splashOpensHomeAfterTwoSecondsWithoutNetwork() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) Phone.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means offline, which gives the splash its 2 s delay.
        shadowOf(cm).setActiveNetworkInfo(null);
        // This splash is backed out and destroyed; after 2.1 s it has started nothing, so leaving
        // cancels the pending jump to home.
        ActivityController<SplashScreen> left = Robolectric.buildActivity(SplashScreen.class).setup();
        left.get().onBackPressed();
        left.pause().stop().destroy();
        Phone.wait(Duration.ofMillis(2100));
        assertNull(shadowOf(left.get()).getNextStartedActivity());
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // 1.9 s starts nothing and 0.2 s more (2.1 s in all) opens home, putting the delay between
        // the two.
        Phone.wait(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        Phone.wait(Duration.ofMillis(200));
        // The splash moves on with Adhandler.admob11 still false.
        assertFalse(Adhandler.admob11);
        assertTrue(Phone.follow(splash) instanceof StartingActivity);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashWaitsEightSecondsWithNetwork() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) Phone.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Connected Wi-Fi: nothing after 7 s, home after 8 s.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        Phone.wait(Duration.ofSeconds(7));
        assertNull(shadowOf(splash).getNextStartedActivity());
        Phone.wait(Duration.ofSeconds(1));
        assertFalse(Adhandler.admob11);
        assertTrue(Phone.follow(splash) instanceof StartingActivity);
    }

    @Test
    public void homeButtonsOpenTheirScreens() throws Exception {
        StartingActivity home = Robolectric.buildActivity(StartingActivity.class).setup().get();
        // Parallel arrays: button i must open screen i, and each click is followed on its own.
        int[] buttons = {R.id.btn_setup, R.id.btn_settings, R.id.btn_editor, R.id.btn_more};
        Class<?>[] screens = {SetKeypadKeyBoardActivityGreen.class, KeyboardSettingActivityGreen.class,
                EditorActivity.class, MoreActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            assertEquals(screens[i], Phone.follow(home).getClass());
        }
    }

    @Test
    public void storedSettingsComeBackAndMissingOnesTakeDefaults() {
        // With nothing stored, the defaults are caps, preview, language and copy service on,
        // vibrate, sound and suggestions off, and progress 50.
        HindiUtils.setStaticVariable(Phone.app());
        assertTrue(HindiUtils.isCapsOn && HindiUtils.isPreviewEnabled && HindiUtils.checkLanguage
                && HindiUtils.isCopyServiceOn);
        assertFalse(HindiUtils.isVibrateOn || HindiUtils.isSoundOn || HindiUtils.isSuggestionView);
        assertEquals(50, HindiUtils.progress);

        // Most settings live in THEME_PREFS. The text colours are one comma-separated string read
        // into tmpthemeTextColor, where entry 0 is "#112233" and entry 9 is "#ffffff".
        Phone.app().getSharedPreferences(HindiUtils.THEME_PREFS, 0).edit()
                .putBoolean("capsEnable", false).putBoolean("vibEnable", true)
                .putBoolean("soundEnable", true).putInt("progress", 35).putFloat("soundLevel", 0.35f)
                .putString("textcolor", "#112233,#000000,#000000,#000000,#000000,#ffffff,#ffffff,#ffffff,#ffffff,#ffffff,")
                .putString("previewtextcolor", "#445566,#ffffff,")
                .putBoolean("isTextColorSet", true).putInt("textColorCode", 0xff112233).commit();
        // The language and copy-service flags are read from the default preferences instead; the
        // keys are used as stored.
        PreferenceManager.getDefaultSharedPreferences(Phone.app()).edit()
                .putBoolean("chnagelangu", false).putBoolean("isCopyService_On", false).commit();
        HindiUtils.setStaticVariable(Phone.app());
        assertFalse(HindiUtils.isCapsOn || HindiUtils.checkLanguage || HindiUtils.isCopyServiceOn);
        assertTrue(HindiUtils.isVibrateOn && HindiUtils.isSoundOn && HindiUtils.isTextColorSet);
        assertEquals(35, HindiUtils.progress);
        assertEquals(0.35f, HindiUtils.mFxVolume, 0.001f);
        assertEquals("#112233", HindiUtils.tmpthemeTextColor[0]);
        assertEquals("#ffffff", HindiUtils.tmpthemeTextColor[9]);
        assertEquals("#445566", HindiUtils.tmppreviewTextColor[0]);
        assertEquals(0xff112233, HindiUtils.textColorCode);
    }

    @Test
    public void leavingTheAppStartsTheBackgroundServicesAndComingBackStopsTheCopyService() {
        Phone.boot();
        ActivityController<StartingActivity> home = Robolectric.buildActivity(StartingActivity.class).setup();
        // Setting up home stops CopyListener, which is the coming-back half.
        Intent stopped = shadowOf(Phone.app()).getNextStoppedService();
        assertEquals(CopyListener.class.getName(), stopped.getComponent().getClassName());

        // Going to the background starts ShowPhotoNotification and CopyListener within 1 s.
        home.pause().stop();
        Phone.wait(Duration.ofSeconds(1));
        assertEquals(new HashSet<>(Arrays.asList(ShowPhotoNotification.class.getName(), CopyListener.class.getName())),
                startedServices());

        // Once the photo notification has been posted and with the copy service off, nothing starts.
        Phone.app().getSharedPreferences(HindiUtils.THEME_PREFS, 0).edit().putBoolean("fiveMinNoti", true).commit();
        HindiUtils.isCopyServiceOn = false;
        ((MyApplication) Phone.app()).onAppBackgrounded();
        assertEquals(Collections.emptySet(), startedServices());
        home.destroy();
    }

    // Each earlier test's MyApplication also observes the process-wide ProcessLifecycleOwner.
    private static Set<String> startedServices() {
        // A set, so a service started once for each observing MyApplication still counts once.
        Set<String> started = new HashSet<>();
        // Drains Robolectric's queue of started services until it returns null, so a later call
        // sees only newer starts.
        for (Intent i; (i = shadowOf(Phone.app()).getNextStartedService()) != null; ) {
            started.add(i.getComponent().getClassName());
        }
        return started;
    }
}
