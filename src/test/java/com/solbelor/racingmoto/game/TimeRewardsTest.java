/*
 * Advances the clock with ShadowSystemClock and checks GameManager.updateTimeRewards. Each call
 * gives back one daily life per full 1200 seconds that have passed and never goes past
 * dailyLifeMax.
 */
package com.solbelor.racingmoto.game;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class TimeRewardsTest {

	@Test
	public void oneLifeComesBackPer1200SecondsUpToTheMaximum() {
		// No activity runs here, so GameManager.context is set by hand first.
		GameManager.context = RuntimeEnvironment.getApplication();
		PlayerData.dailyLifeMax = 5;
		PlayerData.dailyLife = 5;
		GameManager.updateTimeRewards(); // full lives: the count starts now
		PlayerData.dailyLife = 2;

		ShadowSystemClock.advanceBy(2500, TimeUnit.SECONDS);
		GameManager.updateTimeRewards();
		// 2500 s hold two full periods of 1200 (2400), so lives go from 2 to 4. The 100 s into the
		// next period leave a countdown of 1100.
		assertEquals(4, PlayerData.dailyLife);
		assertEquals(1100, PlayerData.rewardCountdown);

		ShadowSystemClock.advanceBy(6000, TimeUnit.SECONDS);
		GameManager.updateTimeRewards();
		// Another 6000 s would give five more lives, but the count stops at the maximum of 5.
		assertEquals(5, PlayerData.dailyLife);
	}
}
