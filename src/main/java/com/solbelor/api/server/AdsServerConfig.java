package com.solbelor.api.server;

/**
 * Configuration for the ads server.
 * 
 */
public class AdsServerConfig extends ServerConfig {

	protected String baseUrl = "http://ads.studio.example:8080/ads-server/";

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
