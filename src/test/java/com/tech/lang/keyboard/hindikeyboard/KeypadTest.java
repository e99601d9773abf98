/*
 * Drives HindiKeypad the way the system would: it is built as a Robolectric service, its input
 * view is created, and it is bound to an EditText so that its key callbacks write into that field.
 * Each test types by replaying the press, key and release callbacks that a KeyboardView sends,
 * then reads the field's text. Behaviour hangs on static HindiUtils flags (language, capitals,
 * preview, vibrate, sound), which the tests set before typing.
 */
package com.tech.lang.keyboard.hindikeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Vibrator;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import java.lang.reflect.Method;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 4: HindiKeypad types into another app's field. */
@RunWith(RobolectricTestRunner.class)
public class KeypadTest {

    HindiKeypad keypad;
    KeyboardView view;
    EditText field;

    /** Created and bound to a field as the system does with an input method. */
    @Before
    public void bind() throws Exception {
        // create() runs onCreate, so the service must be created before onCreateInputView builds
        // the view, and before the field is bound.
        keypad = Robolectric.buildService(HindiKeypad.class).create().get();
        view = (KeyboardView) keypad.onCreateInputView();
        bind(new EditText(Phone.app()));
    }

    /**
     * Binds the keypad the way the framework starts input: the field fills the EditorInfo while
     * creating its connection. doStartInput is not public on InputMethodService, so it is invoked
     * by reflection. The final false means a fresh start, not a restart.
     */
    private void bind(EditText to) throws Exception {
        field = to;
        EditorInfo info = new EditorInfo();
        InputConnection ic = field.onCreateInputConnection(info);
        Method start = InputMethodService.class.getDeclaredMethod("doStartInput",
                InputConnection.class, EditorInfo.class, boolean.class);
        start.setAccessible(true);
        start.invoke(keypad, ic, info, false);
    }

    /**
     * For each code, the order is onPress, onKey, onRelease, the same as a KeyboardView listener
     * receives. onKey gets a one-element candidate array holding the same code.
     */
    private void type(int... codes) {
        for (int code : codes) {
            keypad.onPress(code);
            keypad.onKey(code, new int[]{code});
            keypad.onRelease(code);
        }
    }

    @Test
    public void lettersGoInAsTypedWithTheLanguageOffAndMappedWithItOn() {
        // The input view's layout has 30 keys.
        assertEquals(30, view.getKeyboard().getKeys().size());
        // With checkLanguage false, letters and space go into the field unchanged.
        HindiUtils.checkLanguage = false;
        type('b', 'q', ' ');
        assertEquals("bq ", field.getText().toString());

        // After 'w' then 'q', the field holds the mapping of the whole run "wq", not of each
        // letter on its own. So the letters typed since the last space are mapped together, and
        // the space then follows that mapped run.
        HindiUtils.checkLanguage = true;
        type('w', 'q');
        assertEquals("bq " + new MappingFile().MainMapping("wq"), field.getText().toString());
        type(' ');
        assertEquals("bq " + new MappingFile().MainMapping("wq") + " ", field.getText().toString());
    }

    @Test
    public void shiftDeleteAndEnter() throws Exception {
        HindiUtils.checkLanguage = false;
        HindiUtils.isCapsOn = true;
        // With isCapsOn, shift capitalises only the next letter: 'a' becomes "A" and 'b' stays
        // "b".
        type(Keyboard.KEYCODE_SHIFT, 'a', 'b');
        assertEquals("Ab", field.getText().toString());
        type(Keyboard.KEYCODE_DELETE);
        assertEquals("A", field.getText().toString());
        // Code 10 puts "\n" into this multi-line field, and the two deletes remove the "\n" and
        // then the "A".
        type(10, Keyboard.KEYCODE_DELETE, Keyboard.KEYCODE_DELETE);
        assertEquals("", field.getText().toString());

        // With capitals off, shift does nothing.
        HindiUtils.isCapsOn = false;
        type(Keyboard.KEYCODE_SHIFT, 'a', 10);
        assertEquals("a\n", field.getText().toString());

        // In a one-line search field, enter performs the search instead.
        EditText search = new EditText(Phone.app());
        search.setSingleLine();
        search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // A one-element array lets the lambda record the action id it received.
        int[] action = {0};
        search.setOnEditorActionListener((v, id, event) -> { action[0] = id; return true; });
        // Rebinding hands the keypad a new EditorInfo whose ime action is search.
        bind(search);
        type('r', 'a', 'm', 10);
        assertEquals("ram", search.getText().toString());
        assertEquals(EditorInfo.IME_ACTION_SEARCH, action[0]);
    }

    @Test
    public void afterTheCaretMovesLettersGoInAtTheCaret() {
        HindiUtils.checkLanguage = false;
        type('s', 'i', 't', 'a');
        // setSelection alone does not reach the keypad. onUpdateSelection tells it the caret moved
        // from 4 to 0 and passes the field's composing span, which is -1 when there is none.
        field.setSelection(0);
        keypad.onUpdateSelection(4, 4, 0, 0, BaseInputConnection.getComposingSpanStart(field.getText()),
                BaseInputConnection.getComposingSpanEnd(field.getText()));
        // 'x' goes in at offset 0, giving "xsita", with the caret after it at 1.
        type('x');
        assertEquals("xsita", field.getText().toString());
        assertEquals(1, field.getSelectionStart());
    }

    @Test
    public void keyPressFollowsPreviewAndVibrateSettings() {
        // Robolectric's vibrator shadow records whether a vibration is running.
        Vibrator vibrator = (Vibrator) Phone.app().getSystemService(Context.VIBRATOR_SERVICE);
        HindiUtils.isPreviewEnabled = false;
        HindiUtils.isVibrateOn = false;
        HindiUtils.isSoundOn = true;
        // With sound on but preview and vibrate off, a press must leave the preview off and start
        // no vibration.
        type('a');
        assertFalse(view.isPreviewEnabled());
        assertFalse(shadowOf(vibrator).isVibrating());

        HindiUtils.isPreviewEnabled = true;
        HindiUtils.isVibrateOn = true;
        // Turning both flags on takes effect at the next press, without rebinding.
        type('a');
        assertTrue(view.isPreviewEnabled());
        assertTrue(shadowOf(vibrator).isVibrating());
    }
}
