/*
 * Drives the two-step keyboard setup screen under Robolectric, opened the way a user reaches it
 * from the home screen's setup button. The tests check which step is active for each keyboard
 * state, and the guide dialog shown on a step's first tap. They also check the settings intent,
 * the timer that relaunches the screen after enabling, the reminder notification posted or removed
 * on leaving, and the finish once both steps are done. Keyboard state is set through Phone before
 * the screen is opened or refocused, so the screen sees it when it is set up. The two helpers let
 * 100 ms of Phone time pass so posted work runs before anything is asserted.
 */
package com.tech.lang.keyboard.hindikeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job 3: the two setup steps, their guides, the timer that brings the screen back, the reminder. */
@RunWith(RobolectricTestRunner.class)
public class SetupTest {

    @Before
    public void phone() {
        // Puts the stock keyboard back as the current one before each test, so a test starts with
        // step one active unless it enables the Hindi keypad itself.
        Phone.selectKeyboard(Phone.STOCK_KEYBOARD);
    }

    /** From the home screen's setup button, with the phone given window focus. */
    private static ActivityController<SetKeypadKeyBoardActivityGreen> openSetup() throws Exception {
        StartingActivity home = Robolectric.buildActivity(StartingActivity.class).setup().get();
        home.findViewById(R.id.btn_setup).performClick();
        // The intent fired by the home button is replayed, so the setup screen starts with exactly
        // what the app sends.
        Intent intent = shadowOf(home).getNextStartedActivity();
        ActivityController<SetKeypadKeyBoardActivityGreen> setup =
                Robolectric.buildActivity(SetKeypadKeyBoardActivityGreen.class, intent).setup();
        // Focus is given explicitly so work the screen does on gaining focus has run before the
        // checks.
        setup.windowFocusChanged(true);
        Phone.wait(Duration.ofMillis(100));
        return setup;
    }

    private static DemoGif guide(Activity activity) {
        Phone.wait(Duration.ofMillis(100));
        // Found by tag; returns null when no guide was shown, which proves that a later tap skips
        // the guide.
        return (DemoGif) activity.getFragmentManager().findFragmentByTag("fragment_edit_name");
    }

    @Test
    public void enableStepShowsItsGuideOnceThenOpensSettingsAndTheTimerBringsTheScreenBack() throws Exception {
        SetKeypadKeyBoardActivityGreen setup = openSetup().get();
        // The active step's label is dark (#363f46) and the inactive one grey (#CCCCCC).
        assertEquals(Color.parseColor("#363f46"), ((TextView) setup.findViewById(R.id.txt_enable)).getCurrentTextColor());
        assertEquals(Color.parseColor("#CCCCCC"), ((TextView) setup.findViewById(R.id.txt_switch)).getCurrentTextColor());
        assertTrue(setup.findViewById(R.id.btnEnableKeyboard).isEnabled());
        assertFalse(setup.findViewById(R.id.btnSetKeyboard).isEnabled());
        // The native ad never fills: its container stays empty.
        assertEquals(0, ((FrameLayout) setup.findViewById(R.id.native_container)).getChildCount());

        setup.findViewById(R.id.btnEnableKeyboard).performClick();
        DemoGif guide = guide(setup);
        assertTrue(guide.getDialog().isShowing());
        // HindiUtils.enableActivate records which step the guide belongs to: "Enable" here,
        // "Activate" for step two.
        assertEquals("Enable", HindiUtils.enableActivate);
        guide.getView().findViewById(R.id.demo_button).performClick();
        assertEquals("android.settings.INPUT_METHOD_SETTINGS", shadowOf(setup).getNextStartedActivity().getAction());

        // On a second tap there is no guide; settings open directly, this time started for a
        // result.
        setup.findViewById(R.id.btnEnableKeyboard).performClick();
        assertEquals("android.settings.INPUT_METHOD_SETTINGS",
                shadowOf(setup).getNextStartedActivityForResult().intent.getAction());

        // The user enables the keyboard in settings; the timer brings the setup screen back, once.
        shadowOf(Phone.app()).clearNextStartedActivities();
        Phone.enableHindiKeypad();
        Intent back = null;
        // Polled with real sleeps rather than Phone.wait, for at most 30 × 100 ms = 3 s; back
        // stays null and the next line fails if nothing comes.
        for (int i = 0; i < 30 && back == null; i++) {
            Thread.sleep(100);
            back = shadowOf(Phone.app()).getNextStartedActivity();
        }
        assertEquals(SetKeypadKeyBoardActivityGreen.class.getName(), back.getComponent().getClassName());
        // A further 1.2 s with nothing started shows the timer relaunched only once.
        Thread.sleep(1200);
        assertNull(shadowOf(Phone.app()).getNextStartedActivity());
    }

    @Test
    public void enabledButNotSelectedActivatesStepTwoAndLeavingPostsTheReminder() throws Exception {
        // Enabled but not selected before opening, so step two is the active one.
        Phone.enableHindiKeypad();
        ActivityController<SetKeypadKeyBoardActivityGreen> controller = openSetup();
        SetKeypadKeyBoardActivityGreen setup = controller.get();
        assertEquals(Color.parseColor("#363f46"), ((TextView) setup.findViewById(R.id.txt_switch)).getCurrentTextColor());
        assertFalse(setup.findViewById(R.id.btnEnableKeyboard).isEnabled());
        assertTrue(setup.findViewById(R.id.btnSetKeyboard).isEnabled());

        setup.findViewById(R.id.btnSetKeyboard).performClick();
        DemoGif guide = guide(setup);
        assertTrue(guide.getDialog().isShowing());
        assertEquals("Activate", HindiUtils.enableActivate);
        assertEquals("Activate", ((TextView) guide.getView().findViewById(R.id.demo_button)).getText().toString());
        guide.getView().findViewById(R.id.demo_button).performClick();
        // Called only to let 100 ms pass so the dismissal runs; the result is ignored.
        guide(setup);
        assertFalse(guide.isAdded());
        // Later taps go straight to the picker: no guide again.
        setup.findViewById(R.id.btnSetKeyboard).performClick();
        assertNull(guide(setup));

        // Leaving while enabled but not selected posts the reminder under
        // HindiUtils.NOTIFICATION_ID; tapping it opens SplashScreen.
        controller.pause().stop();
        NotificationManager nm = (NotificationManager) Phone.app().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification reminder = shadowOf(nm).getNotification(HindiUtils.NOTIFICATION_ID);
        assertEquals("Set Input Method", shadowOf(reminder).getContentTitle().toString());
        assertEquals(SplashScreen.class.getName(),
                shadowOf(reminder.contentIntent).getSavedIntent().getComponent().getClassName());

        // In any other state, leaving removes the reminder.
        Phone.disableKeyboards();
        // Restart, resume and focus make the screen read the disabled state before it is left
        // again.
        controller.restart().resume().windowFocusChanged(true);
        controller.pause().stop();
        assertNull(shadowOf(nm).getNotification(HindiUtils.NOTIFICATION_ID));
    }

    @Test
    public void enabledAndSelectedFinishesTheScreen() throws Exception {
        Phone.enableHindiKeypad();
        Phone.selectHindiKeypad();
        SetKeypadKeyBoardActivityGreen setup = openSetup().get();
        // With both steps already done, the screen closes at once with RESULT_OK.
        assertTrue(setup.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(setup).getResultCode());
    }
}
