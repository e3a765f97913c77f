/*
 * Records which distance and session-length milestones have been reached and persists them through
 * Prefs. Both threshold arrays ascend, so reaching one marks it and every lower one; startTimer
 * and stopTimer bracket a session whose whole minutes pick the time milestone.
 */
package com.solbelor.racingmoto.game;

import android.content.Context;

import com.solbelor.util.prefs.Prefs;

public class Achievements {
	public static boolean[] distanceReached = new boolean[25];
	private static float[] distanceThresholds = new float[] { 100, 300, 1000,
			2000, 4000, 6000, 8000, 10000, 12000, 14000, 16000, 18000, 20000,
			25000, 30000, 35000, 40000, 45000, 50000, 55000, 60000, 100000,
			200000, 500000, 1000000 };
	private static boolean[] timeReached = new boolean[13];
	private static int[] timeThresholds = new int[] { 1, 2, 3, 4, 5, 10, 15,
			20, 30, 40, 50, 60, 120 };
	private static long startTime;
	private static long endTime;
	private static String timeKeyPrefix = "TIME_";

	public static void checkDistance(float distance) {
		int i = 0;
		// Stops at the first threshold above distance, so i-1 is the highest reached: 2500 breaks
		// at 4000 (i=4) and marks indexes 0 to 3, while anything under 100 gives -1 and marks
		// nothing.
		for (i = 0; i < distanceThresholds.length; i++) {
			if (distance < distanceThresholds[i])
				break;
		}
		markDistance(i - 1);
	}

	public static void markDistance(int index) {
		// Stops at the first flag already set, since every flag below it was set along with it.
		for (int i = index; i >= 0 && !distanceReached[i]; i--) {
			distanceReached[i] = true;
		}
	}

	public static void startTimer() {
		startTime = System.currentTimeMillis();
	}

	public static void stopTimer() {
		endTime = System.currentTimeMillis();
		// Whole minutes, truncated, so 119 seconds counts as 1.
		markTime((int) ((endTime - startTime) / 1000 / 60));
	}

	private static void markTime(int time) {
		int i = 0;
		for (i = 0; i < timeThresholds.length; i++) {
			if (time < timeThresholds[i])
				break;
		}
		for (int j = i - 1; j >= 0 && !timeReached[j]; j--) {
			timeReached[j] = true;
		}
	}

	public static void tick(int count) {

	}

	public static void load(Context context) {
		for (int i = 0; i < distanceReached.length; i++) {
			// Keys use the float's text, e.g. "DISTANCE_100.0"; save builds them the same way, so
			// the two must stay in step.
			distanceReached[i] = Prefs.getBoolean(context,
					"DISTANCE_" + distanceThresholds[i], false);
		}
		for (int i = 0; i < timeReached.length; i++) {
			timeReached[i] = Prefs.getBoolean(context,
					timeKeyPrefix + timeThresholds[i], false);
		}
	}

	public static void save(Context context) {
		for (int i = 0; i < distanceReached.length; i++) {
			Prefs.putBoolean(context, "DISTANCE_"
					+ distanceThresholds[i], distanceReached[i]);
		}

		for (int i = 0; i < timeReached.length; i++) {
			Prefs.putBoolean(context, timeKeyPrefix + timeThresholds[i],
					timeReached[i]);
		}
	}
}
