// Stand-in for the GLEngine3D engine: the 3D node every other node builds on. It keeps its position (as an offset
// from its parent), scale, rotation, visibility, children and listeners; nothing is drawn.
// getX/getY/getZ and setPosition are world values: the parents' offsets added up (their rotation and
// scale are not applied to the offsets). setLocalPosition and translate work on the offset.
package com.solbelor.glengine3d.world.node.entity;

import android.hardware.SensorEvent;

import com.solbelor.glengine3d.engine.event.SensorListener;
import com.solbelor.glengine3d.engine.event.UpdateListener;

import java.util.ArrayList;

public class NodeGroup {
	private NodeGroup parent;
	private final ArrayList<NodeGroup> children = new ArrayList<NodeGroup>();
	private final ArrayList<UpdateListener> updateListeners = new ArrayList<UpdateListener>();
	private final ArrayList<SensorListener> sensorListeners = new ArrayList<SensorListener>();
	private float x, y, z;
	protected float scaleX = 1, scaleY = 1, scaleZ = 1;
	/** rotation as a unit quaternion */
	private float[] rotation = { 0, 0, 0, 1 };
	private boolean visible = true;
	private boolean childrenEnabled = true;

	public void addChild(NodeGroup child) {
		child.removeFromParent();
		child.parent = this;
		children.add(child);
	}

	public void addNode(NodeGroup node) {
		addChild(node);
	}

	public void addGroup(NodeGroup group) {
		addChild(group);
	}

	public NodeGroup getChild(int index) {
		return children.get(index);
	}

	public NodeGroup getParent() {
		return parent;
	}

	public void removeFromParent() {
		if (parent != null) {
			parent.children.remove(this);
			parent = null;
		}
	}

	public void destroy() {
		removeFromParent();
		updateListeners.clear();
		sensorListeners.clear();
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isVisible() {
		return visible;
	}

	/** Whether the children take part in the frames (updates and sensor events). */
	public void setChildrenEnabled(boolean enabled) {
		childrenEnabled = enabled;
	}

	/** The world point this node's offset is taken from. */
	protected float originX() {
		return parent == null ? 0 : parent.getWorldX();
	}

	protected float originY() {
		return parent == null ? 0 : parent.getWorldY();
	}

	protected float originZ() {
		return parent == null ? 0 : parent.getWorldZ();
	}

	public float getWorldX() {
		return originX() + x;
	}

	public float getWorldY() {
		return originY() + y;
	}

	public float getWorldZ() {
		return originZ() + z;
	}

	public float getX() {
		return getWorldX();
	}

	public float getY() {
		return getWorldY();
	}

	public float getZ() {
		return getWorldZ();
	}

	public void setPosition(float x, float y, float z) {
		this.x = x - originX();
		this.y = y - originY();
		this.z = z - originZ();
	}

	public void setLocalPosition(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void translate(float dx, float dy, float dz) {
		x += dx;
		y += dy;
		z += dz;
	}

	public void setScale(float scale) {
		setScale(scale, scale, scale);
	}

	public void setScale(float x, float y, float z) {
		scaleX = x;
		scaleY = y;
		scaleZ = z;
	}

	/** angle in degrees about the axis (x, y, z) */
	public void setRotation(float angle, float x, float y, float z) {
		rotation = quaternion(angle, x, y, z);
	}

	/** Turns the node about its own axis (x, y, z) by angle degrees, after its rotation. */
	public void rotate(float angle, float x, float y, float z) {
		rotation = multiply(rotation, quaternion(angle, x, y, z));
	}

	/** Turns the node by angle degrees about the axis (ax, ay, az) through the world point (px, py, pz). */
	public void rotateAround(float angle, float px, float py, float pz, float ax, float ay, float az) {
		float[] r = quaternion(angle, ax, ay, az);
		rotation = multiply(r, rotation);
		// v' = v + 2w(u x v) + 2u x (u x v), for v the node's position seen from the pivot
		float vx = getWorldX() - px, vy = getWorldY() - py, vz = getWorldZ() - pz;
		float tx = 2 * (r[1] * vz - r[2] * vy), ty = 2 * (r[2] * vx - r[0] * vz), tz = 2 * (r[0] * vy - r[1] * vx);
		setPosition(px + vx + r[3] * tx + r[1] * tz - r[2] * ty, py + vy + r[3] * ty + r[2] * tx - r[0] * tz,
				pz + vz + r[3] * tz + r[0] * ty - r[1] * tx);
	}

	private static float[] quaternion(float angle, float x, float y, float z) {
		float length = (float) Math.sqrt(x * x + y * y + z * z);
		if (length == 0) {
			return new float[] { 0, 0, 0, 1 };
		}
		float half = (float) Math.toRadians(angle) / 2;
		float s = (float) Math.sin(half) / length;
		return new float[] { x * s, y * s, z * s, (float) Math.cos(half) };
	}

	private static float[] multiply(float[] a, float[] b) {
		return new float[] { a[3] * b[0] + a[0] * b[3] + a[1] * b[2] - a[2] * b[1],
				a[3] * b[1] - a[0] * b[2] + a[1] * b[3] + a[2] * b[0],
				a[3] * b[2] + a[0] * b[1] - a[1] * b[0] + a[2] * b[3],
				a[3] * b[3] - a[0] * b[0] - a[1] * b[1] - a[2] * b[2] };
	}

	public void addUpdateListener(UpdateListener listener) {
		updateListeners.add(listener);
	}

	public void addSensorListener(SensorListener listener) {
		sensorListeners.add(listener);
	}

	/** One frame: this node's update listeners, then its visible children's. */
	public void update() {
		for (UpdateListener listener : new ArrayList<UpdateListener>(updateListeners)) {
			listener.onUpdate();
		}
		if (childrenEnabled) {
			for (NodeGroup child : new ArrayList<NodeGroup>(children)) {
				if (child.visible) {
					child.update();
				}
			}
		}
	}

	/** An accelerometer event: this node's sensor listeners, then its visible children's. */
	public void sensorChanged(SensorEvent event) {
		for (SensorListener listener : new ArrayList<SensorListener>(sensorListeners)) {
			listener.onSensorChanged(event);
		}
		if (childrenEnabled) {
			for (NodeGroup child : new ArrayList<NodeGroup>(children)) {
				if (child.visible) {
					child.sensorChanged(event);
				}
			}
		}
	}
}
