package com.solbelor.racingmoto;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.solbelor.racingmoto.game.GameManager;
import com.solbelor.racingmoto.game.PlayerData;
import com.solbelor.racingmoto.jd3w.RacingMotoActivity;

import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

/** Plays the game for the tests: starts it, runs its frames, taps, tilts the phone, presses back. */
public class GameDriver {
	public final ActivityController<RacingMotoActivity> controller;
	public final RacingMotoActivity activity;
	private final SensorManager sensors;
	private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);

	public GameDriver() {
		GameManager.playerData = new PlayerData();
		controller = Robolectric.buildActivity(RacingMotoActivity.class);
		activity = controller.get();
		sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensors).addSensor(accelerometer);
		controller.setup();
	}

	private float[] tilt;

	/** Runs the game for a while; a tilted phone keeps reporting its tilt, 50 times a second. */
	public void idle(long millis) {
		for (long left = millis; left > 0; left -= 20) {
			if (tilt != null) {
				shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
						.setSensor(accelerometer).setValues(tilt).build());
			}
			ShadowLooper.idleMainLooper(Math.min(left, 20), TimeUnit.MILLISECONDS);
		}
	}

	public void touch(int action, float x, float y) {
		activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	public void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	/** Tilts the phone sideways: x is the accelerometer's first axis. */
	public void tilt(float x) {
		tilt = new float[] { x, 0, 9.8f };
	}

	/** Opens the race from the main menu (the achievement button) and lets the bike drop in. */
	public void startRace() {
		idle(2000);
		tap(150, 100);
		idle(1000);
	}
}
