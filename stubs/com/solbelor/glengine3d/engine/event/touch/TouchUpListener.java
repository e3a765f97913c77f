// Stand-in for the GLEngine3D engine: a sprite's release listener (x, y: the touch in screen pixels).
package com.solbelor.glengine3d.engine.event.touch;

public interface TouchUpListener {
	void onTouchUp(float x, float y);
}
