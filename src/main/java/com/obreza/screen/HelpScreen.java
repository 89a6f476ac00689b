/*
 * Shows a full-screen help image and leaves on the first tap. The tap returns to the settings
 * screen when GAME_FINAL records settings as the previous screen; otherwise it starts a gameplay
 * round. While the asset manager is still loading, render shows the loading image instead.
 */
package com.obreza.screen;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Bounce;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.obreza.base.Game;
import com.obreza.base.Particle;
import com.obreza.base.Screen;
import com.obreza.base.TweenParticle;
import com.obreza.legacy.Assets;
import com.obreza.legacy.GAME_FINAL;
import com.obreza.legacy.SoundAssets;

public class HelpScreen extends Screen {

	SpriteBatch batcher;
	OrthographicCamera camera;
	Assets assets;
	Vector3 touchPoint;
	boolean isTween;
	Vector2 playPos;
	Vector2 stngPos;

	TweenManager tManager;
	Particle particle;

	public HelpScreen(Game game, SpriteBatch batcher,
			OrthographicCamera camera, Assets assets, TweenManager tManager,
			Particle particle) {
		super(game);
		// Hides ads while the help screen is shown.
		game.androGame.showAds(false);
		this.camera = camera;
		touchPoint = new Vector3();
		this.batcher = batcher;
		this.assets = assets;
		this.tManager = tManager;
		this.particle = particle;
		this.assets.update();
		// Cleared so that the first frame after loading finishes calls initGameAssets.
		this.assets.isGameAssetsInit = false;

		particle.setX(0);
		particle.setY(40);

		// Tweens the shared particle from (0,40) to (1,50) over 0.8 s; this screen's render does
		// not read it.
		Tween.to(particle, TweenParticle.POSITION_XY, 0.8f).target(1, 50).ease(Bounce.OUT).start(tManager);

	}

	@Override
	public void update(float delta) {

		camera.update();
		camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

		if (Gdx.input.justTouched()) {
			// A tap anywhere counts, since no hit rectangle is checked.
			if (GAME_FINAL.Game_Prev_State == GAME_FINAL.SETTING_SCREEN) {
				GAME_FINAL.Game_State = GAME_FINAL.SETTING_SCREEN;
				game.setScreen(new SettingsScreen(
						game, batcher, camera, assets, tManager, particle));
				SoundAssets.playClick();
			} else {
				
				GAME_FINAL.Game_State = GAME_FINAL.PLAY_SCREEN;
				SoundAssets.playClick();
				game.setScreen(new GamePlay(game, batcher, camera, assets,
						tManager, particle));
			}
		}

	}

	

	@Override
	public void render(float delta) {

		GAME_FINAL.POS_X = camera.position.x - camera.viewportWidth / 2;
		GAME_FINAL.POS_Y = camera.position.y - camera.viewportHeight / 2;

		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		batcher.setProjectionMatrix(camera.combined);

		// Each call advances loading. In the frame where loading completes on this call, the next
		// check also reports done, so both the loading image and the help image are drawn.
		if (!assets.manager.update()) {
			batcher.begin();

			batcher.draw(assets.loadingScreen, GAME_FINAL.POS_X,
					GAME_FINAL.POS_Y, 32, 20);

			batcher.end();
		}

		if (assets.manager.update()) {

			if (!assets.isGameAssetsInit())
				assets.initGameAssets();

			batcher.begin();

			// Origin (16,10) is the image centre; scale 1 and rotation 0 keep it at its full 32x20
			// size.
			batcher.draw(assets.helpScreen, GAME_FINAL.POS_X, GAME_FINAL.POS_Y, 16,
					10, 32, 20, 1, 1, 0);

			batcher.end();

		}

	}

	@Override
	public void dispose() {
		assets.dispose();
	}

}
