// Stand-in for the GLEngine3D engine: a 3D vector (a model's size, a camera's position).
package com.solbelor.glengine3d.math;

public class Vector3f {
	public float x, y, z;

	public Vector3f(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public float getZ() {
		return z;
	}
}
