/*
 * Shared SDK constants: JSON-RPC version and method name, request content type, the endpoint
 * template whose {0} is the host and {1} the port, and the default flags.
 */
package com.ralvalor.pn.sdk.model;

public class CONSTANT {

	public static final String VERSION = "2.0";

	public static final String METHOD_SENDMESSAGE = "sendMessage";

	public static final String CHARSET = "UTF-8";

	public static final String MIMETYPE = "application/json";

	public static final String URL_TEMPLATE = "http://{0}:{1}/pn-api/api";

	public static final int DEFAULT_CACHEABLE = 1;

	public static final int DEFAULT_SINGLE = 1;
}
