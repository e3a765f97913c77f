// Stand-in for the physics library's object holder: the JBullet body made by Bullet.createPhysicsObject.
package com.solbelor.bullet;

import com.solbelor.bullet.dynamics.RigidBody;

public class PhyscisObject {

	public final RigidBody body;

	public PhyscisObject(RigidBody body) {
		this.body = body;
	}
}
