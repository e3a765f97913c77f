/*
 * Console logger: info and errors go to standard error, debug to standard output.
 */
package com.solbelor.log;

/**
 * Console information logger.
 * 
 */
public class ConsoleLogger extends LogBase {

	@Override
	public void printInfo(Class<?> clazz, Object... args) {
		System.err.println(format(clazz,args));
	}

	@Override
	public void printError(Class<?> clazz, Throwable e) {
		// The tag is printed without a newline, so it prefixes the first line of the stack trace.
		System.err.print(tag(clazz)); 
		e.printStackTrace();
		
	}

	@Override
	public void printDebug(Class<?> clazz, Object... args) {
		System.out.println(format(clazz, args));
	}


}
