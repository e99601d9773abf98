// Stand-in for the AdMob SDK (no ad server here): a banner size.
package com.google.android.gms.ads;

import android.content.Context;

/** Size of a banner ad. */
public class AdSize {

    AdSize() {
    }

    /** Returns an anchored adaptive banner size; no ad is ever drawn here, so it holds nothing. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize();
    }
}
