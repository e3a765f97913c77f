package com.solbelor.racingmoto.menu;

import com.solbelor.bullet.dynamics.DynamicWorld;
import com.solbelor.glengine3d.engine.event.UpdateListener;
import com.solbelor.glengine3d.engine.event.touch.KeyBackListener;
import com.solbelor.glengine3d.engine.event.touch.TouchUpListener;
import com.solbelor.glengine3d.engine.scene.GLScene;
import com.solbelor.glengine3d.engine.scene.GLSceneManager;
import com.solbelor.glengine3d.engine.world.node.sprite.GLImageSprite;
import com.solbelor.glengine3d.world.node.entity.mesh.MeshNode;
import com.solbelor.glengine3d.world.scene.Scene3D;
import com.solbelor.glengine3d.world.scene.SceneManager;
import com.solbelor.racingmoto.physics.Ground;
import com.solbelor.racingmoto.physics.SideWall;
import com.solbelor.racingmoto.car.PlayerCar;
import com.solbelor.racingmoto.game.GameManager;
import com.solbelor.racingmoto.game.PlayerData;
import com.solbelor.racingmoto.track.RoadManager;

/**
 * The game's screens: the main menu, help, about, the shop and the race scene ("gameScene3D").
 * The race scene stays behind the 2D screens; its root group runs the game's frame.
 */
public class SceneController {
	/** The side walls stand this far either side of the road. */
	public static final float WALL_OFFSET = 16;

	public final Events events = new Events();
	public final Shop shop = new Shop();
	public final MenuController menuController = new MenuController();
	public RaceView view;
	public RoadManager road;
	public PlayerCar motorbike;
	public InfoScreen helpScene;
	public InfoScreen aboutScene;
	private MenuScene menuScene;

	public void init() {
		buildRace();
		menuScene = new MenuScene();
		helpScene = new InfoScreen("help", "help_bg");
		aboutScene = new InfoScreen("about", "about_bg");
		menuScene.show();
	}

	private void buildRace() {
		Scene3D scene = SceneManager.getInstance().getScene("gameScene3D");
		DynamicWorld world = GameManager.physicsWorld.world;
		new Ground().addToWorld(world);
		new SideWall(WALL_OFFSET).addToWorld(world);
		new SideWall(-WALL_OFFSET).addToWorld(world);

		road = new RoadManager(scene);
		PlayerData data = GameManager.playerData;
		motorbike = new PlayerCar(GameManager.assets.carBodyModels[data.carIndex], data.carStats[data.carIndex]);
		motorbike.addToScene(scene);
		// the bike waits behind the menu until a race begins
		motorbike.lockInput();

		view = new RaceView(scene);
		motorbike.addChild(view.speedEffect);
		scene.getCamera().setPosition(0, FrameUpdater.CAMERA_START_Y, FrameUpdater.CAMERA_Z);

		scene.getRootGroup().addUpdateListener(new UpdateListener() {
			@Override
			public void onUpdate() {
				GameManager.update();
			}
		});
	}

	/**
	 * Hides the 2D screens.
	 */
	public void clearScreen() {
		menuScene.hide();
		helpScene.hide();
		aboutScene.hide();
	}

	/**
	 * After a crash: the bike comes back into the same race. The camera lets go of the bike and
	 * waits where it is for the bike to drop in again.
	 */
	public void continueRace() {
		view.scene.getCamera().setTarget(null);
		PlayerData data = GameManager.playerData;
		data.isCrashed = false;
		data.outOfLives = false;
		data.isFinished = false;
		data.isReady = true;
	}

	public void clear() {
		clearScreen();
		motorbike.destroy();
	}

	public static class RaceView {
		public final Scene3D scene;
		public final SpeedEffect speedEffect = new SpeedEffect();

		RaceView(Scene3D scene) {
			this.scene = scene;
		}
	}

	/**
	 * The speed lines along the bike while it scores.
	 */
	public static class SpeedEffect extends MeshNode {
		SpeedEffect() {
			super(GameManager.assets.rateLineModel);
			setTransparent(true);
			setVisible(false);
		}

		public void start() {
			setVisible(true);
		}

		public void stop() {
			setVisible(false);
		}
	}

	/**
	 * A page (help, about) over the menu; a tap or the back key closes it and runs the event it
	 * was opened with.
	 */
	public class InfoScreen {
		private final GLScene scene;
		private Runnable back;

		InfoScreen(String name, String image) {
			scene = GLSceneManager.getInstance().getScene(name);
			GLImageSprite page = new GLImageSprite(GameManager.gameScene.getImage(image));
			scene.add(page);
			page.setTouchUpListener(new TouchUpListener() {
				@Override
				public void onTouchUp(float x, float y) {
					close();
				}
			});
			page.setKeyBackListener(new KeyBackListener() {
				@Override
				public boolean onKeyBack() {
					close();
					return true;
				}
			});
			scene.setVisible(false);
		}

		public void open(Runnable event) {
			back = event;
			clearScreen();
			scene.setVisible(true);
		}

		void hide() {
			scene.setVisible(false);
		}

		private void close() {
			hide();
			back.run();
		}
	}

	public class Events {
		/** Back to the main menu as it was left. */
		public final Runnable menuEvent = new Runnable() {
			@Override
			public void run() {
				menuScene.restore();
			}
		};
		/** The set button's purchase: pay index 1, the second bike. */
		public final int settingsEvent = 1;
	}

	public static class Shop {
		public long coins;

		public void payCarSuccess(int index) {
			GameManager.playerData.carUnlocked[index] = true;
			GameManager.playerData.save(GameManager.context);
		}

		public void refreshCoins() {
			coins = GameManager.effectManager.getCoins();
		}
	}

	public static class MenuController {
		public String current;
		public int giftCount;

		/**
		 * Opens the named menu; "menu", the race menu, readies a race as restartGame does.
		 */
		public void show(String name) {
			current = name;
			if (name.equals("menu")) {
				GameManager.restartGame();
			}
		}

		public void setGiftCount(int count) {
			giftCount = count;
		}
	}
}
