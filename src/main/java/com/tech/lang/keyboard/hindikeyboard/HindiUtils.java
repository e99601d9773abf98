package com.tech.lang.keyboard.hindikeyboard;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.preference.PreferenceManager;

import java.util.Arrays;
import java.util.List;
import java.util.Timer;

/**
 * Settings and state shared by the screens, the tabs and the keyboard. setStaticVariable loads the
 * stored settings back into these fields at each start.
 */
public class HindiUtils {

    public static int selectThemeNo = 0;
    // One "#rrggbb" entry per theme 0 to 9.
    public static String[] tmpthemeTextColor = {"#000000", "#000000", "#000000", "#000000",
            "#000000", "#ffffff", "#ffffff", "#ffffff", "#ffffff", "#ffffff"};
    public static String[] tmppreviewTextColor = {"#ffffff", "#ffffff", "#ffffff", "#ffffff",
            "#ffffff", "#000000", "#000000", "#000000", "#000000", "#000000"};
    public static int textColorCode;
    public static int hintColorCode = Color.WHITE;
    public static boolean isTextColorSet, isColorCodeChange;
    public static boolean isUpHoneycomb = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;

    // Loaded by setStaticVariable, which gives the defaults of missing keys.
    public static boolean checkLanguage, isCapsOn, isVibrateOn, isPreviewEnabled, isSuggestionView,
            isSoundOn, isCopyServiceOn;
    public static int progress;
    public static float mFxVolume;

    public static List<String> TabName = Arrays.asList("General", "Sound", "Font", "Translate");
    public static String dailyJock = "";
    public static int Noti_ID = 101;
    public static int NOTIFICATION_ID = 102;
    public static String THEME_PREFS = "THEME_PREFS";
    public static long onDayMilisecond = 24L * 60 * 60 * 1000;
    public static long iferaseNoficationThenCallMilliSecond = 0;
    public static String enableActivate = "Enable";
    public static Timer timer = new Timer();
    public static boolean isEditorActivity = false;

    /**
     * Reads every stored setting back into the fields above; MyApplication calls it at each
     * start. A missing key gives its default; a missing colour list keeps the colours as they are.
     */
    public static void setStaticVariable(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(THEME_PREFS, Context.MODE_PRIVATE);
        isCapsOn = prefs.getBoolean("capsEnable", true);
        isPreviewEnabled = prefs.getBoolean("prevEnable", true);
        isVibrateOn = prefs.getBoolean("vibEnable", false);
        isSuggestionView = prefs.getBoolean("suggestionEnable", false);
        isSoundOn = prefs.getBoolean("soundEnable", false);
        progress = prefs.getInt("progress", 50);
        mFxVolume = prefs.getFloat("soundLevel", 0.5f);
        readColors(prefs.getString("textcolor", null), tmpthemeTextColor);
        readColors(prefs.getString("previewtextcolor", null), tmppreviewTextColor);
        isTextColorSet = prefs.getBoolean("isTextColorSet", false);
        isColorCodeChange = prefs.getBoolean("isColorCodeChange", false);
        textColorCode = prefs.getInt("textColorCode", Color.BLACK);

        SharedPreferences defaults = PreferenceManager.getDefaultSharedPreferences(context);
        checkLanguage = defaults.getBoolean("chnagelangu", true);
        isCopyServiceOn = defaults.getBoolean("isCopyService_On", true);
    }

    // The stored list ends with a comma, which split drops.
    private static void readColors(String list, String[] colors) {
        if (list == null) {
            return;
        }
        String[] stored = list.split(",");
        for (int i = 0; i < stored.length && i < colors.length; i++) {
            colors[i] = stored[i];
        }
    }

    public static int DpToPx(Context context, int dp) {
        return pxFromDp(context, dp);
    }

    public static int pxFromDp(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** This app's running process, or null when it is not listed. */
    public static ActivityManager.RunningAppProcessInfo getCurrentProcess(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == android.os.Process.myPid()) {
                    return process;
                }
            }
        }
        return null;
    }
}
