/*
 * Test helpers for what a device supplies and Robolectric does not set up. They write the default
 * input method into Secure settings, set the enabled input method list on the InputMethodManager
 * shadow, and advance main-looper time. Other helpers move between screens and inspect them:
 * follow builds the activity named by a started intent, texts walks the visible view tree, and
 * screenshot renders the window to a PNG. All helpers work on the one Robolectric application from
 * app(), so settings written here are what the app reads in the same test.
 */
package com.tech.lang.keyboard.hindikeyboard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What a phone gives the app and Robolectric does not: a default keyboard, enabled keyboards, time. */
final class Phone {

    /**
     * A flattened component name in package/.class short form, the format DEFAULT_INPUT_METHOD
     * holds.
     */
    static final String STOCK_KEYBOARD = "com.android.inputmethod.latin/.LatinIME";

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A stock keyboard is the default input method, and lifecycle-process's provider is created. */
    static void boot() {
        // Makes another keyboard the default first. Setting up the provider runs its onCreate,
        // which initialises the process lifecycle owner the app may observe.
        selectKeyboard(STOCK_KEYBOARD);
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
    }

    static void selectKeyboard(String flattenedName) {
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, flattenedName);
    }

    static void selectHindiKeypad() {
        // flattenToShortString yields the same short form as STOCK_KEYBOARD, so the app can
        // compare it with its own component.
        selectKeyboard(new ComponentName(app(), HindiKeypad.class).flattenToShortString());
    }

    /** HindiKeypad in the enabled list, as the input method settings put it there. */
    static void enableHindiKeypad() throws Exception {
        // Every service answering the android.view.InputMethod action is listed, not only
        // HindiKeypad. GET_META_DATA is needed because InputMethodInfo reads the input method XML
        // named in the meta-data.
        List<ResolveInfo> services = app().getPackageManager().queryIntentServices(
                new Intent("android.view.InputMethod"), PackageManager.GET_META_DATA);
        List<InputMethodInfo> enabled = new ArrayList<>();
        for (ResolveInfo service : services) {
            enabled.add(new InputMethodInfo(app(), service));
        }
        InputMethodManager imm = (InputMethodManager) app().getSystemService(Context.INPUT_METHOD_SERVICE);
        // This replaces the shadow's list, so repeated calls do not accumulate entries.
        shadowOf(imm).setEnabledInputMethodInfoList(enabled);
    }

    static void disableKeyboards() {
        InputMethodManager imm = (InputMethodManager) app().getSystemService(Context.INPUT_METHOD_SERVICE);
        // An empty list means no keyboard at all is enabled.
        shadowOf(imm).setEnabledInputMethodInfoList(Collections.<InputMethodInfo>emptyList());
    }

    static void wait(Duration duration) {
        // Advances the paused main looper's clock by the duration and runs every task that falls
        // due in that span, such as delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** The next activity an activity started, built and shown as the phone would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Activity from) throws Exception {
        // If the activity started nothing, next is null and follow(Intent) fails with a
        // NullPointerException.
        Intent next = shadowOf(from).getNextStartedActivity();
        return follow(next);
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Intent next) throws Exception {
        // The class comes from the intent's explicit component, so intents without one cannot be
        // followed. T is unchecked, so a mismatched screen type fails with ClassCastException at
        // the caller's assignment.
        Class<T> screen = (Class<T>) Class.forName(next.getComponent().getClassName());
        // setup() runs create through resume and makes the window visible. Passing the intent lets
        // the screen read its extras.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** The texts a person sees on the screen, in order. */
    static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is invisible or gone is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and EditTexts are TextViews, so their labels count too. Texts come depth first,
        // a parent before its children, children in index order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Draws the screen into target/screens/NAME.png (needs native graphics). */
    static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The decor view must already be laid out; a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill makes transparent areas come out white in the PNG.
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        File out = new File("target/screens/" + name + ".png");
        // Creates target/screens when it is missing; the result is not checked.
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return out;
    }
}
