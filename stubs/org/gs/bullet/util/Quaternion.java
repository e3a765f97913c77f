// Stand-in for the physics library's quaternion: JBullet's (vecmath) Quat4f, with public x, y, z, w.
package org.gs.bullet.util;

import javax.vecmath.Quat4f;

public class Quaternion extends Quat4f {

	// a new quaternion is the identity rotation
	public Quaternion() {
		super(0, 0, 0, 1);
	}
}
