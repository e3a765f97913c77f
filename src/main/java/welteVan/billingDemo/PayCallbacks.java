package welteVan.billingDemo;

import android.app.Activity;

/**
 * The game's door to carrier billing: the channel SMSPayConfig.json enables takes every pay and
 * the exit.
 */
public class PayCallbacks {
	public interface PayListener {
		void onPayFailed(String orderId);
		void onPayMessage(String orderId);
		void onPaySuccess();
		void onPayCanceled();
	}

	public interface PayCheckListener {
		void onPaySuccess();
		void onPayCancel();
	}

	private static PayCallbacks instance;

	private BillingChannel channel;
	private PayListener listener;
	private final PayCallback callback = new PayCallback() {
		@Override
		protected PayListener listener() {
			return listener;
		}
	};

	/**
	 * Picks the first enabled channel; with none enabled, channel stays null.
	 */
	private PayCallbacks(Activity activity) {
		PayConfig config = PayConfig.getInstance(activity);
		if (config.isCmccGcEnabled())
			channel = CmccGcChannel.getInstance(activity, callback);
		else if (config.isCmccMmEnabled())
			channel = CmccMmChannel.getInstance(activity, callback);
		else if (config.isUnicomEnabled())
			channel = UnicomSmsPay.getInstance(activity, callback);
		else if (config.isTelecomCteEnabled())
			channel = CteSmsPay.getInstance(activity);
		else if (config.isTelecomEGameEnabled())
			channel = EgameSmsPay.getInstance(activity);
	}

	public static void init(Activity activity) {
		instance = new PayCallbacks(activity);
	}

	public static PayCallbacks getInstance() {
		return instance;
	}

	public void pay(Activity activity, int which, PayListener listener, boolean pauseMusic) {
		this.listener = listener;
		channel.pay(activity, which, callback, pauseMusic);
	}

	/**
	 * Runs the channel's exit; the player's confirmed exit reaches the listener as onPaySuccess.
	 */
	public void check(Activity activity, final PayCheckListener listener) {
		channel.exit(activity, new ExitCallback() {
			@Override
			public void onExit() {
				listener.onPaySuccess();
			}
		});
	}
}
