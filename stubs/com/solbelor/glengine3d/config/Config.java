// Stand-in for the GLEngine3D engine: the screen orientation (0 to 3) the tilt axes are mapped by.
package com.solbelor.glengine3d.config;

public class Config {
	public static int orientation = 0;
}
