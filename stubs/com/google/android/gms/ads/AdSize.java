// Stand-in for the AdMob SDK (no ad server here): a banner size in dp.
package com.google.android.gms.ads;

import android.content.Context;

/** Size of a banner ad, in dp. */
public class AdSize {

    private final int width;
    private final int height;

    AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Returns an anchored adaptive banner size of the given width (dp) and a height of 50 dp. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, 50);
    }

    /** Width in dp. */
    public int getWidth() {
        return width;
    }

    /** Height in dp. */
    public int getHeight() {
        return height;
    }
}
