// Stand-in for the GLEngine3D engine: a node's per-frame listener.
package com.solbelor.glengine3d.engine.event;

public interface UpdateListener {
	void onUpdate();
}
