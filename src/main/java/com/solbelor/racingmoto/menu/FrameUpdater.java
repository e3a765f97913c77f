package com.solbelor.racingmoto.menu;

import com.solbelor.glengine3d.engine.time.FrameTimer;
import com.solbelor.glengine3d.world.camera.Camera;
import com.solbelor.racingmoto.car.PlayerCar;
import com.solbelor.racingmoto.game.Achievements;
import com.solbelor.racingmoto.game.GameManager;
import com.solbelor.racingmoto.game.PlayerData;

/**
 * The race frame: starts a readied race, counts the distance, moves the track and the physics
 * on, and handles a crash into a side wall.
 */
public class FrameUpdater {
	/** The race camera starts here; the bike comes to rest 10.416 ahead of it. */
	public static final float CAMERA_START_Y = -25.416f;
	public static final float CAMERA_Z = 4;
	/** A crashed bike flies this long before it comes back. */
	private static final float CRASH_SECONDS = 2;

	private float lastY;
	private float crashTime;

	public void update() {
		PlayerData data = GameManager.playerData;
		SceneController stage = GameManager.stage;
		PlayerCar bike = stage.motorbike;
		Camera camera = stage.view.scene.getCamera();

		if (data.isReady) {
			data.isReady = false;
			if (!data.isStarted) {
				// a new race, as restartGame readies it
				data.isStarted = true;
				data.isCrashed = false;
				data.outOfLives = false;
				data.isFinished = false;
				data.distance = 0;
				camera.setTarget(null);
				camera.setPosition(0, CAMERA_START_Y, CAMERA_Z);
				stage.road.reset();
				GameManager.gameScene.hud.scene.setVisible(true);
			}
			bike.unlockInput();
			bike.reset();
			bike.beginRace();
			crashTime = 0;
			lastY = bike.getY();
			GameManager.gameScene.hud.refresh();
		}
		if (!data.isStarted) {
			return;
		}

		// the camera follows the bike once it has dropped in (PlayerCar makes the bike its target)
		float y = bike.getY();
		if (bike.active && !bike.isDropping()) {
			data.distance += y - lastY;
		}
		lastY = y;

		stage.road.update();
		GameManager.physicsWorld.step();
		Achievements.checkDistance(data.distance);

		if (bike.active && Math.abs(bike.getX() + 0.5f) > SceneController.WALL_OFFSET) {
			bike.crash();
			GameManager.gameScene.hud.refresh();
		}

		if (data.isCrashed && !data.isFinished) {
			crashTime += FrameTimer.getDeltaSeconds();
			if (crashTime > CRASH_SECONDS) {
				crashTime = 0;
				if (data.outOfLives) {
					// the race ends; the player is offered a revive
					data.isFinished = true;
					data.wholeDistance += data.distance;
					GameManager.resourceManager.check(data);
					GameManager.handleEvent(0);
				} else {
					// readies the race: the next frame resets the bike and lets it drop in
					stage.continueRace();
				}
			}
		}
	}
}
