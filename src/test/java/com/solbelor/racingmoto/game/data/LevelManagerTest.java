/*
 * Checks that LevelManager, built from a PlayerData's car ids and task groups, saves and loads
 * levels and progress per group. A value set in one group must not show up in another after
 * reload.
 */
package com.solbelor.racingmoto.game.data;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.solbelor.racingmoto.game.PlayerData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LevelManagerTest {
	@Test
	public void eachCarKeepsItsOwnTaskLevels() {
		Context context = RuntimeEnvironment.getApplication();
		PlayerData saved = new PlayerData();
		saved.taskGroups[0].items[0].level = 2;
		saved.taskGroups[1].items[0].progress = 3000;
		// The manager writes the arrays it was given, so the changes made on saved.taskGroups
		// reach storage.
		new LevelManager(saved.carIds, saved.taskGroups).save(context);

		PlayerData loaded = new PlayerData();
		new LevelManager(loaded.carIds, loaded.taskGroups).load(context);
		// Group 0 got only a level and group 1 only progress; the zero checks show each value
		// stays in its own group.
		assertEquals(2, loaded.taskGroups[0].items[0].level);
		assertEquals(0, loaded.taskGroups[1].items[0].level);
		assertEquals(3000, loaded.taskGroups[1].items[0].progress);
		assertEquals(0, loaded.taskGroups[0].items[0].progress);
	}
}
