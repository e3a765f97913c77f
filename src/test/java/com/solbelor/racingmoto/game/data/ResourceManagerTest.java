/*
 * Builds a ResourceManager from PlayerData's achievement ids, targets and rewards and checks it
 * against the player's totals. Each passed target is reported once to the listener and paid once
 * in coins, and that once-only state survives save and load.
 */
package com.solbelor.racingmoto.game.data;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.solbelor.racingmoto.game.GameManager;
import com.solbelor.racingmoto.game.PlayerData;
import com.solbelor.racingmoto.game.effect.EffectManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceManagerTest {
	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * Sprite ids reported by the listener, in order. Every table built in one test adds to this
	 * same list.
	 */
	private final List<String> shown = new ArrayList<String>();
	private final PlayerData data = new PlayerData();

	@Before
	public void setUp() {
		// A new EffectManager for each test makes the coin count start from zero.
		GameManager.effectManager = new EffectManager();
	}

	/**
	 * Rows are added in the order of PlayerData's arrays, so index i of ids, targets and rewards
	 * describes one achievement.
	 */
	private ResourceManager table() {
		ResourceManager table = new ResourceManager();
		for (int i = 0; i < data.achievementIds.length; i++) {
			table.add(data.achievementIds[i], data.achievementTargets[i],
					data.achievementRewards[i]);
		}
		table.setListener(new ResourceManager.ResourceListener() {
			@Override
			public void onLoaded(SpriteData sprite) {
				shown.add(sprite.id);
			}
		});
		return table;
	}

	@Test
	public void passedTargetIsShownAndPaidOnceEvenAfterSaveAndLoad() {
		ResourceManager table = table();
		data.wholeDistance = 60000;
		table.check(data);
		// A second check on the same data must neither show nor pay again.
		table.check(data);
		table.save(context);

		ResourceManager reloaded = table();
		// The reloaded table learns from storage that the target was already passed, so its check
		// adds nothing.
		reloaded.load(context);
		reloaded.check(data);

		assertEquals(List.of("ac_drive_license"), shown);
		// 10000 coins means the reward was paid a single time across all three checks.
		assertEquals(10000L, GameManager.effectManager.getCoins());
	}

	@Test
	public void unlockingOneCarReachesOnlyItsCollector() {
		data.carUnlocked[2] = true;
		// Only carUnlocked[2] is set, and only ac_collector_bc may be shown.
		table().check(data);
		assertEquals(List.of("ac_collector_bc"), shown);
	}
}
