// Stand-in for the game's servers (the ads server's gift codes and the gamebox server's game list and
// rankings). It answers from the data it is started with; the app reaches it through the JVM's
// http.proxyHost/http.proxyPort, so the host names in the code stay.
package com.solbelor.stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Data: {"gifts": {code: {"type": t, "count": n}}, "games": [game info objects],
 * "scores": [{"userName", "packageName", "score", "dateTime", "locale"}]}.
 * Usage: GameServerStandIn &lt;port&gt; &lt;data.json&gt;
 */
public class GameServerStandIn implements HttpHandler {

	private final JSONObject gifts;
	private final JSONArray games;
	private final JSONArray scores;
	private final HttpServer server;

	public GameServerStandIn(int port, JSONObject data) throws IOException {
		gifts = data.optJSONObject("gifts") != null ? data.optJSONObject("gifts") : new JSONObject();
		games = data.optJSONArray("games") != null ? data.optJSONArray("games") : new JSONArray();
		scores = data.optJSONArray("scores") != null ? data.optJSONArray("scores") : new JSONArray();
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this);
	}

	public void start() {
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		int status = 200;
		String answer;
		try {
			String body = read(exchange.getRequestBody());
			JSONObject request = body.trim().length() == 0 ? new JSONObject() : new JSONObject(body);
			String path = exchange.getRequestURI().getPath();
			if (path.equals("/ads-server/getGift")) {
				JSONObject gift = gifts.optJSONObject(request.optString("code"));
				if (gift == null) {
					status = 404;
					answer = error("unknown gift code");
				} else {
					answer = gift.toString();
				}
			} else if (path.equals("/gamebox-server/getgamelist")) {
				answer = new JSONObject().put("results", games).toString();
			} else if (path.equals("/gamebox-server/getrank")) {
				answer = new JSONObject().put("rank",
						rank(request.getString("packageName"), request.getInt("score"))).toString();
			} else if (path.equals("/gamebox-server/getgametopscores")) {
				answer = new JSONObject().put("results", topScores(request.getString("gameName"),
						request.getInt("length"), request.getInt("offset"))).toString();
			} else {
				status = 404;
				answer = error("unknown command " + path);
			}
		} catch (JSONException e) {
			status = 400;
			answer = error(e.getMessage());
		}
		byte[] bytes = answer.getBytes("UTF-8");
		exchange.getResponseHeaders().set("Content-Type", "text/json; charset=UTF-8");
		exchange.sendResponseHeaders(status, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	/** 1 + the number of stored scores of the package above the given one. */
	private int rank(String packageName, int score) throws JSONException {
		int rank = 1;
		for (JSONObject entry : scoresOf(packageName)) {
			if (entry.getInt("score") > score) {
				rank++;
			}
		}
		return rank;
	}

	/** The package's scores, highest first; offset counts pages of length entries. */
	private JSONArray topScores(String packageName, int length, int offset) throws JSONException {
		List<JSONObject> list = scoresOf(packageName);
		Collections.sort(list, new Comparator<JSONObject>() {
			@Override
			public int compare(JSONObject a, JSONObject b) {
				return b.optInt("score") - a.optInt("score");
			}
		});
		JSONArray page = new JSONArray();
		for (int i = offset * length; i < list.size() && i < (offset + 1) * length; i++) {
			page.put(list.get(i));
		}
		return page;
	}

	private List<JSONObject> scoresOf(String packageName) throws JSONException {
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (int i = 0; i < scores.length(); i++) {
			JSONObject entry = scores.getJSONObject(i);
			if (packageName.equals(entry.getString("packageName"))) {
				list.add(entry);
			}
		}
		return list;
	}

	private static String error(String message) {
		try {
			return new JSONObject().put("error", message).toString();
		} catch (JSONException e) {
			return "{}";
		}
	}

	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		while ((n = in.read(buffer)) != -1) {
			out.write(buffer, 0, n);
		}
		return out.toString("UTF-8");
	}

	public static void main(String[] args) throws Exception {
		if (args.length != 2) {
			System.err.println("usage: GameServerStandIn <port> <data.json>");
			System.exit(2);
		}
		String data = new String(Files.readAllBytes(Paths.get(args[1])), "UTF-8");
		GameServerStandIn standIn = new GameServerStandIn(Integer.parseInt(args[0]), new JSONObject(data));
		standIn.start();
		System.out.println("game server stand-in on port " + standIn.getPort());
	}
}
