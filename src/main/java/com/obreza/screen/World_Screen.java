/*
 * Shows a horizontally scrolling menu of five worlds that can be switched to a five-bike picker,
 * and sends the player to the level screen, the main screen or a bike choice. The constructor sums
 * each world's stars and works out how many worlds are open. It also routes input through a
 * gesture detector and then this class. update scrolls and clamps the camera from the pan and
 * fling state that the gesture callbacks set, and rebuilds hit rectangles from
 * GAME_FINAL.POS_X/POS_Y, which render derives from the camera. A release is treated as a
 * selection only when the finger moved less than one unit since touch down.
 */
package com.obreza.screen;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Circ;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.input.GestureDetector;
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

public class World_Screen extends Screen implements GestureDetector.GestureListener, InputProcessor {
	OrthographicCamera camera;
	Vector3 touchPoint;
	SpriteBatch batcher;
	Assets assets;
	TweenManager tManager;
	Particle particle;
	Vector2 stngPos, playPos;
	/**
	 * Switches both drawing and touch handling between the world list (false) and the bike picker
	 * (true).
	 */
	boolean isStoreScreen = false;

	/**
	 * camPos is the camera x at the start of a gesture, and scrolling stops 14 units either side
	 * of it. velX is the scaled fling speed and factor is the last pan deltaX.
	 */
	float camPos, delta, velX, factor;
	boolean isPan, isTween;
	int unlockedWorlds=1;
	boolean isFling = false;

	/**
	 * Static, so every instance shares the last press and release points in world units.
	 */
	static Vector3 downTouch = new Vector3();
	static Vector3 upTouch = new Vector3();


	private Rectangle backRect, storeRect,scaleRect;
	Rectangle[] worldRect;
	Rectangle[] bikeRect;
	float[] scaleFactor;

	public World_Screen(Game game, SpriteBatch batcher,
			OrthographicCamera camera, Assets assets, TweenManager tManager,
			Particle particle) {
		super(game);
		
		game.androGame.showAds(true);
		this.camera = camera;
		camera.position.set(16, 10, 0);
		touchPoint = new Vector3();
		this.batcher = batcher;
		this.assets = assets;
		this.tManager = tManager;
		this.particle = particle;

		assets.update();
		assets.isGameAssetsInit = false;

		backRect = new Rectangle();
		storeRect = new Rectangle();
		scaleRect = new Rectangle();
		worldRect = new Rectangle[5];
		bikeRect = new Rectangle[5];
		scaleFactor = new float[5];
		
		for (int i = 0; i <5; i++)
			bikeRect[i] = new Rectangle(0, 0, 0, 0);

		for (int i = 0; i <5; i++){
			worldRect[i] = new Rectangle(0, 0, 0, 0);
			scaleFactor[i]=0.6f;
		}

		/* GESTURE INPUT HANDLING */
		InputMultiplexer multiplexer = new InputMultiplexer();
		// Every handler here returns false, so each event also reaches this class after the
		// detector.
		multiplexer.addProcessor(new GestureDetector(this));
		multiplexer.addProcessor(this);

		Gdx.input.setInputProcessor(multiplexer);
		
		


		particle.setX(50);
		particle.setY(40);
		// Slides the particle from (50, 40) to (21, 50) over 0.8 seconds, decelerating at the end.
		Tween.to(particle, TweenParticle.POSITION_XY, 0.8f).target(21, 50).ease(Circ.OUT).start(tManager);
		
		// total stars per world, six levels each
		GAME_FINAL.stars= new int[5];
		// Levels 0–5 count toward world 0, 6–11 toward world 1, and so on through 18–23. stars[4]
		// stays 0.
		for (int i = 0; i < 6; i++) {
			GAME_FINAL.stars[0] += GameSettings.getStar(i);
			GAME_FINAL.stars[1] += GameSettings.getStar(i + 6);
			GAME_FINAL.stars[2] += GameSettings.getStar(i + 12);
			GAME_FINAL.stars[3] += GameSettings.getStar(i + 18);
		}
		
		// Integer division maps six levels to each world: level 6 gives 5/6+1 = 1 and level 7
		// gives 6/6+1 = 2.
		GameSettings.setWorldNo((GameSettings.getLevelNo()-1)/6+1);
		unlockedWorlds=GameSettings.getWorldNo();
	}

	@Override
	public void update(float delta) {
		// UNLOCKED_CHAR is a count of bikes, so a stored character of 2 unlocks bikes 0 to 2.
		GAME_FINAL.UNLOCKED_CHAR=GameSettings.getCharacter()+1;
		GAME_FINAL.BIKE = GameSettings.getCharState();
		updateBike();
		if (Gdx.input.isKeyPressed(Keys.BACK)) {
			GAME_FINAL.Game_State = GAME_FINAL.MAIN_SCREEN;
			game.setScreen(new MainScreen(game, batcher, camera, assets, tManager,
					particle));
		}
		this.delta = delta;
		/*---------------Gestures For Camera--------------*/
		if (camera.position.x < 16)
			camera.position.x = 16;
		else if (camera.position.x > 70)
			camera.position.x = 70;

		// While panning, the camera creeps 0.3 units per update against the drag direction: a
		// positive deltaX moves it left. It stops 14 units from camPos.
		if (isPan) {
			if (factor > 0) {
				if (camera.position.x > camPos - 14) {
					camera.position.x -= 0.3f;
				}
			} else {
				if (camera.position.x < camPos + 14) {
					camera.position.x += 0.3f;
				}
			}
		} else if (isFling) {
			// The speed decays toward zero by 0.01 each update, so a velX of 1.0 (a 1500 px/s
			// fling) lasts about 100 updates.
			if (velX > 0) {
				velX -= 0.01f;
			} else {
				velX += 0.01f;
			}
			if (Math.abs(velX) < 0.01f) {
				velX = 0f;
				isFling = false;
			}

			// The camera moves 0.7 units per update only while |velX| exceeds 0.08, opposite to
			// the fling direction, and stays within 14 units of camPos.
			if (velX < -0.08) {
				if (camera.position.x < camPos + 14)
					camera.position.x += 0.7f;
			} else if (velX > 0.08) {
				if (camera.position.x > camPos - 14)
					camera.position.x -= 0.7f;
			}

			if (camera.position.x < 16)
				camera.position.x = 16;
			else if (camera.position.x > 70)
				camera.position.x = 70;
		}
		camera.update();
		// touchPoint is refreshed every update so that checkBounds and setBounds compare against
		// the current pointer in world units.
		camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
		if (Gdx.input.justTouched())
			checkBounds();
		setBounds();
	}
	
	private void setBounds() {
		// A 2×2 square fixed 15 units into the view. Whichever world card it overlaps grows, which
		// marks it as the centred, selectable one.
		scaleRect.set(GAME_FINAL.POS_X+15,GAME_FINAL.POS_Y+9,2,2);
		backRect.set(GAME_FINAL.POS_X+1,GAME_FINAL.POS_Y+15,3,3);
		storeRect.set(GAME_FINAL.POS_X+28,GAME_FINAL.POS_Y+15,3,3);
		for (int i = 0; i <5; i++)
			bikeRect[i].set(i*15+3,GAME_FINAL.POS_Y+1,12,15);
		for (int i = 0; i <5; i++){
			// Cards are 15 units apart: world 0 spans x 3–16 and world 1 spans x 18–31.
			worldRect[i].set(i*15+3,GAME_FINAL.POS_Y+1,13,13);
			if(scaleRect.overlaps(worldRect[i])){
				// The scale rises 0.1 per update toward its cap and falls back to 0.6 when the
				// card leaves the centre. So a card needs several updates under the square before
				// it reaches 1 and becomes tappable.
				if(scaleFactor[i]<1.1f)
				scaleFactor[i]+=0.1f;
			}else{
				if(scaleFactor[i]>0.6f)
				scaleFactor[i]-=0.1f;
			}
		}
	}

	private void checkBounds() {
		if (backRect.contains(touchPoint.x,touchPoint.y)) {
			// In the bike picker the back button only returns to the world list instead of leaving
			// the screen.
			if(!isStoreScreen){
			GAME_FINAL.Game_State = GAME_FINAL.MAIN_SCREEN;
			SoundAssets.playClick();
			game.setScreen(new MainScreen(game, batcher, camera, assets, tManager,
					particle));	
			game.androGame.showOrLoadInterstital();
			}else{
				isStoreScreen = false;
			}

		} else if (storeRect.contains(touchPoint.x, touchPoint.y)) {
				isStoreScreen = true;
				SoundAssets.playClick();
			}
	}

	

	@Override
	public void render(float delta) {
		GAME_FINAL.POS_X = camera.position.x - camera.viewportWidth / 2;
		GAME_FINAL.POS_Y = camera.position.y - camera.viewportHeight / 2;

		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		batcher.setProjectionMatrix(camera.combined);
		// While the asset manager is still loading, only the loading image is drawn. Game assets
		// are set up once loading finishes and the flag is false, which the constructor cleared.
		if (!assets.manager.update()) {
			batcher.begin();
			batcher.draw(assets.loadingScreen, GAME_FINAL.POS_X, GAME_FINAL.POS_Y,
					40 * .8f, 25 * .8f);
			batcher.end();
		}
		if (assets.manager.update()) {
			if (!assets.isGameAssetsInit())
				assets.initGameAssets();
			
			batcher.begin();
			batcher.draw(assets.mainBg, GAME_FINAL.POS_X, GAME_FINAL.POS_Y, 40, 20);

			
			batcher.draw(assets.bikeTxt, GAME_FINAL.POS_X+8, GAME_FINAL.POS_Y+15, 16, 5);
			if(!isStoreScreen){
				for (int i = 0; i < 5; i++) {
					batcher.draw(assets.world[i], i*15+3, GAME_FINAL.POS_Y+1,7,6.5f, 14, 13, scaleFactor[i], scaleFactor[i], 0);
					// Star totals are shown only on grown cards of the first four worlds.
					if(scaleFactor[i]>=1  && i<4){
					batcher.draw(assets.smallStar, i*15+13, GAME_FINAL.POS_Y+11, -0.5f, -0.5f, 1, 1, scaleFactor[i], scaleFactor[i], 0);
					batcher.draw(assets.num[10], i*15+11.5f, GAME_FINAL.POS_Y+11, 1.5f, 1);
					String s = String.valueOf(GAME_FINAL.stars[i]);
					if (s.length() == 1) {
						for (int k = 0; k < s.length(); k++) {
							// Subtracting 48 turns a digit character '0'–'9' into an index into
							// num. Each digit is drawn regionWidth/viewportWidth units wide.
							batcher.draw(assets.num[s.charAt(k) - 48], i*15+11, GAME_FINAL.POS_Y+11,
									assets.num[s.charAt(k) - 48].getRegionWidth() / camera.viewportWidth, 1);
						}

					} else {
						// Numbers with several digits start half a unit further left and advance
						// by each digit's width.
						for (int k = 0; k < s.length(); k++) {
							batcher.draw(assets.num[s.charAt(k) - 48], i*15+10.5f + k
									* (assets.num[s.charAt(k) - 48].getRegionWidth() / camera.viewportWidth),GAME_FINAL. POS_Y+11,
									assets.num[s.charAt(k) - 48].getRegionWidth() / camera.viewportWidth, 1);
						}
					}
					}
				
				}
				batcher.draw(assets.buyBtn, GAME_FINAL.POS_X+27, GAME_FINAL.POS_Y+15,3.5f,3);
			}else{
				
				for (int i = 0; i < 5; i++) {
					batcher.draw(assets.bikeChar[i], i*15+3, GAME_FINAL.POS_Y+1,6.5f,6.5f, 12, 15, 1,1, 0);
					
				}
				
				// Bikes from index UNLOCKED_CHAR upward get a lock overlay. Every unlocked bike
				// except the current one gets a select label.
				for (int i = GAME_FINAL.UNLOCKED_CHAR; i < 5; i++) {
					batcher.draw(assets.lockBike, 4.5f + i *15, GAME_FINAL.POS_Y + 4.5f, 6.5f, 6.5f, 10, 8, 1, 1, 0);
					batcher.draw(assets.locked, 7f+i*15, GAME_FINAL.POS_Y+0.5f, 5, 2);
				}
				for (int i = 0; i < GAME_FINAL.UNLOCKED_CHAR; i++) {
					if (GAME_FINAL.BIKE != i){
						batcher.draw(assets.select,7f+i*15, GAME_FINAL.POS_Y+0.5f, 5, 2);
					}
				}
		
				
			}
			batcher.draw(assets.backBtn, GAME_FINAL.POS_X+1, GAME_FINAL.POS_Y+15, 3,3);						
					batcher.end();
				}
				
	}

	@Override
	public void dispose() {
		// Release object memory
		assets.dispose();
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		camera.unproject(downTouch.set(Gdx.input.getX(), Gdx.input.getY(), 0));
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		// Ending a touch stops pan scrolling. Fling scrolling continues until velX decays.
		isPan = false;
		camera.unproject(upTouch.set(Gdx.input.getX(), Gdx.input.getY(), 0));
		// Selection is handled only on the world screen, and only on release.
		if (GAME_FINAL.Game_State == GAME_FINAL.WORLD_SCREEN) {
			if(!isStoreScreen)
			checkWorldsBounds();
			else
			checkBikeBounds();
		}
		return false;
	}

	private void checkBikeBounds() {
		camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
		// A horizontal movement under one world unit between press and release counts as a tap
		// rather than a drag.
		if (Math.abs(downTouch.x - upTouch.x) < 1) {
			for (int i = 0; i <5; i++) {
			if(bikeRect[i].contains(touchPoint.x, touchPoint.y)){
				SoundAssets.playClick();
					// Unlocked bikes become the current one. For locked ones the toast shows
					// (i-1)*12 stars, for example 24 for bike 3.
					if (i < GAME_FINAL.UNLOCKED_CHAR) {
						GameSettings.setCharState(i);
					} else {
						game.androGame.ShowToast(" Need "+((i-1)*12)+" Stars Total ", 1000);
					}
				}
				
			}
		}
		}
	
	private void checkWorldsBounds() {
		camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
		if (Math.abs(downTouch.x - upTouch.x) < 1) {
			// Only the first four worlds can be chosen, and only once their card has grown to
			// scale 1 or more.
			for (int i = 0; i <4; i++) {
			if(scaleFactor[i]>=1 && worldRect[i].contains(touchPoint.x, touchPoint.y)){
				SoundAssets.playClick();
				// With unlockedWorlds of 2, worlds 0 and 1 open and world 2 shows the toast.
				if(i>=unlockedWorlds){
					game.androGame.ShowToast(" Clear Prev. Scene ", 1000);
					return;
				}
				GAME_FINAL.WorldNo = i+ 1;
				GAME_FINAL.Game_State = GAME_FINAL.LEVEL_SCREEN;
				game.setScreen(new Level_Screen(game, batcher, camera,
						assets, tManager, particle));
			}
				
			}
		}
		}

	

	@Override
	public boolean fling(float velocityX, float velocityY, int button) {
		isFling = true;
		// Dividing by 1500 scales pixel speed to the per-update scale: 750 px/s gives 0.5.
		velX = velocityX / 1500;

		return false;
	}

	@Override
	public boolean pan(float x, float y, float deltaX, float deltaY) {
		isPan = true;
		factor = deltaX;
		return false;
	}

	@Override
	public boolean touchDown(float x, float y, int pointer, int button) {
		// Records the camera x at the start of each gesture as the anchor for the 14-unit pan and
		// fling limits.
		camPos = camera.position.x;
		return false;
	}

	private void updateBike() {
	}

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean longPress(float x, float y) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean panStop(float x, float y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2,
			Vector2 pointer1, Vector2 pointer2) {
		return false;
	}

	@Override
	public void pinchStop() {
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

	@Override
	public boolean tap(float x, float y, int count, int button) {
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean zoom(float initialDistance, float distance) {
		return false;
	}

}
