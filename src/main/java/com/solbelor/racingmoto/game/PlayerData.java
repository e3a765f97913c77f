/*
 * Holds one player's race state together with the game's fixed tables and saved progress. Instance
 * fields cover the current run (flags, speed, distance, score) and lifetime totals, while static
 * fields such as dailyLife are shared by every instance and read by GameManager. load and save
 * round-trip settings, totals, car unlocks, the record score and daily lives through Prefs, while
 * reset clears only per-run fields. The achievement arrays feed GameManager's resource table, and
 * taskGroups and carIds feed its LevelManager.
 */
package com.solbelor.racingmoto.game;

import android.content.Context;

import com.solbelor.glengine3d.debug.DebugLog;
import com.solbelor.glengine3d.media.audio.SoundManager;
import com.solbelor.racingmoto.game.data.TaskGroup;
import com.solbelor.racingmoto.game.data.TaskItem;
import com.solbelor.racingmoto.car.PlayerCar.VehicleSpec;
import com.solbelor.util.DeviceUtil;
import com.solbelor.util.prefs.Prefs;

import java.util.Locale;

public class PlayerData {
	public boolean paused;
	public boolean isStarted;
	public boolean isReady;
	public boolean isFinished;

	public float speed;
	public float distance;
	public long gameTime;
	public int score;
	public boolean isCrashed;
	public float bestSpeed;
	public long bestTime;
	public boolean isRightHand;
	public boolean isFirstUser;
	public boolean showHelp = true;
	public boolean outOfLives;
	public boolean revived;
	public boolean running;
	public boolean atGasStation;
	public float gasStationTime;
	public float boostDistance;
	public float boostTime;
	public int gear = 1;

	public int currentMode;
	public boolean isBonusActive;
	public int difficulty;

	/**
	 * Parallel with achievementTargets and achievementRewards: entry i of each describes the same
	 * achievement, and all three hold 15 entries because GameManager.loadResourceTable reads them
	 * by one index.
	 */
	public final String[] achievementIds = { "ac_drive_license",
			"ac_car_novice", "ac_car_veteran", "ac_professional_driver",
			"ac_champion_driver", "ac_god_like", "ac_time_killer",
			"ac_super_time_killer", "ac_overtaking_master", "ac_bigspender",
			"ac_collector_g", "ac_collector_bc", "ac_collector_nm",
			"ac_collector_p", "ac_collector" };
	public final int[] achievementTargets = new int[] { 50000, 150000, 300000,
			500000, 700000, 1000000, 20, 60, 1000, 100000, 1, 1, 1, 1, 1 };
	public final int[] achievementRewards = new int[] { 10000, 15000, 20000,
			25000, 30000, 40000, 10000, 20000, 30000, 50000, 20000, 30000,
			40000, 50000, 60000 };
	/**
	 * Six cars; the same index selects a car's entry in carStats and carUnlocked and its
	 * "Racing_unlock_" key in load and save.
	 */
	public final String[] carIds = new String[] { "wolf-eye", "ghost",
			"black-cutter", "nightmare", "phantom", "titan" };

	/**
	 * The task groups below use the first six ids, one item each, in this order.
	 */
	public final String[] taskIds = new String[] { "task_distance",
			"task_accelerate_distance", "task_time", "task_accelerate_time",
			"task_coins", "task_overtook", "task_life" };

	public final short[] taskProgress = new short[5];

	/**
	 * Starts at 1, and both the constructor and reset set it back to 1.
	 */
	public short carIndex = 1;
	public long startTimestamp = 0;
	public int combo = 0;

	public float wholeDistance = 0;
	public float wholeTime = 0;
	public int wholePassCarCount = 0;
	public int wholeCoinsCollect = 0;
	public float recordScore = 0;
	public boolean hasNewRecord = false;

	/**
	 * Matches the six task groups, the six car ids and the six car specs.
	 */
	public final int levelCount = 6;

	/**
	 * One group per level, six items each. Each TaskItem pairs an ascending target array with a
	 * reward array of the same length (5, 3, 4, 3, 4 and 4 entries per item), so tier k of a task
	 * pays reward k. Rewards grow from each group to the next; e.g. the first distance tier pays
	 * 1000 at 4000 in group one and 6000 at 8000 in group six.
	 */
	public final TaskGroup[] taskGroups = new TaskGroup[] {
			new TaskGroup(new TaskItem[] {
					new TaskItem(taskIds[0], new int[] { 4000, 7000, 12000,
							18000, 20000 }, new int[] { 1000, 1500, 2000, 2500,
							3000 }),
					new TaskItem(taskIds[1], new int[] { 4500, 7500, 11000 },
							new int[] { 1000, 2000, 5000 }),
					new TaskItem(taskIds[2], new int[] { 5000, 6000, 8000, 9000 },
							new int[] { 1000, 2000, 3000, 4000 }),
					new TaskItem(taskIds[3],
							new int[] { 30000, 50000, 70000 }, new int[] { 2000,
									4000, 10000 }),
					new TaskItem(taskIds[4], new int[] { 500, 1000, 2000, 3000 },
							new int[] { 1000, 2000, 4000, 6000 }),
					new TaskItem(taskIds[5], new int[] { 20, 50, 100, 200 },
							new int[] { 1000, 2000, 3000, 4000 }) }),
			new TaskGroup(new TaskItem[] {
					new TaskItem(taskIds[0], new int[] { 5000, 8000, 12000,
							18000, 20000 }, new int[] { 2000, 3000, 4000, 5000,
							6000 }),
					new TaskItem(taskIds[1], new int[] { 5000, 9500, 13000 },
							new int[] { 2000, 4000, 10000 }),
					new TaskItem(taskIds[2], new int[] { 5000, 6500, 8500, 9500 },
							new int[] { 2000, 3000, 6000, 8000 }),
					new TaskItem(taskIds[3],
							new int[] { 30000, 50000, 70000 }, new int[] { 4000,
									8000, 20000 }),
					new TaskItem(taskIds[4], new int[] { 500, 1000, 2000, 3000 },
							new int[] { 2000, 4000, 8000, 12000 }),
					new TaskItem(taskIds[5], new int[] { 20, 50, 100, 200 },
							new int[] { 2000, 4000, 6000, 8000 }) }),
			new TaskGroup(new TaskItem[] {
					new TaskItem(taskIds[0], new int[] { 6000, 10000, 15000,
							20000, 25000 }, new int[] { 3000, 4500, 6000, 7500,
							10000 }),
					new TaskItem(taskIds[1], new int[] { 5500, 9000, 11000 },
							new int[] { 3000, 6000, 15000 }),
					new TaskItem(taskIds[2], new int[] { 5500, 7000, 8500, 9500 },
							new int[] { 3000, 6000, 9000, 12000 }),
					new TaskItem(taskIds[3],
							new int[] { 30000, 45000, 60000 }, new int[] { 6000,
									12000, 30000 }),
					new TaskItem(taskIds[4], new int[] { 500, 1000, 2000, 3000 },
							new int[] { 3000, 6000, 12000, 18000 }),
					new TaskItem(taskIds[5], new int[] { 20, 50, 100, 200 },
							new int[] { 3000, 6000, 9000, 12000 }) }),
			new TaskGroup(new TaskItem[] {
					new TaskItem(taskIds[0], new int[] { 6000, 10000, 15000,
							20000, 25000 }, new int[] { 4000, 6000, 8000,
							10000, 12000 }),
					new TaskItem(taskIds[1], new int[] { 6000, 8500, 11000 },
							new int[] { 4000, 8000, 20000 }),
					new TaskItem(taskIds[2], new int[] { 5500, 7000, 8500, 9500 },
							new int[] { 4000, 8000, 12000, 16000 }),
					new TaskItem(taskIds[3],
							new int[] { 30000, 40000, 50000 }, new int[] { 8000,
									16000, 40000 }),
					new TaskItem(taskIds[4], new int[] { 500, 1000, 2000, 3000 },
							new int[] { 4000, 8000, 16000, 24000 }),
					new TaskItem(taskIds[5], new int[] { 20, 50, 100, 200 },
							new int[] { 4000, 8000, 12000, 16000 }) }),
			new TaskGroup(new TaskItem[] {
					new TaskItem(taskIds[0], new int[] { 7000, 11000, 18000,
							24000, 30000 }, new int[] { 5000, 7500, 10000,
							12000, 15000 }),
					new TaskItem(taskIds[1], new int[] { 5000, 8000, 11000 },
							new int[] { 5000, 10000, 25000 }),
					new TaskItem(taskIds[2], new int[] { 6000, 7500, 8500, 9500 },
							new int[] { 5000, 10000, 15000, 20000 }),
					new TaskItem(taskIds[3],
							new int[] { 25000, 35000, 50000 }, new int[] {
									10000, 20000, 50000 }),
					new TaskItem(taskIds[4], new int[] { 500, 1000, 2000, 3000 },
							new int[] { 5000, 10000, 20000, 30000 }),
					new TaskItem(taskIds[5], new int[] { 20, 50, 100, 200 },
							new int[] { 5000, 10000, 15000, 20000 }) }),
			new TaskGroup(new TaskItem[] {
					new TaskItem(taskIds[0], new int[] { 8000, 15000, 20000,
							30000, 35000 }, new int[] { 6000, 9000, 12000,
							15000, 18000 }),
					new TaskItem(taskIds[1], new int[] { 4500, 7500, 9000 },
							new int[] { 6000, 12000, 30000 }),
					new TaskItem(taskIds[2], new int[] { 6000, 8000, 9500, 11000 },
							new int[] { 6000, 12000, 18000, 24000 }),
					new TaskItem(taskIds[3],
							new int[] { 20000, 30000, 40000 }, new int[] {
									12000, 24000, 60000 }),
					new TaskItem(taskIds[4], new int[] { 500, 1000, 2000, 3000 },
							new int[] { 6000, 12000, 24000, 36000 }),
					new TaskItem(taskIds[5], new int[] { 20, 50, 100, 200 },
							new int[] { 6000, 12000, 18000, 24000 }) }) };

	/**
	 * Evaluated once, when the class is first initialized.
	 */
	public static boolean useLowQuality = DeviceUtil.isLowEndDevice();
	public static float ratio = 0;
	/**
	 * Static, so shared by every PlayerData instance; loadDailyLife overwrites both from Prefs
	 * with a default of 5, saveDailyLife writes them back, and GameManager.updateTimeRewards adds
	 * lives up to dailyLifeMax.
	 */
	public static int dailyLife = 5;
	public static int dailyLifeMax = 5;
	public static int unlockCount = 0;
	public static int collectCount = 0;
	public static int tickCount = 0;
	/**
	 * Fallback for the stored "pre_time" stamp in GameManager.updateTimeRewards when none is
	 * saved.
	 */
	public static int preTimeDefault = 0;
	public static int spareCount = 0;
	/**
	 * Seconds until the next life, as set by GameManager.updateTimeRewards.
	 */
	public static int rewardCountdown = 0;
	/**
	 * Six rows of two numbers each. The last row copies dailyLifeMax when the class initializes,
	 * which is 5 because that field is declared above; later values from loadDailyLife do not
	 * change it.
	 */
	public static final float[][] shopPrices = new float[][] {
			{ 0.99f, 80000 }, { 2.99f, 270000 }, { 9.99f, 1000000 },
			{ 9.99f, 2 }, { 19.99f, 5 }, { 0.99f, dailyLifeMax }, };
	/**
	 * One spec per car in carIds order; the first argument equals the index.
	 */
	public final VehicleSpec[] carStats = new VehicleSpec[] {
			new VehicleSpec(0, 3, 200, 1, 1, 8, 0, 0.2f),
			new VehicleSpec(1, 4, 230, 2, 1, 12, 3, 0.3f),
			new VehicleSpec(2, 5, 260, 2, 2, 16, 4, 0.4f),
			new VehicleSpec(3, 6, 290, 3, 4, 20, 5, 0.5f),
			new VehicleSpec(4, 6, 320, 4, 5, 24, 6, 0.9f),
			new VehicleSpec(5, 6, 360, 5, 5, 28, 6, 0.9f), };
	/**
	 * By default only the first car is unlocked; load replaces every flag with its stored value.
	 */
	public final boolean[] carUnlocked = new boolean[] { true, false, false,
			false, false, false, };
	public String language;

	public PlayerData() {
		paused = false;
		isStarted = false;
		isReady = false;
		isFinished = false;
		speed = 0;
		distance = 0;
		this.carIndex = 1;
		this.startTimestamp = 0;
		isCrashed = false;
		isFirstUser = true;
		currentMode = 1;
		isBonusActive = false;
		difficulty = 0;
	}

	public void load(Context context) {
		loadDailyLife(context);
		isRightHand = Prefs.getBoolean(context,
				"Racing_isRightHand", true);
		boolean isMusicOn = Prefs.getBoolean(context,
				"Racing_isMusicOn", true);
		boolean isSoundOn = Prefs.getBoolean(context,
				"Racing_isSoundOn", true);
		isFirstUser = Prefs.getBoolean(context,
				"Racing_isFirstUser", true);
		// Stored flags can only switch music or sound off; when they are on, SoundManager is left
		// as it was.
		if (!isMusicOn) {
			SoundManager.getInstance().disableMusic();
		}
		if (!isSoundOn) {
			SoundManager.getInstance().disableSound();
		}

		wholeDistance = Prefs.getInt(context,
				"Racing_wholeDistance", 0);
		wholeTime = Prefs.getInt(context,
				"Racing_wholeTime", 0);
		wholePassCarCount = Prefs.getInt(context,
				"Racing_wholePassCarCount", 0);
		wholeCoinsCollect = Prefs
				.getInt(context, "Racing_wholeCoinsCollect", 0);
		// When no value is stored, the first car defaults to unlocked and the rest to locked.
		carUnlocked[0] = Prefs.getBoolean(context,
				"Racing_unlock_" + carIds[0], true);

		for (int i = 1; i < carIds.length; i++) {
			carUnlocked[i] = Prefs.getBoolean(context,
					"Racing_unlock_" + carIds[i], false);
		}

		// The key must stay spelled "Racing_recoder" to match save.
		recordScore = Prefs.getInt(context,
				"Racing_recoder", 0);

		// Read from the device locale on each load, not from Prefs.
		language = Locale.getDefault().getLanguage();
	}

	public void loadDailyLife(Context context) {
		dailyLife = Prefs.getInt(context, "daily_life",
				5);
		dailyLifeMax = Prefs
				.getInt(context, "daily_life_up", 5);
	}

	public void saveDailyLife(Context context) {
		Prefs.putInt(context, "daily_life", dailyLife);
		Prefs.putInt(context, "daily_life_up", dailyLifeMax);
	}

	public void save(Context context) {
		DebugLog.log("isFirstUser:" + isFirstUser);
		saveDailyLife(context);
		Prefs.putBoolean(context, "Racing_isFirstUser",
				isFirstUser);
		Prefs.putBoolean(context, "Racing_isRightHand",
				isRightHand);
		// Music is stored as not muted and sound as enabled, so both keys hold an on flag, as load
		// reads them.
		Prefs.putBoolean(context, "Racing_isMusicOn",
				!SoundManager.getInstance().isMusicMuted());
		Prefs.putBoolean(context, "Racing_isSoundOn",
				SoundManager.getInstance().isSoundEnabled());

		// Stored as ints, so fractional distance and time are dropped, e.g. 1234.7 is saved as
		// 1234.
		Prefs.putInt(context, "Racing_wholeDistance",
				(int) wholeDistance);
		Prefs.putInt(context, "Racing_wholeTime",
				(int) wholeTime);
		Prefs.putInt(context, "Racing_wholePassCarCount",
				wholePassCarCount);
		Prefs.putInt(context, "Racing_wholeCoinsCollect",
				wholeCoinsCollect);

		for (int i = 0; i < carIds.length; i++) {
			Prefs.putBoolean(context, "Racing_unlock_" + carIds[i],
					carUnlocked[i]);
		}

		Prefs.putInt(context, "Racing_recoder", (int) recordScore);
	}

	/**
	 * Clears only per-run fields; lifetime totals, unlock flags, record score, isReady and
	 * isFinished are left as they are.
	 */
	public void reset() {
		distance = 0;
		speed = 0;
		paused = false;
		this.carIndex = 1;
		this.gameTime = 0;
		isStarted = false;
		this.startTimestamp = 0;
		score = 0;
		isCrashed = false;
		bestSpeed = 0;
		bestTime = 0;
		isBonusActive = false;
		combo = 0;
	}
}
