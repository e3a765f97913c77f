/*
 * Billing channel that charges through a telecom store SDK activity. getInstance records the given
 * activity in a static field and creates the singleton once. The constructor loads pay codes,
 * charge names, prices, price types and the channel id from PayConfig, with the per-item arrays
 * indexed by payId. pay packs the entry for payId into a Bundle and launches the SDK activity for
 * a result; exit simply calls back.
 */
package welteVan.billingDemo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.estore.ui.CTEStoreSDKActivity;

public class CteSmsPay extends BillingChannel {
	private static CteSmsPay instance = null;
	private static Activity activity;

	private String channelId;
	private String[] chargeNames;
	private String[] prices;
	private int[] priceTypes;
	private String[] requestIds;

	/**
	 * Later calls replace the stored activity but reuse the singleton built from the first one's
	 * config.
	 */
	public static CteSmsPay getInstance(Activity activity) {
		CteSmsPay.activity = activity;
		if (instance == null) {
			instance = new CteSmsPay();
		}
		return instance;
	}

	private CteSmsPay() {
		// 适配渠道
		payCodes = PayConfig.getInstance(activity).getTelecomCteCodes();

		// .设置计费点
		chargeNames = PayConfig.getExistingInstance().getTelecomCteProps();

		// .设置计费点价格
		prices = PayConfig.getExistingInstance().getTelecomCtePrices();

		// .设置计费点价格类型
		priceTypes = PayConfig.getExistingInstance().getTelecomCtePriceTypes();

		// .计费请求流水号
		requestIds = new String[] { "9999999999999999", "9999999999999999",
				"9999999999999999", "9999999999999999", "9999999999999999" };

		// .设置渠道号
		channelId = PayConfig.getExistingInstance().getTelecomCteChannelId();
	}

	@Override
	public void pay(Context context, int payId,
			PayCallback listener, boolean isSoundEnabled) {
		Log.e("***** SmsPayTelecom_CTE *****", "paycode: " + getPayCode(payId));

		Intent intent = new Intent();
		intent.setClass(context, CTEStoreSDKActivity.class);

		Bundle bundle = new Bundle();
		bundle.putString("appcode", getPayCode(payId));// appcode
		bundle.putString("channelId", channelId);// channelId
		bundle.putBoolean("ScreenHorizontal", true); // ScreenHorizontal
		// payId must be a valid index into every per-item array, or this throws
		// ArrayIndexOutOfBoundsException.
		bundle.putString("chargeName", chargeNames[payId]);// chargeName
		bundle.putInt("priceType", priceTypes[payId]);// priceType
		bundle.putString("price", prices[payId]); // price
		bundle.putString("requestId", requestIds[0]); // requestId
		// The context must be an Activity, since it is cast to start the SDK screen with request
		// code 0.
		intent.putExtras(bundle);
		((Activity) context).startActivityForResult(intent, 0);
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
