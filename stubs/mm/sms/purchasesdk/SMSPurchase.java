// Stand-in for China Mobile MM's SMS purchase SDK (CMCC_MM channel): no SMS is sent, every order
// answers "not paid".
package mm.sms.purchasesdk;

import android.content.Context;

public class SMSPurchase {
	private static SMSPurchase instance;

	public static SMSPurchase getInstance() {
		if (instance == null)
			instance = new SMSPurchase();
		return instance;
	}

	public void setAppInfo(String appId, String appKey) {
	}

	public void smsInit(Context context, OnSMSPurchaseListener listener) {
	}

	public void smsOrder(Context context, String payCode, OnSMSPurchaseListener listener) {
		listener.onSmsOrderResult(false, payCode);
	}
}
