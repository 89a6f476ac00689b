package com.obreza.screen;

import static org.junit.Assert.assertTrue;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import android.content.SharedPreferences;

import com.obreza.legacy.GAME_FINAL;

import host.GameHost;

/** Ways through the game that several tests take, as a player taps them. */
final class Runs {

	/**
	 * Pixels on the 1280x720 surface GameHost gives: x 1000 lies in the right half of the screen,
	 * x 200 in the left.
	 */
	static final int CENTRE_X = 640, CENTRE_Y = 360, DRIVE_X = 1000, BRAKE_X = 200;

	/** The game's saved preferences before it starts, as earlier play left them. */
	static SharedPreferences.Editor saved() {
		// The same "ObreZa" file GameHost.preferences reads; callers must commit the edits before
		// GameHost.start for the game to see them.
		return RuntimeEnvironment.getApplication().getSharedPreferences("ObreZa", 0).edit();
	}

	/**
	 * The condition is checked before each frame, so no frame runs if it already holds; timing out
	 * fails the test rather than returning.
	 */
	static void until(GameHost host, double seconds, BooleanSupplier condition) {
		double end = host.seconds() + seconds;
		while (!condition.getAsBoolean() && host.seconds() < end)
			host.frame();
		assertTrue("waited " + seconds + " s in vain", condition.getAsBoolean());
	}

	/** Holds the right half of the screen, which drives, until the condition holds. */
	static void driveUntil(GameHost host, double seconds, BooleanSupplier condition) {
		host.down(DRIVE_X, CENTRE_Y);
		until(host, seconds, condition);
		host.up(DRIVE_X, CENTRE_Y);
	}

	/** From the main menu just opened, once its buttons have slid in. */
	static void toWorlds(GameHost host) {
		host.runFor(2.5);
		host.tap(1040, 468);
		until(host, 2, () -> host.game().getScreen() instanceof World_Screen);
		host.runFor(0.5);
	}

	/** Main menu, PLAY, world 1, one of its levels (1 to 6), help, play. */
	static GamePlay toLevel(GameHost host, int level) {
		toWorlds(host);
		host.tap(360, 468);
		until(host, 2, () -> host.game().getScreen() instanceof Level_Screen);
		host.runFor(1.6);
		// Levels sit in two rows of three, 360 px apart: level 1 is (320, 252), level 5 is (320 +
		// 1 * 360, 576) = (680, 576).
		host.tap(320 + (level - 1) % 3 * 360, level <= 3 ? 252 : 576);
		until(host, 2, () -> host.game().getScreen() instanceof HelpScreen);
		host.tap(CENTRE_X, CENTRE_Y);
		until(host, 2, () -> host.game().getScreen() instanceof GamePlay);
		return (GamePlay) host.game().getScreen();
	}

	/** From the overview: a tap zooms in to the play view, the next starts the run. */
	static void start(GameHost host, GamePlay play) {
		host.tap(CENTRE_X, CENTRE_Y);
		// Waits up to 6 s for the view to zoom in; only then does the second tap count as the
		// start.
		until(host, 6, () -> play.zoomOut);
		host.tap(CENTRE_X, CENTRE_Y);
		assertTrue(play.isStart);
		assertTrue(GAME_FINAL.Game_State == GAME_FINAL.PLAY_SCREEN);
	}

}
