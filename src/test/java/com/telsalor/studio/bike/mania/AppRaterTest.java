/*
 * Calls AppRater.app_launched directly on a plain activity and checks, through the latest dialog,
 * when the rating prompt appears. The launch count and first-launch time it reads are set in its
 * SharedPreferences file, and each test's calls build on that file's state.
 */
package com.telsalor.studio.bike.mania;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;

@RunWith(RobolectricTestRunner.class)
public class AppRaterTest {

	/**
	 * A bare Activity rather than BikeAndro, so no game starts.
	 */
	final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences(AppRater.PREFS, 0);

	void click(int button) {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
		// Runs the work the click posts on the main looper before the next check.
		shadowOf(Looper.getMainLooper()).idle();
	}

	boolean asks() {
		// Cleared so a dialog from an earlier call is not taken for a new one.
		ShadowDialog.reset();
		AppRater.app_launched(activity);
		return ShadowDialog.getLatestDialog() != null;
	}

	@Test
	public void asksOnlyOnceBothLaunchesAndDaysPassTheirThresholds() {
		// Each asks() counts one launch. None of the first LAUNCHES_UNTIL_PROMPT - 1 prompts.
		for (int launch = 1; launch < AppRater.LAUNCHES_UNTIL_PROMPT; launch++)
			assertFalse(asks());
		prefs.edit().putLong("date_firstlaunch", System.currentTimeMillis() - AppRater.DAY).commit();
		// The launch at the threshold still does not ask with only one day since the first launch,
		// but it does with two.
		assertFalse(asks());
		prefs.edit().putLong("date_firstlaunch", System.currentTimeMillis() - 2 * AppRater.DAY).commit();
		assertTrue(asks());
	}

	@Test
	public void laterStartsTheCountAgainAndNoThanksNeverAsksAgain() {
		// A first launch at 1 ms after the epoch is far past any day threshold, and a count of 10
		// is enough, so the next launch asks.
		prefs.edit().putLong("launch_count", 10).putLong("date_firstlaunch", 1).commit();
		assertTrue(asks());
		// The neutral button (later) restarts the count, so the very next launch does not ask.
		click(DialogInterface.BUTTON_NEUTRAL);
		assertFalse(asks());

		prefs.edit().putLong("launch_count", 10).putLong("date_firstlaunch", 1).commit();
		assertTrue(asks());
		click(DialogInterface.BUTTON_NEGATIVE);
		// Even with both counters preset again after the negative button (no thanks), no prompt
		// appears, so the refusal is kept apart from the counters.
		prefs.edit().putLong("launch_count", 10).putLong("date_firstlaunch", 1).commit();
		assertFalse(asks());
	}
}
