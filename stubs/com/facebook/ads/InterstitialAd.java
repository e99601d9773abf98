// Stand-in for the Audience Network SDK (no ad server here): an interstitial that never loads.
package com.facebook.ads;

import android.content.Context;

/** A full-screen ad; loads never fill. */
public class InterstitialAd {

    public InterstitialAd(Context context, String placementId) {
    }

    /** Loads an ad: never fills. */
    public void loadAd() {
    }

    /** Always false: nothing ever loads. */
    public boolean isAdLoaded() {
        return false;
    }

    /** Shows the ad if loaded; returns false since it never is. */
    public boolean show() {
        return false;
    }
}
