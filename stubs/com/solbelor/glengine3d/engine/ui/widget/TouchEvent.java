// Stand-in for the GLEngine3D engine: a touch: its action and where it is, in screen pixels.
package com.solbelor.glengine3d.engine.ui.widget;

public class TouchEvent {
	public static final int DOWN = 0;
	public static final int UP = 1;

	public final int action;
	public final float x;
	public final float y;

	public TouchEvent(int action, float x, float y) {
		this.action = action;
		this.x = x;
		this.y = y;
	}
}
