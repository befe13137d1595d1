/*
 * Code and message of a failed call, set only in the constructor; a non-JSON reply gives code -1.
 */
package com.ralvalor.pn.sdk.model;

public class Error {

	private int code;

	private String message;

	public Error(int code, String message) {
		this.code = code;
		this.message = message;
	}

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}
}
