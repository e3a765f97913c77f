package com.solbelor.log;

/**
 * Java logger.
 * 
 */
public interface Logger {

	/**
	 * Info level logging.
	 */
	public void info(Class<?> clazz, Object... args);
	
	/**
	 * Debug level logging
	 */
	public void debug(Class<?> clazz, Object... args);

	/**
	 * Error level logging.
	 */
	public void error(Class<?> clazz, Throwable e);
}
