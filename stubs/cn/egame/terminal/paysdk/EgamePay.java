// Stand-in for China Telecom's eGame pay SDK (TELECOM_EGame channel): nothing is charged, every
// payment answers "not paid".
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;

public class EgamePay {
	public interface ResultListener {
		void onEgamePayResult(boolean paid, String toolsAlias);
	}

	public static void init(Activity activity) {
	}

	public static void pay(Context context, HashMap<String, String> tradeInfo, ResultListener listener) {
		listener.onEgamePayResult(false, tradeInfo.get("toolsAlias"));
	}
}
