// Stand-in for the AdMob SDK (no ad server here): base of native ads (never instantiated by the stand-in).
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

/** Base class of native ads. */
public abstract class NativeAd {

    /** An image asset of a native ad. */
    public abstract static class Image {

        /** The image as a drawable. */
        public abstract Drawable getDrawable();
    }
}
