/*
 * Creates a static, high-friction ground plane and adds it to a physics world on request.
 */
package com.solbelor.racingmoto.physics;

import com.solbelor.bullet.Bullet;
import com.solbelor.bullet.collision.collisionshapes.StaticPlaneShape;
import com.solbelor.bullet.dynamics.DynamicWorld;
import com.solbelor.bullet.dynamics.RigidBody;

public class Ground {
	
	private RigidBody body;

	public Ground() {

	    // Normal (0,0,1) with constant 0 gives the plane z = 0, facing up. The mass of 0 below
	    // makes the body static.
	    StaticPlaneShape shape = new StaticPlaneShape(0, 0 , 1, 0);
		body = Bullet.createPhysicsObject(shape, 0).body;
		body.setFriction(4.0f);
		body.setUserPointer(this);	
	}
	
	public void addToWorld(DynamicWorld world) {
		world.addRigidBody(body);	  
	}
	
}
