package com.solbelor.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.UnsupportedEncodingException;

/**
 * Receives PayUtil.sendResult's broadcast: a successful payment whose token verifies goes to
 * onPayment.
 */
public abstract class FelpayReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getIntExtra("PARAM_RESULT", 0) != 1 || !verified(intent))
			return;
		try {
			onPayment(context, PayUtil.fromIntent(intent));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The token check lives in PayUtil's native library (fXs1): where it cannot be loaded, no
	 * payment verifies.
	 */
	private static boolean verified(Intent intent) {
		try {
			return PayUtil.verifyToken(intent);
		} catch (LinkageError e) {
			return false;
		}
	}

	public abstract void onPayment(Context context, PayInfo paymentInfo);
}
