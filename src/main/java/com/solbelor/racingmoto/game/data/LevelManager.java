/*
 * Loads and saves each task's level and progress as two preference ints, keyed by car id and task
 * id, with both defaulting to 0 when the key is absent.
 */
package com.solbelor.racingmoto.game.data;

import android.content.Context;

import com.solbelor.util.prefs.Prefs;

/**
 * Keeps each car's tasks: taskGroups[i] belongs to carIds[i].
 */
public class LevelManager {
	private final String[] carIds;
	private final TaskGroup[] taskGroups;

	public LevelManager(String[] carIds, TaskGroup[] taskGroups) {
		this.carIds = carIds;
		this.taskGroups = taskGroups;
	}

	public void load(Context context) {
		// carIds must have at least as many entries as taskGroups, because index i reads both
		// arrays.
		for (int i = 0; i < taskGroups.length; i++) {
			for (TaskItem item : taskGroups[i].items) {
				// For example, car id a and task id t give the keys Racing_a_t_level and
				// Racing_a_t_progress.
				String key = "Racing_" + carIds[i] + "_" + item.id;
				item.level = Prefs.getInt(context, key + "_level", 0);
				item.progress = Prefs.getInt(context, key + "_progress", 0);
			}
		}
	}

	public void save(Context context) {
		for (int i = 0; i < taskGroups.length; i++) {
			for (TaskItem item : taskGroups[i].items) {
				String key = "Racing_" + carIds[i] + "_" + item.id;
				Prefs.putInt(context, key + "_level", item.level);
				Prefs.putInt(context, key + "_progress", item.progress);
			}
		}
	}
}
