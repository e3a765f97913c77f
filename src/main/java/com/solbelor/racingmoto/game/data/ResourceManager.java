/*
 * Holds achievements in insertion order, each with a target, a coin reward and a reached flag.
 * check scores every unreached entry through progress, marks it reached, adds its reward to the
 * coins and passes the listener a SpriteData holding the id and no texture. load and save keep
 * only the reached flags, under "Racing_" plus the id.
 */
package com.solbelor.racingmoto.game.data;

import android.content.Context;

import com.solbelor.racingmoto.game.GameManager;
import com.solbelor.racingmoto.game.PlayerData;
import com.solbelor.util.prefs.Prefs;

import java.util.ArrayList;

/**
 * The achievement table. At a race's end check(PlayerData) compares the player's totals with each
 * achievement's target; one newly reached is told to the listener and its reward paid, once.
 */
public class ResourceManager {
	public interface ResourceListener {
		void onLoaded(SpriteData data);
	}

	private static class Entry {
		String id;
		int target;
		int reward;
		boolean reached;
	}

	/** ac_collector_g, _bc, _nm and _p are the unlocks of carIds[1] to carIds[4]. */
	private static final String[] COLLECTOR_IDS = { "ac_collector_g",
			"ac_collector_bc", "ac_collector_nm", "ac_collector_p" };

	private final ArrayList<Entry> entries = new ArrayList<Entry>();
	private ResourceListener listener;

	public void add(String id, int target, int reward) {
		Entry entry = new Entry();
		entry.id = id;
		entry.target = target;
		entry.reward = reward;
		entries.add(entry);
	}

	public void setListener(ResourceListener listener) {
		this.listener = listener;
	}

	public void check(PlayerData data) {
		for (Entry entry : entries) {
			// Reached entries are skipped, so one call can pay several entries but never pays the
			// same entry twice.
			if (!entry.reached && progress(entry.id, data) >= entry.target) {
				entry.reached = true;
				GameManager.effectManager.addCoins(entry.reward);
				listener.onLoaded(new SpriteData(entry.id, null));
			}
		}
	}

	/**
	 * Chooses a PlayerData total by id, and any id not named below falls back to wholeDistance.
	 */
	private static float progress(String id, PlayerData data) {
		if (id.equals("ac_time_killer") || id.equals("ac_super_time_killer")) {
			return data.wholeTime;
		}
		if (id.equals("ac_overtaking_master")) {
			return data.wholePassCarCount;
		}
		if (id.equals("ac_bigspender")) {
			return data.wholeCoinsCollect;
		}
		if (id.equals("ac_collector")) {
			// Counts as 1 only when every car is unlocked, and an empty array also gives 1.
			for (boolean unlocked : data.carUnlocked) {
				if (!unlocked) {
					return 0;
				}
			}
			return 1;
		}
		// Position i reads carUnlocked[i + 1], so ac_collector_bc at position 1 reads
		// carUnlocked[2].
		for (int i = 0; i < COLLECTOR_IDS.length; i++) {
			if (id.equals(COLLECTOR_IDS[i])) {
				return data.carUnlocked[i + 1] ? 1 : 0;
			}
		}
		return data.wholeDistance;
	}

	public void load(Context context) {
		for (Entry entry : entries) {
			entry.reached = Prefs.getBoolean(context, "Racing_" + entry.id, false);
		}
	}

	public void save(Context context) {
		for (Entry entry : entries) {
			Prefs.putBoolean(context, "Racing_" + entry.id, entry.reached);
		}
	}
}
