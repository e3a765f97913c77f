package com.solbelor.gamebox;

public class GameBoxConfig {

	/**
	 * When true, ranking results are not shown to the player.
	 */
	public static boolean quietMode = false;
}
