/*
 * Checks that the coin total saved by EffectManager and coins added by PaymentReceiver while no
 * game runs share one stored value. A later load then sees both: 300 + 200 = 500.
 */
package com.solbelor.racingmoto.game.effect;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.solbelor.racingmoto.pay.PaymentReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EffectManagerTest {
	@Test
	public void coinsSurviveSaveAndLoadWithPaymentsMadeMeanwhile() {
		Context context = RuntimeEnvironment.getApplication();
		EffectManager coins = new EffectManager();
		coins.addCoins(300);
		coins.save(context);
		// a payment received while the game is not running adds to the same key
		new PaymentReceiver().addCoins(context, 200);

		// The new manager starts empty, so the 500 can only come from storage.
		EffectManager loaded = new EffectManager();
		loaded.load(context);
		assertEquals(500L, loaded.getCoins());
	}
}
