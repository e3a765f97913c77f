// Stand-in for the physics library's world: JBullet's DiscreteDynamicsWorld, stepped one engine frame at a time.
package com.solbelor.bullet.dynamics;

import com.bulletphysics.collision.broadphase.BroadphaseInterface;
import com.bulletphysics.collision.broadphase.Dispatcher;
import com.bulletphysics.collision.dispatch.CollisionConfiguration;
import com.bulletphysics.dynamics.constraintsolver.ConstraintSolver;
import com.solbelor.glengine3d.EngineConfig;

public class DiscreteDynamicsWorld extends com.bulletphysics.dynamics.DiscreteDynamicsWorld implements DynamicWorld {

	public DiscreteDynamicsWorld(Dispatcher dispatcher, BroadphaseInterface broadphase, ConstraintSolver solver,
			CollisionConfiguration configuration) {
		super(dispatcher, broadphase, solver, configuration);
		// JBullet starts its clock 1/60 s ahead; from 0, each step's transform is the frame's own, not extrapolated
		localTime = 0;
	}

	/** one engine frame: a single fixed step of 1 / EngineConfig.fps seconds */
	public void step() {
		float frame = 1f / EngineConfig.fps;
		stepSimulation(frame, 1, frame);
	}
}
