/*
 * Wraps one transparent car-light mesh. Its update listener places it at the bike's x, the bike's
 * y plus 8, and z 0.1 on every frame.
 */
package com.solbelor.racingmoto.car;

import com.solbelor.glengine3d.engine.event.UpdateListener;
import com.solbelor.glengine3d.world.node.entity.NodeGroup;
import com.solbelor.glengine3d.world.node.entity.mesh.MeshNode;
import com.solbelor.racingmoto.game.GameManager;

/**
 * The bike's headlight on the road ahead, shown while a race runs.
 */
public class RoadDecor {
	private final MeshNode node;

	public RoadDecor() {
		node = new MeshNode(GameManager.assets.carLightModel);
		node.setTransparent(true);
		node.addUpdateListener(new UpdateListener() {
			@Override
			public void onUpdate() {
				// The bike is read again on each update, so GameManager.stage must be set before
				// the node first updates.
				PlayerCar bike = GameManager.stage.motorbike;
				node.setPosition(bike.getX(), bike.getY() + 8, 0.1f);
			}
		});
	}

	public MeshNode getNode() {
		return node;
	}

	public void show(NodeGroup group) {
		// Adds the node only when it is not already in this group, so calling show again never
		// adds it twice.
		if (node.getParent() != group) {
			group.addNode(node);
		}
		node.setVisible(true);
	}

	public void hide() {
		node.setVisible(false);
	}

	/**
	 * The node stays in its group and is only hidden.
	 */
	public void reset() {
		hide();
	}
}
