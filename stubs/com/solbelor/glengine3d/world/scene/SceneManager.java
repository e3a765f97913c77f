// Stand-in for the GLEngine3D engine: holds the 3D scenes by name, making each on first request.
package com.solbelor.glengine3d.world.scene;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class SceneManager {
	private static final SceneManager instance = new SceneManager();

	private final LinkedHashMap<String, Scene3D> scenes = new LinkedHashMap<String, Scene3D>();

	public static SceneManager getInstance() {
		return instance;
	}

	public Scene3D getScene(String name) {
		Scene3D scene = scenes.get(name);
		if (scene == null) {
			scene = new Scene3D();
			scenes.put(name, scene);
		}
		return scene;
	}

	public List<Scene3D> getScenes() {
		return new ArrayList<Scene3D>(scenes.values());
	}

	/** Drops every scene: a new game activity starts with none. */
	public void clear() {
		scenes.clear();
	}
}
