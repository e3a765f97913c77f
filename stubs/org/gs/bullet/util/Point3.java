// Stand-in for the physics library's point: JBullet's (vecmath) Point3f, with public x, y, z and set(x, y, z).
package org.gs.bullet.util;

import javax.vecmath.Point3f;

public class Point3 extends Point3f {
}
