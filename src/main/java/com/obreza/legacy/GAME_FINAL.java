/*
 * Global game state shared through static fields: screen identifiers with the current and previous
 * screen, plus sound, music, pause and running flags. It also holds progress counters and
 * bike-type constants. Screens write these fields and the sound code reads them, so the values
 * persist across screen changes.
 */
package com.obreza.legacy;

public class GAME_FINAL {

	/**
	 * Bottom-left corner of the camera view in world units, rewritten by each screen's render.
	 */
	public static float POS_X = 0, POS_Y = 0;
	
	public static final int MAIN_SCREEN = 100;
	public static final int PLAY_SCREEN = 101;
	public static final int WORLD_SCREEN = 102;
	public static final int LEVEL_SCREEN = 103;
	public static final int SETTING_SCREEN = 104;
	public static final int HELP_SCREEN = 105;
	public static final int Game_Over = 1010;
	public static int Game_State = MAIN_SCREEN;
	public static int Game_Prev_State = MAIN_SCREEN;

	public static int WorldNo = 4;
	public static int LevelNo = 15;
	public static int[] stars;

	public static boolean isSound;
	public static boolean isMusic;
	public static boolean isPause = false;
	public static boolean isRunning = true;
	public static int speed = 50;
	public static int UNLOCKED_CHAR = 0;
	public static boolean isLose = false;
	public static int Complete = 0;
	public static int Level;
	public static final int TOTAL_BIKE=5;
	public static final int STUNT_BIKE=0;
	public static final int GIRLY_BIKE=1;
	public static final int FAST_BIKE=2;
	public static final int GHOST_BIKE=3;
	public static final int ZOMBIE_BIKE=4;
	
	public static int BIKE=STUNT_BIKE;
	

	
	public static final int TOTAL_WORLD = 5;

	public static final int timesPlay = 5;
	public static int noOfPlay = 0;

}
