/*
 * Reply parsed from the server's JSON: result may be any JSON value, and error stays null unless
 * the reply carried one, which Send treats as success.
 */
package com.ralvalor.pn.sdk.model;

import com.google.gson.JsonElement;

public class RpcResponse {

	private String jsonrpc;

	private JsonElement result;

	private Error error;

	public void setJsonrpc(String jsonrpc) {
		this.jsonrpc = jsonrpc;
	}

	public JsonElement getResult() {
		return result;
	}

	public Error getError() {
		return error;
	}

	public void setError(Error error) {
		this.error = error;
	}
}
