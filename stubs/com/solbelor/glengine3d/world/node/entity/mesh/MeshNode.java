// Stand-in for the GLEngine3D engine: a node that shows a model. Its position is the centre of the model's box;
// the box's size (times the node's scale) gives getWidth (x), getLength (y) and the height (z).
package com.solbelor.glengine3d.world.node.entity.mesh;

import com.solbelor.glengine3d.opengl.model.Model;
import com.solbelor.glengine3d.world.node.entity.NodeGroup;

public class MeshNode extends NodeGroup {
	private Model model;
	private boolean transparent = false;
	private float alpha = 1.0f;

	public MeshNode(Model model) {
		this.model = model;
	}

	public void setModel(Model model) {
		this.model = model;
	}

	public Model getModel() {
		return model;
	}

	public void setTransparent(boolean transparent) {
		this.transparent = transparent;
	}

	public void setAlpha(float alpha) {
		this.alpha = alpha;
	}

	public float getWidth() {
		return model.getSize().getX() * scaleX;
	}

	public float getLength() {
		return model.getSize().getY() * scaleY;
	}

	private float getHeight() {
		return model.getSize().getZ() * scaleZ;
	}

	/** world y of the box's far end */
	public float getTop() {
		return getY() + getLength() / 2;
	}

	/** world y of the box's near end */
	public float getBottom() {
		return getY() - getLength() / 2;
	}

	/** Places the box's minimum corner at the world point (x, y, z). */
	public void setCornerPosition(float x, float y, float z) {
		setPosition(x + getWidth() / 2, y + getLength() / 2, z + getHeight() / 2);
	}
}
