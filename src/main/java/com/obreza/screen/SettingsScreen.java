/*
 * Shows the settings screen, where the music and sound rows slide in from opposite sides by
 * following a tween on the shared particle, and the on/off images reflect GameSettings. Each
 * update unprojects the touch, handles a tap, copies the tween position and rebuilds the hit
 * rectangles. render shows a loading image until the asset manager finishes, then sets up the game
 * assets once and draws the menu. Taps toggle music or sound, or switch to the help or main
 * screen.
 */
package com.obreza.screen;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Circ;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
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

public class SettingsScreen extends Screen {
	
	boolean isTween;
	TextureRegion sound,music;
	OrthographicCamera camera;
	Vector3 touchPoint;
	SpriteBatch batcher;
	Assets assets;
	TweenManager tManager;
	Particle particle;
	/**
	 * pos.x is the music row's x offset and pos.y the sound row's; the music row moves from -20
	 * and the sound row from 52, both ending at 8.
	 */
	Vector2 pos,stngPos;
	private Rectangle musicRect,soundRect,backRect,helpRect;
	
	public SettingsScreen(Game game,SpriteBatch batcher,OrthographicCamera camera, Assets assets,TweenManager tManager,
			Particle particle) {
		super(game);
		game.androGame.showAds(false);

		this.camera=camera;
		touchPoint=new Vector3();
		this.batcher=batcher;
		this.assets=assets;
		this.tManager=tManager;
		this.particle=particle;
		assets.update();
		// Cleared so render calls initGameAssets once, after loading completes.
		assets.isGameAssetsInit=false;
		pos=new Vector2(-20,52);
		stngPos=new Vector2(0,1);
		musicRect=new Rectangle();
		soundRect=new Rectangle();
		backRect=new Rectangle();
		helpRect=new Rectangle();
		particle.setX(-20f);
		particle.setY(52f);
		// Circ.OUT over 0.8 s moves both coordinates to 8, slowing toward the end.
		Tween.to(particle, TweenParticle.POSITION_XY, .8f).target(8, 8).ease(Circ.OUT).start(tManager);
	}
	
	@Override
	public void update(float deltaTime) {
		camera.update();
		camera.unproject(touchPoint.set(Gdx.input.getX(),Gdx.input.getY(),0));
		if(Gdx.input.justTouched())
			checkBounds();
		tweenUpdate();
		// Runs after checkBounds, so a tap is tested against the rectangles built on the previous
		// update.
		setBounds();
		// isKeyPressed stays true while the key is held, so the click plays on each such frame.
		if(Gdx.input.isKeyPressed(Input.Keys.BACK))
			SoundAssets.playClick();

	}

	private void checkBounds() {
		// setMusic and setSound take no argument; render reads the result back through
		// getMusicStatus and getSoundStatus.
		if(musicRect.contains(touchPoint.x, touchPoint.y)){
			GameSettings.setMusic();
			SoundAssets.playClick();
		}
		else if(soundRect.contains(touchPoint.x, touchPoint.y)){
			GameSettings.setSound();
			SoundAssets.playClick();
		}
		else if(helpRect.contains(touchPoint.x, touchPoint.y)){
			GAME_FINAL.Game_State=GAME_FINAL.HELP_SCREEN;
			// Records this screen as the previous state before switching to help.
			GAME_FINAL.Game_Prev_State=GAME_FINAL.SETTING_SCREEN;
			game.setScreen(new HelpScreen(game, batcher, camera, assets, tManager, particle));
			SoundAssets.playClick();
		}
		else if(backRect.contains(touchPoint.x, touchPoint.y)){
			GAME_FINAL.Game_State=GAME_FINAL.MAIN_SCREEN;
			game.setScreen(new MainScreen(game, batcher, camera, assets, tManager, particle));
			SoundAssets.playClick();
		}
			
	}
	private void setBounds() {
		// At rest the toggles are drawn at pos.x+10 and pos.y+10, which is 18, matching these x
		// offsets.
		musicRect.set(GAME_FINAL.POS_X+18f, GAME_FINAL.POS_Y+11, 5, 2);
		soundRect.set(GAME_FINAL.POS_X+18f, GAME_FINAL.POS_Y+6, 5, 2);
		helpRect.set(GAME_FINAL.POS_X+12f, GAME_FINAL.POS_Y+1, 8, 3);
		backRect.set(1f + GAME_FINAL.POS_X, 15f+ GAME_FINAL.POS_Y, 3, 3);
		
	
	}

	// Follows the slide-in tween until the options reach their resting position
	private void tweenUpdate() {
		// Only x is checked, so y stops being copied at the same time; once the tween lands x on
		// 8, pos stays fixed.
		if(pos.x<8)
		{
			pos.x=particle.getX();
			pos.y=particle.getY();
		}
	}

	@Override
	public void render(float deltaTime) {
		// POS_X/POS_Y become the bottom-left corner of the camera view, shared with other screens
		// through GAME_FINAL.
		GAME_FINAL.POS_X=camera.position.x-camera.viewportWidth/2;
		GAME_FINAL.POS_Y=camera.position.y-camera.viewportHeight/2;
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		if( GameSettings.getSoundStatus())
			sound=assets.soundOn;
		else 
			sound=assets.soundOff;
		if( GameSettings.getMusicStatus())
			music=assets.soundOn;
		else 
			music=assets.soundOff;
		camera.update();
		batcher.setProjectionMatrix(camera.combined);
		
		// While assets are still loading, only the loading image is drawn.
		if(!assets.manager.update()){
			batcher.begin();
			batcher.draw(assets.loadingScreen, GAME_FINAL.POS_X, GAME_FINAL.POS_Y, 32, 20);
			batcher.end();
			}
		
		if(assets.manager.update()){
			if(!assets.isGameAssetsInit())
			assets.initGameAssets();
			batcher.begin();
		 batcher.draw(assets.stngBg, GAME_FINAL.POS_X, GAME_FINAL.POS_Y, 32, 20);
			batcher.draw(assets.music, GAME_FINAL.POS_X+pos.x, GAME_FINAL.POS_Y+10f, 16, 4);
			batcher.draw(music, GAME_FINAL.POS_X+pos.x+10f, GAME_FINAL.POS_Y+11f, 5, 2);
			batcher.draw(assets.soundBtn, GAME_FINAL.POS_X+pos.y, GAME_FINAL.POS_Y+5, 16, 4);
			batcher.draw(sound, GAME_FINAL.POS_X+pos.y+10f, GAME_FINAL.POS_Y+6f, 5, 2);
			// The help button is scaled by pos.x/8 about its centre: -2.5 at the start of the
			// slide and 1 at rest.
			batcher.draw(assets.help, GAME_FINAL.POS_X+12f, GAME_FINAL.POS_Y+1, 4, 1.5f, 8, 3, pos.x/8, pos.x/8, 0);
			batcher.draw(assets.backBtn, 1f + GAME_FINAL.POS_X, 15f+ GAME_FINAL.POS_Y, 3, 3);
			batcher.end();
		
		}
	}

	@Override
	public void dispose() {
		// Disposes the Assets object passed into the constructor.
		assets.dispose();

	}

}
