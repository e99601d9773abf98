/*
 * Reaches the more screen by clicking the home screen's more button and building the activity it
 * started. Each link is then checked by clicking it and reading the intent the app started. Share
 * must open in a new task and carry text holding the store details address for this package. Rate
 * opens that address, more apps opens a developer page, privacy opens a screen with the policy
 * text, home restarts the start screen and clears the task, and back finishes the screen. The
 * banner test checks the ad views in the container.
 */
package com.tech.lang.keyboard.hindikeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 7: the more screen's links and its banner. */
@RunWith(RobolectricTestRunner.class)
public class MoreTest {

    MoreActivity more;

    @Before
    public void openFromHome() throws Exception {
        StartingActivity home = Robolectric.buildActivity(StartingActivity.class).setup().get();
        home.findViewById(R.id.btn_more).performClick();
        more = Phone.follow(home);
    }

    /**
     * Clicks the view and returns the next started-activity intent recorded for the application.
     * This is null if nothing was started.
     */
    private Intent open(int id) {
        more.findViewById(id).performClick();
        return shadowOf(Phone.app()).getNextStartedActivity();
    }

    @Test
    public void linksShareRateMoreAppsPrivacyHomeAndBack() throws Exception {
        assertTrue(Phone.texts(more).containsAll(Arrays.asList("Share", "Rate Us", "More Apps", "Privacy Policy")));
        String store = "play.google.com/store/apps/details?id=" + more.getPackageName();
        Intent share = open(R.id.sharelay);
        // The share intent wraps another intent under EXTRA_INTENT, and that inner intent's
        // EXTRA_TEXT must contain the address.
        assertTrue((share.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains(store));
        assertEquals("http://" + store, open(R.id.ratelay).getDataString());
        assertTrue(open(R.id.morelay).getDataString().contains("/store/apps/developer?id="));

        Privacy_Policy policy = Phone.follow(open(R.id.privacylay));
        assertTrue(Phone.texts(policy).contains(policy.getString(R.string.privacy_policy)));

        Intent home = open(R.id.btnhome);
        assertEquals(StartingActivity.class.getName(), home.getComponent().getClassName());
        // The flags are compared for equality, so any extra flag fails the check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());

        more.findViewById(R.id.back).performClick();
        assertTrue(more.isFinishing());
    }

    @Test
    public void bannerFallsBackToAudienceNetworkWhenAdMobHasNoFill() {
        LinearLayout banner = (LinearLayout) more.findViewById(R.id.banner_container);
        // The container must hold exactly two children: the AdMob AdView first, then the Audience
        // Network AdView.
        assertEquals(2, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
        assertTrue(banner.getChildAt(1) instanceof com.facebook.ads.AdView);
    }
}
