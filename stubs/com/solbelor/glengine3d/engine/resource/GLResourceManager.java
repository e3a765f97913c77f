// Stand-in for the GLEngine3D engine: the 2D resource loader. Textures are measured when created and nothing is uploaded,
// so load() and upload() have nothing left to do.
package com.solbelor.glengine3d.engine.resource;

public class GLResourceManager {
	private static final GLResourceManager instance = new GLResourceManager();

	public static GLResourceManager getInstance() {
		return instance;
	}

	public void load() {
	}

	public void upload() {
	}
}
