/*
 * Robolectric tests drive AddLauncher the way a caller and a user would. open calls showAdd and
 * builds the activity from the intent it started. tapBanner clicks the banner and reads the store
 * link started next. Together they check three things: a tap opens a store page and close starts
 * nothing; the caller's own app is never among the pages offered; and with no network a toast
 * replaces the store.
 */
package com.norriro.gameadd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

@RunWith(RobolectricTestRunner.class)
public class AddLauncherTest {

	/**
	 * Started activities queue on this application's shadow, and each getNextStartedActivity call
	 * removes one. Each open or tap therefore consumes exactly its own intent.
	 */
	final Application app = RuntimeEnvironment.getApplication();

	/** The caller's part, as the README shows it, then the banner as Android opens it. */
	AddLauncher open(int appName) {
		AddLauncher.showAdd(app, appName);
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals(AddLauncher.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(AddLauncher.class, intent).setup().get();
	}

	/** Taps the banner (or its market button) and returns the store page it opened. */
	String tapBanner(AddLauncher banner) {
		// Clicks the banner area when the layout has one, and the market button otherwise.
		View target = banner.findViewById(R.id.rltop);
		(target != null ? target : banner.findViewById(R.id.market)).performClick();
		assertTrue(banner.isFinishing());
		Intent store = shadowOf(app).getNextStartedActivity();
		// Null when no activity was started, as the offline test expects.
		return store == null ? null : store.getDataString();
	}

	@Test
	public void aBannerOpensItsAppsStorePageOrCloses() {
		AddLauncher banner = open(AppName.NOT_LISTED);
		assertTrue(tapBanner(banner).startsWith("market://details?id=com.telsalor.studio."));

		banner = open(AppName.NOT_LISTED);
		banner.findViewById(R.id.close).performClick();
		assertTrue(banner.isFinishing());
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void theBannerNeverPromotesTheCallerAndAnyAppOtherwise() {
		Set<String> promoted = new HashSet<String>();
		// Thirty taps collect every page the banner picks. For BIKE_STUNT the set must equal
		// exactly the two other apps; for an unlisted caller it must hold three.
		for (int i = 0; i < 30; i++)
			promoted.add(tapBanner(open(AppName.BIKE_STUNT)));
		assertEquals(Set.of("market://details?id=com.telsalor.studio.night.portal",
				"market://details?id=com.telsalor.studio.mechanism.physics.game"), promoted);

		promoted.clear();
		for (int i = 0; i < 30; i++)
			promoted.add(tapBanner(open(AppName.NOT_LISTED)));
		assertEquals(3, promoted.size());
	}

	@Test
	public void offlineTheBannerAsksForANetwork() {
		// Reporting no active network.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		assertNull(tapBanner(open(AppName.MECHANISM)));
		assertEquals("Please enable wifi or data from settings", ShadowToast.getTextOfLatestToast());
	}
}
