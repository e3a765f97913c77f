/*
 * Takes the app from its launcher entry through the splash page into the game, taps into a race
 * and logs five seconds of it. It also logs which scenes and sprites are visible, with every line
 * written to standard output behind a [game] prefix. Each step only advances the main looper, so
 * the game moves by exactly the time given to run.
 */
package com.solbelor.racingmoto.jd3w;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.MotionEvent;

import com.solbelor.glengine3d.engine.scene.GLScene;
import com.solbelor.glengine3d.engine.scene.GLSceneManager;
import com.solbelor.glengine3d.engine.world.node.GLGroup;
import com.solbelor.glengine3d.engine.world.node.sprite.GLImageSprite;
import com.solbelor.glengine3d.opengl.texture.Sprite;
import com.solbelor.racingmoto.car.PlayerCar;
import com.solbelor.racingmoto.game.GameManager;
import com.solbelor.racingmoto.game.PlayerData;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's start command (mvn test -Dtest=StartApp), not a test: starts the app from the
 * launcher intent, lets the engine stand-in run its frames, and prints what the game shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() {
		// ShadowLog.stream sends Android log output to standard output, next to the [game] lines.
		ShadowLog.stream = System.out;
		Context context = RuntimeEnvironment.getApplication();
		// The launcher intent is limited to this app's package, so resolveActivity finds the app's
		// own launcher activity.
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(context.getPackageName());
		ResolveInfo launcher = context.getPackageManager().resolveActivity(launch, 0);
		// Setting the resolved class name makes the intent explicit before it is handed to the
		// activity.
		launch.setClassName(context, launcher.activityInfo.name);
		show("launcher opens " + launcher.activityInfo.name);
		// FirstPage is built directly with the launch intent; the resolved name above is only
		// printed.
		FirstPage splash = Robolectric.buildActivity(FirstPage.class, launch).setup().get();
		run(2000);
		// Robolectric records the activity the splash started instead of opening it, and that
		// intent is used to build the game.
		Intent next = shadowOf(splash).getNextStartedActivity();
		show("after the splash: " + next.getComponent().getClassName());
		RacingMotoActivity game = Robolectric.buildActivity(RacingMotoActivity.class, next).setup().get();
		run(3000);
		printScreen();

		show("tap on the achievement button: the race begins");
		// (150, 100) is the same point GameDriver.startRace taps to open the race from the menu.
		game.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 150, 100, 0));
		game.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 150, 100, 0));
		// Five one-second runs, each followed by one line of race state.
		for (int second = 1; second <= 5; second++) {
			run(1000);
			printRace(second);
		}
		printScreen();
	}

	private static void run(long millis) {
		ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
	}

	private static void show(String line) {
		System.out.println("[game] " + line);
	}

	/**
	 * Only the scenes among these four names that are visible are printed, each with its sprite
	 * tree.
	 */
	private static void printScreen() {
		for (String name : new String[] { "menu2d_bg", "help", "about", "hud" }) {
			GLScene scene = GLSceneManager.getInstance().getScene(name);
			if (scene.isVisible()) {
				show("scene " + name + " is shown");
				for (GLGroup node : scene.getNodes()) {
					printSprites(node, 0);
				}
			}
		}
	}

	/**
	 * Walks the node tree depth-first and skips a hidden node together with all its children. x
	 * carries the sum of the ancestors' x, so each printed x is the node's own x plus all of its
	 * parents'.
	 */
	private static void printSprites(GLGroup node, float x) {
		if (!node.isVisible()) {
			return;
		}
		x += node.getX();
		if (node instanceof GLImageSprite) {
			Sprite image = ((GLImageSprite) node).getImage();
			// Sprites carry no name here, so the name is found by comparing references against
			// every entry of GameManager.assets.uiSprites. A sprite stored under several names
			// prints once per name, and one not in the map prints nothing.
			for (Map.Entry<String, Sprite> entry : GameManager.assets.uiSprites.entrySet()) {
				if (entry.getValue() == image) {
					show("  sprite " + entry.getKey() + " at x " + x);
				}
			}
		}
		for (GLGroup child : node.getChildren()) {
			printSprites(child, x);
		}
	}

	private static void printRace(int second) {
		PlayerData data = GameManager.playerData;
		PlayerCar bike = GameManager.stage.motorbike;
		// Distance and speed are rounded to whole numbers, the bike's position to one decimal.
		show(String.format("race %ds: racing %b, distance %.0f, speed %.0f, lives %d, bike at (%.1f, %.1f, %.1f)",
				second, bike.isRacing(), data.distance, bike.getSpeed(), bike.getLives(), bike.getX(),
				bike.getY(), bike.getZ()));
	}
}
