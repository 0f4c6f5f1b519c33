/*
 * Ad helpers for an activity. loadAdmob puts a banner AdView with the given unit id into the
 * layout and requests an ad at once. loadInterstitialAds requests a full-screen ad and decides
 * whether to show it only in its load callback.
 */
package com.lanlenor.onetouchnew.otherapp;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.lanlenor.onetouchnew.utils.Utils;

/**
 * Puts a banner into a layout, and loads an interstitial that is shown once loaded while
 * Utils.AllowToLoad holds.
 */
public class LoadAds {

	public static void loadAdmob(Activity activity, LinearLayout layout, String adUnitId) {
		AdView adView = new AdView(activity);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(adUnitId);
		layout.addView(adView);
		adView.loadAd(new AdRequest.Builder().build());
	}

	public static void loadInterstitialAds(Activity activity, String adUnitId) {
		final InterstitialAd interstitial = new InterstitialAd(activity);
		interstitial.setAdUnitId(adUnitId);
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				// The flag is read when the ad arrives, not when it was requested, so clearing it
				// while the ad is loading keeps the ad from showing.
				if (Utils.AllowToLoad) {
					interstitial.show();
				}
			}
		});
		interstitial.loadAd(new AdRequest.Builder().build());
	}
}
