// Stand-in for the GLEngine3D engine: a texture: the drawable it comes from and its size in pixels.
package com.solbelor.glengine3d.opengl.texture;

import android.graphics.Bitmap;

public class Texture {
	public static class Options {
		public Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
	}

	private final int resId;
	private final int width;
	private final int height;

	public Texture(int resId, int width, int height) {
		this.resId = resId;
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
