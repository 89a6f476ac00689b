/*
 * Keeps level stars, best level times, unlock counters and the sound, music and help flags in
 * libGDX Preferences, and writes a default for any key not yet saved. The per-level keys are built
 * at load time: a star key is the level index as text and a time key is "time" plus the index, so
 * the star and starTime arrays hold nulls until loadPrefs fills them. The progress setters only
 * move one way. Stars, world and level numbers can only rise, and times can only fall. Each setter
 * flushes whether or not it wrote anything.
 */
package com.obreza.setngs;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * Static store for progress and options, kept in the "ObreZa" preferences. loadPrefs must run
 * before any getter or setter, because prefs stays null until then.
 */
public class GameSettings {
	
	public static Preferences prefs;
	
	/**
	 * Indexed by level 0 to 23; any num outside that range in getStar, setStar, getLevelTime or
	 * setLevelTime throws ArrayIndexOutOfBoundsException.
	 */
	public final static String[] star = new String [24];
	public final static String[] starTime = new String [24];
	/**
	 * Seeded as each level's starting best time, and also the value setLevelTime must beat. For
	 * example, finishing level 0 in 9.0 leaves 8.547 in place.
	 */
	public final static float time[]= {8.547f, 13.05f, 9.9f, 8.894f, 9.96f, 11.970f, 13.890f, 13.420f, 16.950f, 18.110f,
	    16.920f, 19.930f, 15.240f, 16.510f, 10.760f, 11.710f, 14.020f, 14.000f, 15.010f, 13.450f, 16.0f, 21.0f, 17.0f, 19.1f};
	
	public static void loadPrefs(){
		
		prefs = Gdx.app.getPreferences("ObreZa");
		for(int i=0;i<24;i++){
		star[i]= String.valueOf(i);
		starTime[i]="time"+String.valueOf(i);
		// The contains checks keep saved progress across launches; only keys that are absent get a
		// default.
		if(!prefs.contains(star[i])){
		prefs.putInteger(star[i],0);
		}
		if(!prefs.contains(starTime[i])){
		prefs.putFloat(starTime[i], time[i]);
		}
		}
		if(!prefs.contains("sound")){
			prefs.putBoolean("sound",true);
			}
		if(!prefs.contains("music")){
			prefs.putBoolean("music",true);
			}
		if(!prefs.contains("levelNo")){
			prefs.putInteger("levelNo",1);
			}
		if(!prefs.contains("charState")){
			prefs.putInteger("charState",0);
			}
		if(!prefs.contains("charUnlock")){
			prefs.putInteger("charUnlock",1);
			}
		if(!prefs.contains("totalChar")){
			prefs.putInteger("totalChar",1);
			}
		if(!prefs.contains("helpScreen")){
			prefs.putBoolean("helpScreen",true);
			}
		if(!prefs.contains("worldNo")){
			prefs.putInteger("worldNo",1);
			}
		if(!prefs.contains("totalStars")){
			prefs.putInteger("totalStars",0);
			}
		
		// Writes the defaults to storage once, so later reads find them even if no setter runs.
		prefs.flush();
		}
	
	/**
	 * Reads the charUnlock key, not charState.
	 */
	public static int getCharacter(){
		return prefs.getInteger("charUnlock");
		}
		
	public static void setCharacter(int num){
		prefs.putInteger("charUnlock",num);
		prefs.flush();
		}
	
	public static int getCharState(){
		return prefs.getInteger("charState");
		}
		
	public static void setCharState(int num){
		prefs.putInteger("charState",num);
		prefs.flush();
		}
	
	public static int getTotalChar(){
		return prefs.getInteger("totalChar");
		}
		
	public static void setTotalChar(int num){
		prefs.putInteger("totalChar",num);
		prefs.flush();
		}
	
	public static int getStar(int num){
		return prefs.getInteger(star[num]);
	}
	
	public static void setStar(int num,int st){
		
		// Keeps the highest star count seen: stored 2 with st 1 stays 2, while st 3 replaces it.
		if(st>getStar(num)){
			prefs.putInteger(star[num], st);
		}
		prefs.flush();
	}
	
	public static float getLevelTime(int num){
		return prefs.getFloat(starTime[num]);
	}
	
	public static void setLevelTime(int num, float t){
		
		
		// A lower time wins. If the stored value is 12.0, t 11.5 is saved and t 12.5 is ignored.
		if(t<getLevelTime(num)){
			prefs.putFloat(starTime[num], t);
	}
		prefs.flush();
	}
	
	public static int getWorldNo(){
		
		return prefs.getInteger("worldNo");
	}
	
	public static void setWorldNo(int i){
		if(i>getWorldNo()){
		prefs.putInteger("worldNo", i);
	    }
		prefs.flush();
	}
	
	
	public static void setLevelNo(int num){
		if(num>getLevelNo()){
			prefs.putInteger("levelNo", num);
	    }
		prefs.flush();
	}
	
	public static int getLevelNo(){
		return prefs.getInteger("levelNo");
	}
	
	public static boolean getSoundStatus(){
		
		
		return prefs.getBoolean("sound",true);
	}
	
	public static boolean getHelpStatus(){
		return prefs.getBoolean("helpScreen",true);
	}
	
	/**
	 * Only ever clears the help flag; nothing in this class sets it back to true.
	 */
	public static void setHelpStatus(){
		if(prefs.getBoolean("helpScreen"))
			prefs.putBoolean("helpScreen", false);	
		prefs.flush();
	}
	
	/**
	 * Flips the stored sound flag on each call, so two calls restore the original value.
	 */
	public static void setSound(){
		
		if(prefs.getBoolean("sound"))
		prefs.putBoolean("sound", false);
		else
		prefs.putBoolean("sound", true);	
		prefs.flush();
	}
	
	public static void setMusic(){
		
		if(prefs.getBoolean("music"))
		{prefs.putBoolean("music", false);
		 
		}
		else
		{
		prefs.putBoolean("music", true);
		}
		prefs.flush();
	}
	
	public static boolean getMusicStatus(){
		
		
		return prefs.getBoolean("music",true);
	}

}
