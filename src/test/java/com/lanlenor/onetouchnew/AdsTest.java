/*
 * Checks ads against the local host. Ad unit ids fetched while online are kept and reused by a
 * later launch after the host has gone. An interstitial whose load finishes after the activity
 * pauses stays hidden. With no network a toast shows, no ids are stored and no banner is added.
 * banner() waits for the adView layout's first child and returns it.
 */
package com.lanlenor.onetouchnew;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.lanlenor.onetouchnew.fragment.Themes;
import com.lanlenor.onetouchnew.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Job 8: ad ids come from the maker's host once; a banner and, on Themes, an interstitial. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest extends HostSteps {
    /**
     * The ids the tests expect the app to place, so they must match what the host serves.
     */
    static final String BANNER = "ca-app-pub-0000000000000000/1000000001";
    static final String INTERSTITIAL = "ca-app-pub-0000000000000000/2000000002";

    static AdView banner(MainActivity activity) throws InterruptedException {
        LinearLayout adView = activity.findViewById(R.id.adView);
        await(() -> adView.getChildCount() > 0);
        return (AdView) adView.getChildAt(0);
    }

    @Test
    public void onlineTheIdsGiveABannerAndAnInterstitialAndAreReused() throws Exception {
        assertEquals(BANNER, banner(launch()).getAdUnitId());

        // With the host closed, the second launch cannot fetch, so its banner and interstitial ids
        // must come from what the first launch kept in Utils.admobIdsList.
        host.close();
        MainActivity later = launch();
        assertEquals(BANNER, banner(later).getAdUnitId());
        // The shown interstitial is found as the latest dialog, whose content's first child is a
        // TextView reading "Ad " followed by the unit id.
        Dialog interstitial = ShadowDialog.getLatestDialog();
        assertTrue(interstitial.isShowing());
        ViewGroup shown = interstitial.findViewById(android.R.id.content);
        assertEquals("Ad " + INTERSTITIAL, ((TextView) shown.getChildAt(0)).getText().toString());
    }

    @Test
    public void anInterstitialLoadedAfterPauseIsNotShown() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        banner(controller.get());
        Themes themes = (Themes) content(controller.get());
        // The pause falls between letting an ad load and idling the looper that completes the
        // load, so the load callback runs only after onPause.
        themes.allowAdToLoadNow();
        controller.pause();
        ShadowLooper.idleMainLooper();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void offlineToastsAndAsksForNothing() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, HttpRequest.hasConnection returns false and the app must not ask
        // the host for anything.
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity activity = launch();
        assertEquals("No internet access", ShadowToast.getTextOfLatestToast());
        // An empty list shows that no ad ids were fetched or stored.
        assertTrue(Utils.admobIdsList.isEmpty());
        assertEquals(0, ((LinearLayout) activity.findViewById(R.id.adView)).getChildCount());
    }
}
