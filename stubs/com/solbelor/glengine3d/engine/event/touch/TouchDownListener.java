// Stand-in for the GLEngine3D engine: a sprite's press listener (x, y: the touch in screen pixels).
package com.solbelor.glengine3d.engine.event.touch;

public interface TouchDownListener {
	void onTouchDown(float x, float y);
}
