package com.solbelor.api.server;

/**
 * Default configuration for HTTP server.
 * 
 */
public class ServerConfig {
 
	/**
	 * @return server base url
	 * @throws UnsupportedOperationException
	 *             if developer not override this method.
	 */
	public String getBaseUrl() {
		throw new UnsupportedOperationException();
	}
 

	/**
	 * @return retry count when error occured, default is 0(no retry).
	 */
	public int getRetryCount() {
		return 0;
	}

	/**
	 * @return Charset,default is UTF-8
	 */
	public String getEncoding() {
		return "UTF-8";
	}
	
	/**
	 * @return ContentType,default is application/studio
	 */
	public String getContentType(){
		return "application/studio";
	}

 
}
