package com.solbelor.racingmoto.game.menu.input;

import com.solbelor.glengine3d.engine.ui.widget.TouchEvent;
import com.solbelor.racingmoto.game.GameManager;

/**
 * Race touches: holding the screen drifts the bike, letting go ends the drift.
 */
public class TouchHandler {
	public void onTouch(TouchEvent event) {
		if (event.action == TouchEvent.DOWN) {
			GameManager.stage.motorbike.startDrift();
		} else if (event.action == TouchEvent.UP) {
			GameManager.stage.motorbike.stopDrift();
		}
	}
}
