// Stand-in for the AdMob SDK (no ad server here): a native ad loader that never fills.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/** Loads native ads; every load reports "no fill" to the {@link AdListener}, if one was given. */
public class AdLoader {

    private final AdListener adListener;

    AdLoader(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Loads an ad: reports "no fill". */
    public void loadAd(AdRequest adRequest) {
        AdRequest.reportNoFill(adListener);
    }

    /** Builds an {@link AdLoader}. */
    public static class Builder {

        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
        }

        /** Sets the native ad callback (never called here). */
        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            return this;
        }

        /** Sets the listener for ad events. */
        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        /** Returns the loader. */
        public AdLoader build() {
            return new AdLoader(adListener);
        }
    }
}
