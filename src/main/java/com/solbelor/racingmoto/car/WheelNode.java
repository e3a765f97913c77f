package com.solbelor.racingmoto.car;

import com.solbelor.glengine3d.world.node.entity.mesh.MeshNode;
import com.solbelor.racingmoto.game.GameManager;

/**
 * One of the bike's six light points; PlayerCar places and shows them per model.
 */
public class WheelNode extends MeshNode {
	public int mode;

	public WheelNode() {
		super(GameManager.assets.carLightModel);
		setTransparent(true);
	}

	public void setMode(int mode) {
		this.mode = mode;
	}
}
