// Stand-in for the GLEngine3D engine: a short sound; nothing is heard.
package com.solbelor.glengine3d.media.audio;

public class SoundEffect {
	private float volume = 1.0f;

	public void setVolume(float volume) {
		this.volume = volume;
	}

	public void play() {
	}
}
