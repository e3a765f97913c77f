/*
 * Static hub holding the shared scene, physics, managers and player data, and sequencing the
 * game's lifecycle. initGame must run first: it loads player data, builds the scene and stores the
 * context that loadResources, saveGame and the purchase calls use. loadResources then builds the
 * world and managers and restores saved state, update runs each frame, and saveGame writes
 * everything back. updateTimeRewards refills daily lives from seconds since boot, kept under
 * "pre_time".
 */
package com.solbelor.racingmoto.game;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import welteVan.billingDemo.PayCallbacks;

import com.solbelor.glengine3d.debug.DebugLog;
import com.solbelor.glengine3d.engine.render.Renderer;
import com.solbelor.glengine3d.engine.ui.widget.TouchEvent;
import com.solbelor.racingmoto.game.data.LevelManager;
import com.solbelor.racingmoto.game.data.ResourceManager;
import com.solbelor.racingmoto.game.data.SpriteData;
import com.solbelor.racingmoto.game.effect.EffectManager;
import com.solbelor.racingmoto.menu.FrameUpdater;
import com.solbelor.racingmoto.menu.SceneController;
import com.solbelor.racingmoto.game.menu.input.TouchHandler;
import com.solbelor.racingmoto.jd3w.RacingMotoActivity;
import com.solbelor.racingmoto.physics.PhysicsWorld;
import com.solbelor.racingmoto.game.GameScene;
import com.solbelor.racingmoto.resource.GameResources;
import com.solbelor.util.prefs.Prefs;

import javax.microedition.khronos.opengles.GL10;

public class GameManager {
	public static SceneController stage;
	public static GameScene gameScene;
	public static PhysicsWorld physicsWorld;
	public static EffectManager effectManager;
	public static ResourceManager resourceManager;
	public static LevelManager levelManager;
	public static Context context;
	public static PlayerData playerData = new PlayerData();
	public static GameResources assets;

	private static TouchHandler touchHandler;

	private static FrameUpdater frameUpdater;

	public static void pause(Context context) {
		gameScene.pause(context);
	}

	public static void initGame(Context context, GL10 gl) {
		playerData.load(context);
		gameScene = new GameScene();
		gameScene.init(context, gl);
		GameManager.context = context;
		frameUpdater = new FrameUpdater();
	}

	public static void update() {
		gameScene.update();
		frameUpdater.update();
	}

	public static void loadResources() {
		Renderer.getInstance().setClearColor(0, 0, 0, 0);
		physicsWorld = new PhysicsWorld();
		stage = new SceneController();
		effectManager = new EffectManager();
		resourceManager = new ResourceManager();
		levelManager = new LevelManager(playerData.carIds,
				playerData.taskGroups);
		// Needs resourceManager from the line above; the listener it installs reaches gameScene,
		// so initGame must already have run.
		loadResourceTable();
		touchHandler = new TouchHandler();
		stage.init();

		DebugLog.log("load");
		// These loads use the context stored by initGame.
		levelManager.load(context);
		effectManager.load(context);
		resourceManager.load(context);
		Achievements.load(context);
		DebugLog.log("load end");
	}

	public static void saveGame() {
		playerData.save(context);
		effectManager.save(context);
		levelManager.save(context);
		resourceManager.save(context);
		Achievements.save(context);
	}

	public static void release() {
		playerData.reset();
		stage.clear();
	}

	public static void onTouch(TouchEvent event) {
		touchHandler.onTouch(event);
	}

	private static void loadResourceTable() {
		String[] resourceIds = playerData.achievementIds;
		int[] targets = playerData.achievementTargets;
		int[] rewards = playerData.achievementRewards;
		// The three player arrays are parallel, each with 15 entries, and are read by the same
		// index.
		for (int i = 0; i < resourceIds.length; i++) {
			resourceManager.add(resourceIds[i], targets[i], rewards[i]);
		}

		resourceManager
				.setListener(new ResourceManager.ResourceListener() {
					@Override
					public void onLoaded(SpriteData data) {
						GameManager.gameScene.hud.setTexture(data.texture);
					}
				});
	}

	public static void exitGame() {
		// Throws ClassCastException unless the stored context is a RacingMotoActivity.
		final RacingMotoActivity activity = (RacingMotoActivity) context;
		PayCallbacks.getInstance().check(activity, new PayCallbacks.PayCheckListener() {

			@Override
			public void onPaySuccess() {
				Log.e("Exit", "OK");
				// Saving comes before clearing context because saveGame passes context to every
				// store; a cancel leaves the game running.
				saveGame();
				context = null;
				touchHandler = null;
				activity.finish();
			}

			@Override
			public void onPayCancel() {
			}
		});
	}

	public static void handleEvent(int code) {
		((RacingMotoActivity) context).startPurchase(code);
	}

	public static void restartGame() {
		// With no lives left, one is granted and the HUD redrawn before the next run.
		if (stage.motorbike.getLives() <= 0) {
			stage.motorbike.ensureOneLife();
			gameScene.hud.refresh();
		}
		playerData.isReady = true;
		playerData.isStarted = false;
		playerData.startTimestamp = 0;
	}

	public static void updateTimeRewards() {
		int nowTime = (int) (SystemClock.elapsedRealtime() / 1000);
		// While lives are full the stamp keeps moving to now, so the 1200-second refill clock only
		// starts once a life is spent.
		if (PlayerData.dailyLife >= PlayerData.dailyLifeMax) {
			Prefs.putInt(GameManager.context,
					"pre_time", nowTime);
		}
		int preTime = Prefs.getInt(GameManager.context, "pre_time",
				PlayerData.preTimeDefault);

		// One life comes back for every 1200 seconds passed, up to the maximum.
		if (nowTime >= preTime) {
			// Example: stamp 1000, now 3500. The 2500 seconds hold two whole periods, so the stamp
			// moves to 3400, up to two lives are added under the cap, and the countdown becomes
			// 1200 - (3500 - 3400) = 1100. With only 500 seconds passed, nothing is added and the
			// countdown is 700.
			if (nowTime - preTime >= 1200) {
				Prefs.putInt(GameManager.context, "pre_time",
						preTime + (nowTime - preTime) / 1200 * 1200);
				int savedTime = Prefs.getInt(GameManager.context, "pre_time",
						PlayerData.preTimeDefault);

				if (PlayerData.dailyLife < PlayerData.dailyLifeMax) {
					PlayerData.dailyLife += (nowTime - preTime) / 1200;
					if (PlayerData.dailyLife >= PlayerData.dailyLifeMax) {
						PlayerData.dailyLife = PlayerData.dailyLifeMax;
					}
				}

				PlayerData.rewardCountdown = 1200 - (nowTime - savedTime);
			} else {
				PlayerData.rewardCountdown = 1200 - (nowTime - preTime);
			}
		} else if (nowTime < preTime) {

			// The stored stamp is ahead of the boot clock, as after a restart, so the stamp is
			// reset to now, now/1200 lives are added under the cap, and the countdown comes out as
			// a full 1200.
			Prefs.putInt(GameManager.context, "pre_time", nowTime);
			preTime = Prefs.getInt(GameManager.context, "pre_time",
					PlayerData.preTimeDefault);
			if (PlayerData.dailyLife < PlayerData.dailyLifeMax) {
				PlayerData.dailyLife += nowTime / 1200;
				if (PlayerData.dailyLife >= PlayerData.dailyLifeMax) {
					PlayerData.dailyLife = PlayerData.dailyLifeMax;
				}
				PlayerData.rewardCountdown = 1200 - (nowTime - preTime);
			} else {
				PlayerData.rewardCountdown = 1200 - (nowTime - preTime);
			}
		}
	}
}
