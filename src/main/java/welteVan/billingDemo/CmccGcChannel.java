/*
 * Adapts the GameInterface SDK to BillingChannel as a singleton. The first getInstance call loads
 * the CMCC_GC codes from PayConfig and initializes the SDK. pay hands the indexed code to
 * doBilling, and exit shows the SDK exit screen only when PayConfig enables it. exit relies on
 * PayConfig having been created already, which this constructor does.
 */
package welteVan.billingDemo;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import cn.cmgame.billing.api.GameInterface;

public class CmccGcChannel extends BillingChannel {
	private static CmccGcChannel instance;
	
	private CmccGcChannel() {}
	
	private CmccGcChannel(Activity context, PayCallback callback) {
		payCodes = PayConfig.getInstance(context).getCmccGcCodes();
		GameInterface.initializeApp(context);
	}
	
	/**
	 * Only the first call builds the channel; later calls ignore both arguments and return that
	 * instance.
	 */
	public static CmccGcChannel getInstance(Activity context, PayCallback callback) {
		if (instance == null)
			instance = new CmccGcChannel(context, callback);
		
		return instance;
	}
	
	/**
	 * 中国移动 计费 接口
	 * @param which				计费类型		
	 * @param callback			计费回调接口
	 */
	@Override
	public void pay(Context context, int which, PayCallback callback, boolean isPauseMusic) {
		Log.e("***** SmsPayCMCC_GC *****", "paycode: " + getPayCode(which));
		// A which outside payCodes reaches doBilling as a null code.
		GameInterface.doBilling(context, true, isPauseMusic, getPayCode(which), null, callback);
	}

	/**
	 * 中国移动 退出 接口
	 */
	@Override
	public void exit(Context context, ExitCallback callback) {
		//  按配置调用 GameInterface 提供的退出界面
		if (PayConfig.getExistingInstance().usesCmccGcExitInterface())
			GameInterface.exit(context, callback);
		else
			callback.onExit();
	}

	@Override
	public boolean isMusicEnabled() {
		return GameInterface.isMusicEnabled();
	}
}
