/*
 * Billing channel for the Egame SDK. The singleton's constructor loads its pay codes from
 * PayConfig and initialises the SDK once with the activity from the first getInstance call. pay
 * hands the pay code for payId to EgamePay under the toolsAlias key, together with the caller's
 * listener.
 */
package welteVan.billingDemo;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import cn.egame.terminal.paysdk.EgamePay;

import java.util.HashMap;

public class EgameSmsPay extends BillingChannel {
	private static EgameSmsPay instance = null;
	private static Activity activity;

	public static EgameSmsPay getInstance(Activity activity) {
		// Each call overwrites the stored activity, but init runs only on first construction.
		EgameSmsPay.activity = activity;
		if (instance == null) {
			instance = new EgameSmsPay();
		}
		return instance;
	}

	private EgameSmsPay() {
		// 适配渠道
		payCodes = PayConfig.getInstance(activity).getTelecomEGameCodes();
		// SDK初始化
		EgamePay.init(activity);
	}

	@Override
	public void pay(Context context, int payId,
			PayCallback listener, boolean isSoundEnabled) {
		Log.e("***** SmsPayTelecom_EGame *****", "paycode: " + getPayCode(payId));
		HashMap<String, String> tradeInfo = new HashMap<String, String>();
		// 计费点标识
		tradeInfo.put("toolsAlias", getPayCode(payId));
		// 调起计费页面
		EgamePay.pay(context, tradeInfo, listener);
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
