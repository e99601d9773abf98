/*
 * Opens KeyboardSettingActivityGreen from the home screen's settings button and works its four
 * ViewPager tabs. Each tab is a fragment found by the tag FragmentPagerAdapter gives it. Tests tap
 * check boxes and the colour dialog, then check that the stores agree: the static HindiUtils
 * fields, the theme preferences file, and, for the language and copy switches, the default shared
 * preferences. setStaticVariable loads stored values into HindiUtils; setup calls it first, and
 * the last test calls it again to imitate a new process reading what was saved.
 */
package com.tech.lang.keyboard.hindikeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 5: the settings screen and its General, Sound, Font and Translate tabs. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    KeyboardSettingActivityGreen settings;
    SharedPreferences themePrefs;

    @Before
    public void openFromHome() throws Exception {
        // Loads the statics from storage before the screen opens. Theme 0 makes the font tab work
        // on slot 0 of the colour lists.
        HindiUtils.setStaticVariable(Phone.app());
        HindiUtils.selectThemeNo = 0;
        themePrefs = Phone.app().getSharedPreferences(HindiUtils.THEME_PREFS, 0);
        open();
    }

    private void open() throws Exception {
        StartingActivity home = Robolectric.buildActivity(StartingActivity.class).setup().get();
        home.findViewById(R.id.btn_settings).performClick();
        settings = Phone.follow(home);
    }

    /** Taps the tab's title and gives the tab's view. */
    private View tab(int position) {
        ((LinearLayout) settings.findViewById(R.id.tabs)).getChildAt(position).performClick();
        // The page change runs on the main looper, so idling 100 ms lets it finish before
        // getCurrentItem is read.
        Phone.wait(Duration.ofMillis(100));
        assertEquals(position, ((MyViewPagerGreen) settings.findViewById(R.id.pager)).getCurrentItem());
        // "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives each
        // page's fragment. The fragment exists only once the pager has created that page.
        return settings.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + position).getView();
    }

    /**
     * performClick toggles the box and runs its listener; the returned value is the state after
     * the tap.
     */
    private static boolean tap(View tab, int checkBoxId) {
        CheckBox box = (CheckBox) tab.findViewById(checkBoxId);
        box.performClick();
        return box.isChecked();
    }

    @Test
    public void titlesSelectTheTabsAndSwipesDoNot() {
        LinearLayout titles = (LinearLayout) settings.findViewById(R.id.tabs);
        // Each title, in order, must match the corresponding HindiUtils.TabName entry.
        for (int i = 0; i < HindiUtils.TabName.size(); i++) {
            assertEquals(HindiUtils.TabName.get(i), ((TextView) titles.getChildAt(i)).getText().toString());
        }
        tab(2);
        View pager = settings.findViewById(R.id.pager);
        long t = SystemClock.uptimeMillis();
        // All events share down time t while their event times rise. The finger goes down at x
        // 300, moves left in 40-pixel steps (280, 240, … 40) and lifts at 0 within 320 ms. After a
        // second of idle the pager must still be on tab 2.
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 400, 0));
        for (int x = 280; x > 0; x -= 40) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 300 - x, MotionEvent.ACTION_MOVE, x, 400, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 320, MotionEvent.ACTION_UP, 0, 400, 0));
        Phone.wait(Duration.ofSeconds(1));
        assertEquals(2, ((MyViewPagerGreen) pager).getCurrentItem());
    }

    @Test
    public void generalTabStoresEachChoice() {
        View general = tab(0);
        // The tap result is assigned to HindiUtils.isCapsOn and compared with stored "capsEnable".
        // The next line requires false, so the box started checked.
        assertEquals(HindiUtils.isCapsOn = tap(general, R.id.checkBox1), themePrefs.getBoolean("capsEnable", true));
        assertFalse(HindiUtils.isCapsOn);
        assertEquals(tap(general, R.id.checkBox2), HindiUtils.isPreviewEnabled);
        assertEquals(HindiUtils.isPreviewEnabled, themePrefs.getBoolean("prevEnable", true));
        // For vibrate and suggestions the stored read defaults to false while true is required, so
        // a missing key fails the check.
        assertEquals(tap(general, R.id.checkBox3), HindiUtils.isVibrateOn);
        assertTrue(themePrefs.getBoolean("vibEnable", false));
        assertEquals(tap(general, R.id.checkBox5), HindiUtils.isSuggestionView);
        assertTrue(themePrefs.getBoolean("suggestionEnable", false));
        // On the General tab, checkBox5s turns the language off. Its value is kept in the default
        // preferences under "chnagelangu", not in the theme file.
        assertFalse(tap(general, R.id.checkBox5s));
        assertFalse(HindiUtils.checkLanguage);
        assertFalse(PreferenceManager.getDefaultSharedPreferences(Phone.app()).getBoolean("chnagelangu", true));
    }

    @Test
    public void soundTabStoresTheSwitchAndTheVolumeWhenTheDragEnds() {
        View sound = tab(1);
        assertTrue(tap(sound, R.id.checkBox4));
        assertTrue(HindiUtils.isSoundOn && themePrefs.getBoolean("soundEnable", false));
        SeekBar volume = (SeekBar) sound.findViewById(R.id.seekBar1);
        // setProgress alone leaves HindiUtils.progress at 50. Only onStopTrackingTouch stores
        // progress 35 as the int 35, and as 35 / 100 = 0.35 for "soundLevel" and mFxVolume.
        volume.setProgress(35);
        assertEquals(50, HindiUtils.progress);
        shadowOf(volume).getOnSeekBarChangeListener().onStopTrackingTouch(volume);
        assertEquals(35, themePrefs.getInt("progress", 0));
        assertEquals(0.35f, themePrefs.getFloat("soundLevel", 0), 0.001f);
        assertEquals(0.35f, HindiUtils.mFxVolume, 0.001f);
    }

    /** Opens the colour dialog with the button, types a colour and presses ok or cancel. */
    private void pickColor(View font, int buttonId, String color, int button) {
        // The button opens the colour dialog, which is the latest AlertDialog the shadow recorded.
        font.findViewById(buttonId).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The colour is typed into the first EditText found depth first in the dialog's window.
        find(dialog.getWindow().getDecorView(), EditText.class).setText(color);
        dialog.getButton(button).performClick();
        // Dialog button clicks are delivered through the main looper, so idling lets their
        // handlers run.
        Phone.wait(Duration.ofMillis(100));
    }

    /**
     * A depth-first search that returns the first view of the type, checking the root itself
     * first; it returns null when there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static int swatch(View font, int id) {
        // Reads the swatch's GradientDrawable fill; getDefaultColor gives the plain colour from
        // the ColorStateList.
        return ((GradientDrawable) font.findViewById(id).getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void fontTabColourDialogStoresOnOkAndNothingOnCancel() {
        View font = tab(2);
        pickColor(font, R.id.textColorBtn, "#3366CC", DialogInterface.BUTTON_POSITIVE);
        String stored = themePrefs.getString("textcolor", "");
        // Typed "#3366CC" is stored in lower case, as the first of ten entries, each followed by a
        // comma. split drops the trailing empty string, so "#3366cc,…," gives exactly 10 parts.
        assertTrue(stored.startsWith("#3366cc,") && stored.split(",").length == 10 && stored.endsWith(","));
        // The parsed code carries full alpha, so it is 0xff3366cc.
        assertEquals(0xff3366cc, themePrefs.getInt("textColorCode", 0));
        assertTrue(themePrefs.getBoolean("isTextColorSet", false) && themePrefs.getBoolean("isColorCodeChange", false));
        assertEquals(0xff3366cc, swatch(font, R.id.textColorview));

        // Cancel must leave "previewtextcolor" absent and slot 0 of the preview list unchanged.
        String preview = HindiUtils.tmppreviewTextColor[0];
        pickColor(font, R.id.ChngePreviewColorBtn, "#112233", DialogInterface.BUTTON_NEGATIVE);
        assertFalse(themePrefs.contains("previewtextcolor"));
        assertEquals(preview, HindiUtils.tmppreviewTextColor[0]);

        // Theme numbers above 9 use slot 0 of both lists.
        HindiUtils.selectThemeNo = 12;
        // With theme 12, OK writes "#112233" into the slot and stores a string starting with
        // "#112233,". The swatch then shows 0xff112233.
        pickColor(font, R.id.ChngePreviewColorBtn, "#112233", DialogInterface.BUTTON_POSITIVE);
        assertEquals("#112233", HindiUtils.tmppreviewTextColor[0]);
        assertTrue(themePrefs.getString("previewtextcolor", "").startsWith("#112233,"));
        assertEquals(0xff112233, swatch(font, R.id.previewColorview));
    }

    @Test
    public void translateTabFlipsTheCopyService() {
        // On the Translate tab the same id, checkBox5s, is the copy-service switch. It is kept
        // under "isCopyService_On" in the default preferences.
        assertFalse(tap(tab(3), R.id.checkBox5s));
        assertFalse(HindiUtils.isCopyServiceOn);
        assertFalse(PreferenceManager.getDefaultSharedPreferences(Phone.app()).getBoolean("isCopyService_On", true));
    }

    @Test
    public void everyTabShowsWhatWasStoredAtTheNextStart() throws Exception {
        // Changes one setting on each tab, then closes the screen.
        assertFalse(tap(tab(0), R.id.checkBox1));
        assertTrue(tap(tab(1), R.id.checkBox4));
        pickColor(tab(2), R.id.textColorBtn, "#3366CC", DialogInterface.BUTTON_POSITIVE);
        assertFalse(tap(tab(3), R.id.checkBox5s));
        settings.finish();

        // A new process starts from the defaults; MyApplication loads what was stored.
        HindiUtils.tmpthemeTextColor[0] = "#000000";
        // The statics are set opposite to what was stored, so the checks below pass only if the
        // values are reloaded, not left over.
        HindiUtils.isCapsOn = HindiUtils.isSoundOn = HindiUtils.isCopyServiceOn = true;
        HindiUtils.setStaticVariable(Phone.app());
        open();
        assertFalse(((CheckBox) tab(0).findViewById(R.id.checkBox1)).isChecked());
        assertTrue(((CheckBox) tab(1).findViewById(R.id.checkBox4)).isChecked());
        // Once the font tab is shown, slot 0 must hold the stored lower-case colour.
        tab(2);
        assertEquals("#3366cc", HindiUtils.tmpthemeTextColor[0]);
        assertFalse(((CheckBox) tab(3).findViewById(R.id.checkBox5s)).isChecked());
    }
}
