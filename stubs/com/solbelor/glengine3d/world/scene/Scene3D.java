// Stand-in for the GLEngine3D engine: a 3D scene: a root group of nodes and a camera.
package com.solbelor.glengine3d.world.scene;

import com.solbelor.glengine3d.world.camera.Camera;
import com.solbelor.glengine3d.world.node.entity.NodeGroup;

public class Scene3D {
	private final NodeGroup rootGroup = new NodeGroup();
	private final Camera camera = new Camera();

	public void addNode(NodeGroup node) {
		rootGroup.addNode(node);
	}

	public NodeGroup getRootGroup() {
		return rootGroup;
	}

	public Camera getCamera() {
		return camera;
	}
}
