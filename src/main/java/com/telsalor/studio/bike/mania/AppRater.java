/*
 * app_launched runs once per launch. It bumps a launch count in shared preferences, stores the
 * first-launch time once, and opens showRateDialog when both thresholds are met. The dialog's
 * buttons write back the same keys: Later zeroes the count and time, and Rate or No thanks set
 * dontshowagain. Once that flag is set, later calls return before counting.
 */
package com.telsalor.studio.bike.mania;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Asks for a rating once the game has been launched often enough over enough days. Rate opens
 * the store page, Later starts the count again, No thanks never asks again.
 */
public class AppRater {

	static final String PREFS = "apprater";
	static final int DAYS_UNTIL_PROMPT = 2;
	static final int LAUNCHES_UNTIL_PROMPT = 5;
	/**
	 * One day in milliseconds: 86,400,000.
	 */
	static final long DAY = 24 * 60 * 60 * 1000L;

	public static void app_launched(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(PREFS, 0);
		if (prefs.getBoolean("dontshowagain", false))
			return;

		SharedPreferences.Editor editor = prefs.edit();
		// The count read back is incremented and stored with apply before the check, so the fifth
		// launch sees 5.
		long launchCount = prefs.getLong("launch_count", 0) + 1;
		editor.putLong("launch_count", launchCount);
		long firstLaunch = prefs.getLong("date_firstlaunch", 0);
		// Zero means "not yet recorded". Later writes 0 back, so the next launch restarts the
		// two-day clock from then.
		if (firstLaunch == 0) {
			firstLaunch = System.currentTimeMillis();
			editor.putLong("date_firstlaunch", firstLaunch);
		}
		editor.apply();

		// Example: the dialog appears on the fifth or later launch, once at least 172,800,000 ms
		// have passed since the stored first launch.
		if (launchCount >= LAUNCHES_UNTIL_PROMPT
				&& System.currentTimeMillis() >= firstLaunch + DAYS_UNTIL_PROMPT * DAY)
			showRateDialog(context, prefs);
	}

	static void showRateDialog(final Context context, final SharedPreferences prefs) {
		new AlertDialog.Builder(context)
				.setTitle("Rate " + context.getString(R.string.app_name))
				.setMessage("If you enjoy the game, please take a moment to rate it. Thanks for your support!")
				.setPositiveButton("Rate", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// FLAG_ACTIVITY_NEW_TASK lets the store page start even when the context
						// passed in is not an activity.
						context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
								.parse("market://details?id=" + context.getPackageName()))
								.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
						// Rating also stops every further prompt, the same way No thanks does.
						prefs.edit().putBoolean("dontshowagain", true).apply();
					}
				})
				.setNeutralButton("Later", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						prefs.edit().putLong("launch_count", 0)
								.putLong("date_firstlaunch", 0).apply();
					}
				})
				.setNegativeButton("No thanks", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						prefs.edit().putBoolean("dontshowagain", true).apply();
					}
				}).show();
	}
}
