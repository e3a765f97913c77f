package com.solbelor.b.error;

public class ApiException extends Exception {

	public ApiException() {
		code = 0;
	}

	public ApiException(Throwable e) {
		super(e);
	}

	protected int code;
}
