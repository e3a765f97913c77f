// Stand-in for the GLEngine3D engine: a 2D scene: its nodes in drawing order (later over earlier) and a ready
// group inside a root group (getGroup().getParent() is the root).
package com.solbelor.glengine3d.engine.scene;

import com.solbelor.glengine3d.engine.world.node.GLGroup;
import com.solbelor.glengine3d.engine.world.node.sprite.GLImageSprite;

import java.util.ArrayList;

public class GLScene {
	private final ArrayList<GLGroup> nodes = new ArrayList<GLGroup>();
	private final GLGroup group = new GLGroup();
	private boolean visible = true;

	public GLScene() {
		new GLGroup().addChild(group);
	}

	public GLGroup getGroup() {
		return group;
	}

	public ArrayList<GLGroup> getNodes() {
		return nodes;
	}

	public void add(GLGroup node) {
		if (!nodes.contains(node)) {
			nodes.add(node);
		}
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isVisible() {
		return visible;
	}

	/** One frame for the visible nodes. */
	public void update() {
		for (GLGroup node : new ArrayList<GLGroup>(nodes)) {
			if (node.isVisible()) {
				node.update();
			}
		}
	}

	public GLImageSprite touchTarget(float x, float y) {
		for (int i = nodes.size() - 1; i >= 0; i--) {
			GLImageSprite target = nodes.get(i).touchTarget(x, y);
			if (target != null) {
				return target;
			}
		}
		return null;
	}

	public boolean keyBack() {
		for (int i = nodes.size() - 1; i >= 0; i--) {
			if (nodes.get(i).keyBack()) {
				return true;
			}
		}
		return false;
	}
}
