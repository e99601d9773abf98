// Stand-in for the AdMob SDK (no ad server here): an initialisation status with nothing in it.
package com.google.android.gms.ads.initialization;

/** Result of {@code MobileAds.initialize}; carries no data in this stand-in. */
public class InitializationStatus {

    public InitializationStatus() {
    }
}
