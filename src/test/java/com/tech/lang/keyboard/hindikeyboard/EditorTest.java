/*
 * Each test opens the editor from the home screen's editor button and drives it through its views.
 * It then checks text, caret, visibility, toasts and started intents through Robolectric shadows.
 * The copy-service test builds CopyListener directly, changes the clipboard and feeds the intent
 * the service starts into a new editor.
 */
package com.tech.lang.keyboard.hindikeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

/** Jobs 6 and 10: the editor with its in-app keyboard, and the copy service. */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    /**
     * Set fresh before each test by openFromHome.
     */
    EditorActivity editor;
    EditText text;

    @Before
    public void openFromHome() throws Exception {
        // The flag is static and shared by all tests, so it is reset here; the copy-service test
        // turns it off and on again.
        HindiUtils.isCopyServiceOn = true;
        StartingActivity home = Robolectric.buildActivity(StartingActivity.class).setup().get();
        home.findViewById(R.id.btn_editor).performClick();
        // The editor is reached through the home button, as a user would reach it, not built
        // directly.
        editor = Phone.follow(home);
        text = (EditText) editor.findViewById(R.id.edit_text);
    }

    /**
     * Each child of a row is a group whose first child is the key's Button; the casts fail if the
     * layout changes that nesting.
     */
    private List<String> keys(int rowId) {
        ViewGroup row = (ViewGroup) editor.findViewById(rowId);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < row.getChildCount(); i++) {
            labels.add(((Button) ((ViewGroup) row.getChildAt(i)).getChildAt(0)).getText().toString());
        }
        return labels;
    }

    private void click(int id) {
        editor.findViewById(id).performClick();
    }

    /** A tap on the text focuses it and shows the in-app keyboard. */
    private void tapText() {
        text.requestFocus();
        text.performClick();
    }

    @Test
    public void tappingTheTextShowsTheKeyboardWhoseKeysTypeAtTheCaret() {
        // The field starts with "Type here", and the key panel xK1 stays hidden until the text is
        // tapped.
        assertEquals("Type here", text.getText().toString());
        assertEquals(View.GONE, editor.findViewById(R.id.xK1).getVisibility());
        tapText();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.xK1).getVisibility());
        // In the letter layout, rows one and two hold 11 keys and row four holds 8.
        assertEquals(11, keys(R.id.row1).size());
        assertEquals(11, keys(R.id.row2).size());
        assertEquals("ت", keys(R.id.row2).get(0));
        assertEquals(8, keys(R.id.row4).size());

        // The caret sits after "Type", at index 4; the key's character is inserted there and the
        // caret moves on to 5.
        text.setSelection(4);
        ((ViewGroup) editor.findViewById(R.id.row2)).getChildAt(0).findViewById(R.id.button_view).performClick();
        assertEquals("Typeت here", text.getText().toString());
        assertEquals(5, text.getSelectionStart());
    }

    @Test
    public void shiftAndTheNumberKeysCycleTheKeySets() {
        tapText();
        List<String> capitals = keys(R.id.row2);
        // xChange toggles between the two letter sets: the first key of row two changes, and a
        // second press restores the first set exactly.
        click(R.id.xChange);
        assertEquals("ؤ", keys(R.id.row2).get(0));
        click(R.id.xChange);
        assertEquals(capitals, keys(R.id.row2));

        // xNum switches to numbers: row one has 10 keys starting with "1", row two has 9, row four
        // has 7, and xChange now reads "=/<".
        click(R.id.xNum);
        assertEquals(10, keys(R.id.row1).size());
        assertEquals("1", keys(R.id.row1).get(0));
        assertEquals(9, keys(R.id.row2).size());
        assertEquals(7, keys(R.id.row4).size());
        assertEquals("=/<", ((Button) editor.findViewById(R.id.xChange)).getText().toString());
        // In number mode xChange swaps numbers and symbols, and its label names the other set:
        // "12#" while symbols show, "=/<" while numbers show.
        click(R.id.xChange);
        assertEquals("~", keys(R.id.row1).get(0));
        assertEquals("12#", ((Button) editor.findViewById(R.id.xChange)).getText().toString());
        click(R.id.xChange);
        assertEquals("1", keys(R.id.row1).get(0));
        assertEquals("ABC", ((Button) editor.findViewById(R.id.xNum)).getText().toString());
        // xNum, now labelled "ABC", returns to the first letter set, with rows of 11 and 8 keys
        // again.
        click(R.id.xNum);
        assertEquals(capitals, keys(R.id.row2));
        assertEquals(11, keys(R.id.row1).size());
        assertEquals(8, keys(R.id.row4).size());
    }

    @Test
    public void backspaceRepeatsWhileHeldAndSpaceDotCommaDoneAppend() {
        tapText();
        text.setText("abcdef");
        text.setSelection(6);
        View back = editor.findViewById(R.id.xBack);
        // t is reused so that the down and up events belong to one gesture.
        long t = SystemClock.uptimeMillis();
        back.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // The down event alone deletes one character at once, the "f".
        assertEquals("abcde", text.getText().toString());
        Phone.wait(Duration.ofMillis(500));
        // Held for 500 ms, the key deletes two more, "e" and "d", so the editor's repeat timing
        // must fit two repeats in that time.
        assertEquals("abc", text.getText().toString());
        back.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 1, 1, 0));
        Phone.wait(Duration.ofMillis(500));
        // After the up event no more repeats run, and the text stays "abc".
        assertEquals("abc", text.getText().toString());

        click(R.id.xSpace);
        click(R.id.btn_dot);
        click(R.id.btn_colon);
        click(R.id.xDone);
        // Together, space, dot, comma and Done append " ., " and a newline after "abc".
        assertEquals("abc ., \n", text.getText().toString());
    }

    @Test
    public void copyPasteSelectAllAndShare() {
        // Paste with nothing copied by the test gives "Welcome".
        click(R.id.btn_paste);
        assertEquals("Welcome", text.getText().toString());
        text.setText("");
        // With empty text, copy and share only show a toast, and share starts nothing.
        click(R.id.btn_copy);
        assertEquals("No Text..", ShadowToast.getTextOfLatestToast());
        click(R.id.btn_share);
        assertEquals("Please Enter Text to share!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivity());

        // This word is six UTF-16 characters long, so select all spans 0 to 6.
        text.setText("नमस्ते");
        click(R.id.btn_copy);
        assertEquals("Copy Successfully..", ShadowToast.getTextOfLatestToast());
        text.setText("other");
        click(R.id.btn_paste);
        assertEquals("नमस्ते", text.getText().toString());
        click(R.id.btn_select_all);
        assertEquals(0, text.getSelectionStart());
        assertEquals(6, text.getSelectionEnd());

        click(R.id.btn_share);
        // Share goes through a chooser, and the send intent itself is its EXTRA_INTENT.
        Intent share = shadowOf(editor).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("नमस्ते", share.getStringExtra(Intent.EXTRA_TEXT));
        // The settings button opens MoreActivity.
        click(R.id.btn_setting);
        assertEquals(MoreActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void optionsPopupFromTheActionBarTellsAFriendAndRates() {
        // The options list opens in a popup window; item 0 shares a text that contains the app's
        // package id.
        assertTrue(editor.getActionBar().isShowing());
        shadowOf(editor).clickMenuItem(R.id.action_settings);
        ListView list = (ListView) shadowOf(Phone.app()).getLatestPopupWindow().getContentView().findViewById(R.id.listView1);
        list.performItemClick(null, 0, 0);
        Intent share = shadowOf(editor).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=" + editor.getPackageName()));

        shadowOf(editor).clickMenuItem(R.id.action_settings);
        list = (ListView) shadowOf(Phone.app()).getLatestPopupWindow().getContentView().findViewById(R.id.listView1);
        // Item 1 rates the app: the started intent's data is the store address for this package.
        list.performItemClick(null, 1, 1);
        assertEquals("market://details?id=" + editor.getPackageName(),
                shadowOf(editor).getNextStartedActivity().getDataString());
    }

    @Test
    public void backHidesTheKeyboardThenGoesHome() {
        // Back acts twice: first it hides the key panel and starts nothing, then it opens the home
        // screen in a new task that clears the old one.
        tapText();
        editor.onBackPressed();
        assertEquals(View.GONE, editor.findViewById(R.id.xK1).getVisibility());
        assertNull(shadowOf(editor).getNextStartedActivity());
        editor.onBackPressed();
        Intent home = shadowOf(editor).getNextStartedActivity();
        assertEquals(StartingActivity.class.getName(), home.getComponent().getClassName());
        // The intent must carry exactly these two flags and no others.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
    }

    @Test
    public void copiedTextOpensTheEditorWhileTheCopyServiceIsOnAndLeavingItRestartsTheService() throws Exception {
        ClipboardManager clipboard = (ClipboardManager) Phone.app().getSystemService(Context.CLIPBOARD_SERVICE);
        ServiceController<CopyListener> service = Robolectric.buildService(CopyListener.class).create();
        // With the flag off, a clip change starts nothing; the 100 ms wait lets the service's
        // main-thread handler run.
        HindiUtils.isCopyServiceOn = false;
        clipboard.setPrimaryClip(ClipData.newPlainText("copied", "first"));
        Phone.wait(Duration.ofMillis(100));
        assertNull(shadowOf(Phone.app()).getNextStartedActivity());

        // With the flag on, the service stores the clip, opens the editor with frmService set and
        // stops itself.
        HindiUtils.isCopyServiceOn = true;
        clipboard.setPrimaryClip(ClipData.newPlainText("copied", "second"));
        Phone.wait(Duration.ofMillis(100));
        Intent opened = shadowOf(Phone.app()).getNextStartedActivity();
        assertTrue(opened.getBooleanExtra("frmService", false));
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        service.destroy();

        // The started intent is reused, so the new editor sees frmService and shows the stored
        // text "second".
        ActivityController<EditorActivity> fromService = Robolectric.buildActivity(EditorActivity.class, opened).setup();
        assertEquals("second", ((EditText) fromService.get().findViewById(R.id.edit_text)).getText().toString());
        // The list is cleared first, so the only start seen is the one that pausing the editor
        // triggers.
        shadowOf(Phone.app()).clearStartedServices();
        fromService.pause();
        assertEquals(CopyListener.class.getName(),
                shadowOf(Phone.app()).getNextStartedService().getComponent().getClassName());

        // A fresh service stands in for the restarted one, and the next copy reopens the editor
        // with "third".
        Robolectric.buildService(CopyListener.class).create();
        clipboard.setPrimaryClip(ClipData.newPlainText("copied", "third"));
        Phone.wait(Duration.ofMillis(100));
        EditorActivity again = Phone.follow(shadowOf(Phone.app()).getNextStartedActivity());
        assertEquals("third", ((EditText) again.findViewById(R.id.edit_text)).getText().toString());
    }
}
