/*
 * Starts the game, runs five frames, and checks that it reaches the main menu in the matching
 * state with its music playing.
 */
package com.telsalor.studio.bike.mania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.obreza.legacy.GAME_FINAL;
import com.obreza.legacy.SoundAssets;
import com.obreza.screen.MainScreen;

import host.GameHost;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class StartTest {

	@Test
	public void startsToTheMainMenuWithItsMusic() {
		GameHost host = GameHost.start(null);
		host.frames(5);

		assertTrue(host.game().getScreen() instanceof MainScreen);
		assertEquals(GAME_FINAL.MAIN_SCREEN, GAME_FINAL.Game_State);
		// The music can play under Robolectric only because GameHost.start gives every media
		// source a length.
		assertTrue(SoundAssets.gameMusic1.isPlaying());
	}
}
