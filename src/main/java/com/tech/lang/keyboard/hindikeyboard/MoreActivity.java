/*
 * Shows a full-screen page of actions (share, rate, developer page, privacy policy) with a banner
 * ad. onCreate adds an adaptive AdMob banner to banner_container. If that banner fails to load, a
 * Facebook banner is added to the same container. It also calls requestIntrestial_handler on an
 * AdRequestHandler_Fb. The rest binds views, applies one font asset to the header and eight
 * labels, and wires click listeners that call AppDataClass or start other activities.
 */
package com.tech.lang.keyboard.hindikeyboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.tech.translator.englishtohindi.AdRequestHandler_Fb;

public class MoreActivity extends Activity {

    TextView header;

    ImageView backButton;

    /**
     * Created in onCreate before loadBanner runs, because loadBanner sizes and loads this view.
     */
    com.google.android.gms.ads.AdView adview_google;



    LinearLayout share, rate, more, privacy;

    ImageButton home;

    /**
     * Stays null unless the AdMob banner reports a load failure.
     */
    com.facebook.ads.AdView adView_fb;
    Typeface titlestyle;
    TextView t1, t2, t3, t4, tsub1, tsub2, tsub3, tsub4;

    AdRequestHandler_Fb adhandler_fb;

    Context context;


    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_more);
        // Hides the status bar for this activity's window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // createFromAsset throws if the font file is missing from assets, so onCreate would fail
        // here.
        titlestyle = Typeface.createFromAsset(getAssets(), "AvenirLTStd-Medium.otf");

        // Captured by the ad listener below, which adds the fallback banner to this same container
        // later.
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adview_google = new com.google.android.gms.ads.AdView(getApplicationContext());
        adview_google.setAdUnitId(getString(R.string.admob_banner));
        adview_google.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                showToast("Ad loaded.");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

                // Ad failed to load, fall back to the fb banner ad
                adView_fb = new com.facebook.ads.AdView(getApplicationContext(), getResources().getString(R.string.fb_banner), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                adView_fb.loadAd();
                adContainer.addView(adView_fb);
                showToast(String.format("Ad failed to load with error code %d.", errorCode));
            }

            @Override
            public void onAdOpened() {
                showToast("Ad opened.");
            }

            @Override
            public void onAdClosed() {
                showToast("Ad closed.");
            }

            @Override
            public void onAdLeftApplication() {
                showToast("Ad left application.");
            }

            // The body is empty, so none of the callbacks above shows anything on screen.
            private void showToast(String message) {
            }
        });
        // Added to the layout before the request starts. loadBanner sets the size before loadAd,
        // because the AdMob view needs a size before it loads.
        adContainer.addView(adview_google);
        loadBanner();

        share = findViewById(R.id.sharelay);
        rate = findViewById(R.id.ratelay);
        more = findViewById(R.id.morelay);
        privacy = findViewById(R.id.privacylay);
        home = findViewById(R.id.btnhome);
        header = findViewById(R.id.textHeader);

        context = getApplicationContext();


        backButton = findViewById(R.id.back);

//Facebook Ad
        adhandler_fb = new AdRequestHandler_Fb(context, MoreActivity.this);
        // Called right after construction with the same application context.
        adhandler_fb.requestIntrestial_handler(context);

        t1 = findViewById(R.id.txt_image1);
        t2 = findViewById(R.id.txt_image2);
        t3 = findViewById(R.id.txt_image3);
        t4 = findViewById(R.id.txt_image4);

        tsub1 = findViewById(R.id.txt_image_sub1);
        tsub2 = findViewById(R.id.txt_image_sub2);
        tsub3 = findViewById(R.id.txt_image_sub3);
        tsub4 = findViewById(R.id.txt_image_sub4);

        header.setTypeface(titlestyle);
        t1.setTypeface(titlestyle);
        t2.setTypeface(titlestyle);
        t3.setTypeface(titlestyle);
        t4.setTypeface(titlestyle);

        tsub1.setTypeface(titlestyle);
        tsub2.setTypeface(titlestyle);
        tsub3.setTypeface(titlestyle);
        tsub4.setTypeface(titlestyle);


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppDataClass.doShare(getApplicationContext());
            }
        });
        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppDataClass.doRate(getApplicationContext());
            }
        });
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppDataClass.OpenDevloperAccount(getApplicationContext());
            }
        });
        privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MoreActivity.this, Privacy_Policy.class);
                startActivity(i);
            }
        });

        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MoreActivity.this, StartingActivity.class);

                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // CLEAR_TASK clears the task only together with NEW_TASK.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The new task holds only StartingActivity, so pressing Back there does not return
                // to this screen.
                startActivity(i);
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    private void loadBanner() {

        // The SDK serves test ads to the device with this id, and normal ads to all others.
        AdRequest adRequest1 = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        AdSize adSize = getAdSize();
        adview_google.setAdSize(adSize);
        adview_google.loadAd(adRequest1);


    }


    /**
     * The adaptive size takes a width in dp, so the pixel width is divided by density. Example:
     * 1080 px at density 2.75 gives 392.7, and the cast truncates it to 392 dp.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;


        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Reached both from the system back action and from the backButton listener.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        MoreActivity.this.finish();
    }


}
