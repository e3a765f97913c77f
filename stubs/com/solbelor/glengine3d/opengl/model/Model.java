// Stand-in for the GLEngine3D engine: a model: its data (a box) and its texture.
package com.solbelor.glengine3d.opengl.model;

import com.solbelor.glengine3d.math.Vector3f;
import com.solbelor.glengine3d.opengl.texture.Texture;

public class Model {
	private final ModelData data;
	private final Texture texture;

	public Model(ModelData data, Texture texture) {
		this.data = data;
		this.texture = texture;
	}

	public Vector3f getSize() {
		return data.size;
	}
}
