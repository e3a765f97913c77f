/*
 * Billing channel for the Unicom SDK. The first getInstance call builds the singleton, which loads
 * pay codes from PayConfig and initialises the SDK with the stored activity. pay passes the pay
 * code for payId and the caller's listener to the SDK.
 */
package welteVan.billingDemo;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.unicom.dcLoader.Utils;

public class UnicomSmsPay extends BillingChannel {
	private static UnicomSmsPay instance = null;
	private static Activity activity;

	public static UnicomSmsPay getInstance(Activity activity,
			Utils.UnipayPayResultListener listener) {
		UnicomSmsPay.activity = activity;
		if (instance == null) {
			instance = new UnicomSmsPay(listener);
		}
		return instance;
	}

	private UnicomSmsPay(Utils.UnipayPayResultListener listener) {
		// 适配渠道
		payCodes = PayConfig.getInstance(activity).getUnicomCodes();
		// SDK初始化
		try {
			// Any exception from initialisation is caught and dropped, so construction still
			// completes with payCodes already set.
			Utils.getInstances().initSDK(activity, 0);
		} catch (Exception e) {
		}
	}

	@Override
	public void pay(Context context, int payId,
			PayCallback listener, boolean isSoundEnabled) {
		Log.e("***** SmsPayUnicom *****", "paycode: " + getPayCode(payId));
		Utils.getInstances().pay(context, getPayCode(payId), listener);
	}

	@Override
	public void exit(Context context, ExitCallback listener) {
		listener.onExit();
	}

	@Override
	public boolean isMusicEnabled() {
		return true;
	}
}
