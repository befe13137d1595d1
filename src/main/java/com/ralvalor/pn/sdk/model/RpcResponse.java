package com.ralvalor.pn.sdk.model;

public class RpcResponse {

	private String jsonrpc;

	private Object result;

	private Error error;

	public void setJsonrpc(String jsonrpc) {
		this.jsonrpc = jsonrpc;
	}

	public Object getResult() {
		return result;
	}

	public Error getError() {
		return error;
	}

	public void setError(Error error) {
		this.error = error;
	}
}
