// Stand-in for the physics library's box shape: JBullet's BoxShape from its half-extents.
package com.solbelor.bullet.collision.collisionshapes;

import javax.vecmath.Vector3f;

public class BoxShape extends com.bulletphysics.collision.shapes.BoxShape {

	public BoxShape(float halfX, float halfY, float halfZ) {
		super(new Vector3f(halfX, halfY, halfZ));
	}
}
