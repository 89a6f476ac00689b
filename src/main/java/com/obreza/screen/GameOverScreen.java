/*
 * Shows the game-over panel with three buttons: one opens the level screen, one starts a new
 * gameplay round and one starts the platform rating flow. The constructor starts a bouncing tween
 * on the shared particle, and render uses its x value as the buttons' scale, so they pop in from
 * zero size. update converts the touch to world coordinates and dispatches taps. It then
 * repositions the hit rectangles from the view corner that render stored in GAME_FINAL.
 */
package com.obreza.screen;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Bounce;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.obreza.base.Game;
import com.obreza.base.Particle;
import com.obreza.base.Screen;
import com.obreza.base.TweenParticle;
import com.obreza.legacy.Assets;
import com.obreza.legacy.GAME_FINAL;
import com.obreza.legacy.SoundAssets;

public class GameOverScreen extends Screen {

	SpriteBatch batcher;
	OrthographicCamera camera;
	Assets assets;
	Vector3 touchPoint;
	boolean isTween;

	TweenManager tManager;
	Particle particle;

	Rectangle levelRect;
	Rectangle rateUsRect;
	Rectangle replayRect;
	/**
	 * Static, so it counts replays across every instance of this screen.
	 */
	static int counter = 0;

	public GameOverScreen(Game game, SpriteBatch batcher,
			OrthographicCamera camera, Assets assets, TweenManager tManager,
			Particle particle) {
		super(game);
		this.camera = camera;
		this.camera.position.set(16, 10, 0);
		touchPoint = new Vector3();
		this.batcher = batcher;
		this.assets = assets;
		this.tManager = tManager;
		this.particle = particle;
		this.assets.update();
		// Cleared so that the first fully loaded frame calls initGameAssets.
		this.assets.isGameAssetsInit = false;
		levelRect = new Rectangle();
		rateUsRect = new Rectangle();
		replayRect = new Rectangle();

		particle.setX(0);
		particle.setY(-40);

		// Animates x from 0 to 1 over 0.5 s, after a 0.3 s delay, with a bounce ease.
		Tween.to(particle, TweenParticle.POSITION_XY, 0.5f).target(1, 0).delay(0.3f)
				.ease(Bounce.OUT).start(tManager);

	}

	@Override
	public void update(float delta) {

		camera.update();
		camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

		if (Gdx.input.justTouched()) {
			checkBounds();
		}
		if (Gdx.input.isKeyPressed(Keys.BACK)) {
			GAME_FINAL.Game_State = GAME_FINAL.LEVEL_SCREEN;
			
		game.setScreen(new Level_Screen(
						game, batcher, camera, assets, tManager, particle));
			// Sets the static motor speed on GamePlay back to 0, as both tap handlers also do.
			GamePlay.motorSpeed=0;
		}
		// Rebuilt every frame because the view corner stored in GAME_FINAL can change.
		setBounds();

	}

	private void checkBounds() {
		if (levelRect.contains(touchPoint.x, touchPoint.y)) {
			GAME_FINAL.Game_State = GAME_FINAL.LEVEL_SCREEN;
			game.setScreen(new Level_Screen(game, batcher, camera, assets,
					tManager, particle));

			GamePlay.motorSpeed = 0;
			SoundAssets.playClick();
			GAME_FINAL.isRunning = true;

		} else if (replayRect.contains(touchPoint.x, touchPoint.y)) {
			GAME_FINAL.Game_State = GAME_FINAL.PLAY_SCREEN;
			game.setScreen(new GamePlay(game, batcher, camera, assets,
					tManager, particle));
			GamePlay.motorSpeed = 0;
			SoundAssets.playClick();
			GAME_FINAL.isRunning = true;
			counter++;
			// Shows an interstitial on every second replay, that is, when the counter reaches 2,
			// 4, 6 and so on.
			if(counter%2==0)
				game.androGame.showOrLoadInterstital();
		}

		else if (rateUsRect.contains(touchPoint.x, touchPoint.y)) {
			game.androGame.rate();
			SoundAssets.playClick();

		}
	}

	private void setBounds() {
		// Each 4x4 area matches where render draws that button. The hit area stays full size even
		// while the drawn button is still scaled down.
		levelRect.set(GAME_FINAL.POS_X + 14, GAME_FINAL.POS_Y + 2, 4, 4);
		rateUsRect.set(GAME_FINAL.POS_X + 23, GAME_FINAL.POS_Y + 2, 4, 4);
		replayRect.set(GAME_FINAL.POS_X + 5, GAME_FINAL.POS_Y + 2, 4, 4);

	}

	@Override
	public void render(float delta) {

		GAME_FINAL.POS_X = camera.position.x - camera.viewportWidth / 2;
		GAME_FINAL.POS_Y = camera.position.y - camera.viewportHeight / 2;

		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		camera.update();

		batcher.setProjectionMatrix(camera.combined);

		assets.manager.update();
		// Only the second update result decides drawing. Until the manager reports all assets
		// loaded, the frame stays cleared.
		if (assets.manager.update()) {

			if (!assets.isGameAssetsInit())
				assets.initGameAssets();

			batcher.begin();
			
			batcher.draw(assets.gameOverBg, GAME_FINAL.POS_X,
					GAME_FINAL.POS_Y, 32, 20);
			// Drawn with origin (2,2), the button centre, so scaling by the tween value grows the
			// button from its middle.
			batcher.draw(assets.replayBtn, GAME_FINAL.POS_X + 5,
					GAME_FINAL.POS_Y + 2, 2, 2, 4, 4, particle.getX(),
					particle.getX(), 0);
			batcher.draw(assets.levelBtn, GAME_FINAL.POS_X + 14,
					GAME_FINAL.POS_Y + 2, 2, 2, 4, 4, particle.getX(),
					particle.getX(), 0);

			batcher.draw(assets.rateUsBtn, GAME_FINAL.POS_X + 23,
					GAME_FINAL.POS_Y + 2, 2, 2, 4, 4, particle.getX(),
					particle.getX(), 0);

			batcher.end();

		}

	}

	@Override
	public void dispose() {
		assets.dispose();
	}

}
