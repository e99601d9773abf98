// Stand-in for the AdMob SDK (no ad server here): every load made with a request answers "no fill".
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** An ad request; built with {@link Builder}. */
public class AdRequest {

    /** Error code reported when no ad was available. */
    public static final int ERROR_CODE_NO_FILL = 3;

    AdRequest() {
    }

    /** Posts {@code listener.onAdFailedToLoad(ERROR_CODE_NO_FILL)} on the main looper; ignores a null listener. */
    static void reportNoFill(final AdListener listener) {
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
