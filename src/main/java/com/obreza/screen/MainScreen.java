/*
 * Runs the title menu: a play button and a settings button slide in from the right, and touching
 * them opens the world list or the settings screen. One shared particle drives both slides. The
 * constructor tweens its x from 50 to 21 for the play button; once that lands, tweenUpdate
 * restarts the particle and copies its y into the settings button's x. Hit rectangles are placed
 * only after the settings button reaches 24.5. The back key requests the platform confirmation
 * dialog, and isBack guards it so it is not requested on every frame the key is held.
 */
package com.obreza.screen;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Circ;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.obreza.base.Game;
import com.obreza.base.Particle;
import com.obreza.base.Screen;
import com.obreza.base.TweenParticle;
import com.obreza.legacy.Assets;
import com.obreza.legacy.GAME_FINAL;
import com.obreza.legacy.SoundAssets;
import com.obreza.setngs.GameSettings;

public class MainScreen extends Screen{

	OrthographicCamera camera;
	Vector3 touchPoint;
	SpriteBatch batcher;
	Assets assets;
	TweenManager tManager;
	Particle particle;

	boolean isTween;

	Vector2 playPos;
	Vector2 stngPos;

	private Rectangle playRect;
	private Rectangle setngRect;
	private Rectangle yesRect;
	private Rectangle noRect;
	private Rectangle moreAppsRect;

	float alpha;
	
	/**
	 * Set when the exit confirmation is requested; cleared by a touch on noRect or by render after
	 * its time check.
	 */
	boolean isBack = false;
	/**
	 * Pulse factor that render sweeps between about 0.6 and 1 in steps of 0.008 per frame.
	 */
	float scale = 1;
	boolean isScale;
	
	public MainScreen(Game game, SpriteBatch batcher,
			OrthographicCamera camera, Assets assets,
			TweenManager tManager, Particle particle) {
		super(game);
		
		game.androGame.showAds(true);
	
		this.camera = camera;
		this.touchPoint = new Vector3();
		this.batcher = batcher;
		this.assets = assets;
		this.assets.update();
		this.assets.isGameAssetsInit = false;
		this.tManager = tManager;
		this.particle = particle;
		// Start positions right of the menu slots; tweenUpdate moves the buttons to x 21 and 24.5.
		playPos = new Vector2(47, 5);
		stngPos = new Vector2(50, 1);
		playRect = new Rectangle();
		setngRect = new Rectangle();
		yesRect = new Rectangle();
		noRect = new Rectangle();
		moreAppsRect = new Rectangle();
		

		particle.setX(50);
		particle.setY(40);
		// The tween ends exactly on x 21, which tweenUpdate tests with ==.
		Tween.to(particle, TweenParticle.POSITION_XY, 0.8f).target(21, 50f).ease(Circ.OUT).start(tManager);
		GAME_FINAL.BIKE = GameSettings.getCharState();
	}

	@Override
	public void update(float time) {
		camera.update();

		camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
		if (Gdx.input.justTouched()) {
			checkBounds();
		}
		tweenUpdate();
		// The exact comparison works because the tween finishes on its target value. Until then,
		// the hit rectangles stay zero-sized at the origin, so the buttons do not respond where
		// they are drawn while sliding.
		if (stngPos.x == 24.5f) {
			setBounds();
		}
		
		if(Gdx.input.isKeyPressed(Keys.BACK) && !isBack) {		
		
			dialogTime = time;
			isBack = true;
			game.androGame.showDialogConfimation();
			game.androGame.adHandler();
		}
		
	}
	
	private void checkBounds() {		
		
		if (playRect.contains(touchPoint.x, touchPoint.y)) {
			GAME_FINAL.Game_State = GAME_FINAL.WORLD_SCREEN;
			this.game.setScreen(new World_Screen(game, batcher, camera, assets,
					tManager, particle));
			SoundAssets.playClick();

		} else if (setngRect.contains(touchPoint.x, touchPoint.y)) {
			GAME_FINAL.Game_State = GAME_FINAL.SETTING_SCREEN;
			this.game.setScreen(new SettingsScreen(game, batcher, camera, assets,
					tManager, particle));
			SoundAssets.playClick();
		}  else if(yesRect.contains(touchPoint.x, touchPoint.y)) {
			// Ends the JVM process immediately.
			System.exit(0);
		}else if(noRect.contains(touchPoint.x, touchPoint.y)) {			
			isBack = false;
			// Resets the fade so drawDialog starts again from transparent.
			alpha = 0;
			SoundAssets.playClick();
		}
	}

	private void setBounds() {
		playRect.set(GAME_FINAL.POS_X + playPos.x, GAME_FINAL.POS_Y
				+ playPos.y, 10, 4.3f);
		
		setngRect.set(GAME_FINAL.POS_X + stngPos.x, GAME_FINAL.POS_Y
				+ stngPos.y, 3.5f, 3.5f);
		
		moreAppsRect.set(GAME_FINAL.POS_X + 11, GAME_FINAL.POS_Y + 1, 8, 8);
	}

	private void tweenUpdate() {
		// Fires when the play button has landed and the settings button is still at its start x of
		// 50.
		if (playPos.x == 21 && stngPos.x == 50) {
			isTween = true;
			System.out.println(stngPos.x);
		}
		if (playPos.x > 21) {
			// Play button x copies the particle x while it is still right of 21.
			playPos.x = particle.getX();
		} else if (stngPos.x > 24.5f && playPos.x == 21) {
			// Settings button x follows the particle's y, which the restarted tween moves from 40
			// down to 24.5.
			stngPos.x = particle.getY();
		}
		if (isTween) {
			// Resetting the particle to (50, 40) gives the second tween a fixed start regardless
			// of where the first one ended.
			particle.setX(50);
			particle.setY(40);
			Tween.to(particle, TweenParticle.POSITION_XY, 0.7f).target(24.5f, 24.5f).ease(Circ.OUT)
					.start(tManager);
			isTween = false;
		}
	}
	
	
	float dialogTime=0;
	@Override
	public void render(float time) {
		GAME_FINAL.POS_X = camera.position.x - camera.viewportWidth / 2;
		GAME_FINAL.POS_Y = camera.position.y - camera.viewportHeight / 2;
		
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		
		// Ping-pong: starting at 1 with isScale false, the first frame raises scale to 1.008 and
		// flips to shrinking. It then falls 0.008 per frame to 0.6, about 50 frames, and climbs
		// back.
		if(isScale) {
			scale-=0.008f;
			if(scale<=0.6) {
				isScale = false;
			}
		}else {
			scale+=0.008;
			if(scale>=1) {
				isScale = true;
			}
		}
		
		batcher.setProjectionMatrix(camera.combined);
		// Each manager.update() call advances loading; the loading image shows until loading
		// completes.
		if (!assets.manager.update()) {
			batcher.begin();
			batcher.draw(assets.loadingScreen, GAME_FINAL.POS_X, GAME_FINAL.POS_Y, 32, 20);
			batcher.end();
		}
		if (assets.manager.update()) {

			if (!assets.isGameAssetsInit()) {				
				assets.initGameAssets();
			}

			batcher.begin();
			// Resets the tint to opaque white because drawDialog leaves its fade alpha set on the
			// batch.
			batcher.setColor(1, 1, 1, 1);
			batcher.draw(assets.mainBg, GAME_FINAL.POS_X, GAME_FINAL.POS_Y, 32, 20);
			batcher.draw(assets.playBtn, GAME_FINAL.POS_X + playPos.x, GAME_FINAL.POS_Y + playPos.y, 10, 4.3f);
			batcher.draw(assets.stngBtn, GAME_FINAL.POS_X + stngPos.x, GAME_FINAL.POS_Y + stngPos.y, 3.5f, 3.5f);
			batcher.end();
			
			if(isBack && (time - dialogTime) > 1) {
				isBack = false;
			}
			else {
				// Outside the time check, the dialog hit areas are collapsed to zero size at the
				// origin.
				yesRect.set(0,0,0,0);
				noRect.set(0,0,0,0);
			}
		

		}
	}

	private void drawDialog() {
		// Fades in by 0.02 per call, reaching full opacity after 50 calls, clamped at 1.
		if(alpha<1) {
			alpha +=0.02f;
		}
		if(alpha>=1) {
			alpha = 1;
		}
		
		batcher.setColor(1, 1, 1, alpha);
		batcher.begin();		
		batcher.draw(assets.dialog, GAME_FINAL.POS_X + 7, GAME_FINAL.POS_Y + 3, 18, 14);
		batcher.draw(assets.diaText, GAME_FINAL.POS_X + 8, GAME_FINAL.POS_Y + 11, 16, 3);
		// The yes and no buttons sit just above the dialog's lower edge, 10.5 units apart.
		batcher.draw(assets.yes, GAME_FINAL.POS_X+ 9, GAME_FINAL.POS_Y +3.2f, 3, 2);
		batcher.draw(assets.no, GAME_FINAL.POS_X+ 19.5f, GAME_FINAL.POS_Y +3.2f, 3, 2);
		batcher.end();
	}
	
	@Override
	public void dispose() {
		// The Assets instance is handed from screen to screen, so disposing it here releases what
		// the other screens draw with.
		assets.dispose();
	}
}
