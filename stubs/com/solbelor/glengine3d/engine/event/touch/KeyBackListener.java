// Stand-in for the GLEngine3D engine: a sprite's back key listener; true consumes the key.
package com.solbelor.glengine3d.engine.event.touch;

public interface KeyBackListener {
	boolean onKeyBack();
}
