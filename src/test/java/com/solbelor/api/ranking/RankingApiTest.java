/*
 * Starts a GameServerStandIn loaded with one game and four scores, then points the JVM's HTTP
 * proxy at it. The test checks that RankingApi's game list, rank and paged top scores all come
 * from that data. The teardown clears the proxy and stops the server.
 */
package com.solbelor.api.ranking;

import static org.junit.Assert.assertEquals;

import com.solbelor.api.ranking.model.GameInfo;
import com.solbelor.api.ranking.model.ScoreEntry;
import com.solbelor.stub.server.GameServerStandIn;

import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class RankingApiTest {
	private static final String PKG = "com.solbelor.racingmoto.jd3w";
	private GameServerStandIn server;

	@Before
	public void startServer() throws Exception {
		// org.json accepts single-quoted strings, so this template and the JSON below need no
		// escaped double quotes.
		String score = "{'userName':'%s','packageName':'%s','score':%d,'dateTime':%d,'locale':'en'}";
		server = new GameServerStandIn(0, new JSONObject("{'games':[{'labelName':'Racing Moto',"
				+ "'packageName':'" + PKG + "','iconLink':'i','downloadURI':'d','desc':'x',"
				+ "'isHot':true,'isOwn':false,'downloadCnt':7,'clickCnt':9}],'scores':["
				+ String.format(score, "ann", PKG, 5200, 1L) + ","
				+ String.format(score, "bo", PKG, 8100, 2L) + ","
				+ String.format(score, "cy", PKG, 3300, 3L) + ","
				+ String.format(score, "dan", "other.game", 9900, 4L) + "]}"));
		server.start();
		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
	}

	@After
	public void stopServer() {
		// Clearing the properties first keeps later tests from sending requests to a stopped
		// proxy.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		server.stop();
	}

	@Test
	public void answersComeFromTheServersData() throws Exception {
		// The server holds a single game, whose clickCnt is 9.
		List<GameInfo> games = RankingApi.instance.getGameList();
		assertEquals(1, games.size());
		assertEquals("Racing Moto", games.get(0).labelName);
		assertEquals(9, games.get(0).clickCnt);

		// only this game's two higher scores count
		assertEquals(3, RankingApi.instance.getRank(PKG, 5000));

		// The scores for this package sorted high to low are 8100 (bo), 5200 (ann) and 3300 (cy).
		// Page 0 with size 2 holds bo and ann.
		List<ScoreEntry> first = RankingApi.instance.getTopScores(PKG, 2, 0);
		assertEquals(2, first.size());
		assertEquals("bo", first.get(0).userName);
		assertEquals(5200, first.get(1).score);
		// Page 1 holds only cy, whose dateTime is 3.
		List<ScoreEntry> second = RankingApi.instance.getTopScores(PKG, 2, 1);
		assertEquals(1, second.size());
		assertEquals(3L, second.get(0).dateTime);
	}
}
