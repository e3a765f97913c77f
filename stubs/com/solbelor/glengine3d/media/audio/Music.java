// Stand-in for the GLEngine3D engine: a music track. getState() is 1 while started, else 0.
package com.solbelor.glengine3d.media.audio;

public class Music {
	private int state = 0;
	private boolean paused = false;
	private float leftVolume = 1.0f, rightVolume = 1.0f;

	public void setVolume(float left, float right) {
		leftVolume = left;
		rightVolume = right;
	}

	public void start() {
		state = 1;
		paused = false;
	}

	public void stop() {
		state = 0;
		paused = false;
	}

	public void pause() {
		if (state == 1) {
			state = 0;
			paused = true;
		}
	}

	public void resume() {
		if (paused) {
			start();
		}
	}

	public int getState() {
		return state;
	}
}
