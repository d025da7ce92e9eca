/*
 * Tests ads end to end from the game's SDKControl calls down to views on screen. Before each test,
 * a Robolectric activity is set up and SDKControl.init gets only an ad listener, which appends
 * "complete", "fail", "cancel" or "shown" plus the ad type to events. Each ad kind paints a view
 * with its own solid background colour, and shown() finds it by that colour in the activity's
 * decor view. So a test can show an ad, click its view, and then check both the view tree and the
 * listener events.
 */
package com.cloud.sdk.xindongad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.cloud.configs.AdConfig;
import com.cloud.sdk.controls.SDKControl;
import com.cloud.sdk.listeners.IAdListener;
import com.prirarel.adapter.mi.MiBanner;

import org.json.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static com.cloud.sdk.TestSupport.findColored;
import static com.cloud.sdk.TestSupport.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Ads from the game through XinDongAdSdk, the HB stand-in and the project's Mi adapter. */
@RunWith(RobolectricTestRunner.class)
public class AdTest {
    /**
     * Background colours by which each ad kind's view is found. VIDEO equals the colour that HbAd
     * paints on its video view.
     */
    private static final int BANNER = 0xFF1565C0;
    private static final int INTERSTITIAL = 0xFFEF6C00;
    private static final int VIDEO = 0xFF6A1B9A;
    private static final int SPLASH = 0xFF2E7D32;

    private final List<String> events = new ArrayList<String>();
    private Activity activity;

    @Before
    public void initFromTheGame() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        SDKControl.init(activity, null, null, new IAdListener() {
            @Override
            public void doComplete(String type) {
                events.add("complete " + type);
            }

            @Override
            public void doFail(String type, String msg) {
                events.add("fail " + type);
            }

            @Override
            public void doCancel(String type) {
                events.add("cancel " + type);
            }

            @Override
            public void doShowSuccess(String type) {
                events.add("shown " + type);
            }
        });
    }

    /**
     * Returns null when no view with that background is on screen, which is how tests check that
     * an ad was removed.
     */
    private View shown(int color) {
        return findColored(activity.getWindow().getDecorView(), color);
    }

    @Test
    public void bannerShowsInTheActivity() {
        // The second argument is the seat; seat 1 has configured ad ids.
        SDKControl.showAd("Banner", "1");
        View banner = shown(BANNER);
        assertNotNull(banner);
        banner.performClick();
        assertTrue(logged("ad click"));
        SDKControl.hideAd("Banner");
        // Showing, clicking and hiding a banner reach the ad listener with no events at all.
        assertTrue(events.isEmpty());
    }

    @Test
    public void bannerContainerInsideAnotherLayoutStillShows() {
        RelativeLayout container = new RelativeLayout(activity);
        activity.addContentView(container, new ViewGroup.LayoutParams(-1, -1));
        // Calls the Mi banner adapter directly with a container nested in the activity's content
        // and a null listener, so the banner is expected to show without any listener.
        new MiBanner().show(activity, container, "banner-1a", new JSONObject(), null);
        assertNotNull(shown(BANNER));
    }

    @Test
    public void interstitialCompletesWhenTappedAway() {
        SDKControl.showAd("Interstitial", "1");
        assertTrue(events.isEmpty());
        // The interstitial reports nothing while shown; the tap removes its view and yields a
        // single complete event.
        shown(INTERSTITIAL).performClick();
        assertNull(shown(INTERSTITIAL));
        assertEquals("[complete Interstitial]", events.toString());
    }

    @Test
    public void videoCompletesWhenShown() {
        SDKControl.showAd("Video", "1");
        assertNotNull(shown(VIDEO));
        // Video is expected to report complete as soon as it is shown, with no tap.
        assertEquals("[complete Video]", events.toString());
    }

    @Test
    public void aSeatWithNoAdIdFailsWithoutCrashing() {
        // Seat 9 has no ad id. The banner fails with no event, while interstitial and video each
        // report one fail event, and a failure line is logged.
        SDKControl.showAd("Banner", "9");
        SDKControl.showAd("Interstitial", "9");
        SDKControl.showAd("Video", "9");
        assertEquals("[fail Interstitial, fail Video]", events.toString());
        assertTrue(logged("ad show fail:"));
        assertNull(shown(BANNER));
    }

    @Test
    public void lifecycleReachesShownAdsAndDestroyRecyclesThem() {
        SDKControl.showAd("Banner", "1");
        SDKControl.showAd("Interstitial", "1");
        SDKControl.doPause();
        SDKControl.doResume();
        SDKControl.doStop();
        assertTrue(logged("HbAd.onPause BANNER"));
        // INTERSTIAL is the ad-kind constant spelled as it stands, and it appears in the HbAd log
        // lines.
        assertTrue(logged("HbAd.onResume INTERSTIAL"));
        assertTrue(logged("HbAd.onStop BANNER"));
        SDKControl.doDestroy();
        // After destroy, neither view is found, so the shown ads were removed from the activity.
        assertNull(shown(BANNER));
        assertNull(shown(INTERSTITIAL));
        assertTrue(logged("HbAdEntry.onDestory"));
    }

    @Test
    public void adIdsArePickedByWeightWithinTheSeat() {
        AdConfig config = SDKControl.getAdConfig("XinDongAD");
        Set<String> picked = new HashSet<String>();
        for (int i = 0; i < 200; i++) {
            // With 200 draws from seat 1, both of its ids are expected to appear at least once.
            picked.add(config.getAdId("Interstitial", "1"));
        }
        assertEquals(2, picked.size());
        assertTrue(picked.contains("interstitial-1a") && picked.contains("interstitial-1b"));
        assertEquals("interstitial-2", config.getAdId("Interstitial", "2"));
        // A known type with no id in its seat gives an empty string, while a type that is not
        // configured gives null.
        assertEquals("", config.getAdId("Video", "2"));
        assertNull(config.getAdId("Native", "1"));
    }

    @Test
    public void splashShowsAndFinishesWhenDismissed() {
        // Setting up the splash activity shows the splash ad in its container. Clicking the ad
        // dismisses it, and HbSplashMgr finishes the activity on dismissal.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        View ad = findColored(splash.getWindow().getDecorView(), SPLASH);
        assertNotNull(ad);
        assertFalse(splash.isFinishing());
        ad.performClick();
        assertTrue(logged("Splash onAdDismissed"));
        assertTrue(splash.isFinishing());
    }
}
