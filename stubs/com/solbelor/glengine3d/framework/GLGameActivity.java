// Stand-in for the GLEngine3D engine: the game activity. Nothing is drawn; its frame loop runs on
// the main looper every 1000 / EngineConfig.fps ms: the first frame calls the callback's onInit and
// onLoad, every later one sets FrameTimer's delta to the period and updates the 3D scenes and the
// visible 2D scenes. It hands the accelerometer to the nodes' sensor listeners, touches to the
// touched sprite, the back key to the sprites' back key listeners, and pause, resume and destroy
// to the callback.
package com.solbelor.glengine3d.framework;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.solbelor.glengine3d.EngineConfig;
import com.solbelor.glengine3d.engine.scene.GLScene;
import com.solbelor.glengine3d.engine.scene.GLSceneManager;
import com.solbelor.glengine3d.engine.time.FrameTimer;
import com.solbelor.glengine3d.engine.world.node.sprite.GLImageSprite;
import com.solbelor.glengine3d.framework.view.ReplicaView;
import com.solbelor.glengine3d.world.node.entity.NodeGroup;
import com.solbelor.glengine3d.world.scene.Scene3D;
import com.solbelor.glengine3d.world.scene.SceneManager;

import java.util.List;

public abstract class GLGameActivity extends Activity {
	protected ReplicaView replicaView;

	private GameCallback callback;
	private boolean initialized = false;
	private GLImageSprite pressedSprite;
	private final Handler handler = new Handler(Looper.getMainLooper());

	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			int period = 1000 / EngineConfig.fps;
			if (!initialized) {
				initialized = true;
				callback.onInit(null);
				callback.onLoad();
			} else {
				FrameTimer.tick(period);
				for (Scene3D scene : SceneManager.getInstance().getScenes()) {
					if (scene.getRootGroup().isVisible()) {
						scene.getRootGroup().update();
					}
				}
				for (GLScene scene : GLSceneManager.getInstance().getScenes()) {
					if (scene.isVisible()) {
						scene.update();
					}
				}
			}
			handler.postDelayed(this, period);
		}
	};

	private final SensorEventListener accelerometer = new SensorEventListener() {
		@Override
		public void onSensorChanged(SensorEvent event) {
			for (Scene3D scene : SceneManager.getInstance().getScenes()) {
				NodeGroup root = scene.getRootGroup();
				if (root.isVisible()) {
					root.sensorChanged(event);
				}
			}
		}

		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}
	};

	protected abstract void onInitEngine();

	protected abstract void onInitView();

	public void setGameCallback(GameCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SceneManager.getInstance().clear();
		GLSceneManager.getInstance().clear();
		onInitEngine();
		onInitView();
	}

	@Override
	public void onResume() {
		super.onResume();
		SensorManager sensors = (SensorManager) getSystemService(SENSOR_SERVICE);
		Sensor sensor = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (sensor != null) {
			sensors.registerListener(accelerometer, sensor, SensorManager.SENSOR_DELAY_GAME);
		}
		handler.postDelayed(frame, 1000 / EngineConfig.fps);
		if (initialized) {
			callback.onResume();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		((SensorManager) getSystemService(SENSOR_SERVICE)).unregisterListener(accelerometer);
		handler.removeCallbacks(frame);
		if (initialized) {
			callback.onPause();
		}
	}

	@Override
	public void onDestroy() {
		handler.removeCallbacks(frame);
		callback.onExit();
		super.onDestroy();
	}

	/** A press goes to the topmost touched sprite of the visible 2D scenes, its release to the same sprite. */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		float x = event.getX(), y = event.getY();
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			pressedSprite = null;
			List<GLScene> scenes = GLSceneManager.getInstance().getScenes();
			for (int i = scenes.size() - 1; i >= 0 && pressedSprite == null; i--) {
				if (scenes.get(i).isVisible()) {
					pressedSprite = scenes.get(i).touchTarget(x, y);
				}
			}
			if (pressedSprite != null) {
				pressedSprite.touchDown(x, y);
			}
		} else if (event.getActionMasked() == MotionEvent.ACTION_UP && pressedSprite != null) {
			GLImageSprite sprite = pressedSprite;
			pressedSprite = null;
			sprite.touchUp(x, y);
		}
		super.dispatchTouchEvent(event);
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			List<GLScene> scenes = GLSceneManager.getInstance().getScenes();
			for (int i = scenes.size() - 1; i >= 0; i--) {
				if (scenes.get(i).isVisible() && scenes.get(i).keyBack()) {
					return true;
				}
			}
		}
		return super.onKeyDown(keyCode, event);
	}
}
