package com.solbelor.racingmoto.game.effect;

import android.content.Context;

import com.solbelor.util.prefs.Prefs;

/**
 * The player's coins, kept under "Racing_Coins" (the key PaymentReceiver also writes).
 */
public class EffectManager {
	private long coins;

	public void addCoins(int count) {
		coins += count;
	}

	public long getCoins() {
		return coins;
	}

	public void load(Context context) {
		coins = Prefs.getLong(context, "Racing_Coins", 0L);
	}

	public void save(Context context) {
		Prefs.putLong(context, "Racing_Coins", coins);
	}
}
