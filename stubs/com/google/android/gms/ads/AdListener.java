// Stand-in for the AdMob SDK (no ad server here): listener for ad events; every method is empty.
package com.google.android.gms.ads;

/**
 * Receives ad lifecycle events. In this stand-in only
 * {@link #onAdFailedToLoad(int)} is ever called (with "no fill").
 */
public abstract class AdListener {

    /** Called when an ad has loaded (never, in this stand-in). */
    public void onAdLoaded() {
    }

    /** Called when an ad failed to load; errorCode is e.g. {@link AdRequest#ERROR_CODE_NO_FILL}. */
    public void onAdFailedToLoad(int errorCode) {
    }

    /** Called when an ad opens an overlay. */
    public void onAdOpened() {
    }

    /** Called when an ad overlay is closed. */
    public void onAdClosed() {
    }

    /** Called when the user leaves the application through an ad. */
    public void onAdLeftApplication() {
    }
}
