/*
 * Draws the level-complete panel (background, level title, the race time and best time as digit
 * sprites, up to three stars and three buttons) and a pause overlay, all placed in camera world
 * units offset by GAME_FINAL.POS_X/POS_Y so they follow the camera. checkTime must run before
 * drawing so collectedStar holds the earned stars, and checkBounds turns a tap on a panel button
 * into a screen change. drawBikeDialog wraps both, first showing a bike sprite and select button
 * when the chosen bike is beyond the unlocked one.
 */
package com.obreza.screen;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Linear;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.obreza.base.Game;
import com.obreza.base.Particle;
import com.obreza.base.TweenParticle;
import com.obreza.legacy.Assets;
import com.obreza.legacy.GAME_FINAL;
import com.obreza.legacy.SoundAssets;
import com.obreza.setngs.GameSettings;

public class Render {
	/**
	 * Set to true by checkBounds whenever any of the three panel buttons is tapped.
	 */
	public boolean next;
	
	Game game;
	SpriteBatch batcher;
	OrthographicCamera camera;
	
	Assets assets;
	TextureRegion star1,star2,star3;
	TweenManager tManager;
	Particle particle;
	Vector3 touchPoint;
	
	/**
	 * collectedStar is 0 to 3, written only by checkTime; digit keeps the glyph index of the last
	 * character drawn.
	 */
	int collectedStar=0,digit,digitCount;
	String bestTimeStr;
	/**
	 * scale grows by 0.01 per drawBikeDialog call, so from 0 it reaches 1 after about 100 frames.
	 */
	float raceTime,scale;
	Rectangle levelRect,replayRect,nextRect,rect;
	Vector2 playPos,stngPos;
	boolean isTween;
	
	public Render(SpriteBatch batcher,OrthographicCamera camera, Assets assets,TweenManager tManager,Particle particle,Game game)
	{
		
		this.game=game;
		this.camera=camera;
		touchPoint=new Vector3();
		
		this.batcher=batcher;
		this.assets=assets;
		this.tManager=tManager;
		this.particle=particle;
		
		particle.setX(0f);
		particle.setY(40f);
		
		// The XY tween moves the particle from (0,40) to (1,50) over 1.5s; pauseScreen reads getX
		// as the button scale, growing 0 to 1.
		Tween.to(particle, TweenParticle.POSITION_XY, 1.5f).target(1f, 50f).ease(Linear.INOUT).start(tManager);
		
		levelRect=new Rectangle();
		replayRect=new Rectangle();
		nextRect=new Rectangle();
		rect=new Rectangle();
		
		// Level numbers start at 1 while stored times are indexed from 0, hence LevelNo-1; the
		// string is captured once here.
		bestTimeStr=String.valueOf( GameSettings.getLevelTime(GAME_FINAL.LevelNo-1));
	}
	public void render()
	{
		drawCompleteScreen();
		
		
	}
	public void drawBikeDialog(int selectedBike){
		if(scale<1)
			scale+=.01f;
		
		// Example: with getCharacter() at 1, selectedBike 3 exceeds 2, so bikeChar[2] and the
		// select button are shown instead of going straight to the panel.
		if(selectedBike>GameSettings.getCharacter()+1){
			// Origin (4, 4.5) is the centre of the 8 by 9 sprite, so scaling grows it from the
			// middle.
			batcher.draw(assets.bikeChar[GameSettings.getCharacter()+1],11+GAME_FINAL.POS_X, 7+GAME_FINAL.POS_Y,4,4.5f, 8, 9, scale, scale, 0);
			batcher.draw(assets.select,13.5f+GAME_FINAL.POS_X, 6.5f+GAME_FINAL.POS_Y,2f,2.5f, 4, 1.5f, scale, scale, 0);
			// The hit area uses the unscaled size, so a tap counts on the full button even while
			// it is still growing.
			rect.set(13.5f+GAME_FINAL.POS_X, 6.5f+GAME_FINAL.POS_Y, 4, 1.5f);
			if(Gdx.input.justTouched()){
				
				camera.update();
				// Unprojecting turns screen pixels, with y pointing down, into the same world
				// units as rect.
				camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
				
				
				
				GameSettings.setCharacter(selectedBike-1);
				if(rect.contains(touchPoint.x, touchPoint.y))
				{
					
					GamePlay.motorSpeed=0;
					GameSettings.setCharState(selectedBike-1);
					GAME_FINAL.BIKE=selectedBike-1;
					render();
					checkBounds();
				}
				
			
			}
		}else{
			render();
			checkBounds();
		}
	}
	private void drawCompleteScreen() {
		
		batcher.draw(assets.completeBg, 6f +GAME_FINAL.POS_X, 1f + GAME_FINAL.POS_Y, 20f, 18f);
		// Maps the level to one of six title textures: level 7 gives 7%6-1 = 0, while level 6
		// gives -1 and is wrapped to 5.
		int n=GAME_FINAL.LevelNo%6-1;
		if(n<0)
			n=5;
		batcher.draw(assets.levelsTxt[n], 6f+GAME_FINAL.POS_X, 15.5f +  GAME_FINAL.POS_Y, 20f, 2.5f);
		batcher.draw(assets.urTime, 6f +GAME_FINAL.POS_X, 8f+ GAME_FINAL.POS_Y, 20f, assets.urTime.getRegionHeight()/camera.viewportHeight);
		batcher.draw(assets.BstTime, 6f +GAME_FINAL.POS_X, 6f+ GAME_FINAL.POS_Y, 20f, assets.BstTime.getRegionHeight()/camera.viewportHeight);
		setStarOfLevels();
		batcher.draw(assets.replayBtn, 9.5f+GAME_FINAL.POS_X, 2f +  GAME_FINAL.POS_Y, 3f, 3f);
		batcher.draw(assets.levelBtn, 14.5f+GAME_FINAL.POS_X, 2f +  GAME_FINAL.POS_Y, 3f, 3f);
		batcher.draw(assets.nextBtn, 19.5f+GAME_FINAL.POS_X, 2f +  GAME_FINAL.POS_Y, 3f, 3f);
		//printing time
		
		String s=String.valueOf(raceTime);
		// At most five characters are drawn: "12.345" shows as "12.34", while "3.5" draws all
		// three.
		if(s.length()<5)
			digitCount=s.length();
		else
			digitCount=5;
		for(int i=0;i<digitCount;i++)
		{
			// The decimal point uses glyph 10, the entry after the ten digits.
			if(s.charAt(i)=='.')
			{
				batcher.draw(assets.num[10], 16.5f+GAME_FINAL.POS_X+assets.num[digit].getRegionWidth()/camera.viewportWidth *i, GAME_FINAL.POS_Y+8f, assets.num[10].getRegionWidth()/camera.viewportWidth, assets.BstTime.getRegionHeight()/camera.viewportHeight);
				digit=10;
			}
			else
			{
			 // Subtracting '0' turns the character into a glyph index from 0 to 9.
			 digit = s.charAt(i)-'0';
			batcher.draw(assets.num[digit],  16.5f+GAME_FINAL.POS_X+assets.num[digit].getRegionWidth()/camera.viewportWidth *i, GAME_FINAL.POS_Y+8f, assets.num[digit].getRegionWidth()/camera.viewportWidth, assets.BstTime.getRegionHeight()/camera.viewportHeight);
			digit = s.charAt(i)-'0';
			}
		}
	
		if(bestTimeStr.length()<5)
			digitCount=bestTimeStr.length();
		else
			digitCount=5;
		for(int i=0;i<digitCount;i++)
		{
			if(bestTimeStr.charAt(i)=='.')
			{
				batcher.draw(assets.num[10], 16.5f+GAME_FINAL.POS_X+assets.num[digit].getRegionWidth()/camera.viewportWidth *i, GAME_FINAL.POS_Y+6f, assets.num[10].getRegionWidth()/camera.viewportWidth, assets.BstTime.getRegionHeight()/camera.viewportHeight);
				digit=10;
			}
			else
			{
			 digit = bestTimeStr.charAt(i)-'0';
			batcher.draw(assets.num[digit],  16.5f+GAME_FINAL.POS_X+assets.num[digit].getRegionWidth()/camera.viewportWidth *i, GAME_FINAL.POS_Y+6f, assets.num[digit].getRegionWidth()/camera.viewportWidth, assets.BstTime.getRegionHeight()/camera.viewportHeight);
			digit = bestTimeStr.charAt(i)-'0';
			}
		}
	
		
	
	}
	//Awards stars by comparing the time with the level's best time
	public void checkTime(float time)
	{
		// Only a time at or under the stored time earns three stars and replaces it; example with
		// a stored 20.0: 19.5 gives 3, 21.5 gives 2, 23.9 gives 1 and 24.5 gives 0.
		if(time<=GameSettings.getLevelTime(GAME_FINAL.LevelNo-1))
		{
			collectedStar=3;
			GameSettings.setStar(GAME_FINAL.LevelNo-1, 3);
			GameSettings.setLevelTime(GAME_FINAL.LevelNo-1, time);
		}
		else if(time<=(GameSettings.getLevelTime(GAME_FINAL.LevelNo-1)+2))
		{
			GameSettings.setStar(GAME_FINAL.LevelNo-1, 2);
			collectedStar=2;
		}
		else if(time<=(GameSettings.getLevelTime(GAME_FINAL.LevelNo-1)+4))
		{
			GameSettings.setStar(GAME_FINAL.LevelNo-1, 1);
			collectedStar=1;
		}
		else 
		{
			GameSettings.setStar(GAME_FINAL.LevelNo-1, 0);
			collectedStar=0;
		}
		
	}
	private void setStarOfLevels() {
		
		
			// Each slot takes the filled texture if its position is within collectedStar; any
			// value outside 0 to 3 keeps the textures chosen last time.
			if(collectedStar==0)
			{
				star1=assets.blankStar;
				star2=assets.blankStar;
				star3=assets.blankStar;
			}
			else if(collectedStar==1)
			{
				star1=assets.fillStar;
				star2=assets.blankStar;
				star3=assets.blankStar;
			}
			else if(collectedStar==2)
			{
				star1=assets.fillStar;
				star2=assets.fillStar;
				star3=assets.blankStar;
			}
			else if(collectedStar==3)
			{
				star1=assets.fillStar;
				star2=assets.fillStar;
				star3=assets.fillStar;
			}
			
			batcher.draw(star1, 9f+GAME_FINAL.POS_X, GAME_FINAL.POS_Y+10f, 3.5f, 3.5f);
			batcher.draw(star2, 14f+GAME_FINAL.POS_X, GAME_FINAL.POS_Y+10f, 3.5f, 3.5f);
			batcher.draw(star3, 19f+GAME_FINAL.POS_X, GAME_FINAL.POS_Y+10f, 3.5f, 3.5f);
			
		
	}

	public void pauseScreen()
	{

		batcher.draw(assets.pauseBg, 0+GAME_FINAL.POS_X, GAME_FINAL.POS_Y, 32f, 20f);
		// Origin (2,2) is the centre of each 4 by 4 button, so the tweened scale grows them in
		// place.
		batcher.draw(assets.replayBtn, 5f+GAME_FINAL.POS_X, 2f +  GAME_FINAL.POS_Y,2f,2f, 4, 4, particle.getX(), particle.getX(), 0);
		batcher.draw(assets.levelBtn, 14f+GAME_FINAL.POS_X, 2f +  GAME_FINAL.POS_Y, 2f, 2f, 4, 4, particle.getX(), particle.getX(), 0);
		batcher.draw(assets.playAgain, 23f+GAME_FINAL.POS_X, 2f +  GAME_FINAL.POS_Y,2f,2f, 4, 4, particle.getX(), particle.getX(), 0);
	}
public void checkBounds() {
	// The rectangles are rebuilt on every call from POS_X/POS_Y so they line up with the buttons
	// drawn in drawCompleteScreen.
	replayRect.set(9.5f+GAME_FINAL.POS_X, 2f +  GAME_FINAL.POS_Y, 3f, 3f);
	nextRect.set(19.5f+GAME_FINAL.POS_X, 2f +  GAME_FINAL.POS_Y, 3f, 3f);
	levelRect.set(14.5f+GAME_FINAL.POS_X, 2f +  GAME_FINAL.POS_Y, 3f, 3f);
	if(Gdx.input.justTouched()){
		camera.update();
		camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
		
		// The else-if chain handles one button per tap; each branch plays a click, stops the touch
		// sound and sets isRunning.
		if(levelRect.contains(touchPoint.x, touchPoint.y)){
			next=true;
			
			// Stores LevelNo+1 as the saved level while GAME_FINAL.LevelNo itself stays unchanged.
			GameSettings.setLevelNo(GAME_FINAL.LevelNo+1);
			GAME_FINAL.Game_State=GAME_FINAL.LEVEL_SCREEN;
			game.setScreen(new Level_Screen(game, batcher, camera, assets, tManager, particle));
			SoundAssets.playClick();
			SoundAssets.stopTouch();
			GAME_FINAL.isRunning=true;
		}
		else if(replayRect.contains(touchPoint.x,touchPoint.y)){
			next=true;
		
			GameSettings.setLevelNo(GAME_FINAL.LevelNo+1);
			GAME_FINAL.Game_State=GAME_FINAL.PLAY_SCREEN;
			game.setScreen(new GamePlay(game, batcher, camera, assets, tManager, particle));
			SoundAssets.playClick();
			GamePlay.motorSpeed=0;
			SoundAssets.stopTouch();
			GAME_FINAL.isRunning=true;
		}
	else if(nextRect.contains(touchPoint.x, touchPoint.y))
		{
			next=true;
			GamePlay.motorSpeed=0;
			// The level counter advances first, so the world check below sees the new level.
			GAME_FINAL.LevelNo++;
			GameSettings.setLevelNo(GAME_FINAL.LevelNo);
			SoundAssets.playClick();
			SoundAssets.stopTouch();
			GAME_FINAL.isRunning=true;
			
				// A level with remainder 1 after dividing by 6 starts a new six-level world; for
				// example going from 6 to 7 opens Level_Screen and raises WorldNo, which stops at
				// 4.
				if(GAME_FINAL.LevelNo%6==1){
					GAME_FINAL.Game_State=GAME_FINAL.LEVEL_SCREEN;
					if(GAME_FINAL.WorldNo<4)
						GAME_FINAL.WorldNo ++;
					game.setScreen(new Level_Screen(game, batcher, camera, assets, tManager, particle));
				}
				else{
					
				GAME_FINAL.Game_State=GAME_FINAL.PLAY_SCREEN;
				game.setScreen(new GamePlay(game, batcher, camera, assets, tManager, particle));
				GamePlay.motorSpeed=0;
				}
			
		}
	}
}
}
