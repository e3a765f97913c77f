package com.solbelor.api;

import java.io.IOException;
import java.net.URISyntaxException;

/**
 * A client of one game server.
 */
public interface ApiClient {

	/**
	 * Sends the body to the server's command.
	 * 
	 * @return the server's answer
	 */
	String request(String command, String body) throws URISyntaxException,
			IOException;
}
