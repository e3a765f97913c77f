// Stand-in for the GLEngine3D engine: the 2D node every other 2D node builds on. Its position (screen pixels, y
// down) is an offset from its parent; each frame it moves by its velocity, then its update
// listener runs, then its visible children's. Nothing is drawn.
package com.solbelor.glengine3d.engine.world.node;

import com.solbelor.glengine3d.engine.event.UpdateListener;
import com.solbelor.glengine3d.engine.world.node.sprite.GLImageSprite;

import java.util.ArrayList;

public class GLGroup {
	private GLGroup parent;
	private final ArrayList<GLGroup> children = new ArrayList<GLGroup>();
	protected float x, y;
	private float velocityX, velocityY;
	private boolean visible = true;
	private UpdateListener updateListener;

	public void addChild(GLGroup child) {
		if (child.parent != null) {
			child.parent.children.remove(child);
		}
		child.parent = this;
		children.add(child);
	}

	public ArrayList<GLGroup> getChildren() {
		return children;
	}

	public GLGroup getParent() {
		return parent;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getX() {
		return x;
	}

	public void setVelocity(float x, float y) {
		velocityX = x;
		velocityY = y;
	}

	public float getVelocityX() {
		return velocityX;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setUpdateListener(UpdateListener listener) {
		updateListener = listener;
	}

	/** One frame (for a visible node). */
	public void update() {
		x += velocityX;
		y += velocityY;
		if (updateListener != null) {
			updateListener.onUpdate();
		}
		for (GLGroup child : new ArrayList<GLGroup>(children)) {
			if (child.visible) {
				child.update();
			}
		}
	}

	/**
	 * The topmost visible sprite with a touch listener under the point (px, py), given in the
	 * parent's coordinates; later children lie over earlier ones.
	 */
	public GLImageSprite touchTarget(float px, float py) {
		if (!visible) {
			return null;
		}
		for (int i = children.size() - 1; i >= 0; i--) {
			GLImageSprite target = children.get(i).touchTarget(px - x, py - y);
			if (target != null) {
				return target;
			}
		}
		return null;
	}

	/** Offers the back key to the visible sprites, topmost first; true once one consumes it. */
	public boolean keyBack() {
		if (!visible) {
			return false;
		}
		for (int i = children.size() - 1; i >= 0; i--) {
			if (children.get(i).keyBack()) {
				return true;
			}
		}
		return false;
	}
}
