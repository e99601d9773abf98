/*
 * requestIntrestial_handler must run first: it creates the ad and starts loading it.
 * showInterstitial does nothing before that, while loading is pending, or after a failed load.
 */
package com.tech.translator.englishtohindi;

import android.app.Activity;
import android.content.Context;

import com.facebook.ads.InterstitialAd;
import com.tech.lang.keyboard.hindikeyboard.R;

/** Loads an Audience Network interstitial and shows it on request once it has loaded. */
public class AdRequestHandler_Fb {

    Context context;
    Activity activity;
    InterstitialAd interstitialAd;

    public AdRequestHandler_Fb(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    public void requestIntrestial_handler(Context context) {
        interstitialAd = new InterstitialAd(context, context.getString(R.string.fb_interstitial));
        interstitialAd.loadAd();
    }

    public void showInterstitial() {
        // The ad is null before any request, and show is called only once isAdLoaded reports true.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }
}
