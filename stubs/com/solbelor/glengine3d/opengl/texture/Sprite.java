// Stand-in for the GLEngine3D engine: a sprite: a region (x, y, w, h) of a texture.
package com.solbelor.glengine3d.opengl.texture;

public class Sprite {
	private final Texture texture;
	private final int x, y, width, height;

	public Sprite(Texture texture, int x, int y, int width, int height) {
		this.texture = texture;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
