// Stand-in for the GLEngine3D engine: the time the last frame took; the frame loop sets it to its period.
package com.solbelor.glengine3d.engine.time;

public class FrameTimer {
	private static int deltaMillis;

	public static void tick(int millis) {
		deltaMillis = millis;
	}

	public static int getDeltaMillis() {
		return deltaMillis;
	}

	public static float getDeltaSeconds() {
		return deltaMillis / 1000f;
	}
}
