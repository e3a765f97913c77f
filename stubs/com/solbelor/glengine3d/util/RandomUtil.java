// Stand-in for the GLEngine3D engine: its random helper.
package com.solbelor.glengine3d.util;

import java.util.Random;

public class RandomUtil {
	private static final Random random = new Random();

	/** A whole number from min to max, both included. */
	public static int randomInt(int min, int max) {
		return min + random.nextInt(max - min + 1);
	}
}
