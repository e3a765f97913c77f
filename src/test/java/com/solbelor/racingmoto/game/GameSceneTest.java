/*
 * Checks that pausing the activity writes the player's whole distance and coin total to
 * preferences under Racing_wholeDistance and Racing_Coins, read straight back through Prefs.
 */
package com.solbelor.racingmoto.game;

import static org.junit.Assert.assertEquals;

import com.solbelor.racingmoto.GameDriver;
import com.solbelor.util.prefs.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameSceneTest {
	@Test
	public void pausingTheGameSavesIt() {
		GameDriver game = new GameDriver();
		// The game first runs half a second of frames before the values are changed.
		game.idle(500);
		GameManager.playerData.wholeDistance = 1234;
		GameManager.effectManager.addCoins(50);
		game.controller.pause();
		assertEquals(1234, Prefs.getInt(game.activity, "Racing_wholeDistance", 0));
		assertEquals(50, Prefs.getLong(game.activity, "Racing_Coins", 0));
	}
}
