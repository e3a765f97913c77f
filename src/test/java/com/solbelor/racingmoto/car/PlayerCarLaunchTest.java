package com.solbelor.racingmoto.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solbelor.racingmoto.GameDriver;
import com.solbelor.racingmoto.game.GameManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayerCarLaunchTest {
	@Test
	public void aLaunchedBikeFollowsItsBodyUntilItRestsOnTheGround() {
		GameDriver game = new GameDriver();
		game.startRace();
		PlayerCar bike = GameManager.stage.motorbike;
		float y = bike.getY(), speed = bike.getSpeed();

		bike.launch();
		game.idle(100);
		// the body carries on at half the bike's speed, and the node goes with it
		assertEquals(y + speed / 2 * 0.1f, bike.getY(), 0.5f);

		game.idle(6000);
		y = bike.getY();
		game.idle(500);
		assertEquals(y, bike.getY(), 0.01f);
		// at rest on one of its faces: the box is 1.2 x 4 x 2
		assertTrue(bike.getZ() > 0.55f && bike.getZ() < 2.05f);
	}
}
