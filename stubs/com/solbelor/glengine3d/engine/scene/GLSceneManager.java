// Stand-in for the GLEngine3D engine: holds the 2D scenes by name, making each on first request; later scenes
// lie over earlier ones.
package com.solbelor.glengine3d.engine.scene;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class GLSceneManager {
	private static final GLSceneManager instance = new GLSceneManager();

	private final LinkedHashMap<String, GLScene> scenes = new LinkedHashMap<String, GLScene>();

	public static GLSceneManager getInstance() {
		return instance;
	}

	public GLScene getScene(String name) {
		GLScene scene = scenes.get(name);
		if (scene == null) {
			scene = new GLScene();
			scenes.put(name, scene);
		}
		return scene;
	}

	public List<GLScene> getScenes() {
		return new ArrayList<GLScene>(scenes.values());
	}

	/** Drops every scene: a new game activity starts with none. */
	public void clear() {
		scenes.clear();
	}
}
