// Stand-in for China Mobile's game billing SDK (CMCC_GC channel): no carrier is reached, every
// billing answers "not paid" unless a test has switched the stand-in to paid.
package cn.cmgame.billing.api;

import android.app.Activity;
import android.content.Context;

public class GameInterface {
	public interface BillingCallback {
		void onBillingResult(boolean paid, String payCode);
	}

	public interface ExitListener {
		void onConfirmExit();
	}

	private static boolean paid = false;

	/** For tests only: the answer every later billing gives. */
	public static void setPaid(boolean paid) {
		GameInterface.paid = paid;
	}

	public static void initializeApp(Activity activity) {
	}

	public static void doBilling(Context context, boolean confirm, boolean pauseMusic,
			String payCode, String extra, BillingCallback callback) {
		callback.onBillingResult(paid, payCode);
	}

	/** There is no exit screen to show: the player's exit stands confirmed. */
	public static void exit(Context context, ExitListener listener) {
		listener.onConfirmExit();
	}

	/** The stand-in has no sound setting of its own, so music stays on. */
	public static boolean isMusicEnabled() {
		return true;
	}
}
