/*
 * Runs races through GameDriver.startRace and follows the bike through its state, the player data
 * and the static Achievements flags. One test checks that distance grows with the bike's y while
 * the camera keeps its fixed lead. The other tilts the bike fully into a wall twice to check a
 * lost life, the recovery, and the end of the last life with its revive.
 */
package com.solbelor.racingmoto.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solbelor.racingmoto.GameDriver;
import com.solbelor.racingmoto.car.PlayerCar;
import com.solbelor.racingmoto.game.Achievements;
import com.solbelor.racingmoto.game.GameManager;
import com.solbelor.racingmoto.game.PlayerData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RaceTest {
	private final GameDriver game = new GameDriver();

	@Test
	public void theRaceCountsTheBikesTravel() {
		game.startRace();
		PlayerCar bike = GameManager.stage.motorbike;
		PlayerData data = GameManager.playerData;
		assertTrue(bike.isRacing());
		assertTrue(GameManager.gameScene.hud.scene.isVisible());
		float distance = data.distance, y = bike.getY();
		game.idle(1000);
		// The distance gained in one second matches the bike's gain in y, within 1.
		assertEquals(bike.getY() - y, data.distance - distance, 1);
		// 100 m is reached, 300 m not yet
		assertTrue(data.distance > 100 && data.distance < 300);
		assertTrue(Achievements.distanceReached[0]);
		assertFalse(Achievements.distanceReached[1]);
		// The camera keeps the same lead of 10.416 it had once the drop ended.
		assertEquals(10.416f, bike.getY() - GameManager.stage.view.scene.getCamera().getPosition().y, 0.01f);
	}

	@Test
	public void aWallCrashTakesALifeAndTheRaceGoesOn() {
		game.startRace();
		PlayerCar bike = GameManager.stage.motorbike;
		PlayerData data = GameManager.playerData;
		// A tilt of 9.8 puts full gravity on the first axis, and within 600 ms the bike hits the
		// wall.
		game.tilt(9.8f);
		game.idle(600);
		assertEquals(1, bike.getLives());
		assertTrue(data.isCrashed);
		float x = bike.getX();
		game.idle(300);
		assertTrue(bike.getX() > x + 3); // the physics throws it back off the wall

		// A level tilt lets the bike recover; 3.5 s later the crash flag is clear and the bike
		// races again.
		game.tilt(0);
		game.idle(3500);
		assertFalse(data.isCrashed);
		assertTrue(bike.isRacing() && !bike.isDropping());

		// the last life: the race ends, its distance is counted and a revive is offered (the
		// stand-in's billing fails, so the race goes on)
		float distance = data.distance;
		game.tilt(9.8f);
		game.idle(600);
		game.tilt(0);
		game.idle(2500);
		// wholeDistance started at 0 in the fresh PlayerData, so it now holds about the race's
		// distance. The 200 covers the driving between reading distance and the end of the race.
		assertEquals(distance, data.wholeDistance, 200);
		assertTrue(data.revived);
		game.idle(1000);
		assertTrue(bike.isRacing());
	}
}
