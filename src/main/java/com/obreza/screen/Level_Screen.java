/*
 * Shows the six level icons of the current world, with earned stars and locks, and on touch
 * switches to the help screen or back to the world screen. The constructor starts a particle
 * tween, and each update copies the particle's x into pos so the icons slide into their grid
 * columns, while setBounds gives touch areas only to unlocked levels. render writes the camera's
 * lower-left corner into GAME_FINAL.POS_X and POS_Y, which setBounds and every draw offset use.
 * The batch, camera, assets, tween manager and particle are shared and handed on to the next
 * screen.
 */
package com.obreza.screen;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Linear;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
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

public class Level_Screen extends Screen{

	boolean isTween;

	/**
	 * Column position of each icon; render uses pos[i] % 3 times 9 as the x offset. The second row
	 * starts at -5, which Java's remainder turns into -2, putting those icons 18 units left of
	 * column 0 and off the left edge until updateTween moves them.
	 */
	float[] pos = {0,0,0,-5,-5,-5};
	Vector2 playPos;
	Vector2 stngPos;

	private Rectangle backRect;
	/**
	 * Touch areas for the six icons; setBounds sizes only the first GAME_FINAL.Level of them, and
	 * the rest stay zero-sized at the origin.
	 */
	Rectangle[] levels;

	TextureRegion star1;
	TextureRegion star2;
	TextureRegion star3;
	
	OrthographicCamera camera;
	Vector3 touchPoint;
	SpriteBatch batcher;
	Assets assets;
	TweenManager tManager;
	Particle particle;

	public Level_Screen(Game game, SpriteBatch batcher,
			OrthographicCamera camera,  Assets assets,
			TweenManager tManager, Particle particle) {
		super(game);
		

		game.androGame.showAds(false);
		this.camera = camera;
		this.camera.position.set(16, 10, 0);
		this.touchPoint = new Vector3();
		this.batcher = batcher;
		this.assets = assets;
		this.assets.update();
		// Clearing the flag makes render call initGameAssets again once the asset manager has
		// finished loading.
		this.assets.isGameAssetsInit = false;
		this.tManager = tManager;
		this.particle = particle;
		
		levels = new Rectangle[6];
		backRect = new Rectangle(0, 0, 0, 0);
		for (int i = 0; i < 6; i++) {
			levels[i] = new Rectangle(0, 0, 0, 0);
		}
		
		particle.setX(0);
		particle.setY(40);
		// The XY tween drives the particle's x from 0 to 5 over 1.5 s, and updateTween uses that
		// value for both icon rows.
		Tween.to(particle, TweenParticle.POSITION_XY, 1.5f).target(5, 50f).ease(Linear.INOUT).start(tManager);
	}

	@Override
	public void update(float delta) {
		camera.update();
		
		// Converts the pointer's pixel position into world units every frame, so checkBounds can
		// compare it with rectangles placed in the same units.
		camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
		if (Gdx.input.justTouched()) {
			checkBounds();
		}
		
		if (Gdx.input.isKeyPressed(Keys.BACK)) {
			GAME_FINAL.Game_State = GAME_FINAL.WORLD_SCREEN;
			game.setScreen(new World_Screen(game, batcher, camera, assets, tManager, particle));
			SoundAssets.playClick();
			game.androGame.showOrLoadInterstital();
		}
		
		// Rebuilt every frame because the rectangles depend on POS_X/POS_Y and on the unlocked
		// count.
		setBounds();
		updateTween();
	}

	int index = 0;

	// Slides the level icons into their slots following the particle tween;
	// the second row only starts moving once the first row is in place.
	private void updateTween() {
		// Each icon follows the particle x but is clamped to its own index. At x = 1.5, icon 1
		// sits at column 1 and icon 2 at 1.5, while icon 0 stays at 0.
		for (index = 0; index < 3; index++) {
			
			if (pos[index] < index && index > 0) {
				pos[index] = particle.getX();
				if (pos[index] > index)
					pos[index] = index;
			}
		}

		// Second row: icon 3 jumps from -5 to 3, which is column 0 after the remainder. Icons 4
		// and 5 then slide out from column 0 as x grows to 5; for example, x = 3.5 gives pos 3.5
		// and an offset of 4.5.
		if (particle.getX() >= 3) {
			for ( index = 3; index < 6; index++) {
				if (pos[index] < index && index > 0) {
					pos[index] = particle.getX();
					if(pos[index] > index)
						pos[index] = index;
				}
			}
		}
	}

	private void setBounds() {
		backRect.set(GAME_FINAL.POS_X+1, GAME_FINAL.POS_Y + 15, 3, 3);
		// Unlocked count within this world is getLevelNo minus six per earlier world, capped at 6.
		// For example, 9 in world 2 gives 3, so only icons 0 to 2 get touch areas; a value of 0 or
		// less sets none.
		GAME_FINAL.Level = GameSettings.getLevelNo() - ((GAME_FINAL.WorldNo - 1) * 6);
		
		if (GAME_FINAL.Level > 6) {
			GAME_FINAL.Level = 6;
		}
		for (int i = 0; i < GAME_FINAL.Level; i++) {
			// The rectangles use the final grid slot (i % 3 columns, i / 3 rows, 9 units apart)
			// rather than pos, so touches land where the icon ends up even during the slide.
			levels[i].set(GAME_FINAL.POS_X + 5 + (i % 3) * 9,
					GAME_FINAL.POS_Y + 10 - (i / 3) * 9, 6, 6);
		}
	}

	private void checkBounds() {
		for (int i = 0; i < GAME_FINAL.Level; i++) {
			
			if (levels[i].contains(touchPoint.x, touchPoint.y)) {
				SoundAssets.playClick();
				// Converts the icon index to a 1-based level number across worlds: icon 2 in world
				// 2 gives 3 + 6 = 9.
				GAME_FINAL.LevelNo = i % 6 + 1  +  ((GAME_FINAL.WorldNo - 1) * 6);
				GAME_FINAL.Game_Prev_State = GAME_FINAL.LEVEL_SCREEN;
				GAME_FINAL.Game_State = GAME_FINAL.HELP_SCREEN;
				this.game.setScreen(new HelpScreen(game, batcher, camera,  assets, tManager, particle));
			}
		}
			
		if (backRect.contains(touchPoint.x, touchPoint.y)) {
			GAME_FINAL.Game_State = GAME_FINAL.WORLD_SCREEN;
			game.setScreen(new World_Screen(game, batcher, camera,  assets, tManager, particle));
			SoundAssets.playClick();
		}
	}

	@Override
	public void render(float delta) {
		// Camera's lower-left corner in world units; setBounds, the back button and every draw
		// offset are measured from it.
		GAME_FINAL.POS_X = camera.position.x - camera.viewportWidth / 2;
		GAME_FINAL.POS_Y = camera.position.y - camera.viewportHeight / 2;

		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		batcher.setProjectionMatrix(camera.combined);
		
		// Each manager.update() call advances loading, and the loading image is drawn until it
		// reports completion; after that, the second check draws the screen.
		if (!assets.manager.update()) {
			batcher.begin();
			batcher.draw(assets.loadingScreen, GAME_FINAL.POS_X,
					GAME_FINAL.POS_Y, 32, 20);
			batcher.end();
		}
		if (assets.manager.update()) {

			if (!assets.isGameAssetsInit()) {
				assets.initGameAssets();
			}

			batcher.begin();
			
			batcher.draw(assets.mainBg, GAME_FINAL.POS_X, GAME_FINAL.POS_Y, 32, 20);
			batcher.draw(assets.worldTxt[GAME_FINAL.WorldNo-1], GAME_FINAL.POS_X+13, GAME_FINAL.POS_Y + 18, 6, 1.5f);
			
			for (int i = 0; i < 6; i++) {							
				batcher.draw(assets.levels[i], GAME_FINAL.POS_X + 5 + (pos[i] % 3) * 9, GAME_FINAL.POS_Y + 10 - (i / 3) * 9, 6, 6);
				setStarOfLevels(i);
			}
			// Icons from the unlocked count up to 5 get a lock drawn horizontally centred over
			// them.
			for (int i = GAME_FINAL.Level; i < 6; i++) {
				batcher.draw(assets.lock, GAME_FINAL.POS_X + 6.5f + (pos[i] % 3) * 9, GAME_FINAL.POS_Y + 10.4f - (i/3) * 9,3.00f, 4.8f);
			}
			
			batcher.draw(assets.backBtn, GAME_FINAL.POS_X+1, GAME_FINAL.POS_Y + 15, 3, 3);
			batcher.end();
		}

	}

	private void setStarOfLevels(int i) {
		// Zero-based index into the saved star counts, unlike the 1-based LevelNo built in
		// checkBounds. A count of 0 to 3 fills that many of the three stars; any other value
		// reuses the regions picked for the previous icon.
		int level = (GAME_FINAL.WorldNo - 1) * 6 + i;
		if (GameSettings.getStar(level) == 0) {
			star1 = assets.blankStar;
			star2 = assets.blankStar;
			star3 = assets.blankStar;

		} else if (GameSettings.getStar(level) == 1) {
			star1 = assets.fillStar;
			star2 = assets.blankStar;
			star3 = assets.blankStar;
		} else if (GameSettings.getStar(level) == 2) {
			star1 = assets.fillStar;
			star2 = assets.fillStar;
			star3 = assets.blankStar;
		} else if (GameSettings.getStar(level) == 3) {
			star1 = assets.fillStar;
			star2 = assets.fillStar;
			star3 = assets.fillStar;
		}

		// Three 1x1 stars sit side by side starting 1.5 units into the icon and move with its
		// animated column.
		batcher.draw(star1, GAME_FINAL.POS_X + 6.5f + (pos[i] % 3) * 9, GAME_FINAL.POS_Y + 11.2f - (i / 3) * 9, 1, 1);

		batcher.draw(star2, GAME_FINAL.POS_X + 7.5f + (pos[i] % 3) * 9, GAME_FINAL.POS_Y + 11.2f - (i / 3) * 9, 1, 1);

		batcher.draw(star3, GAME_FINAL.POS_X + 8.5f + (pos[i] % 3) * 9, GAME_FINAL.POS_Y + 11.2f - (i / 3) * 9, 1, 1);
	}

	@Override
	public void dispose() {
		// The Assets instance is passed from screen to screen, so disposing it here releases what
		// the other screens draw with.
		assets.dispose();
	}
}
