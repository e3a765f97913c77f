// Stand-in for the GLEngine3D engine: the sound manager. It hands out Music and SoundEffect objects that keep
// their state; no file is decoded and nothing is heard.
package com.solbelor.glengine3d.media.audio;

import android.content.Context;

public class SoundManager {
	private static final SoundManager instance = new SoundManager();

	private boolean musicMuted = false;
	private boolean soundEnabled = true;

	public static SoundManager getInstance() {
		return instance;
	}

	public Music loadMusic(Context context, int resId) {
		return new Music();
	}

	public SoundEffect loadSound(Context context, int resId) {
		return new SoundEffect();
	}

	public void disableMusic() {
		musicMuted = true;
	}

	public void disableSound() {
		soundEnabled = false;
	}

	public boolean isMusicMuted() {
		return musicMuted;
	}

	public boolean isSoundEnabled() {
		return soundEnabled;
	}
}
