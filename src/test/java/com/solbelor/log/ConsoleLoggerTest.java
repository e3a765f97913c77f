/*
 * Captures both standard streams and checks what LogManager's logger writes. Info and error lines
 * go to stderr as "[SimpleClassName]:text", an extra argument follows the message after a space,
 * an exception prints as its toString, and debug output is dropped.
 */
package com.solbelor.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class ConsoleLoggerTest {

	@Test
	public void infoAndErrorGoToStderrDebugIsOff() {
		PrintStream out = System.out;
		PrintStream err = System.err;
		ByteArrayOutputStream outBytes = new ByteArrayOutputStream();
		ByteArrayOutputStream errBytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(outBytes, true));
		System.setErr(new PrintStream(errBytes, true));
		try {
			LogManager.logger.info(ConsoleLoggerTest.class, "lap", 2);
			LogManager.logger.info(ConsoleLoggerTest.class, "done");
			LogManager.logger.debug(ConsoleLoggerTest.class, "hidden");
			LogManager.logger.error(ConsoleLoggerTest.class, new IllegalStateException("boom"));
		} finally {
			// Restoring the streams in finally keeps a throwing logger from leaving later tests
			// writing into these buffers.
			System.setOut(out);
			System.setErr(err);
		}
		String nl = System.lineSeparator();
		// startsWith allows for whatever stderr gets after the exception line.
		assertTrue(errBytes.toString().startsWith("[ConsoleLoggerTest]:lap 2 " + nl
				+ "[ConsoleLoggerTest]:done" + nl
				+ "[ConsoleLoggerTest]:java.lang.IllegalStateException: boom" + nl));
		// Nothing may reach stdout, not even the debug message.
		assertEquals("", outBytes.toString());
	}
}
