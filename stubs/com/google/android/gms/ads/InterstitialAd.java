// Stand-in for the AdMob SDK (no ad server here): an interstitial that never loads.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** A full-screen ad; every load reports "no fill". */
public class InterstitialAd {

    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    /** Sets the ad unit id. */
    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Sets the listener for ad events. */
    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Loads an ad: reports "no fill" to the listener. */
    public void loadAd(AdRequest adRequest) {
        reportNoFill(adListener);
    }

    /** Posts {@code listener.onAdFailedToLoad(ERROR_CODE_NO_FILL)} on the main looper; ignores a null listener. */
    private static void reportNoFill(final AdListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }

    /** Always false: nothing ever loads. */
    public boolean isLoaded() {
        return false;
    }

    /** Shows the ad if loaded; here it never is, so this does nothing. */
    public void show() {
    }
}
