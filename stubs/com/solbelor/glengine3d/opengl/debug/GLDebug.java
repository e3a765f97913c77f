// Stand-in for the GLEngine3D engine: its GL error checking switch (nothing is drawn, so nothing is checked).
package com.solbelor.glengine3d.opengl.debug;

public class GLDebug {
	public static boolean enabled = false;
}
