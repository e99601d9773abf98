// Stand-in for the AdMob SDK (no ad server here): an ad request carries nothing of use.
package com.google.android.gms.ads;

/** An ad request; built with {@link Builder}. */
public class AdRequest {

    /** Error code reported when no ad was available. */
    public static final int ERROR_CODE_NO_FILL = 3;

    AdRequest() {
    }

    /** Builds an {@link AdRequest}. */
    public static class Builder {

        /** Marks a device as a test device (ignored by this stand-in). */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        /** Returns the request. */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
