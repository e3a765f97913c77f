// Stand-in for the GLEngine3D engine: the renderer; it keeps the clear colour and draws nothing.
package com.solbelor.glengine3d.engine.render;

public class Renderer {
	private static final Renderer instance = new Renderer();

	private final float[] clearColor = new float[4];

	public static Renderer getInstance() {
		return instance;
	}

	public void setClearColor(float r, float g, float b, float a) {
		clearColor[0] = r;
		clearColor[1] = g;
		clearColor[2] = b;
		clearColor[3] = a;
	}
}
