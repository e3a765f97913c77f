// Stand-in for China Unicom's pay SDK (UNICOM channel): nothing is charged, every payment answers
// "not paid".
package com.unicom.dcLoader;

import android.content.Context;

public class Utils {
	public interface UnipayPayResultListener {
		void onUnipayResult(boolean paid, String payCode);
	}

	private static Utils instance;

	public static Utils getInstances() {
		if (instance == null)
			instance = new Utils();
		return instance;
	}

	public void initSDK(Context context, int mode) {
	}

	public void pay(Context context, String payCode, UnipayPayResultListener listener) {
		listener.onUnipayResult(false, payCode);
	}
}
