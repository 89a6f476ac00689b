/*
 * Loads the game's sound effects and music tracks into static fields and switches them according
 * to the flags in GAME_FINAL. The constructor must run once before any static method, because
 * every field is null until it does. Effects play only when isSound is set, and music only when
 * isMusic is set.
 */
package com.obreza.legacy;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

public class SoundAssets {
	public static Sound click;
	public static Sound complete;
	public static Sound explosion;
	public static Music gameMusic1;
	public static Music gameMusic2, bikeTouch;
	public static Music gameMusic3;

	public SoundAssets() {
		click = Gdx.audio.newSound(Gdx.files
				.internal("sounds/button.mp3"));
		explosion = Gdx.audio.newSound(Gdx.files
				.internal("sounds/explosion.mp3"));
		complete = Gdx.audio.newSound(Gdx.files
				.internal("sounds/Win.mp3"));
		bikeTouch = Gdx.audio.newMusic(Gdx.files
				.internal("sounds/bikeRun.wav"));
		
		gameMusic1 = Gdx.audio.newMusic(Gdx.files.internal("sounds/Menu.mp3"));
		gameMusic2 = Gdx.audio.newMusic(Gdx.files.internal("sounds/bike.wav"));
		gameMusic3 = Gdx.audio.newMusic(Gdx.files.internal("sounds/loss.mp3"));
	}

	public static void playClick() {
		if (GAME_FINAL.isSound)
			click.play();
	}

	public static void playExplo() {
		if (GAME_FINAL.isSound)
			explosion.play();
	}

	/**
	 * This engine loop is loaded as Music, so it follows isMusic rather than isSound.
	 */
	public static void playTouch() {
		if (GAME_FINAL.isMusic) {
			bikeTouch.play();
			bikeTouch.setLooping(true);
		}

	}

	public static void stopTouch() {
		bikeTouch.stop();
	}

	public static void playComplete() {
		if (GAME_FINAL.isSound)
			complete.play();
	}

	public static void dispose() {
		gameMusic1.dispose();
		gameMusic2.dispose();
		gameMusic3.dispose();
		bikeTouch.dispose();
		click.dispose();
		explosion.dispose();
		complete.dispose();
	}

	/**
	 * Chooses the track from the current screen and flags. In the play screen, the gameplay track
	 * plays when the game is not running and not paused. The menu track plays while paused or on
	 * other screens, and the loss track plays on game over.
	 */
	public static void playSound() {
		if (GAME_FINAL.isMusic) {
			if (GAME_FINAL.Game_State == GAME_FINAL.PLAY_SCREEN) {
				if (GAME_FINAL.isRunning == false&&!GAME_FINAL.isPause) {
					gameMusic2.play();
					gameMusic2.setLooping(true);
					bikeTouch.stop();
					gameMusic1.stop();
				}else if(!GAME_FINAL.isPause){
					gameMusic1.stop();
					gameMusic2.stop();
				}
				
				if(GAME_FINAL.isPause){
					gameMusic1.play();
					gameMusic2.stop();
					gameMusic3.stop();
					bikeTouch.stop();
				}
				
				// Inside the play screen, the loss track is stopped whichever branch ran.
				gameMusic3.stop();
				
			}
			
			else if(GAME_FINAL.Game_State == GAME_FINAL.Game_Over){
				gameMusic3.play();
				gameMusic1.stop();
				gameMusic2.stop();
				bikeTouch.stop();
				
			}
			else {
				gameMusic1.play();
				gameMusic2.stop();
				gameMusic3.stop();
				bikeTouch.stop();
			}
			
			
		}
		// With music switched off the block above is skipped, so this stops anything still
		// playing.
		if ((gameMusic1.isPlaying() || gameMusic2.isPlaying()||gameMusic3.isPlaying()||bikeTouch.isPlaying()) && !GAME_FINAL.isMusic) {
			gameMusic1.stop();
			gameMusic2.stop();
			gameMusic3.stop();
			bikeTouch.stop();
		}

	}

}
