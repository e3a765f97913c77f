package com.solbelor.racingmoto.jd3w;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.solbelor.glengine3d.engine.scene.GLSceneManager;
import com.solbelor.glengine3d.engine.world.node.GLGroup;
import com.solbelor.racingmoto.game.GameManager;
import com.solbelor.racingmoto.game.PlayerData;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class GameFramesTest {
	/** 60 fps: a frame every 16 ms */
	private static void frames(int count) {
		ShadowLooper.idleMainLooper(16 * count, TimeUnit.MILLISECONDS);
	}

	@Test
	public void firstFrameLoadsTheGameAndFramesStopWhilePaused() {
		GameManager.playerData = new PlayerData();
		GameManager.gameScene = null;
		GameManager.stage = null;
		ActivityController<RacingMotoActivity> controller = Robolectric.buildActivity(RacingMotoActivity.class).setup();
		assertNull(GameManager.gameScene);

		// the first frame runs onInit, then onLoad, which builds the stage and shows the menu
		frames(1);
		assertNotNull(GameManager.gameScene);
		assertNotNull(GameManager.stage);
		GLGroup buttons = GLSceneManager.getInstance().getScene("menu2d_bg").getGroup();
		assertEquals(480, buttons.getX(), 0);

		// each later frame moves the menu once by its velocity (-80, then 4 more each frame)
		frames(1);
		assertEquals(400, buttons.getX(), 0);

		controller.pause();
		frames(10);
		assertEquals(400, buttons.getX(), 0);
		controller.resume();
		frames(1);
		assertEquals(324, buttons.getX(), 0);
	}
}
