// Stand-in for the AdMob SDK (no ad server here): callback for SDK initialisation.
package com.google.android.gms.ads.initialization;

/** Called once the SDK is initialised. */
public interface OnInitializationCompleteListener {

    /** The SDK finished initialising. */
    void onInitializationComplete(InitializationStatus status);
}
