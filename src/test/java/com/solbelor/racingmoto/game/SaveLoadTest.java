/*
 * Round-trips game state through preferences: PlayerData fields with the static daily-life
 * counters, the reached-distance flags of Achievements, and the play time counted while the game
 * activity runs. Each test changes the in-memory values between save and load, so a passing check
 * can only come from what was stored.
 */
package com.solbelor.racingmoto.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.solbelor.racingmoto.GameDriver;
import com.solbelor.util.prefs.Prefs;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class SaveLoadTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void playerDataSurvivesSaveAndLoad() {
		PlayerData saved = new PlayerData();
		saved.isRightHand = false;
		saved.isFirstUser = false;
		saved.wholeDistance = 1500;
		saved.wholeTime = 300;
		saved.wholePassCarCount = 42;
		saved.wholeCoinsCollect = 900;
		saved.carUnlocked[3] = true;
		saved.recordScore = 7777;
		// dailyLife and dailyLifeMax are static, so they are saved along with this instance and
		// then set to other values to prove that load restores them.
		PlayerData.dailyLife = 2;
		PlayerData.dailyLifeMax = 7;
		saved.save(context);

		PlayerData.dailyLife = 5;
		PlayerData.dailyLifeMax = 5;
		// A fresh PlayerData starts from its defaults, so every matching field must come from
		// load.
		PlayerData loaded = new PlayerData();
		loaded.load(context);
		assertFalse(loaded.isRightHand);
		assertFalse(loaded.isFirstUser);
		assertEquals(1500, loaded.wholeDistance, 0);
		assertEquals(300, loaded.wholeTime, 0);
		assertEquals(42, loaded.wholePassCarCount);
		assertEquals(900, loaded.wholeCoinsCollect);
		assertArrayEquals(saved.carUnlocked, loaded.carUnlocked);
		assertEquals(7777, loaded.recordScore, 0);
		assertEquals(2, PlayerData.dailyLife);
		assertEquals(7, PlayerData.dailyLifeMax);
	}

	@Test
	public void reachedDistancesSurviveSaveAndLoad() {
		// distanceReached is static and shared by all tests, so it is cleared first.
		Arrays.fill(Achievements.distanceReached, false);
		// 50000 m reaches every threshold up to 50000 and none above it
		Achievements.checkDistance(50000);
		// The clone keeps the expected flags while the array itself is cleared and reloaded.
		boolean[] reached = Achievements.distanceReached.clone();
		// Index 18 is the last threshold at or below 50000 and index 19 the first above it.
		assertTrue(reached[18]);
		assertFalse(reached[19]);
		Achievements.save(context);

		Arrays.fill(Achievements.distanceReached, false);
		Achievements.load(context);
		assertArrayEquals(reached, Achievements.distanceReached);
	}

	@Test
	@Config(instrumentedPackages = "com.solbelor.racingmoto.game") // its clock follows the test's
	public void playTimeCountsInWholeMinutes() {
		GameDriver game = new GameDriver();
		// seven and a half minutes reach the 5-minute mark and not yet the 10-minute one
		ShadowSystemClock.advanceBy(Duration.ofSeconds(450));
		// Pausing, stopping and destroying the activity ends the timed session, so its minutes are
		// counted before Achievements.save writes the TIME_ flags.
		game.controller.pause().stop().destroy();
		Achievements.save(context);
		assertTrue(Prefs.getBoolean(context, "TIME_5", false));
		assertFalse(Prefs.getBoolean(context, "TIME_10", false));
	}
}
