/*
 * Sends purchases to PaymentReceiver.onPayment as PayInfo items holding a goods index and a count,
 * and checks where each lands. Coins go to the Racing_Coins preference and to a running game's
 * EffectManager. Lives raise dailyLife and the daily_life_up preference. Tests set or null
 * GameManager's static context and effect manager to have a game running or not, and endGame
 * resets these shared statics.
 */
package com.solbelor.racingmoto.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.Intent;

import com.solbelor.pay.PayInfo;
import com.solbelor.racingmoto.game.GameManager;
import com.solbelor.racingmoto.game.PlayerData;
import com.solbelor.racingmoto.game.effect.EffectManager;
import com.solbelor.util.prefs.Prefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PaymentReceiverTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private final PaymentReceiver receiver = new PaymentReceiver();

	/**
	 * The goods index goes in PayInfo.quality.
	 */
	private static PayInfo goods(int index, int count) {
		PayInfo info = new PayInfo();
		info.quality = index;
		info.count = count;
		return info;
	}

	@After
	public void endGame() {
		GameManager.effectManager = null;
		GameManager.context = null;
		PlayerData.dailyLife = PlayerData.dailyLifeMax = 5;
	}

	@Test
	public void creditsCoinsWithAndWithoutARunningGame() {
		// With no EffectManager set, the coins go straight to preferences.
		receiver.onPayment(context, goods(0, 80000));
		assertEquals(80000L, Prefs.getLong(context, "Racing_Coins", 0L));

		GameManager.effectManager = new EffectManager();
		GameManager.effectManager.load(context);
		// 80000 loaded plus 270000 makes 350000, both in memory and in storage.
		receiver.onPayment(context, goods(1, 270000));
		assertEquals(350000L, GameManager.effectManager.getCoins());
		assertEquals(350000L, Prefs.getLong(context, "Racing_Coins", 0L));
	}

	@Test
	public void raisesAndRefillsDailyLives() {
		GameManager.context = context;
		GameManager.effectManager = new EffectManager();
		PlayerData.dailyLife = 1;
		// Goods 3 with count 2 raises lives from 1 to 7, stores 7 as daily_life_up and writes
		// exbuy1 as false.
		receiver.onPayment(context, goods(3, 2));
		assertEquals(7, PlayerData.dailyLife);
		assertEquals(7, Prefs.getInt(context, "daily_life_up", 0));
		assertFalse(Prefs.getBoolean(context, "exbuy1", true));
		PlayerData.dailyLife = 0;
		// Goods 5 refills lives from 0 to the raised count of 7.
		receiver.onPayment(context, goods(5, 7));
		assertEquals(7, PlayerData.dailyLife);

		// No game running: the receiver's own context keeps the lives.
		GameManager.context = null;
		GameManager.effectManager = null;
		// With no game, goods 4 with count 5 raises the stored count from 7 to 12, and the static
		// dailyLife follows.
		receiver.onPayment(context, goods(4, 5));
		assertEquals(12, Prefs.getInt(context, "daily_life_up", 0));
		assertEquals(12, PlayerData.dailyLife);
		assertFalse(Prefs.getBoolean(context, "exbuy2", true));
		// daily_life is zeroed in preferences so the refill by goods 5 can be seen in storage as
		// 12.
		Prefs.putInt(context, "daily_life", 0);
		receiver.onPayment(context, goods(5, 12));
		assertEquals(12, Prefs.getInt(context, "daily_life", 0));
	}

	@Test
	public void refusesAResultItCannotVerify() {
		// A result intent whose token the receiver cannot verify; nothing may be credited.
		Intent result = new Intent("com.solbelor.payment.return");
		result.putExtra("PARAM_RESULT", 1);
		result.putExtra("PARAM_KEY", "1");
		result.putExtra("PARAM_TOKEN", "token");
		receiver.onReceive(context, result);
		assertEquals(0L, Prefs.getLong(context, "Racing_Coins", 0L));
	}
}
