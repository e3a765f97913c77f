// Stand-in for the physics library's rigid body: JBullet's RigidBody, taking the stand-in's Transform.
package com.solbelor.bullet.dynamics;

import com.bulletphysics.dynamics.RigidBodyConstructionInfo;
import com.solbelor.bullet.utils.Transform;

public class RigidBody extends com.bulletphysics.dynamics.RigidBody {

	public RigidBody(RigidBodyConstructionInfo info) {
		super(info);
	}

	public void setWorldTransform(Transform transform) {
		setWorldTransform(transform.get(new com.bulletphysics.linearmath.Transform()));
	}
}
