// Stand-in for the AdMob SDK (no ad server here): an interstitial that never loads.
package com.google.android.gms.ads;

import android.content.Context;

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
        AdRequest.reportNoFill(adListener);
    }

    /** Always false: nothing ever loads. */
    public boolean isLoaded() {
        return false;
    }

    /** Shows the ad if loaded; here it never is, so this does nothing. */
    public void show() {
    }
}
