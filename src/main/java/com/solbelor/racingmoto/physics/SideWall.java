/*
 * Builds a static wall plane at a signed x offset and adds it to a world on request.
 */
package com.solbelor.racingmoto.physics;

import com.solbelor.bullet.Bullet;
import com.solbelor.bullet.collision.collisionshapes.StaticPlaneShape;
import com.solbelor.bullet.dynamics.DynamicWorld;
import com.solbelor.bullet.dynamics.RigidBody;

public class SideWall {
	
	// sign of offset stands for its direction
	public SideWall(float offset) {
		// The normal points back toward x = 0. Offset 3 gives normal (-1,0,0) with constant -3,
		// which is the plane x = 3. Offset -3 gives normal (1,0,0), which is the plane x = -3. A
		// zero offset takes normal (1,0,0).
		StaticPlaneShape shape = new StaticPlaneShape((offset>0)? -1:1, 0, 0, -Math.abs(offset));
		body = Bullet.createPhysicsObject(shape, 0).body;
		body.setUserPointer(this);

		body.setFriction(2.0f);
	}
	
	public void addToWorld(DynamicWorld world) {
		world.addRigidBody(body);	
	}
	
	private RigidBody body;
}
