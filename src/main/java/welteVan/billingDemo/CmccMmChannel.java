/*
 * Adapts the SMSPurchase SDK to BillingChannel as a singleton. The first getInstance call reads
 * the codes, app ID and key from PayConfig, then calls setAppInfo before smsInit, and both must
 * finish before any smsOrder. pay sends the indexed code to smsOrder, and exit calls onExit at
 * once.
 */
package welteVan.billingDemo;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import mm.sms.purchasesdk.OnSMSPurchaseListener;
import mm.sms.purchasesdk.SMSPurchase;

public class CmccMmChannel extends BillingChannel {
	private String appId;
	private String appKey;
	private static Activity activity;
	private static CmccMmChannel instance;
	
	private CmccMmChannel(OnSMSPurchaseListener callback) {
		payCodes = PayConfig.getInstance(activity).getCmccMmCodes();
		appId = PayConfig.getInstance(activity).getCmccMmAppId();
		Log.e("================", appId);
		appKey = PayConfig.getInstance(activity).getCmccMmAppKey();
		// MM计费第一步：设置应用信息
		try {
			 // A failure here or in smsInit is only printed, so the channel is still built and
			 // returned.
			 SMSPurchase.getInstance().setAppInfo(appId, appKey);
		} catch (Exception e) {
			 e.printStackTrace();
		}
		// MM计费第二步：IAP初始化动作，请务必在调用 smsOrder 之前调用本初始化方法 
		try {
			SMSPurchase.getInstance().smsInit(activity, callback);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static CmccMmChannel getInstance(Activity context, OnSMSPurchaseListener callback) {
		// Set before construction because the constructor reads activity, and overwritten on every
		// call even though only the first call builds the instance.
		activity = context;
		if (instance == null)
			instance = new CmccMmChannel(callback);
		
		return instance;
	}

	/**
	 * 中国移动 计费 接口
	 * @param which				计费类型		
	 * @param callback			计费回调接口
	 */
	@Override
	public void pay(Context context, int which, PayCallback callback, boolean isPauseMusic) {
		Log.e("***** SmsPayCMCC_MM *****", "paycode: " + getPayCode(which));
		//计费调用
		SMSPurchase.getInstance().smsOrder(context, getPayCode(which), callback);
	}
	
	/**
	 * 中国移动 退出 接口
	 */
	@Override
	public void exit(Context context, ExitCallback callback) {
		//exit接口，需要传入ExitCallBack的回调类
		//MM计费无退出界面，可直接退出
		callback.onExit();
	}

	@Override
	public boolean isMusicEnabled() {
		// Always true, whatever the SDK state.
		return true;
	}
}
