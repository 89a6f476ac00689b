/*
 * Static helpers that open store, mail and share screens through intents. Each one first calls
 * isNetConnected and shows a long toast asking for wifi or data if no active network is connected.
 * Every intent started here carries FLAG_ACTIVITY_NEW_TASK, so callers may pass an application
 * context instead of an activity.
 */
package com.norriro.gameadd;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.widget.Toast;

public class AUtils {

	// Rate the Apps
	static void rate(Context ctx,String ownpackageName) {
		if (isNetConnected(ctx)) {
			// The market scheme opens the store app's detail page for the given package id, so an
			// empty id gives a page with no app.
			Intent otherApp = new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=" + ownpackageName));
			// Starting an activity from a context that is not an activity requires a new task.
			otherApp.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			ctx.startActivity(otherApp);
		} else
			Toast.makeText(ctx,
					"Please enable wifi or data from settings", Toast.LENGTH_LONG).show();
	}

	// Feed back
	static void feedback(Context ctx) {
		// The app name is read before the network check, even though it is only used when
		// connected.
		Resources res = ctx.getResources();
		String appname = res.getString(R.string.app_name);
		if (isNetConnected(ctx)) {

			Intent emailIntent = new Intent(Intent.ACTION_SEND);
		
			emailIntent.setType("plain/text");
			emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// EXTRA_EMAIL takes an array of recipients, here with a single entry.
			emailIntent.putExtra(Intent.EXTRA_EMAIL,
					new String[] { "support@developer.example" });
			emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback for "
					+ appname);
			emailIntent.putExtra(Intent.EXTRA_TEXT, "Write your feedback");
			// The chooser intent is a separate intent, so it needs its own NEW_TASK flag as well.
			ctx.startActivity(Intent.createChooser(emailIntent,
					"Send mail...").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		} else
			Toast.makeText(ctx,
					"Please enable wifi or data from settings", Toast.LENGTH_LONG).show();

	}

	// checking net connection
	static boolean isNetConnected(Context ctx) {
		final ConnectivityManager cm = (ConnectivityManager) ctx
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The null check runs first so the two later calls to getActiveNetworkInfo are never made
		// on a null result.
		return cm.getActiveNetworkInfo() != null
				&& cm.getActiveNetworkInfo().isAvailable() && cm
				.getActiveNetworkInfo().isConnected();
	}

	// sharing the apps
	static void share(Context ctx) {
		if (isNetConnected(ctx)) {
			Resources res = ctx.getResources();
			String appname = res.getString(R.string.app_name);
			// The shared link is always built from the running app's own package, not from a
			// caller-supplied one.
			String ownpackageName = ctx.getPackageName();
			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			sharingIntent.putExtra(Intent.EXTRA_SUBJECT, appname);
			sharingIntent
					.putExtra(
							Intent.EXTRA_TEXT,
							"https://play.google.com/store/apps/details?id="
									+ ownpackageName);
			Intent i = Intent.createChooser(sharingIntent, "Share using");
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			ctx.startActivity(i);
		} else
			Toast.makeText(ctx, "Please enable wifi or data from settings", Toast.LENGTH_LONG).show();

	}

	static void moreapps(Context ctx,String publishername) {
		if (isNetConnected(ctx)) {

			// The "pub:" prefix makes the store search list apps by the named publisher.
			Intent otherApp = new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://search?q=pub:" + publishername));
			otherApp.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			ctx.startActivity(otherApp);
		} else
			Toast.makeText(ctx, "Please enable wifi or data from settings", Toast.LENGTH_LONG).show();
	}

}
