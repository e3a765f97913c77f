/*
 * Wraps a discrete dynamics world whose gravity is 15 units along negative z, pulling bodies
 * toward Ground's upward-facing plane. Each call to step advances the world once.
 */
package com.solbelor.racingmoto.physics;

import com.solbelor.bullet.Bullet;
import com.solbelor.bullet.dynamics.DiscreteDynamicsWorld;

import org.gs.bullet.util.Vector3;

public class PhysicsWorld {

	public final DiscreteDynamicsWorld world;

	/* Init World */
	public PhysicsWorld() {
		Vector3 gravity = new Vector3(0, 0, -15);
		world = Bullet.createDefaultDbvtPhysicsWorld(gravity);
	}

	public void step() {
		world.step();
	}
}
