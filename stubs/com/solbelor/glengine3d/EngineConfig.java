// Stand-in for the GLEngine3D engine: its run settings (the frame loop reads fps).
package com.solbelor.glengine3d;

public class EngineConfig {
	public static boolean synchronousUpdate = true;
	public static int fps = 30;
}
