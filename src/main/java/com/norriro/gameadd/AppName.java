/*
 * Game ids; the first three are also banner list indexes.
 */
package com.norriro.gameadd;

public final class AppName {

	public static final int NIGHT_PORTAL = 0;
	public static final int BIKE_STUNT = 1;
	public static final int MECHANISM = 2;
	public static final int NOT_LISTED = 1000;

}
