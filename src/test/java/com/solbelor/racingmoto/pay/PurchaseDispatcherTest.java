/*
 * Checks that PurchaseDispatcher.postResult does not call onPurchaseResult at once but posts it to
 * the handler given at construction, here on the main looper. All five values arrive unchanged
 * once that looper runs.
 */
package com.solbelor.racingmoto.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.solbelor.racingmoto.pay.BillingStates.PurchaseState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PurchaseDispatcherTest {
	@Test
	public void postsTheResultThroughItsHandler() {
		// Final, so the anonymous subclass can add to it.
		final List<Object> heard = new ArrayList<Object>();
		PurchaseDispatcher dispatcher = new PurchaseDispatcher(
				Robolectric.buildActivity(Activity.class).get(), new Handler(Looper.getMainLooper())) {
			@Override
			public void onPurchaseResult(PurchaseState state, String productId, int quantity,
					long purchaseTime, String payload) {
				heard.addAll(Arrays.<Object>asList(state, productId, quantity, purchaseTime, payload));
			}
		};
		dispatcher.postResult(PurchaseState.PURCHASED, "car", 1, 42L, "p");
		// The call was only queued, so nothing has run yet.
		assertTrue(heard.isEmpty());
		// Idling the main looper runs the queued message, and with it onPurchaseResult.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.<Object>asList(PurchaseState.PURCHASED, "car", 1, 42L, "p"), heard);
	}
}
