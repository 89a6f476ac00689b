/*
 * Checks how Render.checkTime turns a finish time into 0 to 3 stars against the level's best time
 * in GameSettings, and that only a faster time replaces that best while the saved star count is
 * not lowered.
 */
package com.obreza.screen;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import aurelienribon.tweenengine.TweenManager;

import com.obreza.base.Particle;
import com.obreza.legacy.GAME_FINAL;
import com.obreza.setngs.GameSettings;

import host.GameHost;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class StarRuleTest {

	@Test
	public void starsAgainstTheBestTimeAndThreeMakeTheNewBest() {
		GameHost host = GameHost.start(null);
		// Level 1 is read from index 0 of GameSettings' per-level arrays, as time[0],
		// getLevelTime(0) and getStar(0) show.
		GAME_FINAL.LevelNo = 1;
		float best = GameSettings.time[0];
		Render render = new Render(null, null, null, new TweenManager(), new Particle(), host.game());

		// Just over 4 s slower than the best earns nothing, exactly 4 s slower earns one star, and
		// 2 s slower earns two.
		render.checkTime(best + 4.01f);
		assertEquals(0, render.collectedStar);
		render.checkTime(best + 4);
		assertEquals(1, render.collectedStar);
		render.checkTime(best + 2);
		assertEquals(2, render.collectedStar);
		// Slower runs leave the saved best untouched.
		assertEquals(best, GameSettings.getLevelTime(0), 0);

		render.checkTime(best);
		assertEquals(3, render.collectedStar);
		// Beating the best still gives three stars and stores best - 1 as the new best.
		render.checkTime(best - 1);
		assertEquals(3, render.collectedStar);
		assertEquals(best - 1, GameSettings.getLevelTime(0), 0.0001f);

		// Now measured against best - 1, this run is 1.5 s slower and gets two stars, yet the
		// saved count stays 3.
		render.checkTime(best + 0.5f);
		assertEquals(2, render.collectedStar);
		assertEquals(3, GameSettings.getStar(0));
	}
}
