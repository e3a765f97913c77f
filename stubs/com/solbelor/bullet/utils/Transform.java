// Stand-in for the physics library's transform: a position and a rotation, handed on to JBullet's Transform.
package com.solbelor.bullet.utils;

import javax.vecmath.AxisAngle4f;

import org.gs.bullet.util.Point3;
import org.gs.bullet.util.Quaternion;

public class Transform {

	public final Point3 originPoint = new Point3();
	public final Quaternion rotation = new Quaternion();

	/** angle in radians around the axis (ax, ay, az) */
	public void setRotation(float angle, float ax, float ay, float az) {
		rotation.set(new AxisAngle4f(ax, ay, az, angle));
	}

	public com.bulletphysics.linearmath.Transform get(com.bulletphysics.linearmath.Transform out) {
		out.origin.set(originPoint);
		out.setRotation(rotation);
		return out;
	}

	public void set(com.bulletphysics.linearmath.Transform in) {
		originPoint.set(in.origin);
		in.getRotation(rotation);
	}
}
