/*
 * Runs one race level: it loads a RUBE scene from a JSON file, builds textured images and polygons
 * from it, adds a bike with a welded head body, and then drives the game each frame. update()
 * reads touches and tilt, animates the zoom between a whole-level overview and a 32×20 follow
 * view, and handles collisions, level completion and game over. render() draws the background,
 * scene, bike and HUD, and steps the physics world while the race is running. Much state is shared
 * through static fields: GAME_FINAL for level, bike type, pause and camera offsets, and this
 * class's motorSpeed, isAirborne, torque and collide1/collide2.
 */
package com.obreza.screen;

import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.PolygonRegion;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.EarClippingTriangulator;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.PrismaticJoint;
import com.badlogic.gdx.physics.box2d.joints.PrismaticJointDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJoint;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.badlogic.gdx.physics.box2d.joints.WeldJointDef;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ShortArray;
import com.obreza.base.Collision;
import com.obreza.base.Game;
import com.obreza.base.Particle;
import com.obreza.base.Screen;
import com.obreza.legacy.Assets;
import com.obreza.legacy.Bike;
import com.obreza.legacy.GAME_FINAL;
import com.obreza.legacy.SoundAssets;
import com.obreza.setngs.GameSettings;
import com.pelbevex.rube.PolySpatial;
import com.pelbevex.rube.RubeScene;
import com.pelbevex.rube.SimpleSpatial;
import com.pelbevex.rube.loader.RubeSceneLoader;
import com.pelbevex.rube.loader.serializers.utils.RubeImage;

import java.util.HashMap;
import java.util.Map;

/**
 * The constructor puts a GestureDetector ahead of this object in an InputMultiplexer. Gestures
 * such as pan see each event first, and the raw touch callbacks below get it unless the detector
 * consumes it.
 */
public class GamePlay extends Screen implements InputProcessor,
		GestureDetector.GestureListener {

	/**
	 * The world owned by the loaded scene; the bike, the head and the ground body are all created
	 * in it.
	 */
	protected World world;
	protected Body groundBody;
	private OrthographicCamera camera;
	private PolygonSpriteBatch polygonBatch;
	private SpriteBatch batcher;
	private Box2DDebugRenderer renderer;
	/**
	 * Stays null when the scene has no images, so render() checks for null before drawing.
	 */
	private Array<SimpleSpatial> spatials;
	private Array<PolySpatial> polySpatials;
	/**
	 * Keyed by the full "data/..." path, so each texture file is loaded once and shared by images
	 * and fixtures; dispose() releases every entry.
	 */
	private Map<String, Texture> textureMap;
	/**
	 * Holds one full-texture region per mask texture, reused when a later fixture names the same
	 * mask.
	 */
	private Map<Texture, TextureRegion> textureRegionMap;
	/**
	 * Shared scratch vector; it is static, so every instance and both scene-building loops reuse
	 * it.
	 */
	private static final Vector2 mTmp = new Vector2();

	private int width;
	/**
	 * Caps the per-frame step at 0.25 s, so a long stall cannot push the world forward by a huge
	 * step.
	 */
	private static final float MAX_DELTA_TIME = 1 / 4f; // max frame time
	private static final float FRAME_RATE = 1 / 60f; // internal timing
	private float mSecondsPerStep = FRAME_RATE;

	/**
	 * After render() drains it, this holds less than one 1/60 s step.
	 */
	private float mAccumulator;

	private Vector2 targetPos, endPos, startPos; // rube scene
													// object positions
	Vector2 playerPos;
	Render render;
	private RubeScene scene;
	private RubeSceneLoader loader;
	boolean gameOver;
	Assets assets;

	// /player vars
	Bike bike;
	/**
	 * Set nowhere in the shown code.
	 */
	int bikeNo;
	public Body bikeBody, plats, plats2, ground, wheel1, wheel2;

	/**
	 * Index into assets.num of the last glyph drawn: a digit value 0–9, or 10 after a decimal
	 * point.
	 */
	int pos1;
	float k, l = -1;
	/**
	 * Draw scale of the zoom button, pulsed between 0.5 and 1 while the overview is shown.
	 */
	float scale = 1, angle;
	/**
	 * timerStart is the millisecond base of the race clock; time marks the death moment that
	 * starts the one-second delay in checkGameOver().
	 */
	long timerStart, time;
	/**
	 * stopTime is the clock when the game was last unpaused; stopTimer is the time since then,
	 * measured while paused.
	 */
	float stopTime, stopTimer;
	float accel;

	FixtureDef fd;
	Fixture f;
	CircleShape circ;

	// /rev joints
	private static final Vector2 mTmp3 = new Vector2();

	RevoluteJointDef jd;
	RevoluteJoint motor1, motor2;
	PrismaticJointDef pjDef;
	PrismaticJoint spring1, spring2;
	RevoluteJointDef rDef;

	/*** Gesture ****/

	private Vector3 mCamPos;

	// //// box2d/////
	float radius = 0.6f;
	public Body head;

	/**
	 * Static, so it outlives this screen; the pause-menu exits reset it to 0. Driving makes it
	 * negative, which spins the wheels clockwise, and update() clamps it at -GAME_FINAL.speed.
	 */
	public static float motorSpeed = 0;
	BodyDef bd = new BodyDef();

	// /////////complete var
	boolean isDead;

	/******* rect/rects **********/
	Rectangle zoomRect, pauseRect, leftTouch, rightTouch, levelBtn, playBtn,
			replayBtn, playerRect, nextRect, targetRect;

	/**
	 * Left x of four 32-unit track strips laid end to end; update() moves a strip 128 units ahead
	 * once the camera has passed it.
	 */
	float[] bgPos = { 0, 0, 0, 0 };
	int ax;
	float deltaTime;
	Color color;
	/**
	 * All 24 entries are created as zero vectors in the constructor.
	 */
	Vector3 touchPoint, times[] = new Vector3[24];
	Vector3 touchPoint1;
	BitmapFont font;
	/**
	 * Lets checkSumOfStar() add up the stars on one call only.
	 */
	boolean once = true;
	Particle particle;
	TweenManager tManager;
	/**
	 * collisionDetection() clears it when a wheel meets a scene body; update() reads it to pick
	 * gravity and tilt strength.
	 */
	public static boolean isAirborne = false;
	float raceTime;
	int startTaps;
	boolean isBrake;
	OrthographicCamera cam;
	/**
	 * isStart turns true on the first tap after the camera reaches the 32-wide view; isSt lets
	 * update() start the race clock only once.
	 */
	boolean isStart, isComplete, isSt = true;
	/**
	 * zoomOut latches once the view is 32 wide; isZoom asks for the whole-level overview; isScale
	 * is the direction of the zoom button pulse.
	 */
	boolean zoomOut, isZoom = true, isScale;
	public static float torque;
	/**
	 * Pair of bodies checked by collisionDetection(), which sets both to null at the end of every
	 * call.
	 */
	public static Body collide1, collide2;

	/****** Constructor ******/
	public GamePlay(Game game, SpriteBatch batcher,
			OrthographicCamera camera, Assets assets, TweenManager tManager,
			Particle particle) {

		super(game);

		// Hides ads while a race is on screen.
		game.androGame.showAds(false);

		font = new BitmapFont();
		renderer = new Box2DDebugRenderer();

		this.batcher = batcher;
		polygonBatch = new PolygonSpriteBatch();

		isZoom = true;
		mCamPos = new Vector3();

		this.camera = camera;

		// Fixed HUD camera centred at (16,10), so HUD coordinates always run 0..32 by 0..20
		// whatever the game camera does.
		cam = new OrthographicCamera(32, 20);
		cam.position.set(32 * 0.5f, 20 * 0.5f, 0);

		this.assets = assets;
		this.tManager = tManager;
		this.particle = particle;
		touchPoint = new Vector3();

		render = new Render(this.batcher, this.camera, this.assets,
				this.tManager, this.particle, game);

		loader = new RubeSceneLoader();
		// The level number picks the file, e.g. level 3 loads data/level_3.json.
		String fullLevelName = "data/level_" + GAME_FINAL.LevelNo + ".json";
		scene = loader.loadScene(Gdx.files.internal(fullLevelName));

		textureMap = new HashMap<String, Texture>();
		textureRegionMap = new HashMap<Texture, TextureRegion>();

		// Both builders fill the texture maps, so they must run after the maps are created.
		createSpatialsFromRubeImages(scene);
		createPolySpatialsFromRubeFixtures(scene);

		// The scene must hold bodies named player, target, end and start; the first body of each
		// name gives a position.
		playerPos = new Vector2(
				scene.getNamed(Body.class, "player").get(0).getPosition());
		targetPos = new Vector2(
				scene.getNamed(Body.class, "target").get(0).getPosition());
		endPos = new Vector2(
				scene.getNamed(Body.class, "end").get(0).getPosition());
		startPos = new Vector2(
				scene.getNamed(Body.class, "start").get(0).getPosition());
		// Level width in whole world units, e.g. start x 0 and end x 160.7 give 160. The viewport
		// starts at 160 by 100 (20/32 = 0.625 keeps the 32×20 aspect), so the first view shows the
		// whole level.
		width = (int) (endPos.x - startPos.x);
		this.camera.viewportWidth = width;
		this.camera.viewportHeight = (float) (width * 0.625);
		Array<Body> objs = scene.getBodies();

		// Tags every scene body "plats", which collisionDetection() matches against, and sets its
		// first fixture's friction to 1. This happens before the bike is built.
		if (objs != null && objs.size > 0) {
			for (int i = 0; i < objs.size; i++) {
				Body b = objs.get(i);

				b.setUserData("plats");
				if (b.getFixtureList().size > 0) {
					b.getFixtureList().get(0).setFriction(1f);
				}
			}
		}

		world = scene.getWorld();

		assets.update();
		assets.isGameAssetsInit = false;

		// body without fixture
		BodyDef bodyDef = new BodyDef();
		groundBody = scene.getWorld().createBody(bodyDef);

		world.setContactListener(new Collision());

		// Bike builds its body and two wheels at the player marker; the wheels are tagged "wheel"
		// for collisionDetection().
		bike = new Bike(world, playerPos);

		bikeBody = bike.bike;
		wheel1 = bike.leftWheel;
		wheel2 = bike.rightWheel;

		wheel1.setUserData("wheel");
		wheel2.setUserData("wheel");

		// createBody() welds the head to bikeBody, so it has to run after the bike exists.
		createBody();
		setSpeed();

		InputMultiplexer inputMultiplexer = new InputMultiplexer();

		GestureDetector gd = new GestureDetector(this);
		inputMultiplexer.addProcessor(gd);
		inputMultiplexer.addProcessor(this);
		Gdx.input.setInputProcessor(inputMultiplexer);

		// Centres the camera on half the viewport, so the view's bottom-left starts at the world
		// origin, e.g. (80,50) for a 160×100 view.
		this.camera.position.set(this.camera.viewportWidth / 2f,
				this.camera.viewportHeight / 2f, 0f);

		// ///////////////rectangles/////////////
		zoomRect = new Rectangle();
		pauseRect = new Rectangle();
		leftTouch = new Rectangle();
		rightTouch = new Rectangle();
		levelBtn = new Rectangle();
		playBtn = new Rectangle();
		replayBtn = new Rectangle();
		playerRect = new Rectangle();
		nextRect = new Rectangle();
		// A 5×9 finish box anchored at the target body's position; when playerRect overlaps it,
		// the level is complete.
		targetRect = new Rectangle(targetPos.x, targetPos.y, 5, 9);

		touchPoint1 = new Vector3();

		// POS_X (and POS_Y in update) is the camera's bottom-left, the anchor for touch zones,
		// menu buttons and track strips.
		GAME_FINAL.POS_X = this.camera.position.x - this.camera.viewportWidth
				/ 2f;

		bgPos[0] = GAME_FINAL.POS_X;
		bgPos[1] = GAME_FINAL.POS_X + 32;
		bgPos[2] = GAME_FINAL.POS_X + 64;
		bgPos[3] = GAME_FINAL.POS_X + 96;

		GAME_FINAL.isRunning = true;

		// Fills all 24 slots so none stays null.
		for (int a = 0; a < 24; a++) {
			times[a] = new Vector3(0, 0, 0);
		}
	}

	/**
	 * set speed according bike
	 */

	private void setSpeed() {
		// Sets the top wheel spin for the chosen bike; a bike value with no case keeps whatever
		// speed was set before.
		switch (GAME_FINAL.BIKE) {

		case GAME_FINAL.STUNT_BIKE:
			GAME_FINAL.speed = 45;
			break;
		case GAME_FINAL.GIRLY_BIKE:
			GAME_FINAL.speed = 47;
			break;

		case GAME_FINAL.FAST_BIKE:
			GAME_FINAL.speed = 50;
			break;

		case GAME_FINAL.GHOST_BIKE:
			GAME_FINAL.speed = 51;
			break;

		case GAME_FINAL.ZOMBIE_BIKE:
			GAME_FINAL.speed = 48;
			break;

		}

	}

	/** set Bounds **/
	private void setBounds() {
		// The pause-menu buttons are 4×4 boxes offset from the camera's bottom-left, so they are
		// rebuilt every paused frame as the camera moves.
		levelBtn.set(GAME_FINAL.POS_X + 14, GAME_FINAL.POS_Y + 2, 4, 4);
		playBtn.set(GAME_FINAL.POS_X + 23, GAME_FINAL.POS_Y + 2, 4, 4);
		replayBtn.set(GAME_FINAL.POS_X + 5, GAME_FINAL.POS_Y + 2, 4, 4);

	}

	/** check Bounds **/
	private void checkBounds() {
		// pause player and show play,replay,menu
		if (levelBtn.contains(touchPoint.x, touchPoint.y)) {
			GAME_FINAL.Game_State = GAME_FINAL.LEVEL_SCREEN;
			game.setScreen(new Level_Screen(game, batcher, camera, assets,
					tManager, particle));
			GAME_FINAL.isPause = false;
			motorSpeed = 0;
			SoundAssets.playClick();

		} else if (replayBtn.contains(touchPoint.x, touchPoint.y)) {
			GAME_FINAL.Game_State = GAME_FINAL.PLAY_SCREEN;
			game.setScreen(new GamePlay(game, batcher, camera, assets, tManager,
					particle));
			GAME_FINAL.isPause = false;
			motorSpeed = 0;
			SoundAssets.playClick();

		} else if (playBtn.contains(touchPoint.x, touchPoint.y)) {
			GAME_FINAL.isPause = false;
			SoundAssets.playClick();

		}
	}

	/**
	 * update method for game variable
	 * 
	 * 
	 * @param delta
	 */
	@Override
	public void update(float delta) {

		// `startTaps` becomes 1 on the first tap that starts the race. The clock is sampled only
		// then, and `isSt` stops a reset on later frames.
		if (startTaps == 1 && isSt == true) {
			timerStart = System.currentTimeMillis();
			isSt = false;
			GAME_FINAL.isRunning = false;
		}

		// A 1×1 box whose corner sits 1.5 left of and below the bike centre, e.g. centre (10,4)
		// gives (8.5,2.5)-(9.5,3.5).
		if (bikeBody != null) {
			playerRect.set(bikeBody.getWorldCenter().x - 1.5f,
					bikeBody.getWorldCenter().y - 1.5f, 1, 1);

			// Gravity and the tilt response depend on `isAirborne`: stronger pull and faster
			// rotation while it is true.
			if (isAirborne == true) {
				// Density is reset to 0.3 on every frame; collisionDetection(), later in this
				// method, sets it to 2 on a ground contact.
				scene.getWorld().setGravity(new Vector2(0, -18));
				bikeBody.getFixtureList().get(0).setDensity(0.3f);
				bikeBody.resetMassData();
				// Passes the spin rate for tilt control: 3.1 rad/s in the air and 1.95 on the
				// ground.
				setAccelo(3.1f);
			} else {
				scene.getWorld().setGravity(new Vector2(0, -13));
				bikeBody.getFixtureList().get(0).setDensity(0.3f);
				bikeBody.resetMassData();
				setAccelo(1.95f);
			}

		}

		/*************** when bike collides target pos ***************/
		if (playerRect.overlaps(targetRect)) {
			// Stops the bike and both wheels, and divides the race time from milliseconds to
			// seconds, e.g. 12345 becomes 12.345.
			bikeBody.setLinearVelocity(0, 0);
			wheel1.setLinearVelocity(0, 0);
			wheel2.setLinearVelocity(0, 0);
			isComplete = true;

			render.raceTime = this.raceTime;
			render.raceTime /= 1000;
			render.checkTime(render.raceTime);
			// Zeroing the finish box means the overlap never fires again, so the counter and sound
			// run once per finish.
			targetRect.set(0, 0, 0, 0);

			GAME_FINAL.Complete++;
			SoundAssets.playComplete();

			// Shows an interstitial after every second completion.
			if (GAME_FINAL.Complete % 2 == 0)
				game.androGame.showOrLoadInterstital();
		}
		GAME_FINAL.POS_X = this.camera.position.x - this.camera.viewportWidth
				/ 2f;
		GAME_FINAL.POS_Y = this.camera.position.y - this.camera.viewportHeight
				/ 2f;

		if (GAME_FINAL.isPause == true) {
			setBounds();
			checkBounds();

		}

		/*********** press BACK **********/

		if (Gdx.input.isKeyPressed(Keys.BACK)) {

			// Back pauses only in the 32-wide follow view and before the finish.
			if (!isComplete && this.camera.viewportWidth == 32)
				GAME_FINAL.isPause = true;
		}

		// AssetManager.update() returns true once every queued asset has loaded; after the finish,
		// checkSumOfStar() then draws the result on every frame.
		if (assets.manager.update()) {
			if (!assets.isGameAssetsInit())
				assets.initGameAssets();

			batcher.setProjectionMatrix(camera.combined);
			batcher.begin();

			if (isComplete) {
				GAME_FINAL.isRunning = true;
				checkSumOfStar();

				GAME_FINAL.noOfPlay = 0;

			}

			batcher.end();

		}

		// A tap before the view has zoomed in starts the zoom-in. Only once zoomOut is set does a
		// tap outside the zoom button start the race and count in startTaps. The zoom button
		// toggles the overview only before the start. Pause toggles only in the follow view, and
		// unpausing records stopTime for the race clock.
		if (Gdx.input.justTouched() && !isComplete) {
			if (!zoomOut)
				isZoom = false;
			cam.update();
			// Taps are unprojected through the HUD camera, to match zoomRect and pauseRect, which
			// are set in HUD coordinates.
			cam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			if (isZoom == false && !zoomRect.contains(touchPoint.x, touchPoint.y)) {

				if (zoomOut) {
					isStart = true;
					startTaps++;
				}

			}

			if (zoomRect.contains(touchPoint.x, touchPoint.y)) {
				if (!isStart) {
					if (isZoom == true) {
						isZoom = false;
					} else {
						isZoom = true;
					}

					SoundAssets.playClick();
				}
			} else if (pauseRect.contains(touchPoint.x, touchPoint.y)
					&& isZoom == false && !isComplete) {
				if (GAME_FINAL.isPause == true) {
					GAME_FINAL.isPause = false;
					stopTime = System.currentTimeMillis();
				} else {
					GAME_FINAL.isPause = true;
				}
				SoundAssets.playClick();
			}

		}

		if (camera.viewportWidth == 32) {
			zoomOut = true;
			// A strip is moved once the camera centre passes its left x + 112, e.g. strip 0 at x 0
			// jumps to 128 when the centre passes 112. Only one strip moves per frame.
			if (camera.position.x > bgPos[0] + 96 + 32 / 2) {
				bgPos[0] += 32 * 4;
			} else if (camera.position.x > bgPos[1] + 96 + 32 / 2) {
				bgPos[1] += 32 * 4;
			} else if (camera.position.x > bgPos[2] + 96 + 32 / 2) {
				bgPos[2] += 32 * 4;
			} else if (camera.position.x > bgPos[3] + 96 + 32 / 2) {
				bgPos[3] += 32 * 4;
			}
		}

		if (bikeBody != null) {
			playerPos.set(bikeBody.getPosition());

			// Falling below y = -1 ends the run; render() performs the screen switch.
			if (bikeBody.getPosition().y < -1)
				gameOver = true;
			if (!this.isZoom)
				cameraMovement();
			collisionDetection();

			/************* Driving bike *////
			if ((Gdx.input.isTouched(0) || Gdx.input.isTouched(1)) && isStart) {
				camera.update();

				// for multi touch
				if (Gdx.input.isTouched(1)) {
					camera.unproject(touchPoint.set(Gdx.input.getX(1),
							Gdx.input.getY(1), 0));
				} else {
					camera.unproject(touchPoint.set(Gdx.input.getX(),
							Gdx.input.getY(), 0));
				}
				if (rightTouch.contains(touchPoint.x, touchPoint.y)
						&& !isBrake) // right touch 4 move

				{

					motorSpeed -= 0.5f;

					wheel1.setAngularVelocity(motorSpeed);
					wheel2.setAngularVelocity(motorSpeed);
					GAME_FINAL.isRunning = true;
					SoundAssets.playTouch();
				}
				if (leftTouch.contains(touchPoint.x, touchPoint.y)) // left
																	// touch
				{

					wheel1.setAngularVelocity(0);
					wheel2.setAngularVelocity(0);
					isBrake = true;
					if (motorSpeed < 0)
						motorSpeed += 0.1f;
					GAME_FINAL.isRunning = false;
					SoundAssets.stopTouch();

				}

				if (motorSpeed < -GAME_FINAL.speed) {
					motorSpeed = -GAME_FINAL.speed;
				}

			}

			else {
				// With no touch the speed eases back by 0.2 per frame and stops changing once it
				// is no longer negative, e.g. -0.1 becomes 0.1.
				if (motorSpeed < 0)
					motorSpeed += 0.2f;

			}

			world.clearForces();
		}

		/***************** rectangles/////////// */
		leftTouch.set(GAME_FINAL.POS_X, GAME_FINAL.POS_Y, 32 * 0.5f,
				32 * 0.625f);
		rightTouch.set(GAME_FINAL.POS_X + 32 * 0.5f, GAME_FINAL.POS_Y,
				32 * 0.5f, 32 * 0.625f);
		cam.update();

		// The HUD camera's bottom-left is (0,0), so these boxes sit at (1,17) and (29,17), where
		// render() draws the zoom and pause buttons.
		zoomRect.set(cam.position.x - cam.viewportWidth / 2 + 1,
				cam.position.y - cam.viewportHeight / 2 + 17, 2, 2);
		pauseRect.set(cam.position.x - cam.viewportWidth / 2 + 29,
				cam.position.y - cam.viewportHeight / 2 + 17, 2, 2);

		if (isZoom) {
			// Widening by 1.5 and 0.9375 per frame (1.5 × 0.625) keeps the aspect ratio. Zooming
			// in from 160 takes 86 frames, reaching 30.5 × 19.375 before the clamps raise it back
			// to 32 × 20.
			if (this.camera.viewportWidth < width) {
				camera.viewportWidth += 1.5f;

				this.camera.position.x = width / 2;
				camera.viewportHeight += 0.9375;

			}
		} else {

			if (this.camera.viewportWidth > 32) {
				camera.viewportWidth -= 1.5f;

				camera.viewportHeight -= 0.9375;
			}
			if (camera.viewportWidth < 32) {
				camera.viewportWidth = 32;
			}
			if (this.camera.viewportHeight < 20) {
				camera.viewportHeight = 20;
			}

		}
		checkGameOver();

	}

	/**
	 * unlock the next level after five failed attempts and go to the game
	 * over state one second after the bike is destroyed
	 */
	private void checkGameOver() {

		// After five deaths on the highest unlocked level, the next level is unlocked and a toast
		// shows; the counter then restarts.
		if (GAME_FINAL.noOfPlay == 5) {
			GAME_FINAL.noOfPlay = 0;
			if (GameSettings.getLevelNo() == GAME_FINAL.LevelNo) {
				GameSettings.setLevelNo(GAME_FINAL.LevelNo + 1);
				game.androGame
						.ShowToast(
								" Next Level Unlocked\n U can skip this Level",
								2000);
			}

		}
		if (isDead) {
			// Waits one second after the death recorded in collisionDetection() before counting
			// the play and switching to the game-over screen.
			if (System.currentTimeMillis() - time > 1000) {

				GAME_FINAL.noOfPlay++;
				time = System.currentTimeMillis();
				GAME_FINAL.Game_State = GAME_FINAL.Game_Over;
				game.setScreen(new GameOverScreen(game, batcher, camera,
						assets, tManager, particle));
			}
		}
	}

	/**
	 * camera just follow the bike
	 */
	private void cameraMovement() {
		// Pins the centre at x 16, half the 32-wide view, so the left edge never goes below 0;
		// otherwise the camera follows the bike.
		if (camera.position.x < 32 * 0.5f || bikeBody.getPosition().x < 32 * 0.5f)
			camera.position.x = 32 * 0.5f;
		else {

			camera.position.x = bikeBody.getWorldCenter().x;

		}

		camera.position.y = bikeBody.getWorldCenter().y;
		// A minimum of 10, half the 20-high view, keeps the bottom edge at or above 0.
		if (camera.position.y < 32 * 0.3125f) {
			camera.position.y = 32 * 0.3125f;

		}

	}

	
	void collisionDetection() {
		// Does nothing unless both bodies are set; both are cleared at the end either way, so each
		// pair is handled once.
		if (collide1 != null && collide2 != null) {

			if ((collide1.getUserData() != null)
					&& (collide2.getUserData() != null)) {
				// A wheel touching a scene body resets gravity and a heavy bike density, and
				// clears `isAirborne`.
				if ((collide1.getUserData().equals("wheel") && collide2
						.getUserData().equals("plats"))
						|| collide2.getUserData().equals("wheel")
						&& collide1.getUserData().equals("plats")) {

					scene.getWorld().setGravity(new Vector2(0, -15));
					bikeBody.getFixtureList().get(0).setDensity(2f);
					bikeBody.resetMassData();

					isAirborne = false;
					// Static value, shared with any class that reads it.
					torque = -3f;

					/******* stop the wheels when braking on the ground ******/

					if (isBrake) {

						// While braking, a ground contact zeroes both wheels' linear velocity.
						wheel1.setLinearVelocity(new Vector2(0, 0));
						wheel2.setLinearVelocity(new Vector2(0, 0));
					}

				}
			}

			// The head touching any scene body destroys the bike unless the zombie bike is chosen.
			// isDead and the blast sound are set only before the finish, but the body is removed
			// either way. Box2D also destroys the weld joint, and later frames skip the bike code
			// because bikeBody is null.
			if ((head.equals(collide1) && collide2.getUserData().equals(
					"plats") && !(collide2.equals("player") && collide1
					.equals("player")))
					|| (head.equals(collide2)
							&& collide1.getUserData().equals("plats") && !(collide2
							.equals("player") && collide1.equals("player")))) {
				if (GAME_FINAL.BIKE != GAME_FINAL.ZOMBIE_BIKE) {
					if (!isComplete) {

						isDead = true;
						SoundAssets.playExplo();
					}
					time = System.currentTimeMillis();
					world.destroyBody(bikeBody);
					bikeBody = null;
				}
			}
		}

		collide1 = null;
		collide2 = null;

	}

	/********* accelerometer control ***********/

	private void setAccelo(float angle) {
		// Works only on Android, with a bike, after the start and before the finish. An
		// accelerometer Y reading of 3 or more in size sets the bike and head spinning at the
		// given rate, negative for positive Y. Smaller tilts leave the spin unchanged.
		if (Gdx.app.getType() == Application.ApplicationType.Android && bikeBody != null
				&& isStart && !isComplete) {
			if (Math.abs(Gdx.input.getAccelerometerY()) >= 3f) {
				if (Gdx.input.getAccelerometerY() > 0) {

					this.angle = -angle;
				} else {
					this.angle = angle;
				}
				bikeBody.setAngularVelocity(this.angle);
				head.setAngularVelocity(this.angle);
			}
		}
	}

	private void createBody() {
		// The head is a 0.6-radius circle 0.5 above the player marker. Its density of 0.001 makes
		// its mass almost nil, and group index -1 stops it colliding with other fixtures in group
		// -1.
		CircleShape shape = new CircleShape();
		shape.setRadius(radius);

		FixtureDef fd = new FixtureDef();
		fd.density = 0.001f;
		fd.friction = 1;

		fd.filter.groupIndex = -1;
		fd.shape = shape;

		BodyDef bodyDef = new BodyDef();
		bodyDef.type = BodyDef.BodyType.DynamicBody;
		bodyDef.position.set(playerPos.x, playerPos.y + 0.5f);

		head = world.createBody(bodyDef);

		head.createFixture(fd);
		// Box2D copies the shape into the fixture, so it can be disposed right away.
		shape.dispose();

		WeldJointDef wd = new WeldJointDef();

		// The weld anchor is the head's centre, so the head stays fixed relative to the bike's
		// frame.
		wd.initialize(head, bikeBody, head.getWorldCenter());

		world.createJoint(wd);

	}

	@Override
	public void render(float delta) {

		camera.update();
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		float deltaTime = Gdx.graphics.getDeltaTime();

		if (assets.manager.update()) {

			if (!assets.isGameAssetsInit())
				assets.initGameAssets();

			batcher.setProjectionMatrix(camera.combined);
			batcher.begin();

			if (!GAME_FINAL.isPause) {
				drawAssets();
			}

			batcher.end();
		}
		/*************
		 * Gameplay
		 ***********************************/
		float frameTime = deltaTime;
		if (frameTime > MAX_DELTA_TIME) {
			frameTime = MAX_DELTA_TIME;
		}
		mAccumulator += frameTime;
		// This only drains whole 1/60 s steps and keeps the remainder. The world step below
		// advances by the capped frame time instead.
		while (mAccumulator >= mSecondsPerStep) {
			mAccumulator -= mSecondsPerStep;
		}
		// Each spatial draws itself with the game camera, following its body when it has one.
		if (spatials != null && spatials.size > 0) {
			batcher.setProjectionMatrix(camera.combined);
			batcher.begin();

			for (int si = 0; si < spatials.size; ++si) {
				spatials.get(si).render(batcher, 0);
			}

			batcher.end();
		}

		/** polygon drawing **/
		if (polySpatials != null && polySpatials.size > 0) {
			polygonBatch.setProjectionMatrix(camera.combined);
			polygonBatch.begin();

			for (int si = 0; si < polySpatials.size; ++si) {
				polySpatials.get(si).render(polygonBatch, 0);
			}

			polygonBatch.end();

		}
		batcher.setProjectionMatrix(camera.projection);
		batcher.begin();
		batcher.end();

		polygonBatch.setProjectionMatrix(camera.projection);
		polygonBatch.setTransformMatrix(camera.view);
		polygonBatch.begin();
		polygonBatch.end();

		/*********** box2d performance step ***************/

		if (!GAME_FINAL.isPause) {
			if (isStart && !isComplete) {
				// The world steps only after the start, before the finish and when not paused,
				// with 3 velocity and 3 position iterations.
				scene.getWorld().step(frameTime, 3, 3);
			}
		}
		if (gameOver) { // if bike position lower than -1 than go to gameover
						// state
			gameOver = false;
			GAME_FINAL.Game_State = GAME_FINAL.Game_Over;
			game.setScreen(new GameOverScreen(game, batcher, camera, assets,
					tManager, particle));

		}
		// Until assets finish loading, a loading image covers the whole game view.
		if (!assets.manager.update()) {

			camera.update();

			batcher.setProjectionMatrix(camera.combined);
			batcher.begin();

			batcher.draw(assets.loadingScreen, GAME_FINAL.POS_X,
					GAME_FINAL.POS_Y, camera.viewportWidth,
					camera.viewportHeight);
			batcher.end();
		}

		if (assets.manager.update()) {

			if (!assets.isGameAssetsInit())
				assets.initGameAssets();

			batcher.setProjectionMatrix(camera.combined);

			batcher.begin();

			if (GAME_FINAL.isPause == true) {
				render.pauseScreen();
			}

			// After the pause screen, the HUD switches to the fixed 32×20 camera.
			cam.update();
			batcher.setProjectionMatrix(cam.combined);
			if (!isComplete) {
				if (isZoom) {

					color = Color.ORANGE;
					// While the overview shows, the orange zoom button pulses by 0.008 per frame,
					// about 63 frames each way between 0.5 and 1.
					if (isScale) {
						scale -= 0.008f;
						if (scale <= 0.5)
							isScale = false;
					} else {
						scale += 0.008;
						if (scale >= 1)
							isScale = true;
					}

				} else {
					scale = 1;
					color = Color.WHITE;
					if (!GAME_FINAL.isPause)
						batcher.draw(assets.pauseBtn, 29, 17, 2, 2);

				}
				batcher.setColor(color);
				if (!GAME_FINAL.isPause)
					batcher.draw(assets.zoomBtn, 1, 17, 1, 1, 2, 2, scale,
							scale, 0);

				batcher.setColor(Color.WHITE);
				/*************** start calculating time ***********************/

				if (GAME_FINAL.isPause == true) {
					// While paused, timerStart keeps moving to now, so paused time is never added.
					// Once stopTimer is positive the clock adds elapsed time in steps; before that
					// it is the total since timerStart.
					stopTimer = System.currentTimeMillis() - stopTime;
					timerStart = System.currentTimeMillis();
				} else {
					if (stopTimer > 0) {
						raceTime += System.currentTimeMillis() - timerStart;
						timerStart = System.currentTimeMillis();
					} else {
						raceTime = (System.currentTimeMillis() - timerStart);
					}
				}
				// The clock shows only after the start, by which point update() has set
				// timerStart.
				if ((startTaps >= 1) && !GAME_FINAL.isPause) {

					// Seconds as text cut to 5 characters, e.g. 12345 ms gives "12.345", which
					// draws as "12.34". Subtracting 48 ('0') turns a digit character into its
					// glyph index. Sizes divide pixel widths by the viewport to fit HUD units.
					String str = String.valueOf(raceTime / 1000f);
					if (str.length() < 5) {
						len = str.length();
					} else {
						len = 5;
					}
					for (int i = 0; i < len; i++) {
						if (str.charAt(i) == '.') {
							batcher.draw(assets.num[10],
									(assets.num[pos1].getRegionWidth() / camera.viewportWidth)
											* i + 26, 18,
									(assets.num[10].getRegionWidth() / camera.viewportWidth),
									(assets.BstTime.getRegionHeight() / camera.viewportHeight));
							pos1 = 10;
						} else {
							pos1 = (str.charAt(i) - 48);
							batcher.draw(assets.num[pos1],
									(assets.num[pos1].getRegionWidth() / camera.viewportWidth)
											* i + 26, 18,
									(assets.num[pos1].getRegionWidth() / camera.viewportWidth),
									(assets.BstTime.getRegionHeight() / camera.viewportHeight));
							pos1 = (str.charAt(i) - 48);
						}
					}
				}
			}

			batcher.end();
		}

	}

	/**
	 * Adds the stars of all 24 levels once, then divides by 12 with integer division, e.g. 30
	 * stars give 2. Below 4, the bike dialog is shown with ttlStar + 2; otherwise the result
	 * screen is drawn and its buttons checked.
	 */
	private void checkSumOfStar() {
		// the star total is summed only once
		for (ax = 0; ax < 24 && once; ax++) {
			ttlStar = (GameSettings.getStar(ax)) + ttlStar;

			if (ax == 23) {
				ttlStar /= 12;
				once = false;
			}

		}
		if (ttlStar < 4) {
			
			render.drawBikeDialog(ttlStar+2);
			
		}else{
		render.render();
		render.checkBounds();
		}
	}

	/**
	 * Running star sum that becomes the average after the division; being an int, it truncates.
	 */
	int ttlStar;
	/**
	 * len is the number of clock characters drawn, at most 5.
	 */
	int count, len;

	/**
	 * @param scene
	 */
	private void createSpatialsFromRubeImages(RubeScene scene) {
		// Each scene image becomes one SimpleSpatial. Its size comes from the image width and
		// height and its angle is converted to degrees; textures are cached by path.
		Array<RubeImage> images = scene.getImages();

		if (images != null && images.size > 0) {
			spatials = new Array<SimpleSpatial>();

			for (int ii = 0; ii < images.size; ++ii) {
				RubeImage image = images.get(ii);
				mTmp.set(image.width, image.height);

				SimpleSpatial spatial = null;
				String textureName = "data/" + image.file;
				Texture texture = textureMap.get(textureName);
				if (texture == null) {
					texture = new Texture(textureName);
					textureMap.put(textureName, texture);
				}

				spatial = new SimpleSpatial(texture, image.flip, image.body,
						image.color, mTmp, image.center,
						image.angleInRads * MathUtils.radiansToDegrees);

				spatials.add(spatial);
			}
		}
	}

	/**
	 * @param scene
	 */
	private void createPolySpatialsFromRubeFixtures(RubeScene scene) {
		Array<Body> bodies = scene.getBodies();
		EarClippingTriangulator triangulator = new EarClippingTriangulator();

		if (bodies != null && bodies.size > 0) {
			polySpatials = new Array<PolySpatial>();

			Vector2 pos = new Vector2();

			for (int b = 0; b < bodies.size; ++b) {
				Body body = bodies.get(b);
				pos.set(body.getPosition());

				Array<Fixture> fixtures = body.getFixtureList();
				if (fixtures != null && fixtures.size > 0) {
					for (int f = 0; f < fixtures.size; ++f) {
						Fixture fixture = fixtures.get(f);

						// Only fixtures with a "TextureMask" custom property get a textured
						// polygon; all others are skipped.
						String textureMaskName = (String) scene.getCustom(
								fixture, "TextureMask", null);
						if (textureMaskName != null) {
							String textureName = "data/" + textureMaskName;
							Texture texture = textureMap.get(textureName);
							TextureRegion textureRegion = null;
							if (texture == null) {
								texture = new Texture(textureName);
								// Repeat wrap lets the mask texture tile across polygons larger
								// than one copy of the image.
								texture.setWrap(Texture.TextureWrap.Repeat,
										Texture.TextureWrap.Repeat);
								textureMap.put(textureName, texture);

								textureRegion = new TextureRegion(texture);
								textureRegionMap.put(texture, textureRegion);
							} else {
								textureRegion = textureRegionMap.get(texture);
							}

							if (fixture.getType() == Shape.Type.Polygon) {
								PolygonShape polygon = (PolygonShape) fixture
										.getShape();
								float[] verts = new float[polygon
										.getVertexCount() * 2];

								// Static body vertices are rotated and moved into world space
								// once, then scaled by 32, e.g. (1,0.5) at the origin gives
								// (32,16). Dynamic bodies keep local vertices, and the spatial
								// gets the body so it follows it.
								if (body.getType() == BodyDef.BodyType.StaticBody) {
									for (int i = 0; i < verts.length / 2; i++) {
										polygon.getVertex(i, mTmp);
										mTmp.rotate(body.getAngle()
												* MathUtils.radiansToDegrees);
										mTmp.add(pos);

										verts[i * 2] = mTmp.x * 32f;
										verts[1 + i * 2] = mTmp.y * 32f;
									}
									// Ear clipping splits the outline into triangles for
									// PolygonRegion.
									ShortArray triangleVerts = triangulator
											.computeTriangles(verts);
									PolygonRegion polyReg = new PolygonRegion(
											textureRegion, verts,
											triangleVerts.toArray());

									PolySpatial spatial = new PolySpatial(
											polyReg, Color.WHITE);
									polySpatials.add(spatial);
								} else {
									for (int i = 0; i < verts.length / 2; i++) {
										polygon.getVertex(i, mTmp);
										verts[i * 2] = mTmp.x * 32f;
										verts[1 + i * 2] = mTmp.y * 32f;
									}
									ShortArray triangleVerts = triangulator
											.computeTriangles(verts);

									PolygonRegion polyReg = new PolygonRegion(
											textureRegion, verts,
											triangleVerts.toArray());

									PolySpatial spatial = new PolySpatial(
											polyReg, body, Color.WHITE);
									polySpatials.add(spatial);
								}
							} else if (fixture.getType() == Shape.Type.Circle) {
								CircleShape shape = (CircleShape) fixture
										.getShape();
								final float radius = shape.getRadius();
								// Sides grow with the radius, truncated, e.g. radius 2 gives 24
								// and radius 0.25 gives 3, a triangle. Each vertex lies at
								// 360·i/sides degrees around the circle's centre offset.
								final int sides = (int) (radius * 12);
								float[] verts = new float[sides * 2];
								if (body.getType() == BodyDef.BodyType.StaticBody) {
									mTmp3.set(shape.getPosition());

									for (int i = 0; i < verts.length / 2; i++) {
										mTmp.set(radius, 0);
										mTmp.rotate(360f * i / sides);
										mTmp.rotate(body.getAngle()
												* MathUtils.radiansToDegrees);
										mTmp.add(mTmp3);
										mTmp.add(pos);

										verts[i * 2] = mTmp.x * 32f;
										verts[1 + i * 2] = mTmp.y * 32f;
									}
									ShortArray triangleVerts = triangulator
											.computeTriangles(verts);
									PolygonRegion polyReg = new PolygonRegion(
											textureRegion, verts,
											triangleVerts.toArray());

									PolySpatial spatial = new PolySpatial(
											polyReg, Color.WHITE);
									polySpatials.add(spatial);
								} else {
									mTmp3.set(shape.getPosition());

									for (int i = 0; i < verts.length / 2; i++) {
										mTmp.set(radius, 0);
										mTmp.rotate(360f * i / sides);
										mTmp.add(mTmp3);

										verts[i * 2] = mTmp.x * 32f;
										verts[1 + i * 2] = mTmp.y * 32f;
									}
									ShortArray triangleVerts = triangulator
											.computeTriangles(verts);
									PolygonRegion polyReg = new PolygonRegion(
											textureRegion, verts,
											triangleVerts.toArray());

									PolySpatial spatial = new PolySpatial(
											polyReg, body, Color.WHITE);
									polySpatials.add(spatial);
								}
							}
						}
					}
				}
			}
		}
	}

	/***
	 * draw assets
	 */
	private void drawAssets() {

		// Accumulated time drives the flag and blast animations.
		deltaTime += Gdx.graphics.getDeltaTime();

		cam.update();
		batcher.setProjectionMatrix(cam.combined);

		// The sky fills the HUD camera. The overview shows one track strip in HUD units, while the
		// follow view draws four strips in world units from bgPos.
		batcher.draw(assets.bgLevel[0], 0, 0, 32, 20);

		if (camera.viewportWidth != 32) {
			batcher.draw(assets.trackLevel[0], bgPos[0], 0, 32, 20);
		} else {
			camera.update();

			batcher.setProjectionMatrix(camera.combined);

			batcher.draw(assets.trackLevel[0], bgPos[0], GAME_FINAL.POS_Y, 32,
					camera.viewportHeight);
			batcher.draw(assets.trackLevel[1], bgPos[1], GAME_FINAL.POS_Y, 32,
					camera.viewportHeight);
			batcher.draw(assets.trackLevel[0], bgPos[2], GAME_FINAL.POS_Y, 32,
					camera.viewportHeight);
			batcher.draw(assets.trackLevel[1], bgPos[3], GAME_FINAL.POS_Y, 32,
					camera.viewportHeight);

		}

		camera.update();
		batcher.setProjectionMatrix(camera.combined);

		/*********** draw flag flapping and flag rod *******************/

		batcher.draw(assets.flagAnim.getKeyFrame(deltaTime),
				targetPos.x + 0.5f, targetPos.y + 5, 3, 4);
		batcher.draw(assets.flagRod, (targetPos.x), (targetPos.y), 1.5f,
				8.5f);

		/****************************************************************/

		/******************** display player & Wheels ******/

		if (bikeBody != null)
			batcher.draw(assets.bike, bikeBody.getPosition().x - 1.5f,
					bikeBody.getPosition().y - 1.8f, 1.5f,
					1.8f, 3, 3, 1, 1, bikeBody.getAngle()
							* MathUtils.radiansToDegrees);

		// Each wheel is a square twice the radius, rotated about its centre.
		batcher.draw(assets.wheel, wheel1.getWorldCenter().x - bike.radius,
				wheel1.getWorldCenter().y - bike.radius, bike.radius,
				bike.radius, bike.radius * 2, bike.radius * 2, 1, 1,
				wheel1.getAngle() * MathUtils.radiansToDegrees);
		batcher.draw(assets.wheel, wheel2.getWorldCenter().x - bike.radius,
				wheel2.getWorldCenter().y - bike.radius, bike.radius,
				bike.radius, bike.radius * 2, bike.radius * 2, 1, 1,
				wheel2.getAngle() * MathUtils.radiansToDegrees);

		/*****************************************************************/

		/************ Draw blast if Player is dead ************************/

		if (isDead) {
			// playerPos stops updating once bikeBody is null, so the blast stays where the bike
			// was destroyed.
			batcher.draw(assets.blastAnim.getKeyFrame(deltaTime), playerPos.x,
					playerPos.y, 2, 2);
		}
	}

	@Override
	public void dispose() {

		scene.clear();
		renderer.dispose();
		polygonBatch.dispose();
		// Frees every cached texture, including those shared by images and fixtures.
		for (Texture texture : textureMap.values())
			texture.dispose();
		font.dispose();
		assets.dispose();
	}

	/********************* Input and gesture methods ************************/

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {

		// Records the touch in world units; returning false leaves the event for other handlers.
		mCamPos.set(x, y, 0);
		camera.unproject(mCamPos);

		return false;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {

		wheel1.applyTorque(0, false);
		wheel2.applyTorque(0, false);
		wheel1.setAngularVelocity(0);
		// Lifting a finger clears isBrake, so the right half can accelerate again; after the start
		// it also marks the bike as not running.
		isBrake = false;

		if (isStart)
			GAME_FINAL.isRunning = false;
		SoundAssets.stopTouch();
		return false;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		return true;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		// Each scroll unit changes zoom by 0.3, with 0.1 as the lower limit.
		camera.zoom += amountY * 0.3f;
		if (camera.zoom < 0.1f) {
			camera.zoom = 0.1f;

		}
		camera.update();
		return true;
	}

	/**
	 * Key, mouse and most gesture callbacks do nothing and return false, so their events pass on
	 * unhandled.
	 */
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
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean touchDown(float x, float y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean tap(float x, float y, int count, int button) {
		return false;
	}

	@Override
	public boolean longPress(float x, float y) {
		return false;
	}

	@Override
	public boolean fling(float velocityX, float velocityY, int button) {
		return false;
	}

	@Override
	public boolean pan(float x, float y, float deltaX, float deltaY) {
		// In the overview, each pan event moves the camera 0.5 up or down, following the sign of
		// deltaY.
		if (isZoom) {
			if (deltaY < 0) {

				this.camera.position.y -= 0.5f;

			}
			if (deltaY > 0) {
				this.camera.position.y += 0.5f;

			}
		}
		return false;
	}

	@Override
	public boolean panStop(float x, float y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean zoom(float initialDistance, float distance) {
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

}
