package com.solbelor.racingmoto.game;

import android.content.Context;

import com.solbelor.glengine3d.engine.event.touch.TouchDownListener;
import com.solbelor.glengine3d.engine.event.touch.TouchUpListener;
import com.solbelor.glengine3d.engine.scene.GLScene;
import com.solbelor.glengine3d.engine.scene.GLSceneManager;
import com.solbelor.glengine3d.engine.time.FrameTimer;
import com.solbelor.glengine3d.engine.ui.widget.TouchEvent;
import com.solbelor.glengine3d.engine.world.node.sprite.GLImageSprite;
import com.solbelor.glengine3d.media.audio.Music;
import com.solbelor.glengine3d.media.audio.SoundEffect;
import com.solbelor.glengine3d.opengl.texture.Sprite;
import com.solbelor.glengine3d.opengl.texture.Texture;
import com.solbelor.racingmoto.resource.GameResources;

import javax.microedition.khronos.opengles.GL10;

/**
 * The game's resources as the scenes use them: the UI sprites, the click and menu sounds, and the
 * race HUD.
 */
public class GameScene {
	public Hud hud;
	public SoundEffect clickEffect;
	public Music sound;

	private float rewardTimer = 0;

	public void init(Context context, GL10 gl) {
		GameManager.assets = new GameResources();
		// the loading screen first, then everything else
		GameManager.assets.loadLoadingScreen(context, gl);
		GameManager.assets.loadResources(context);
		clickEffect = GameManager.assets.clickSound;
		sound = GameManager.assets.menuBgSound;
		sound.start();
		hud = new Hud();
	}

	public Sprite getImage(String key) {
		return GameManager.assets.getUiSprite(key);
	}

	/**
	 * Runs every frame; the lives that come back with time are counted once a second.
	 */
	public void update() {
		rewardTimer -= FrameTimer.getDeltaSeconds();
		if (rewardTimer <= 0) {
			rewardTimer = 1;
			GameManager.updateTimeRewards();
		}
	}

	public void pause(Context context) {
		GameManager.saveGame();
	}

	/**
	 * The race overlay: the screen takes the drift touches; it keeps the lives shown and the badge
	 * of the last achievement reached.
	 */
	public static class Hud {
		public final GLScene scene;
		public int lives;
		public Texture badge;

		public Hud() {
			scene = GLSceneManager.getInstance().getScene("hud");
			GLImageSprite screen = new GLImageSprite(GameManager.gameScene.getImage("hud"));
			scene.add(screen);
			screen.setTouchDownListener(new TouchDownListener() {
				@Override
				public void onTouchDown(float x, float y) {
					GameManager.onTouch(new TouchEvent(TouchEvent.DOWN, x, y));
				}
			});
			screen.setTouchUpListener(new TouchUpListener() {
				@Override
				public void onTouchUp(float x, float y) {
					GameManager.onTouch(new TouchEvent(TouchEvent.UP, x, y));
				}
			});
			scene.setVisible(false);
		}

		public void refresh() {
			lives = GameManager.stage.motorbike.getLives();
		}

		public void setTexture(Texture texture) {
			badge = texture;
		}
	}
}
