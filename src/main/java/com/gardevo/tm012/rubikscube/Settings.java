/*
 * Persists app preferences, each in its own SharedPreferences file whose name is also the key
 * inside it. init must run before any getter or setter, since every accessor dereferences a static
 * field that stays null until then. Getters return a fixed default when nothing is stored. Setters
 * write with apply, which changes the in-memory value at once and saves to disk in the background.
 */
package com.gardevo.tm012.rubikscube;

import android.content.Context;
import android.content.SharedPreferences;

//Contains methods for storing values in preferences
public class Settings
{	private static SharedPreferences musicPrefs;
	private static SharedPreferences soundPrefs;
	private static SharedPreferences textSizePrefs;
	private static SharedPreferences deviceHeightPrefs;
	private static SharedPreferences deviceWidthPrefs;
	private static SharedPreferences timePrefs;
	private static SharedPreferences optionsPrefs;
	private static SharedPreferences splashPrefs;
	private static SharedPreferences rotateSpeedPrefs;
	private static SharedPreferences adCountdownPrefs;
	
	/**
	 * Only the returned preferences are kept in the static fields, not the Context itself.
	 */
	static void init(Context c)//Gets the preference files
	{	textSizePrefs = c.getSharedPreferences("PREF_TEXT_SIZE1", Context.MODE_PRIVATE);
		deviceHeightPrefs = c.getSharedPreferences("PREF_DEVICE_HEIGHT", Context.MODE_PRIVATE);
		deviceWidthPrefs = c.getSharedPreferences("PREF_DEVICE_WIDTH", Context.MODE_PRIVATE);
		musicPrefs = c.getSharedPreferences("PREF_MUSIC_SETTINGS", Context.MODE_PRIVATE);
		soundPrefs = c.getSharedPreferences("PREF_SOUND_SETTINGS", Context.MODE_PRIVATE);
		timePrefs = c.getSharedPreferences("PREF_TIME", Context.MODE_PRIVATE);
		optionsPrefs = c.getSharedPreferences("PREF_OPTIONS", Context.MODE_PRIVATE);
		splashPrefs = c.getSharedPreferences("PREF_SPLASH", Context.MODE_PRIVATE);
		rotateSpeedPrefs = c.getSharedPreferences("PREF_ROTATE_SPEED", Context.MODE_PRIVATE);
		adCountdownPrefs =  c.getSharedPreferences("PREF_AD_COUNTDOWN", Context.MODE_PRIVATE);
	}
	//Music Settings
	static boolean isMusicEnabled()
	{	return musicPrefs.getBoolean("PREF_MUSIC_SETTINGS", false);
	}
	/**
	 * Same pattern as every setter below: one key is written, and apply returns without waiting
	 * for the disk write.
	 */
	static void setMusicEnabled(boolean enable)
	{	SharedPreferences.Editor ed = musicPrefs.edit();
		ed.putBoolean("PREF_MUSIC_SETTINGS", enable);
		ed.apply();
	}
	//Sound Settings
	static boolean isSoundEnabled()
	{	return soundPrefs.getBoolean("PREF_SOUND_SETTINGS", false);
	}
	static void setSoundEnabled(boolean enable)
	{	SharedPreferences.Editor ed = soundPrefs.edit();
		ed.putBoolean("PREF_SOUND_SETTINGS", enable);
		ed.apply();
	}
	//Device height and width
	static int getDeviceHeight()
	{	return deviceHeightPrefs.getInt("PREF_DEVICE_HEIGHT", 800);
	}
	/**
	 * The defaults of 480 by 800 are returned until the setters have stored real dimensions.
	 */
	static int getDeviceWidth()
	{	return deviceWidthPrefs.getInt("PREF_DEVICE_WIDTH", 480);
	}
	static void setDeviceHeight(int height)
	{	SharedPreferences.Editor ed = deviceHeightPrefs.edit();
		ed.putInt("PREF_DEVICE_HEIGHT", height);
		ed.apply();
	}
	static void setDeviceWidth(int width)
	{	SharedPreferences.Editor ed = deviceWidthPrefs.edit();
		ed.putInt("PREF_DEVICE_WIDTH", width);
		ed.apply();
	}
	//Text Size
	static void setTextSize(float size)
	{	SharedPreferences.Editor ed = textSizePrefs.edit();
		ed.putFloat("PREF_TEXT_SIZE1", size);
		ed.apply();
	}
	//Timer length
	static long getTime()
	{	return timePrefs.getLong("PREF_TIME", 0);
	}
	/**
	 * Stored as a long; getTime returns 0 when nothing has been saved.
	 */
	static void setTime(long time)
	{	SharedPreferences.Editor ed = timePrefs.edit();
		ed.putLong("PREF_TIME", time);
		ed.apply();
	}
	//Options selected
	static int getOptions()
	{	return optionsPrefs.getInt("PREF_OPTIONS", 0);
	}
	static void setOptions(int options)
	{	SharedPreferences.Editor ed = optionsPrefs.edit();
		ed.putInt("PREF_OPTIONS", options);
		ed.apply();
	}
	//Splash enabled
	static boolean isSplashEnabled()
	{	return splashPrefs.getBoolean("PREF_SPLASH", true);
	}
	/**
	 * Unlike the other booleans, splash defaults to true, so it reads as enabled until it is set
	 * to false.
	 */
	static void setSplashEnabled(boolean enable)
	{	SharedPreferences.Editor ed = splashPrefs.edit();
		ed.putBoolean("PREF_SPLASH", enable);
		ed.apply();
	}
	// Ad countdown
	static int getAdCountdown()
	{	return adCountdownPrefs.getInt("PREF_AD_COUNTDOWN", 0);
	}
	/**
	 * Accepts any int with no range check; a missing value reads as 0.
	 */
	static void setAdCountdown(int countdown)
	{	SharedPreferences.Editor ed = adCountdownPrefs.edit();
		ed.putInt("PREF_AD_COUNTDOWN", countdown);
		ed.apply();
	}
	//Rotate speed
	static int getRotateSpeed()
	{	return rotateSpeedPrefs.getInt("PREF_ROTATE_SPEED", 3);
	}
	/**
	 * RotationThread reads this as the millisecond sleep per animation step, so a larger value
	 * gives a slower turn; there is no range check here, and the default is 3.
	 */
	static void setRotateSpeed(int speed)
	{	SharedPreferences.Editor ed = rotateSpeedPrefs.edit();
		ed.putInt("PREF_ROTATE_SPEED", speed);
		ed.apply();
	}
}
