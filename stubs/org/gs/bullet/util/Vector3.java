// Stand-in for the physics library's vector: hands on to JBullet's (vecmath) Vector3f.
package org.gs.bullet.util;

import javax.vecmath.Vector3f;

public class Vector3 extends Vector3f {

	public Vector3(float x, float y, float z) {
		super(x, y, z);
	}
}
