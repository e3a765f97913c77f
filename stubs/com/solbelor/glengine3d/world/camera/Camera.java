// Stand-in for the GLEngine3D engine: a camera, a node (it can be a child of another node). Once given a target it
// keeps its place relative to that node and moves with it.
package com.solbelor.glengine3d.world.camera;

import com.solbelor.glengine3d.math.Vector3f;
import com.solbelor.glengine3d.world.node.entity.NodeGroup;

public class Camera extends NodeGroup {
	private NodeGroup target;

	public void setTarget(NodeGroup target) {
		float x = getWorldX(), y = getWorldY(), z = getWorldZ();
		this.target = target;
		setPosition(x, y, z);
	}

	@Override
	protected float originX() {
		return target == null ? super.originX() : target.getWorldX();
	}

	@Override
	protected float originY() {
		return target == null ? super.originY() : target.getWorldY();
	}

	@Override
	protected float originZ() {
		return target == null ? super.originZ() : target.getWorldZ();
	}

	/** the world position */
	public Vector3f getPosition() {
		return new Vector3f(getWorldX(), getWorldY(), getWorldZ());
	}
}
