/*
 * Stand-in for the ad service's banner view (not rebuilt): a plain empty View that takes the
 * calls BikeAndro makes. It shows no ad; its visibility is what the game controls.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize size) {
		setMinimumWidth(size.width);
		setMinimumHeight(size.height);
	}

	public void setAdUnitId(String adUnitId) {
	}

	/**
	 * Does nothing here, unlike the library's, which requests and shows a banner.
	 */
	public void loadAd(AdRequest request) {
	}
}
