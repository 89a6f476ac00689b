/*
 * Each test starts the game through GameHost and taps pixel coordinates of a 1280×720 landscape
 * screen. Runs helpers supply common routes and touch points, and the checks read the screen
 * class, GAME_FINAL state and saved settings. Targets on the scrolling world and store screens are
 * found as world-unit positions minus the scroll offset POS_X, times 40 pixels per unit.
 */
package com.obreza.screen;

import static com.obreza.screen.Runs.CENTRE_X;
import static com.obreza.screen.Runs.CENTRE_Y;
import static com.obreza.screen.Runs.DRIVE_X;
import static com.obreza.screen.Runs.saved;
import static com.obreza.screen.Runs.start;
import static com.obreza.screen.Runs.toLevel;
import static com.obreza.screen.Runs.toWorlds;
import static com.obreza.screen.Runs.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.obreza.legacy.GAME_FINAL;
import com.obreza.legacy.SoundAssets;
import com.obreza.setngs.GameSettings;

import host.GameHost;

/** The menus, each through the game as a player taps it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class MenuTest {

	/**
	 * The back button's position, used on the settings, world, store and level screens.
	 */
	static final int BACK_X = 100, BACK_Y = 126;

	/** Drags a finger sideways, holds it while the world screen scrolls, and lets go. */
	static void drag(GameHost host, int fromX, int toX) {
		// The finger moves in four equal steps, e.g. 900 to 700 passes 850, 800, 750 and 700, one
		// frame each. It is held 1 s before release, and 1.5 s more lets the scroll settle.
		host.down(fromX, CENTRE_Y);
		host.frame();
		for (int i = 1; i <= 4; i++) {
			host.move(fromX + (toX - fromX) * i / 4, CENTRE_Y);
			host.frame();
		}
		host.runFor(1);
		host.up(toX, CENTRE_Y);
		host.runFor(1.5);
	}

	@Test
	public void mainMenuOpensWorldsAndSettings() {
		GameHost host = GameHost.start(null);
		toWorlds(host);
		assertEquals(GAME_FINAL.WORLD_SCREEN, GAME_FINAL.Game_State);
		// host.back presses the device back key.
		host.back();
		assertTrue(host.game().getScreen() instanceof MainScreen);

		// The settings button at 1050, 621 is tapped only after the menu has run 2 s; the next
		// test waits until 2.5 s before the same tap.
		host.runFor(2);
		host.tap(1050, 621);
		assertTrue(host.game().getScreen() instanceof SettingsScreen);
		assertEquals(GAME_FINAL.SETTING_SCREEN, GAME_FINAL.Game_State);
	}

	@Test
	public void settingsToggleMusicAndSoundAndLeadToHelpAndBack() {
		GameHost host = GameHost.start(null);
		host.runUntil(2.5);
		host.tap(1050, 621);
		host.runFor(1);

		// The same spot toggles music: off stops gameMusic1 and the second tap restarts it.
		host.tap(820, 288);
		assertFalse(GameSettings.getMusicStatus());
		assertFalse(SoundAssets.gameMusic1.isPlaying());
		host.tap(820, 288);
		assertTrue(SoundAssets.gameMusic1.isPlaying());

		// The sound toggle updates both the saved setting and the live GAME_FINAL flag.
		host.tap(820, 468);
		assertFalse(GameSettings.getSoundStatus());
		assertFalse(GAME_FINAL.isSound);

		host.tap(CENTRE_X, 630);
		assertTrue(host.game().getScreen() instanceof HelpScreen);
		host.tap(CENTRE_X, CENTRE_Y);
		assertTrue(host.game().getScreen() instanceof SettingsScreen);
		host.tap(BACK_X, BACK_Y);
		assertTrue(host.game().getScreen() instanceof MainScreen);
		assertEquals(GAME_FINAL.MAIN_SCREEN, GAME_FINAL.Game_State);
	}

	@Test
	public void worldsScrollRefuseALockedWorldAndOpenAnUnlockedOne() {
		GameHost host = GameHost.start(null);
		toWorlds(host);
		World_Screen worlds = (World_Screen) host.game().getScreen();
		// The world in view is drawn at full scale or larger.
		assertTrue(worlds.scaleFactor[0] >= 1);

		drag(host, 900, 700);
		// A 200-pixel drag to the left moves the offset past 5 units, so the second world becomes
		// the enlarged one. Tapping at 24.5 units minus the offset, times 40, hits that world. On
		// a fresh save it is locked and gives a toast.
		assertTrue(GAME_FINAL.POS_X > 5);
		assertTrue(worlds.scaleFactor[1] >= 1);
		assertTrue(worlds.scaleFactor[0] < 1);
		host.tap((24.5f - GAME_FINAL.POS_X) * 40, CENTRE_Y);
		// host.lines records toasts and started activities as text lines.
		assertTrue(host.lines.contains("toast  Clear Prev. Scene "));
		assertTrue(host.game().getScreen() instanceof World_Screen);

		host.tap(BACK_X, BACK_Y);
		assertTrue(host.game().getScreen() instanceof MainScreen);
		toWorlds(host);
		// 360, 468 is the first world when nothing has been scrolled.
		host.tap(360, 468);
		assertTrue(host.game().getScreen() instanceof Level_Screen);
		assertEquals(1, GAME_FINAL.WorldNo);
	}

	@Test
	public void theBikeStoreSelectsAnUnlockedBikeForTheNextLevel() {
		GameHost host = GameHost.start(null);
		toWorlds(host);
		World_Screen worlds = (World_Screen) host.game().getScreen();
		// The top-right corner opens the bike store on the same World_Screen.
		host.tap(1180, BACK_Y);
		assertTrue(worlds.isStoreScreen);

		drag(host, 900, 600);
		// The bike at 39 units needs 12 stars in total. Dragging back brings up the one at 24
		// units, which can be chosen and sets character state 1.
		host.tap((39 - GAME_FINAL.POS_X) * 40, 432);
		assertTrue(host.lines.contains("toast  Need 12 Stars Total "));
		drag(host, 400, 700);
		host.tap((24 - GAME_FINAL.POS_X) * 40, 432);
		assertEquals(1, GameSettings.getCharState());

		host.tap(BACK_X, BACK_Y);
		assertFalse(worlds.isStoreScreen);
		// With the store closed, the first world is at 9 units.
		host.tap((9 - GAME_FINAL.POS_X) * 40, 468);
		until(host, 2, () -> host.game().getScreen() instanceof Level_Screen);
		host.runFor(1.6);
		host.tap(320, 252);
		// The centre tap moves on to play, as it does from the help screen in the last level test.
		host.tap(CENTRE_X, CENTRE_Y);
		until(host, 2, () -> host.game().getScreen() instanceof GamePlay);
		GamePlay play = (GamePlay) host.game().getScreen();
		until(host, 3, () -> play.assets.bike != null);
		// Speed 47 and the "bike2" asset come from the bike picked in the store.
		assertEquals(47, GAME_FINAL.speed);
		assertEquals("bike2", play.assets.bike.name);
	}

	@Test
	public void levelsOpenWhenUnlockedAndLeadBackToTheWorlds() {
		// levelNo 2 with 3 stars saved under "0" opens the level screen at level 2.
		saved().putInt("levelNo", 2).putInt("0", 3).commit();
		GameHost host = GameHost.start(null);
		toWorlds(host);
		host.tap(360, 468);
		host.runFor(1.6);
		assertEquals(2, GAME_FINAL.Level);

		// A level past the two reached stays locked, so the level screen remains.
		host.tap(1040, 252);
		assertTrue(host.game().getScreen() instanceof Level_Screen);
		host.tap(BACK_X, BACK_Y);
		assertTrue(host.game().getScreen() instanceof World_Screen);
		// Going back starts one tween on the world screen; the 0.5 s waits let it finish before
		// the next tap.
		assertEquals(1, ((World_Screen) host.game().getScreen()).tManager.getRunningTweensCount());
		host.runFor(0.5);
		host.tap(360, 468);
		host.runFor(1.6);
		host.back();
		assertTrue(host.game().getScreen() instanceof World_Screen);
		assertEquals(GAME_FINAL.WORLD_SCREEN, GAME_FINAL.Game_State);

		host.runFor(0.5);
		host.tap(360, 468);
		host.runFor(1.6);
		host.tap(680, 252);
		assertTrue(host.game().getScreen() instanceof HelpScreen);
		host.tap(CENTRE_X, CENTRE_Y);
		assertTrue(host.game().getScreen() instanceof GamePlay);
		assertEquals(2, GAME_FINAL.LevelNo);
	}

	@Test
	public void eachPlaceHasItsMusic() {
		GameHost host = GameHost.start(null);
		host.frames(2);
		assertTrue(SoundAssets.gameMusic1.isPlaying());

		GamePlay play = toLevel(host, 1);
		start(host, play);
		host.frames(2);
		assertTrue(SoundAssets.gameMusic2.isPlaying());
		assertFalse(SoundAssets.gameMusic1.isPlaying());

		// Holding drive plays the bike sound in place of the level music. Pausing with back
		// returns to gameMusic1, and 1000, 576 resumes.
		host.down(DRIVE_X, CENTRE_Y);
		host.frames(3);
		assertTrue(SoundAssets.bikeTouch.isPlaying());
		assertFalse(SoundAssets.gameMusic2.isPlaying());
		host.back();
		host.frame();
		assertTrue(SoundAssets.gameMusic1.isPlaying());
		host.tap(1000, 576);

		// Leaning back while driving crashes the bike. Game over plays gameMusic3 and silences the
		// rest once the finger lifts.
		host.tilt(-5);
		until(host, 10, () -> host.game().getScreen() instanceof GameOverScreen);
		host.up(DRIVE_X, CENTRE_Y);
		host.frame();
		assertTrue(SoundAssets.gameMusic3.isPlaying());
		assertFalse(SoundAssets.gameMusic1.isPlaying());
		assertFalse(SoundAssets.bikeTouch.isPlaying());
	}
}
