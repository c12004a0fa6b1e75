/*
 * Holds a SoundPool, the key-to-sound-id map and the AudioManager, all public and set from
 * outside; play looks a key up and plays it once.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

/**
 * Short sounds of a screen: ShakeView loads them into the pool under a key; play(key) plays one at
 * the music stream's current volume.
 */
public class SoundPlayer
{
	public Context context;
	public SoundPool soundPool;
	public HashMap<Integer, Integer> soundMap;
	public AudioManager audioManager;

	/** Returns the stream id, 0 when the key has no sound. */
	public int play(int key)
	{
		Integer id = soundMap == null ? null : soundMap.get(key);
		if (id == null || soundPool == null) return 0;
		float volume = 1f;
		if (audioManager != null)
		{
			int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			// Example: a music volume of 9 out of a maximum of 15 plays at 0.6 on both sides;
			// without an AudioManager, or with a maximum of 0, it plays at full volume.
			if (max > 0) volume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / max;
		}
		return soundPool.play(id, volume, volume, 1, 0, 1f);
	}
}
