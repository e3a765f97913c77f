/*
 * Points the HTTP client at the game box server, sending UTF-8 text/json and keeping the inherited
 * retry count.
 */
package com.solbelor.api.server;

public class GameBoxServerConfig extends ServerConfig {
	protected String baseUrl = "http://gamebox.studio.example:8080/gamebox-server/";

	/**
	 * @return server base url
	 */
	@Override
	public String getBaseUrl() {
		return baseUrl;
	}

	/**
	 * @return Charset,default is UTF-8
	 */
	@Override
	public String getEncoding() {
		return "UTF-8";
	}

	@Override
	public String getContentType() {
		return "text/json";
	}
}
