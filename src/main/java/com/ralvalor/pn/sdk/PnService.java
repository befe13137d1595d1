/*
 * Sends push messages as JSON-RPC calls over HTTP POST. init must be called first, since it stores
 * the endpoint URL and sender in static fields that every send reads. SendMessage wraps the
 * arguments in a PnRequest inside an RpcRequest, serialises that with Gson and posts it using a
 * fresh client. The reply is parsed into an RpcResponse, and an unparsable reply is replaced by a
 * local error with code -1.
 */
package com.ralvalor.pn.sdk;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ralvalor.pn.sdk.model.CONSTANT;
import com.ralvalor.pn.sdk.model.PnRequest;
import com.ralvalor.pn.sdk.model.RpcRequest;
import com.ralvalor.pn.sdk.model.RpcResponse;

import java.io.IOException;
import java.text.MessageFormat;

import org.apache.http.ParseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

public class PnService {

	private static String post_url;

	private static String senderFlag;

	private static Gson gson = new Gson();

	public static void init(String url, String port, String sender) {
		post_url = createUrl(url, port);
		senderFlag = sender;
	}

	/**
	 * 用于拼接获取待请求的 推送服务的 访问地址
	 */
	private static String createUrl(String url, String port) {
		return MessageFormat.format(CONSTANT.URL_TEMPLATE, url, port);
	}

	public static RpcResponse SendMessage(String title, String message, String... receivers) throws ClientProtocolException, IOException {
		// Both the cache flag and the single flag default to 1.
		return SendMessage(title, message, CONSTANT.DEFAULT_CACHEABLE, CONSTANT.DEFAULT_SINGLE, receivers);
	}

	public static RpcResponse SendMessage(String title, String message, int Cacheable, int Single, String... receivers) throws ClientProtocolException, IOException {

		HttpPost post = new HttpPost(post_url);
		post.setEntity(new StringEntity(gson.toJson(assembleRpc(title, message, Cacheable, Single, receivers)), ContentType.create(CONSTANT.MIMETYPE, CONSTANT.CHARSET)));
		// Each call opens its own client and closes it after checkResponse has read the body,
		// which must happen before the client is closed.
		try (CloseableHttpClient client = HttpClients.createDefault()) {
			CloseableHttpResponse response = client.execute(post);

			return checkResponse(response);
		}
	}

	/**
	 * 对请求的返回值 进行检查，如果无法完成解析，则自定义一个 错误码 为-1
	 */
	private static RpcResponse checkResponse(CloseableHttpResponse response) throws IOException {
		RpcResponse resp = null;

		// Only an unparsable reply becomes the -1 error. I/O failures propagate, and an empty body
		// makes Gson return null.
		try {
			resp = gson.fromJson(EntityUtils.toString(response.getEntity()), RpcResponse.class);
		} catch (ParseException | JsonSyntaxException e) {
			resp = createParseError(e);
		}

		return resp;
	}

	/**
	 * 创建一个解析异常时的 自定义错误
	 */
	private static RpcResponse createParseError(RuntimeException e) {
		// Marks the local error with the same JSON-RPC version as requests, so callers check it
		// like a server error.
		RpcResponse resp = new RpcResponse();
		resp.setJsonrpc(CONSTANT.VERSION);
		resp.setError(new com.ralvalor.pn.sdk.model.Error(-1, createErrorMsg(e)));
		return resp;
	}

	/**
	 * 创建错误消息内容
	 */
	private static String createErrorMsg(RuntimeException e) {
		return "SDK ERROR : " + e.getMessage();
	}

	/**
	 * 包装rpc请求
	 */
	private static RpcRequest assembleRpc(String title, String message, int Cacheable, int Single, String[] receivers) {
		PnRequest req = new PnRequest();
		req.setCache(Cacheable);
		req.setFrom(senderFlag);
		req.setMessage(message);
		req.setSingle(Single);
		req.setTitle(title);
		// With no receivers given, the varargs array is empty rather than null.
		req.setTo(receivers);

		RpcRequest rpc = new RpcRequest();
		rpc.setJsonrpc(CONSTANT.VERSION);
		rpc.setMethod(CONSTANT.METHOD_SENDMESSAGE);
		rpc.setParams(req);

		return rpc;
	}
}
