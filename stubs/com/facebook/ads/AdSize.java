// Stand-in for the Audience Network SDK (no ad server here): banner sizes.
package com.facebook.ads;

/** Size of a banner ad. */
public class AdSize {

    /** A banner 50 dp high. */
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();

    private AdSize() {
    }
}
