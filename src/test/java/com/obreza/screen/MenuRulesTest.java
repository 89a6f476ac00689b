/*
 * Two checks on saved progress. GameSettings keeps a star count only when it is higher, a level
 * time only when it is lower, and level and world numbers only when they are higher. A saved
 * levelNo of 8 unlocks two worlds and sets the current level per world.
 */
package com.obreza.screen;

import static com.obreza.screen.Runs.saved;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.obreza.legacy.GAME_FINAL;
import com.obreza.setngs.GameSettings;

import host.GameHost;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class MenuRulesTest {

	@Test
	public void settingsKeepTheHighestStarsAndFastestTimeAndOnlyRaiseProgress() {
		GameHost.start(null);
		GameSettings.setStar(4, 2);
		GameSettings.setStar(4, 1);
		assertEquals(2, GameSettings.getStar(4));
		GameSettings.setStar(4, 3);
		assertEquals(3, GameSettings.getStar(4));

		GameSettings.setLevelTime(4, 7);
		GameSettings.setLevelTime(4, 9);
		// A delta of 0 demands the exact stored time: the slower 9 was ignored.
		assertEquals(7, GameSettings.getLevelTime(4), 0);

		GameSettings.setLevelNo(5);
		GameSettings.setLevelNo(3);
		assertEquals(5, GameSettings.getLevelNo());
		GameSettings.setWorldNo(2);
		GameSettings.setWorldNo(1);
		assertEquals(2, GameSettings.getWorldNo());
	}

	@Test
	public void theLevelReachedUnlocksWorldsAndLevels() {
		// Saved before the game starts, so the menus read it on creation.
		saved().putInt("levelNo", 8).commit();
		GameHost host = GameHost.start(null);
		host.frames(2);
		MainScreen menu = (MainScreen) host.game().getScreen();

		World_Screen worlds = new World_Screen(host.game(), menu.batcher, menu.camera, menu.assets,
				menu.tManager, menu.particle);
		assertEquals(2, worlds.unlockedWorlds);

		// Levels reached: 8 splits as level 6 in world 1 and level 2 in world 2 (8 − 6), matching
		// six levels per world.
		GAME_FINAL.WorldNo = 1;
		new Level_Screen(host.game(), menu.batcher, menu.camera, menu.assets, menu.tManager,
				menu.particle).update(0);
		assertEquals(6, GAME_FINAL.Level);
		GAME_FINAL.WorldNo = 2;
		new Level_Screen(host.game(), menu.batcher, menu.camera, menu.assets, menu.tManager,
				menu.particle).update(0);
		assertEquals(2, GAME_FINAL.Level);
	}
}
