// Stand-in for the physics library's factory: builds JBullet bodies and a JBullet world (Dbvt broadphase).
package com.solbelor.bullet;

import com.bulletphysics.collision.broadphase.DbvtBroadphase;
import com.bulletphysics.collision.dispatch.CollisionDispatcher;
import com.bulletphysics.collision.dispatch.DefaultCollisionConfiguration;
import com.bulletphysics.collision.shapes.CollisionShape;
import com.bulletphysics.dynamics.RigidBodyConstructionInfo;
import com.bulletphysics.dynamics.constraintsolver.SequentialImpulseConstraintSolver;
import com.solbelor.bullet.dynamics.DiscreteDynamicsWorld;
import com.solbelor.bullet.dynamics.RigidBody;
import com.solbelor.bullet.utils.MotionState;

import javax.vecmath.Vector3f;

import org.gs.bullet.util.Vector3;

public class Bullet {

	public static PhyscisObject createPhysicsObject(CollisionShape shape, float mass) {
		return createPhysicsObject(shape, mass, null);
	}

	/** mass 0 makes a static body */
	public static PhyscisObject createPhysicsObject(CollisionShape shape, float mass, MotionState motionState) {
		Vector3f inertia = new Vector3f();
		shape.calculateLocalInertia(mass, inertia);
		return new PhyscisObject(new RigidBody(new RigidBodyConstructionInfo(mass, motionState, shape, inertia)));
	}

	public static DiscreteDynamicsWorld createDefaultDbvtPhysicsWorld(Vector3 gravity) {
		DefaultCollisionConfiguration configuration = new DefaultCollisionConfiguration();
		DiscreteDynamicsWorld world = new DiscreteDynamicsWorld(new CollisionDispatcher(configuration),
				new DbvtBroadphase(), new SequentialImpulseConstraintSolver(), configuration);
		world.setGravity(gravity);
		return world;
	}
}
