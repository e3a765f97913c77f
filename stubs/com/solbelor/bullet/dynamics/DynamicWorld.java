// Stand-in for the physics library's world type: what JBullet's dynamics world does for its callers.
package com.solbelor.bullet.dynamics;

public interface DynamicWorld {

	void addRigidBody(com.bulletphysics.dynamics.RigidBody body);

	void removeRigidBody(com.bulletphysics.dynamics.RigidBody body);
}
