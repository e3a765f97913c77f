package com.solbelor.util;

import android.content.Context;
import android.widget.Toast;

public class MessageUtil {

	/**
	 * Shows a short message as a Toast.
	 */
	public static void show(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}
}
