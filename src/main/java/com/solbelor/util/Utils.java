/*
 * Reads the device identifier from Android's secure settings through the given context's content
 * resolver.
 */
package com.solbelor.util;

import android.content.Context;
import android.provider.Settings;

public class Utils {

	/**
	 * @return the device's ANDROID_ID.
	 */
	public static String getDeviceId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(),
				Settings.Secure.ANDROID_ID);
	}
}
