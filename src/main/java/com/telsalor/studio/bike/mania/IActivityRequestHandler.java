/*
 * Lets shared game code show or hide the banner and request interstitials from the Android host.
 */
package com.telsalor.studio.bike.mania;

public interface IActivityRequestHandler {

	public void showAds(boolean show);

	public void showOrLoadInterstital();

}
