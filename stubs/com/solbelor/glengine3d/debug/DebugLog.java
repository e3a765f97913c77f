// Stand-in for the GLEngine3D engine: its log; log() goes to android.util.Log, print() to System.out.
package com.solbelor.glengine3d.debug;

import android.util.Log;

public class DebugLog {
	public static boolean debugMultiThreads = false;
	public static boolean logMultiThreads = false;

	public static void log(String msg) {
		Log.d("GLEngine3D", msg);
	}

	public static void print(String msg) {
		System.out.println(msg);
	}
}
