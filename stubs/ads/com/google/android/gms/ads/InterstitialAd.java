/*
 * Stand-in for the ad service's full-screen ad (not rebuilt). It counts as loaded once loadAd is
 * called; show() closes it at once through the listener's onAdClosed, so the caller's reload
 * path runs, and shows nothing but a log line (tag "Ads").
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class InterstitialAd {

	private AdListener listener = new AdListener() {
	};
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	/**
	 * The library's ad stays up until the user closes it; here onAdClosed runs before show
	 * returns.
	 */
	public void show() {
		loaded = false;
		Log.i("Ads", "interstitial shown");
		listener.onAdClosed();
	}
}
