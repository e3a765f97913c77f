package com.solbelor.util;

import android.util.Base64;

/**
 * Carries a payment's content through an intent extra as Base64 text.
 */
public class ContentCodec {
	public static String encode(byte[] data) {
		return Base64.encodeToString(data, Base64.NO_WRAP);
	}

	public static byte[] decode(String text) {
		return Base64.decode(text, Base64.NO_WRAP);
	}
}
