package com.solbelor.log;

/**
 * Log manager.
 * 
 */
public class LogManager {

	/**
	 * Default logger is {@link ConsoleLogger}.
	 */
	public static Logger logger = new ConsoleLogger();
}
