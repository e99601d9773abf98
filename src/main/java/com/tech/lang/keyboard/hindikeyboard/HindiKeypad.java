/*
 * KeyboardView delivers each key to onPress for feedback and to onKey for text. onKey keeps the
 * typed keys in word and, on every change, showWord re-renders the whole word as composing text,
 * so the mapping always sees the full word rather than single letters. onStartInput and
 * onUpdateSelection clear word when the field changes or the caret leaves the word, so an old word
 * is never re-rendered in a new place.
 */
package com.tech.lang.keyboard.hindikeyboard;

import android.content.Context;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.os.Vibrator;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

/**
 * The input method: one QWERTY layout. Letters build the current word, shown as composing text,
 * converted by MappingFile.MainMapping while HindiUtils.checkLanguage is on. Space and enter
 * commit it; enter performs the field's editor action where it has one.
 */
public class HindiKeypad extends InputMethodService implements KeyboardView.OnKeyboardActionListener {

    /**
     * Key codes from the layout, equal to the characters they commit: 32 is a space and 10 is a
     * newline.
     */
    private static final int KEYCODE_SPACE = 32;
    private static final int KEYCODE_ENTER = 10;

    KeyboardView keyboardView;
    Keyboard keyboard;
    MappingFile mappingFile;
    /**
     * Holds the keys as typed; the converted form exists only as the field's composing text.
     */
    StringBuilder word = new StringBuilder();
    boolean shifted;

    @Override
    public void onCreate() {
        super.onCreate();
        mappingFile = new MappingFile();
    }

    @Override
    public View onCreateInputView() {
        keyboardView = new KeyboardView(this, null);
        keyboard = new Keyboard(this, R.xml.qwerty);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setOnKeyboardActionListener(this);
        return keyboardView;
    }

    @Override
    public void onStartInput(EditorInfo attribute, boolean restarting) {
        super.onStartInput(attribute, restarting);
        // A new field, or a restart of one, must not carry on the previous field's word.
        word.setLength(0);
    }

    @Override
    public void onPress(int primaryCode) {
        // The settings are read on each press, so a change made in the settings screen applies
        // without recreating the keyboard.
        keyboardView.setPreviewEnabled(HindiUtils.isPreviewEnabled);
        if (HindiUtils.isVibrateOn) {
            ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(40);
        }
        if (HindiUtils.isSoundOn) {
            ((AudioManager) getSystemService(Context.AUDIO_SERVICE))
                    .playSoundEffect(AudioManager.FX_KEY_CLICK, HindiUtils.mFxVolume);
        }
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        InputConnection ic = getCurrentInputConnection();
        // With no field connected, the key is dropped.
        if (ic == null) {
            return;
        }
        switch (primaryCode) {
            case Keyboard.KEYCODE_DELETE:
                // Backspace first shortens the word and re-renders it; only when no word is left
                // does it delete the character before the caret.
                if (word.length() > 0) {
                    word.deleteCharAt(word.length() - 1);
                    showWord(ic);
                } else {
                    ic.deleteSurroundingText(1, 0);
                }
                break;
            case Keyboard.KEYCODE_SHIFT:
                // Shift toggles, but with caps turned off it can only clear shift.
                setShifted(!shifted && HindiUtils.isCapsOn);
                break;
            case KEYCODE_SPACE:
            case KEYCODE_ENTER:
                // Finishing keeps the converted word as shown; the space or newline is then
                // committed after it.
                ic.finishComposingText();
                word.setLength(0);
                // When the field has an editor action such as Search or Done, enter performs it
                // instead of inserting a newline; space always commits a space.
                if (primaryCode == KEYCODE_ENTER && sendDefaultEditorAction(true)) {
                    break;
                }
                ic.commitText(String.valueOf((char) primaryCode), 1);
                break;
            default:
                char letter = (char) primaryCode;
                // Shift holds for one letter only, since it is cleared right after: shift, then a
                // and b, gives "Ab".
                word.append(shifted ? Character.toUpperCase(letter) : letter);
                setShifted(false);
                showWord(ic);
        }
    }

    /** A caret moved away from the end of the composing text ends the current word. */
    @Override
    public void onUpdateSelection(int oldSelStart, int oldSelEnd, int newSelStart, int newSelEnd,
            int candidatesStart, int candidatesEnd) {
        super.onUpdateSelection(oldSelStart, oldSelEnd, newSelStart, newSelEnd, candidatesStart, candidatesEnd);
        // candidatesEnd is the end of the composing span; when the caret is anywhere else, for
        // example after a tap earlier in the text, the word ends and stays as shown.
        if (word.length() > 0 && (newSelStart != candidatesEnd || newSelEnd != candidatesEnd)) {
            word.setLength(0);
            InputConnection ic = getCurrentInputConnection();
            if (ic != null) {
                ic.finishComposingText();
            }
        }
    }

    private void showWord(InputConnection ic) {
        String typed = word.toString();
        ic.setComposingText(HindiUtils.checkLanguage ? mappingFile.MainMapping(typed) : typed, 1);
    }

    private void setShifted(boolean shift) {
        shifted = shift;
        // The keyboard's shift state changes the key labels, and invalidateAllKeys redraws them
        // with it.
        keyboard.setShifted(shift);
        keyboardView.invalidateAllKeys();
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onText(CharSequence text) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
