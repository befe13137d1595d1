// Stand-in for the push server that PnService posts to, not the real one.
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class PnServer {

	public static void main(String[] args) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
		server.createContext("/pn-api/api", exchange -> {
			JsonObject params = new Gson().fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class).getAsJsonObject("params");
			JsonArray to = params.getAsJsonArray("to");
			String reply;
			if (to == null || to.size() == 0) {
				reply = "{\"jsonrpc\":\"2.0\",\"error\":{\"code\":-32602,\"message\":\"no receiver\"}}";
			} else {
				for (int i = 0; i < to.size(); i++) {
					System.out.println(params.get("from").getAsString() + " -> " + to.get(i).getAsString() + ": [" + params.get("title").getAsString() + "] "
							+ params.get("message").getAsString() + " (cache " + params.get("cache") + ", single " + params.get("single") + ")");
				}
				reply = "{\"jsonrpc\":\"2.0\",\"result\":" + to.size() + "}";
			}
			byte[] out = reply.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, out.length);
			exchange.getResponseBody().write(out);
			exchange.close();
		});
		server.start();
		System.out.println("push server stand-in on localhost:" + args[0]);
	}
}
