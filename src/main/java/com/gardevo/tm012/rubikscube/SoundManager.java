package com.gardevo.tm012.rubikscube;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

/**
 * Plays the game's short sounds. Sound 1 is the turn sound.
 */
class SoundManager {
	static SoundPool pool;
	private static int turnSound;

	//Loads the sounds; the Activity calls it once as it is created
	static void init(Context context)
	{	if(pool != null)
			pool.release();
		pool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		turnSound = pool.load(context, R.raw.turn, 1);
	}

	//loop is SoundPool's loop count: 0 plays once
	static void playSound(int sound, int loop)
	{	if(pool != null && sound == 1)
			pool.play(turnSound, 1f, 1f, 1, loop, 1f);
	}
}
