// Stand-in for the GLEngine3D engine: a node's accelerometer listener.
package com.solbelor.glengine3d.engine.event;

import android.hardware.SensorEvent;

public interface SensorListener {
	void onSensorChanged(SensorEvent event);
}
