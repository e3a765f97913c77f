/*
 * Drives the main menu by tapping points on it once it has settled: play, achievement, help,
 * about, set, exit and the back key. JUnit makes a new instance for each test, so each gets its
 * own GameDriver and activity. Scene state is read by name from GLSceneManager's shared instance.
 */
package com.solbelor.racingmoto.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.cmgame.billing.api.GameInterface;

import com.solbelor.glengine3d.engine.scene.GLScene;
import com.solbelor.glengine3d.engine.scene.GLSceneManager;
import com.solbelor.racingmoto.GameDriver;
import com.solbelor.racingmoto.game.GameManager;
import com.solbelor.util.prefs.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
	private final GameDriver game = new GameDriver();

	private GLScene scene(String name) {
		return GLSceneManager.getInstance().getScene(name);
	}

	@Test
	public void theMenuSlidesInAndSettles() {
		// After 100 ms the menu group has started sliding in from x 480 but has not yet reached 0.
		game.idle(100);
		float x = scene("menu2d_bg").getGroup().getX();
		assertTrue(x > 0 && x < 480);
		// Two seconds are enough for it to stop at x 0 with no velocity left.
		game.idle(2000);
		assertEquals(0, scene("menu2d_bg").getGroup().getX(), 0);
		assertEquals(0, scene("menu2d_bg").getGroup().getVelocityX(), 0);
	}

	@Test
	public void playSwingsOutAndOpensTheRaceMenu() {
		game.idle(2000);
		// Play at (150, 240) swings the menu out over time, so it is still visible 300 ms later
		// and gone after one more second.
		game.tap(150, 240);
		game.idle(300);
		assertTrue(scene("menu2d_bg").isVisible());
		game.idle(1000);
		assertFalse(scene("menu2d_bg").isVisible());
		assertEquals("menu", GameManager.stage.menuController.current);
		assertTrue(GameManager.playerData.isStarted);
		// an update that still reaches the hidden group opens nothing again: the race goes on
		scene("menu2d_bg").getGroup().update();
		assertTrue(GameManager.playerData.isStarted);
	}

	@Test
	public void achievementOpensTheRaceMenuAtOnce() {
		game.idle(2000);
		// Unlike play, the achievement button hides the menu with no further frames.
		game.tap(150, 100);
		assertFalse(scene("menu2d_bg").isVisible());
		assertEquals("menu", GameManager.stage.menuController.current);
	}

	@Test
	public void helpAndAboutOpenAndReturnToTheMenu() {
		game.idle(2000);
		// (200, 30) opens help, and a tap at (10, 10) closes it again.
		game.tap(200, 30);
		assertTrue(scene("help").isVisible());
		assertFalse(scene("menu2d_bg").isVisible());
		game.tap(10, 10);
		assertFalse(scene("help").isVisible());
		assertTrue(scene("menu2d_bg").isVisible());

		game.tap(400, 30);
		assertTrue(scene("about").isVisible());
		// From the about scene the back key returns to the menu instead of leaving, which
		// isFinishing confirms.
		game.back();
		assertFalse(scene("about").isVisible());
		assertTrue(scene("menu2d_bg").isVisible());
		assertFalse(game.activity.isFinishing());
	}

	@Test
	public void setBuysTheSecondBike() {
		game.idle(2000);
		// setPaid makes the purchase succeed. It is set through a static call, so the finally
		// block resets it for the tests that follow.
		GameInterface.setPaid(true);
		try {
			game.tap(300, 30);
		} finally {
			GameInterface.setPaid(false);
		}
		assertTrue(GameManager.playerData.carUnlocked[1]);
		// The unlock is stored under Racing_unlock_ghost as well as set in carUnlocked[1].
		assertTrue(Prefs.getBoolean(game.activity, "Racing_unlock_ghost", false));
	}

	@Test
	public void exitAndTheBackKeyLeaveTheGame() {
		game.idle(2000);
		GameManager.playerData.wholeDistance = 1234;
		// Exit at (50, 30) saves the player data before finishing, so the distance set just before
		// is found in preferences.
		game.tap(50, 30);
		assertTrue(game.activity.isFinishing());
		assertEquals(1234, Prefs.getInt(game.activity, "Racing_wholeDistance", 0));

		// A second driver gives a new activity, to show that the back key alone also finishes from
		// the main menu.
		GameDriver other = new GameDriver();
		other.idle(2000);
		other.back();
		assertTrue(other.activity.isFinishing());
	}
}
