/*
 * Runs PayCallbacks against the GameInterface stub, whose billing answer is switched with setPaid.
 * Each listener call is recorded in heard, so the test can check which callbacks a pay or an exit
 * check produces and in what order.
 */
package welteVan.billingDemo;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import cn.cmgame.billing.api.GameInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayCallbacksTest {
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final List<String> heard = new ArrayList<String>();

	private final PayCallbacks.PayListener payListener = new PayCallbacks.PayListener() {
		public void onPayFailed(String orderId) { heard.add("failed " + orderId); }
		public void onPayMessage(String orderId) { heard.add("message"); }
		public void onPaySuccess() { heard.add("paid"); }
		public void onPayCanceled() { heard.add("canceled"); }
	};

	@Test
	public void theEnabledChannelAnswersEachPay() {
		PayCallbacks.init(activity);
		// With the stub unpaid, paying for item 3 fails, and the failure carries item 3's code
		// from the config.
		PayCallbacks.getInstance().pay(activity, 3, payListener, false);
		GameInterface.setPaid(true);
		try {
			PayCallbacks.getInstance().pay(activity, 0, payListener, true);
		} finally {
			// The paid flag is static in the stub, so it is reset in finally to keep it from
			// leaking into later tests if the pay call throws.
			GameInterface.setPaid(false);
		}
		assertEquals(Arrays.asList("failed YOUR_GC_CODE_3", "paid"), heard);
	}

	@Test
	public void checkPassesTheConfirmedExitOn() {
		PayCallbacks.init(activity);
		PayCallbacks.getInstance().check(activity, new PayCallbacks.PayCheckListener() {
			public void onPaySuccess() { heard.add("exit"); }
			public void onPayCancel() { heard.add("stay"); }
		});
		// The stub confirms the exit at once, so check answers through onPaySuccess and never
		// onPayCancel.
		assertEquals(Arrays.asList("exit"), heard);
	}
}
