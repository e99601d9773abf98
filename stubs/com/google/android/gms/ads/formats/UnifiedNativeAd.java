// Stand-in for the AdMob SDK (no ad server here): a native ad (never delivered by the stand-in).
package com.google.android.gms.ads.formats;

/** A native ad with its assets. */
public abstract class UnifiedNativeAd {

    /** The headline text. */
    public abstract String getHeadline();

    /** The call-to-action text. */
    public abstract String getCallToAction();

    /** The icon image. */
    public abstract NativeAd.Image getIcon();

    /** The advertiser name. */
    public abstract String getAdvertiser();

    /** Releases the ad. */
    public abstract void destroy();

    /** Called when a native ad has loaded (never, in this stand-in). */
    public interface OnUnifiedNativeAdLoadedListener {

        /** A native ad has loaded. */
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
