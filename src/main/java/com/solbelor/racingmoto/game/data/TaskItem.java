package com.solbelor.racingmoto.game.data;

/**
 * One task of a car: its targets and rewards by level, the level reached and the progress toward
 * the next target.
 */
public class TaskItem {
	public final String id;
	public final int[] targets;
	public final int[] rewards;
	public int level;
	public int progress;

	public TaskItem(String id, int[] targets, int[] rewards) {
		this.id = id;
		this.targets = targets;
		this.rewards = rewards;
	}
}
