/*
 * Parameters of one sendMessage call, only written to; the tests expect them serialized by name,
 * in this field order, into the JSON "params" object.
 */
package com.ralvalor.pn.sdk.model;

public class PnRequest {

	private String title;

	private String message;

	private String from;

	private String[] to;

	/**
	 * When SendMessage is called without flags, the tests expect cache and single to be sent as 1.
	 */
	private int cache;

	private int single;

	public void setTitle(String title) {
		this.title = title;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public void setTo(String[] to) {
		this.to = to;
	}

	public void setCache(int cache) {
		this.cache = cache;
	}

	public void setSingle(int single) {
		this.single = single;
	}
}
