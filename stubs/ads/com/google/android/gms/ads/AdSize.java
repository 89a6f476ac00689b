/*
 * Stand-in for the ad service's banner sizes (not rebuilt): only the size BikeAndro asks for.
 */
package com.google.android.gms.ads;

public final class AdSize {

	/**
	 * A fixed 320x50 here, unlike the library's SMART_BANNER, which spans the screen width and
	 * picks its height.
	 */
	public static final AdSize SMART_BANNER = new AdSize(320, 50);

	final int width, height;

	AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
