package com.solbelor.racingmoto.game.data;

/**
 * The tasks of one car.
 */
public class TaskGroup {
	public final TaskItem[] items;

	public TaskGroup(TaskItem[] items) {
		this.items = items;
	}
}
