// Stand-in for the GLEngine3D engine: makes sprites from texture regions.
package com.solbelor.glengine3d.opengl.texture;

public class SpriteFactory {
	private static final SpriteFactory instance = new SpriteFactory();

	public static SpriteFactory getInstance() {
		return instance;
	}

	public Sprite createSprite(Texture texture, int x, int y, int width, int height) {
		return new Sprite(texture, x, y, width, height);
	}
}
