/*
 * Drives the game from the main menu into a race and checks the bike through the shared
 * GameManager.stage. It drops in below the camera, settles 10.416 above the camera's y, steers
 * sideways with the accelerometer tilt, and drifts only while the screen is held. Each check runs
 * after the main looper has been idled for the stated time.
 */
package com.solbelor.racingmoto.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.solbelor.glengine3d.world.camera.Camera;
import com.solbelor.racingmoto.GameDriver;
import com.solbelor.racingmoto.game.GameManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayerCarTest {
	@Test
	public void theBikeDropsInSteersWithTheTiltAndDriftsOnTouch() {
		GameDriver game = new GameDriver();
		game.idle(2000);
		game.tap(150, 100);
		// Only 60 ms after the tap the drop is still running, so the bike can still be seen below
		// the camera.
		game.idle(60);
		PlayerCar bike = GameManager.stage.motorbike;
		Camera camera = GameManager.stage.view.scene.getCamera();
		assertTrue(bike.isDropping());
		assertTrue(bike.getY() < camera.getPosition().y);
		game.idle(1000);
		assertFalse(bike.isDropping());
		assertEquals(10.416f, bike.getY() - camera.getPosition().y, 0.01f);

		game.tilt(2); // steers 2 x sensitivity 4 = 8 units a second to the left
		game.idle(500);
		// 8 units a second for 0.5 s gives 4 units to the left, so x ends near -4.
		assertEquals(-4, bike.getX(), 0.3f);

		game.touch(MotionEvent.ACTION_DOWN, 240, 600); // holding the screen drifts
		// Drifting follows the touch itself, with no frames run in between.
		assertTrue(bike.isDrifting());
		game.touch(MotionEvent.ACTION_UP, 240, 600);
		assertFalse(bike.isDrifting());
	}
}
