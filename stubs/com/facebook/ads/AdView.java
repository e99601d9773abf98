// Stand-in for the Audience Network SDK (no ad server here): a banner view that never fills.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

/** A banner ad view; loads never fill, so it stays empty. */
public class AdView extends LinearLayout {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /** Loads an ad: no fill, the view stays empty. */
    public void loadAd() {
    }
}
