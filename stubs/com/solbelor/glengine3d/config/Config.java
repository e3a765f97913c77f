// Stand-in for the GLEngine3D engine: the screen orientation (a Surface.ROTATION_* value) the tilt axes are mapped by.
package com.solbelor.glengine3d.config;

public class Config {
	public static int orientation = 0;
}
