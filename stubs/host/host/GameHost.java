/*
 * Host stand-in (not Android's GL thread or a device): runs BikeAndro under Robolectric, gives
 * libGDX a surface of 1280x720 pixels and draws a frame about every 1/60 s in real time, idling
 * the main looper after each. Touches, BACK, tilt and clicks come in as Android events. It
 * prints, each with its time, every change of the game's screen, toast, dialog, started activity
 * and shown interstitial, and at the end the game's saved preferences.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintStream;
import java.io.Reader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.obreza.base.Game;
import com.obreza.base.Screen;
import com.obreza.legacy.GAME_FINAL;
import com.obreza.screen.GamePlay;
import com.telsalor.studio.bike.mania.BikeAndro;
import com.telsalor.studio.bike.mania.R;

public class GameHost {

	public static final int WIDTH = 1280, HEIGHT = 720;
	static final double FRAME = 1 / 60.0;

	public final List<String> lines = new ArrayList<String>();
	public BikeAndro activity;
	private final PrintStream out;
	private AndroidGraphics graphics;
	private GL10 gl10;
	private SensorManager sensors;
	private long start;
	private int frames;
	private Screen lastScreen;
	private int lastState;
	private Dialog lastDialog;
	private int toasts, ads;
	private long downTime;

	private GameHost(PrintStream out) {
		this.out = out;
	}

	/** Starts the game as a device would: a fresh process, the activity, its surface, one frame. */
	public static GameHost start(PrintStream out) {
		GameHost host = new GameHost(out);
		resetGameState();
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		host.sensors = (SensorManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.SENSOR_SERVICE);
		if (host.sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) == null)
			shadowOf(host.sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		host.activity = Robolectric.buildActivity(BikeAndro.class).setup().get();
		host.graphics = (AndroidGraphics) host.activity.getGraphics();
		host.gl10 = StandInGL.gl10();
		host.graphics.onSurfaceCreated(host.gl10, null);
		host.graphics.setGL20(StandInGL.gl20());
		// The surface is always 1280x720, whatever size a device's view would have.
		host.graphics.onSurfaceChanged(host.gl10, WIDTH, HEIGHT);
		host.start = System.nanoTime();
		host.frame();
		return host;
	}

	/** The game's static state lives on between runs in one JVM; a new process starts clean. */
	static void resetGameState() {
		GAME_FINAL.POS_X = GAME_FINAL.POS_Y = 0;
		GAME_FINAL.Game_State = GAME_FINAL.Game_Prev_State = GAME_FINAL.MAIN_SCREEN;
		GAME_FINAL.WorldNo = 4;
		GAME_FINAL.LevelNo = 15;
		GAME_FINAL.stars = null;
		GAME_FINAL.isPause = false;
		GAME_FINAL.isRunning = true;
		GAME_FINAL.speed = 50;
		GAME_FINAL.UNLOCKED_CHAR = 0;
		GAME_FINAL.isLose = false;
		GAME_FINAL.Complete = 0;
		GAME_FINAL.Level = 0;
		GAME_FINAL.BIKE = GAME_FINAL.STUNT_BIKE;
		GAME_FINAL.noOfPlay = 0;
		GamePlay.motorSpeed = 0;
		GamePlay.isAirborne = false;
		GamePlay.torque = 0;
		GamePlay.collide1 = GamePlay.collide2 = null;
		try {
			Field counter = Class.forName("com.obreza.screen.GameOverScreen").getDeclaredField("counter");
			counter.setAccessible(true);
			counter.setInt(null, 0);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		ShadowLog.clear();
	}

	public Game game() {
		return (Game) activity.getApplicationListener();
	}

	public double seconds() {
		return (System.nanoTime() - start) / 1e9;
	}

	/** One frame of the GL thread, then the UI thread's queued work. */
	public void frame() {
		long due = start + (long) (frames * FRAME * 1e9);
		long wait = due - System.nanoTime();
		if (wait > 0) {
			try {
				Thread.sleep(wait / 1000000, (int) (wait % 1000000));
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		frames++;
		// On a device, GLSurfaceView calls onDrawFrame on its own GL thread; here it runs on the
		// caller's, so UI work it posts waits for the idle below.
		graphics.onDrawFrame(gl10);
		idle();
	}

	public void frames(int n) {
		for (int i = 0; i < n; i++)
			frame();
	}

	/** Runs frames until the given number of seconds since the start. */
	public void runUntil(double seconds) {
		while (seconds() < seconds)
			frame();
	}

	public void runFor(double seconds) {
		runUntil(seconds() + seconds);
	}

	private void idle() {
		shadowOf(Looper.getMainLooper()).idle();
		report();
	}

	public void down(float x, float y) {
		downTime = SystemClock.uptimeMillis();
		touch(MotionEvent.ACTION_DOWN, x, y);
	}

	public void move(float x, float y) {
		touch(MotionEvent.ACTION_MOVE, x, y);
	}

	public void up(float x, float y) {
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** A finger's tap: down, and up two frames later; a frame takes the up in. */
	public void tap(float x, float y) {
		down(x, y);
		frames(2);
		up(x, y);
		frame();
	}

	/** Holds a finger at one point for the given seconds. */
	public void hold(float x, float y, double seconds) {
		down(x, y);
		runFor(seconds);
		up(x, y);
		frame();
	}

	private void touch(int action, float x, float y) {
		MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(),
				action, x, y, 0);
		graphics.getView().dispatchTouchEvent(event);
		event.recycle();
	}

	/** The BACK key pressed, held for a frame, released. */
	public void back() {
		graphics.getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		frame();
		graphics.getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	/**
	 * The accelerometer's Y as the game reads it (Gdx.input.getAccelerometerY()) from now on;
	 * libGDX swaps the axes on a device that is landscape by nature, so both carry it.
	 */
	public void tilt(float y) {
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
				.setValues(new float[] { -y, y, 9.8f }).build());
	}

	/** Clicks the view with that id name, or the button with that text, in the dialog or activity. */
	public void click(String name) {
		View root = frontView();
		int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
		View view = id != 0 ? root.findViewById(id) : null;
		if (view == null)
			view = withText(root, name);
		if (view == null)
			throw new IllegalArgumentException("nothing to click named " + name);
		view.performClick();
		idle();
	}

	private View frontView() {
		if (lastDialog != null && lastDialog.isShowing())
			return lastDialog.getWindow().getDecorView();
		return activity.getWindow().getDecorView();
	}

	private static View withText(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString()))
			return view;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = withText(((ViewGroup) view).getChildAt(i), text);
				if (found != null)
					return found;
			}
		return null;
	}

	private static void texts(View view, List<String> texts) {
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			texts.add(((TextView) view).getText().toString());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				texts(((ViewGroup) view).getChildAt(i), texts);
	}

	private void print(String line) {
		String timed = String.format("%7.2f %s", seconds(), line);
		lines.add(line);
		if (out != null)
			out.println(timed);
	}

	/** Prints what changed since the last frame. */
	private void report() {
		Screen screen = game().getScreen();
		if (screen != lastScreen || GAME_FINAL.Game_State != lastState) {
			lastScreen = screen;
			lastState = GAME_FINAL.Game_State;
			print("screen " + screen.getClass().getSimpleName() + " state " + lastState);
		}
		List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
		for (; toasts < shown.size(); toasts++) {
			Toast toast = shown.get(toasts);
			View view = toast.getView() == null ? null : toast.getView().findViewById(R.id.text);
			print("toast " + (view instanceof TextView ? ((TextView) view).getText()
					: ShadowToast.getTextOfLatestToast()));
		}
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog != lastDialog && dialog.isShowing()) {
			lastDialog = dialog;
			List<String> texts = new ArrayList<String>();
			if (dialog instanceof AlertDialog)
				texts.add(String.valueOf(shadowOf((AlertDialog) dialog).getTitle()));
			texts(dialog.getWindow().getDecorView(), texts);
			print("dialog " + String.join(" | ", texts));
		}
		Intent intent;
		while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
			ComponentName component = intent.getComponent();
			print("activity " + intent.getAction() + " " + intent.getData() + " "
					+ (component == null ? null : component.getClassName()));
		}
		List<ShadowLog.LogItem> adLog = ShadowLog.getLogsForTag("Ads");
		for (; ads < adLog.size(); ads++)
			print("ad " + adLog.get(ads).msg);
	}

	/** The action's i-th number, or 0 where it has none (a click's name has none). */
	private static float number(String[] args, int i) {
		return i < args.length && args[i].matches("-?[0-9.]+") ? Float.parseFloat(args[i]) : 0;
	}

	/** The game's saved preferences, sorted by key. */
	public Map<String, ?> preferences() {
		return new TreeMap<String, Object>(activity.getSharedPreferences("ObreZa", Context.MODE_PRIVATE).getAll());
	}

	public void printPreferences() {
		print("preferences " + preferences());
	}

	/**
	 * Plays a file of timed actions, one a line ("#" starts a comment; seconds since the start;
	 * pixels on the 1280x720 screen): S tap X Y, S down X Y, S move X Y, S up X Y, S back,
	 * S tilt Y, S click NAME, S end.
	 */
	public void play(Reader script) throws IOException {
		BufferedReader reader = new BufferedReader(script);
		for (String line; (line = reader.readLine()) != null;) {
			int comment = line.indexOf('#');
			String[] words = (comment < 0 ? line : line.substring(0, comment)).trim().split("\\s+", 3);
			if (words[0].isEmpty())
				continue;
			runUntil(Double.parseDouble(words[0]));
			String[] args = words.length > 2 ? words[2].trim().split("\\s+") : new String[0];
			float x = number(args, 0), y = number(args, 1);
			switch (words[1]) {
			case "tap":
				tap(x, y);
				break;
			case "down":
				down(x, y);
				break;
			case "move":
				move(x, y);
				break;
			case "up":
				up(x, y);
				break;
			case "back":
				back();
				break;
			case "tilt":
				tilt(x);
				break;
			case "click":
				click(words[2].trim());
				break;
			case "end":
				return;
			default:
				throw new IllegalArgumentException("unknown action: " + line);
			}
		}
		runFor(1);
	}
}
