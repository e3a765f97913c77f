/*
 * Drives a race through GameDriver in 100 ms idle steps until the player's distance passes a mark,
 * then inspects the race scene's top nodes to check where RoadManager puts scenery. One test
 * follows the hand-over between two ground sections near 12000, with the hole shown just before
 * it. The other test finds the gas station at 4000 and checks that it jumps ahead to gasDistance
 * once the bike reaches it.
 */
package com.solbelor.racingmoto.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.solbelor.glengine3d.opengl.model.Model;
import com.solbelor.glengine3d.world.camera.Camera;
import com.solbelor.glengine3d.world.node.entity.NodeGroup;
import com.solbelor.glengine3d.world.node.entity.mesh.MeshNode;
import com.solbelor.racingmoto.GameDriver;
import com.solbelor.racingmoto.game.GameManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RoadManagerTest {
	private final GameDriver game = new GameDriver();

	/** The race scene's top node showing model (or, for a section, whose first node shows it). */
	private NodeGroup find(Model model, boolean section) {
		NodeGroup root = GameManager.stage.view.scene.getRootGroup();
		try {
			// Walks the root's children by index until getChild throws, which ends the search with
			// null. A child without a first node throws in the inner try, and that only skips the
			// child.
			for (int i = 0;; i++) {
				NodeGroup node = root.getChild(i);
				try {
					NodeGroup shown = section ? node.getChild(0) : node;
					if (shown instanceof MeshNode && ((MeshNode) shown).getModel() == model) {
						return node;
					}
				} catch (IndexOutOfBoundsException e) {
				}
			}
		} catch (IndexOutOfBoundsException e) {
			return null;
		}
	}

	private void rideTo(float distance) {
		// Keeps idling until the distance reaches the mark, so the loop never ends if the distance
		// stops growing.
		while (GameManager.playerData.distance < distance) {
			game.idle(100);
		}
	}

	@Test
	public void sectionsHandOverAt12000WithTheHoleBeforeTheEnd() {
		game.startRace();
		// Found once before riding, so the same node can be checked as it is shown and hidden.
		MeshNode hole = (MeshNode) find(GameManager.assets.dongModel, false);
		rideTo(11500);
		assertFalse(hole.isVisible());
		rideTo(11650);
		assertTrue(hole.isVisible());
		// Shown ahead of the bike: the hole's bottom edge is beyond the bike's y.
		assertTrue(hole.getBottom() > GameManager.stage.motorbike.getY());

		rideTo(12100);
		NodeGroup scenery = find(GameManager.assets.ground2Model, true);
		assertNotNull(find(GameManager.assets.ground1Model, true));
		// The new section's first node starts 10 below the hole's top edge.
		assertEquals(hole.getTop() - 10, ((MeshNode) scenery.getChild(0)).getBottom(), 0.01f);
		rideTo(13200);
		// By 13200 the first section has left the scene and the hole is hidden again.
		assertNull(find(GameManager.assets.ground1Model, true));
		assertFalse(hole.isVisible());
	}

	@Test
	public void theGasStationMovesAheadOnceItIsPassed() {
		game.startRace();
		Camera camera = GameManager.stage.view.scene.getCamera();
		MeshNode gas = (MeshNode) find(GameManager.assets.station1Model, false);
		// Either station model may be the one on show at the start, so both are searched.
		if (gas == null) {
			gas = (MeshNode) find(GameManager.assets.station2Model, false); // it blinks
		}
		assertEquals(4000, gas.getY(), 0);
		rideTo(3900);
		assertFalse(GameManager.playerData.atGasStation);
		rideTo(4100);
		assertTrue(GameManager.playerData.atGasStation);
		// Once reached, the station is moved to gasDistance, which is at least 9000 and beyond the
		// camera.
		assertTrue(gas.getY() >= 9000);
		assertEquals(RoadManager.gasDistance, gas.getY(), 0);
		assertTrue(gas.getY() > camera.getPosition().y);
	}
}
