// Stand-in for the GLEngine3D engine: the game's hooks, called by GLGameActivity's frame loop and lifecycle.
package com.solbelor.glengine3d.framework;

import javax.microedition.khronos.opengles.GL10;

public interface GameCallback {
	void onInit(GL10 gl);

	void onLoad();

	void onPause();

	void onResume();

	void onExit();
}
