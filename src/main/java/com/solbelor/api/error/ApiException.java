/*
 * Checked exception the API classes throw, wrapping the underlying failure.
 */
package com.solbelor.api.error;

public class ApiException extends Exception {

	public ApiException() {
		code = 0;
	}

	public ApiException(Throwable e) {
		super(e);
	}

	protected int code;
}
