package com.solbelor.racingmoto.physics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solbelor.bullet.Bullet;
import com.solbelor.bullet.collision.collisionshapes.BoxShape;
import com.solbelor.bullet.dynamics.RigidBody;
import com.solbelor.bullet.utils.MotionState;
import com.solbelor.bullet.utils.Transform;
import com.solbelor.glengine3d.EngineConfig;

import org.gs.bullet.util.Vector3;
import org.junit.Test;

public class PhysicsWorldTest {

	private final PhysicsWorld physics = new PhysicsWorld();

	/** a box in the world at (0, y, z), its graphics position kept in the returned transform */
	private Transform drop(float y, float z, float vx) {
		RigidBody body = Bullet.createPhysicsObject(new BoxShape(1, 1, 0.5f), 1000).body;
		MotionState motionState = new MotionState();
		motionState.worldTransform.originPoint.set(0, y, z);
		body.setMotionState(motionState);
		body.setLinearVelocity(new Vector3(vx, 0, 0));
		physics.world.addRigidBody(body);
		return motionState.worldTransform;
	}

	private void run(float seconds) {
		for (int i = 0; i < seconds * EngineConfig.fps; i++) {
			physics.step();
		}
	}

	@Test
	public void bodyFallsUnderGravityOntoGround() {
		new Ground().addToWorld(physics.world);
		Transform box = drop(0, 10, 0);

		run(1);
		// one second of free fall at 15 units/s^2 is about 7.5 down
		assertEquals(2.5f, box.originPoint.z, 0.3f);
		run(2);
		// resting on the plane z = 0: the box is 1 high
		assertEquals(0.5f, box.originPoint.z, 0.05f);
	}

	@Test
	public void sideWallsFaceTheRoadOnEitherSide() {
		new SideWall(3).addToWorld(physics.world);
		new SideWall(-8).addToWorld(physics.world);
		Transform right = drop(0, 20, 20);
		Transform left = drop(5, 20, -20);

		// at 20 units/s the boxes would be 8 out by now; each wall holds back only what comes from the road
		run(0.4f);
		assertTrue(right.originPoint.x < 3);
		assertTrue(left.originPoint.x < -3 && left.originPoint.x > -8);
	}
}
