// Stand-in for the AdMob SDK (no ad server here): a container that just remembers its asset views.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** Container view for a native ad; keeps references to its asset views. */
public class UnifiedNativeAdView extends FrameLayout {

    private MediaView mediaView;
    private View headlineView;
    private View callToActionView;
    private View iconView;
    private View advertiserView;
    private UnifiedNativeAd nativeAd;

    public UnifiedNativeAdView(Context context) {
        super(context);
    }

    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the view showing the media. */
    public void setMediaView(MediaView mediaView) {
        this.mediaView = mediaView;
    }

    /** Sets the view showing the headline. */
    public void setHeadlineView(View view) {
        this.headlineView = view;
    }

    /** The view showing the headline. */
    public View getHeadlineView() {
        return headlineView;
    }

    /** Sets the view showing the call to action. */
    public void setCallToActionView(View view) {
        this.callToActionView = view;
    }

    /** The view showing the call to action. */
    public View getCallToActionView() {
        return callToActionView;
    }

    /** Sets the view showing the icon. */
    public void setIconView(View view) {
        this.iconView = view;
    }

    /** The view showing the icon. */
    public View getIconView() {
        return iconView;
    }

    /** Sets the view showing the advertiser. */
    public void setAdvertiserView(View view) {
        this.advertiserView = view;
    }

    /** The view showing the advertiser. */
    public View getAdvertiserView() {
        return advertiserView;
    }

    /** Registers the native ad shown in this view. */
    public void setNativeAd(UnifiedNativeAd ad) {
        this.nativeAd = ad;
    }
}
