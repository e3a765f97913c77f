package com.solbelor.util;

/**
 * What the device reports about itself.
 */
public class DeviceUtil {

	/**
	 * @return true on a device with a single core or a heap limit under 64 MB.
	 */
	public static boolean isLowEndDevice() {
		Runtime runtime = Runtime.getRuntime();
		return runtime.availableProcessors() < 2
				|| runtime.maxMemory() < 64L * 1024 * 1024;
	}
}
