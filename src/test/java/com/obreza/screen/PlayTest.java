/*
 * Levels are played end to end through GameHost. Runs.toLevel opens a level, start begins the run,
 * hold and driveUntil press the drive area, and tilt leans the device. The checks read GamePlay's
 * fields, GAME_FINAL state and saved settings to cover motion, braking, leaning, pause, scoring,
 * unlocking, crashes and falls.
 */
package com.obreza.screen;

import static com.obreza.screen.Runs.BRAKE_X;
import static com.obreza.screen.Runs.CENTRE_X;
import static com.obreza.screen.Runs.CENTRE_Y;
import static com.obreza.screen.Runs.DRIVE_X;
import static com.obreza.screen.Runs.driveUntil;
import static com.obreza.screen.Runs.saved;
import static com.obreza.screen.Runs.start;
import static com.obreza.screen.Runs.toLevel;
import static com.obreza.screen.Runs.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.badlogic.gdx.graphics.Texture;
import com.obreza.legacy.GAME_FINAL;
import com.obreza.setngs.GameSettings;

import host.GameHost;

/** A level played, finished, crashed and fallen from, each through the game as a player runs it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class PlayTest {

	@Test
	public void zoomsStartsDrivesBrakesAndLeans() {
		GameHost host = GameHost.start(null);
		GamePlay play = toLevel(host, 1);
		// The level opens zoomed in, not yet zooming out, before start is called.
		assertTrue(play.isZoom);
		assertFalse(play.zoomOut);

		start(host, play);
		float x = play.bikeBody.getPosition().x;
		host.hold(DRIVE_X, CENTRE_Y, 1);
		// One second of driving must carry the bike more than 3 units forward.
		assertTrue(play.bikeBody.getPosition().x > x + 3);

		float speed = GamePlay.motorSpeed;
		host.down(BRAKE_X, CENTRE_Y);
		host.frames(2);
		assertTrue(play.isBrake);
		// Braking raises motorSpeed and holds the first wheel's angular velocity within 0.5 of
		// zero.
		assertTrue(GamePlay.motorSpeed > speed);
		assertEquals(0, play.wheel1.getAngularVelocity(), 0.5f);
		host.up(BRAKE_X, CENTRE_Y);

		// A tilt of 5 gives a negative lean angle, and -5 a positive one.
		host.tilt(5);
		host.frames(2);
		assertTrue(play.angle < 0);
		host.tilt(-5);
		host.frames(2);
		assertTrue(play.angle > 0);
	}

	@Test
	public void pausesAndItsMenuResumesReplaysAndLeaves() {
		GameHost host = GameHost.start(null);
		GamePlay play = toLevel(host, 1);
		start(host, play);
		host.hold(DRIVE_X, CENTRE_Y, 1.5);

		host.tap(1200, 72);
		assertTrue(GAME_FINAL.isPause);
		// While paused, half a second of frames leaves the wheel within 0.001 of where it stopped.
		float x = play.wheel1.getPosition().x;
		host.runFor(0.5);
		assertEquals(x, play.wheel1.getPosition().x, 0.001f);
		host.tap(1000, 576);
		assertFalse(GAME_FINAL.isPause);
		host.hold(DRIVE_X, CENTRE_Y, 0.5);
		assertTrue(play.wheel1.getPosition().x > x + 1);

		host.back();
		assertTrue(GAME_FINAL.isPause);
		// Replaying from the pause menu leaves the number of managed textures unchanged and builds
		// a new GamePlay.
		int textures = Texture.getNumManagedTextures();
		host.tap(280, 576);
		assertEquals(textures, Texture.getNumManagedTextures());
		GamePlay replay = (GamePlay) host.game().getScreen();
		assertNotSame(play, replay);
		assertFalse(GAME_FINAL.isPause);

		start(host, replay);
		host.back();
		// The centre button of the pause menu leads out to the level screen.
		host.tap(CENTRE_X, 576);
		assertTrue(host.game().getScreen() instanceof Level_Screen);
		assertEquals(GAME_FINAL.LEVEL_SCREEN, GAME_FINAL.Game_State);
	}

	@Test
	public void finishScoresTheRunAndNextPlaysTheNextLevel() {
		GameHost host = GameHost.start(null);
		GamePlay play = toLevel(host, 1);
		start(host, play);
		driveUntil(host, 12, () -> play.isComplete);

		// Level 1 is stored under index 0. A full run earns 3 stars and a time under that level's
		// limit in GameSettings.time, and the saved time equals the race timer.
		assertEquals(3, GameSettings.getStar(0));
		assertTrue(GameSettings.getLevelTime(0) < GameSettings.time[0]);
		assertEquals(GameSettings.getLevelTime(0), play.render.raceTime, 0.001f);

		host.runFor(0.5);
		// 840, 594 is Next, which starts level 2 and raises the saved level number to 2.
		host.tap(840, 594);
		assertTrue(host.game().getScreen() instanceof GamePlay);
		assertEquals(2, GAME_FINAL.LevelNo);
		assertEquals(2, GameSettings.getLevelNo());
	}

	@Test
	public void enoughStarsOfferTheNextBikeAndNextAfterASixthLevelOpensTheNextWorld() {
		// Levels reached 6, with 3 stars under keys 1 to 4, so finishing level 6 brings the star
		// total high enough for the next bike.
		saved().putInt("levelNo", 6).putInt("1", 3).putInt("2", 3).putInt("3", 3).putInt("4", 3).commit();
		GameHost host = GameHost.start(null);
		GamePlay play = toLevel(host, 6);
		start(host, play);
		driveUntil(host, 15, () -> play.isComplete);
		host.runFor(1);

		// Taking the offered bike selects it, unlocks it and makes it the current bike, each as 2.
		host.tap(620, 459);
		assertEquals(2, GameSettings.getCharacter());
		assertEquals(2, GameSettings.getCharState());
		assertEquals(2, GAME_FINAL.BIKE);

		host.runFor(0.5);
		host.tap(840, 594);
		// Next after the sixth level leads to the level screen of world 2, with level 7 unlocked.
		assertTrue(host.game().getScreen() instanceof Level_Screen);
		assertEquals(2, GAME_FINAL.WorldNo);
		assertEquals(7, GameSettings.getLevelNo());
	}

	@Test
	public void aCrashOpensGameOverWhoseButtonsWork() {
		GameHost host = GameHost.start(null);
		GamePlay play = toLevel(host, 1);
		start(host, play);
		host.tilt(-5);
		// Leaning back while driving flips the bike, which counts as dead.
		driveUntil(host, 10, () -> host.game().getScreen() instanceof GameOverScreen);
		assertTrue(play.isDead);
		assertEquals(GAME_FINAL.Game_Over, GAME_FINAL.Game_State);

		host.runFor(1);
		host.tap(1000, 576);
		// The game-over button at 1000, 576 opens this game's store page; 280, 576 replays.
		assertTrue(host.lines.contains("activity android.intent.action.VIEW "
				+ "market://details?id=com.telsalor.studio.bike.mania null"));
		host.tap(280, 576);
		assertTrue(host.game().getScreen() instanceof GamePlay);
		assertEquals(GAME_FINAL.PLAY_SCREEN, GAME_FINAL.Game_State);
	}

	@Test
	public void fallingIntoAGapOpensGameOverAndBackLeavesIt() {
		saved().putInt("levelNo", 3).commit();
		GameHost host = GameHost.start(null);
		GamePlay play = toLevel(host, 3);
		start(host, play);
		host.hold(DRIVE_X, CENTRE_Y, 0.5);
		until(host, 8, () -> host.game().getScreen() instanceof GameOverScreen);
		// Falling into the gap ends the run without isDead being set; back then leads to the level
		// screen.
		assertFalse(play.isDead);
		assertEquals(GAME_FINAL.Game_Over, GAME_FINAL.Game_State);

		host.back();
		assertTrue(host.game().getScreen() instanceof Level_Screen);
	}

	@Test
	public void fiveCrashesAtTheFurthestLevelUnlockTheNext() {
		GameHost host = GameHost.start(null);
		GamePlay play = toLevel(host, 1);
		// The counter starts at 4, so this crash is the fifth. Replaying at the furthest level
		// reached unlocks level 2, resets the counter to 0 and shows the toast.
		GAME_FINAL.noOfPlay = 4;
		start(host, play);
		host.tilt(-5);
		driveUntil(host, 10, () -> host.game().getScreen() instanceof GameOverScreen);
		assertEquals(1, GameSettings.getLevelNo());

		host.runFor(1);
		host.tap(280, 576);
		host.frames(2);
		assertEquals(2, GameSettings.getLevelNo());
		assertEquals(0, GAME_FINAL.noOfPlay);
		assertTrue(host.lines.contains("toast  Next Level Unlocked\n U can skip this Level"));
	}

	@Test
	public void fiveCrashesBelowTheFurthestLevelUnlockNothing() {
		saved().putInt("levelNo", 2).commit();
		GameHost host = GameHost.start(null);
		GamePlay play = toLevel(host, 1);
		// Already at 5 while level 1 is below the furthest level (2): within two frames the
		// counter returns to 0, but no level is unlocked, no toast appears and the level stays
		// zoomed.
		GAME_FINAL.noOfPlay = 5;
		host.frames(2);
		assertEquals(0, GAME_FINAL.noOfPlay);
		assertEquals(2, GameSettings.getLevelNo());
		assertFalse(host.lines.toString().contains("Unlocked"));
		assertTrue(play.isZoom);
	}
}
