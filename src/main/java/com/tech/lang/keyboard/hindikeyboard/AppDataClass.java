/*
 * Each public method builds one intent from the app's own package name or a fixed store address
 * and passes it to start. start adds the new-task flag, which a context that is not an activity
 * needs in order to launch an activity.
 */
package com.tech.lang.keyboard.hindikeyboard;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Share, rate and developer-page links, started from an application context. */
public class AppDataClass {

    public static void doShare(Context context) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        share.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this application\n\nhttps://play.google.com/store/apps/details?id=" + context.getPackageName() + " \n\n");
        // The chooser wraps the send intent, so the user picks the target app each time, and start
        // puts the new-task flag on the chooser itself.
        start(context, Intent.createChooser(share, "Choose one"));
    }

    public static void doRate(Context context) {
        start(context, new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
    }

    public static void OpenDevloperAccount(Context context) {
        start(context, new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper")));
    }

    private static void start(Context context, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
