/*
 * Fullscreen splash screen that keeps the display on, starts an interstitial request through
 * Adhandler, and then moves on to StartingActivity after a delay. The delay is 8000 ms with a
 * connected network and 2000 ms without. It moves on only while Utils.adshow is true and, when
 * online, only while Adhandler.admob11 is false. Otherwise the delayed runnable does nothing and
 * the splash stays. onDestroy drops pending runnables, so nothing navigates after the activity is
 * gone.
 */
package com.tech.lang.keyboard.hindikeyboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.view.WindowManager;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.my.stylsihtext.fencyart.fencyfont.fencytext.Utils;

public class SplashScreen extends Activity {


    /**
     * Static, so the handler created here stays reachable from other classes after this activity
     * finishes.
     */
    public static Adhandler adhandler;
    Context context;

    /**
     * Delay used only on the network path; the offline path uses a fixed 2000 ms.
     */
    private static int SPLASH_TIME_OUT = 8000;
    public Handler handler;
    AdLoader adLoader ;
    UnifiedNativeAd nativeAd;

    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.spash_screen);
        context = SplashScreen.this.getApplicationContext();

        handler = new Handler();
        adhandler = new Adhandler(context, SplashScreen.this);
        adhandler.requestIntrestial_handler(context);

        // Check the network is available or not

        if (isNetworkAvailable()) {

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (Utils.adshow) {
                        // Skipped when admob11 is true, leaving navigation to other code.
                        if (!Adhandler.admob11){
                            Intent i = new Intent(SplashScreen.this,
                                    StartingActivity.class);

                            startActivity(i);

                            finish();

                        }
                    }
                }
            }, SPLASH_TIME_OUT);
        }
        else
            {

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (Utils.adshow) {
                        Intent i = new Intent(SplashScreen.this,
                                StartingActivity.class);

                        startActivity(i);

                        finish();

                    }
                }
            }, 2000);
        }


    }


    /**
     * This method is check the network is available or not
     *
     */
    private boolean isNetworkAvailable() {
        // True only when an active network exists and reports connected; a null active network
        // counts as offline.
        ConnectivityManager cm = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return (info != null && info.isConnected());

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback and message, including the delayed
        // navigation runnable.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
