// Stand-in for the GLEngine3D engine: the sound manager. It opens each sound's file (an id that names no file
// throws) and hands out Music and SoundEffect objects that keep their state; no file is decoded and nothing is heard.
package com.solbelor.glengine3d.media.audio;

import android.content.Context;

import java.io.IOException;

public class SoundManager {
	private static final SoundManager instance = new SoundManager();

	private boolean musicMuted = false;
	private boolean soundEnabled = true;

	public static SoundManager getInstance() {
		return instance;
	}

	public Music loadMusic(Context context, int resId) {
		open(context, resId);
		return new Music();
	}

	public SoundEffect loadSound(Context context, int resId) {
		open(context, resId);
		return new SoundEffect();
	}

	private static void open(Context context, int resId) {
		try {
			context.getResources().openRawResource(resId).close();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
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
