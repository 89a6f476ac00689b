/*
 * Starts BikeAndro through GameHost and checks its Android side (the quit dialog, toasts, store
 * and web links, the banner's visibility and the rating prompt), mostly through the lines GameHost
 * records after each frame and through Robolectric's shadows.
 */
package com.telsalor.studio.bike.mania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.obreza.legacy.GAME_FINAL;
import com.obreza.screen.SettingsScreen;

import host.GameHost;

/** BikeAndro's dialogs, toasts, store links and ads, as the game starts it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class AndroidSideTest {

	/**
	 * GameHost records a started activity as "activity ACTION DATA COMPONENT". The store links are
	 * implicit intents, so the expected lines end in " null".
	 */
	static final String STORE = "activity android.intent.action.VIEW market://details?id=";
	static final String OFFLINE = "toast Please enable wifi or data from settings";

	/**
	 * Clears the active network. After this the store links in
	 * storeLinksOpenTheStoreOnlyWithANetwork show the OFFLINE toast and start no activity.
	 */
	static void offline() {
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	@Test
	public void backOnTheMainMenuShowsAnAdAndTheQuitDialogWhoseLinksOpenTheStore() {
		GameHost host = GameHost.start(null);
		host.runFor(0.5);
		host.back();
		assertTrue(host.lines.contains("ad interstitial shown"));
		assertTrue(host.lines.contains("dialog NEW GAME | GET IT | EXIT"));
		// The dialog's layout is found as the parent of its banner view. Under the mdpi qualifier
		// the sizes checked below are in pixels.
		ViewGroup dialog = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.banner).getParent();
		assertEquals(768, dialog.getChildAt(0).getLayoutParams().width);
		assertEquals(360, dialog.getChildAt(0).getLayoutParams().height);
		assertEquals(72, dialog.getChildAt(1).getLayoutParams().height);

		// GET IT opens the store page by its market link and dismisses the dialog.
		host.click("getIt");
		assertTrue(host.lines.contains(STORE + "com.example.mechanism.physics.game null"));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		String web = "http://play.google.com/store/apps/details?id=com.example.mechanism.physics.game";
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		// With checkActivities on, Robolectric throws for an intent that nothing resolves, so a
		// browser is registered for the web address the banner opens.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		host.runFor(1.2);
		host.back();
		host.click("banner");
		assertTrue(host.lines.contains("activity android.intent.action.VIEW " + web + " null"));
	}

	@Test
	public void toastsShowTheirTextInTheGamesFont() {
		GameHost host = GameHost.start(null);
		// The text keeps its surrounding spaces; report prefixes "toast ", so the expected line
		// has two spaces after the word.
		host.activity.ShowToast(" Clear Prev. Scene ", Toast.LENGTH_SHORT);
		// report runs only after a frame's idle, so a frame is needed before the toast line
		// exists.
		host.frame();
		assertTrue(host.lines.contains("toast  Clear Prev. Scene "));
		TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.text);
		// The toast draws its text in the game's font, bold and orange.
		assertEquals(Color.rgb(255, 140, 0), text.getCurrentTextColor());
		assertEquals("KOMIKAX.ttf", shadowOf(text.getTypeface()).getFontDescription().getFamilyName());
		assertEquals(Typeface.BOLD, text.getTypeface().getStyle());
	}

	@Test
	public void storeLinksOpenTheStoreOnlyWithANetwork() {
		GameHost host = GameHost.start(null);
		host.activity.rate();
		host.activity.moreapps();
		host.frame();
		assertTrue(host.lines.contains(STORE + "com.telsalor.studio.bike.mania null"));
		assertTrue(host.lines.contains("activity android.intent.action.VIEW market://search?q=pub:EXAMPLE+GAMES null"));

		offline();
		// Marks where the offline attempts' lines begin, so the activity lines from the online
		// calls above don't count.
		int shown = host.lines.size();
		host.activity.rate();
		host.activity.moreapps();
		host.frame();
		assertTrue(host.lines.subList(shown, host.lines.size()).contains(OFFLINE));
		assertFalse(host.lines.subList(shown, host.lines.size()).toString().contains("activity"));
	}

	@Test
	public void theBannerShowsOnTheMainMenuAndHidesInSettings() {
		GameHost host = GameHost.start(null);
		host.frame();
		assertEquals(View.VISIBLE, host.activity.adView.getVisibility());
		// The menu buttons take about this long to slide in before the settings button at this
		// point can be tapped.
		host.runFor(2.5);
		host.tap(1050, 621);
		assertTrue(host.game().getScreen() instanceof SettingsScreen);
		// The banner is hidden in settings and the game state follows the screen.
		assertEquals(View.GONE, host.activity.adView.getVisibility());
		assertEquals(GAME_FINAL.SETTING_SCREEN, GAME_FINAL.Game_State);
	}

	@Test
	public void enoughLaunchesAndDaysAskForARatingWhoseRateOpensTheStore() {
		// Presets the rater one launch short of its threshold with the first launch three days
		// ago, so this start is the one that reaches the prompt.
		RuntimeEnvironment.getApplication().getSharedPreferences(AppRater.PREFS, 0).edit()
				.putLong("launch_count", AppRater.LAUNCHES_UNTIL_PROMPT - 1)
				.putLong("date_firstlaunch", System.currentTimeMillis() - 3 * AppRater.DAY).commit();
		GameHost host = GameHost.start(null);
		host.frame();
		// The dialog line also carries the dialog's other texts, so only its start is matched.
		assertTrue(host.lines.toString().contains("dialog Rate Bike Mania"));

		// No id is named "Rate", so click finds the button by its text.
		host.click("Rate");
		assertTrue(host.lines.contains(STORE + "com.telsalor.studio.bike.mania null"));
	}
}
