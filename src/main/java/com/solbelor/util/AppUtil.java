package com.solbelor.util;

import android.os.Process;

public class AppUtil {

	/**
	 * Called when the game's engine exits: the game keeps its state in static fields, so the
	 * process ends and the next start begins from the saved preferences.
	 */
	public static void cleanUp() {
		Process.killProcess(Process.myPid());
	}
}
