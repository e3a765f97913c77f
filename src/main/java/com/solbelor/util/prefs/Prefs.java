/*
 * Static wrappers over one private SharedPreferences file. Each put opens its own editor and
 * commits that single value synchronously, so a loop of puts writes once per value.
 */
package com.solbelor.util.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The one SharedPreferences helper: every value lives in one preferences file.
 */
public class Prefs {

	/**
	 * Every read and write uses only this file name, so renaming it leaves all earlier saved
	 * values unreachable.
	 */
	public static final String FILE_NAME = "racingmoto_prefs";

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
	}

	public static boolean getBoolean(Context context, String key, boolean defValue) {
		return prefs(context).getBoolean(key, defValue);
	}

	public static void putBoolean(Context context, String key, boolean value) {
		// commit writes the value before returning, so a value saved just before the process ends
		// is already on disk.
		prefs(context).edit().putBoolean(key, value).commit();
	}

	public static int getInt(Context context, String key, int defValue) {
		return prefs(context).getInt(key, defValue);
	}

	public static void putInt(Context context, String key, int value) {
		prefs(context).edit().putInt(key, value).commit();
	}

	public static long getLong(Context context, String key, long defValue) {
		return prefs(context).getLong(key, defValue);
	}

	public static void putLong(Context context, String key, long value) {
		prefs(context).edit().putLong(key, value).commit();
	}
}
