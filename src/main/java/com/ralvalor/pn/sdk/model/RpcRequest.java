/*
 * JSON-RPC envelope around a PnRequest; the tests expect jsonrpc "2.0", then method "sendMessage",
 * then params.
 */
package com.ralvalor.pn.sdk.model;

public class RpcRequest {

	private String jsonrpc;

	private String method;

	private PnRequest params;

	public void setJsonrpc(String jsonrpc) {
		this.jsonrpc = jsonrpc;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public void setParams(PnRequest params) {
		this.params = params;
	}
}
