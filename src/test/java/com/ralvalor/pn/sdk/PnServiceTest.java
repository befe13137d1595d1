/*
 * Tests PnService against a local HTTP server that records the path, Content-Type and body of the
 * request it gets and answers with a fixed reply. Each test calls init with that server's port,
 * sends one message, then checks the exact JSON posted and how the reply maps into RpcResponse;
 * stop shuts the server after each test.
 */
package com.ralvalor.pn.sdk;

import static org.junit.Assert.assertEquals;

import com.ralvalor.pn.sdk.model.RpcResponse;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Scanner;

import org.junit.After;
import org.junit.Test;

public class PnServiceTest {

	private HttpServer server;

	private String path, type, body;

	private String start(String reply) throws IOException {
		// Port 0 lets the system pick a free port, which start returns as text for init.
		server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/", exchange -> {
			path = exchange.getRequestURI().getPath();
			type = exchange.getRequestHeaders().getFirst("Content-Type");
			// The \A delimiter makes the whole body one token; next() throws on an empty body.
			body = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next();
			byte[] out = reply.getBytes("UTF-8");
			// The length is in bytes, not characters, because "é" takes two bytes in UTF-8.
			exchange.sendResponseHeaders(200, out.length);
			exchange.getResponseBody().write(out);
			exchange.close();
		});
		server.start();
		return String.valueOf(server.getAddress().getPort());
	}

	@After
	public void stop() {
		// Each test calls start, so server is set before this runs.
		server.stop(0);
	}

	@Test
	public void sendsToTheInitServerWithDefaultFlagsAndReturnsResult() throws IOException {
		PnService.init("localhost", start("{\"jsonrpc\":\"2.0\",\"result\":2}"), "shop");
		// The non-ASCII text checks that the body goes out as UTF-8; with no flags given, the body
		// must carry cache 1 and single 1.
		RpcResponse resp = PnService.SendMessage("Sale", "Até já", "ann", "bob");
		assertEquals("/pn-api/api", path);
		assertEquals("application/json; charset=UTF-8", type);
		assertEquals("{\"jsonrpc\":\"2.0\",\"method\":\"sendMessage\",\"params\":{\"title\":\"Sale\",\"message\":\"Até já\","
				+ "\"from\":\"shop\",\"to\":[\"ann\",\"bob\"],\"cache\":1,\"single\":1}}", body);
		// The result stays a JsonElement, so the number 2 prints as "2".
		assertEquals("2", resp.getResult().toString());
	}

	@Test
	public void sendsGivenFlagsAndReturnsServerError() throws IOException {
		PnService.init("localhost", start("{\"jsonrpc\":\"2.0\",\"error\":{\"code\":-32602,\"message\":\"no receiver\"}}"), "shop");
		// The two ints go into the body as cache and then single.
		RpcResponse resp = PnService.SendMessage("Sale", "Now", 0, 0, "ann");
		assertEquals("{\"jsonrpc\":\"2.0\",\"method\":\"sendMessage\",\"params\":{\"title\":\"Sale\",\"message\":\"Now\","
				+ "\"from\":\"shop\",\"to\":[\"ann\"],\"cache\":0,\"single\":0}}", body);
		assertEquals(-32602, resp.getError().getCode());
		assertEquals("no receiver", resp.getError().getMessage());
	}

	@Test
	public void turnsNonJsonReplyIntoSdkError() throws IOException {
		PnService.init("localhost", start("Bad Gateway"), "shop");
		// "Bad Gateway" is not JSON, so instead of throwing, the SDK returns its own error with
		// code -1.
		assertEquals(-1, PnService.SendMessage("Sale", "Now", "ann").getError().getCode());
	}
}
