package com.tech.lang.keyboard.hindikeyboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The splash screen's interstitial. admob11 is true while an ad is loaded and showing; when it
 * closes, the home screen opens and the splash finishes. A failed load leaves admob11 false, so the
 * splash moves on by itself.
 */
public class Adhandler {

    public static boolean admob11 = false;
    Context context;
    Activity activity;
    InterstitialAd interstitialAd;

    public Adhandler(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    public void requestIntrestial_handler(Context context) {
        admob11 = false;
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getString(R.string.admob_interstitial));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                admob11 = true;
                interstitialAd.show();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                admob11 = false;
            }

            @Override
            public void onAdClosed() {
                admob11 = false;
                activity.startActivity(new Intent(activity, StartingActivity.class));
                activity.finish();
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
