/*
 * Talks to the game box server for three read operations: the game catalogue, a player's rank for
 * a score, and a page of top scores. Each method sends an operation name plus a JSON string (empty
 * for the catalogue) through the one HttpApiClient built in the constructor. It parses the reply
 * as a JSON object and copies named fields into model objects or a plain int. URI, I/O and JSON
 * failures are each rethrown as ApiException with the original as cause.
 */
package com.solbelor.api.ranking;

import com.solbelor.api.ApiClient;
import com.solbelor.api.error.ApiException;
import com.solbelor.api.http.HttpApiClient;
import com.solbelor.api.ranking.model.GameInfo;
import com.solbelor.api.ranking.model.ScoreEntry;
import com.solbelor.api.server.GameBoxServerConfig;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RankingApi {

	public static RankingApi instance = new RankingApi(new GameBoxServerConfig());

	protected GameBoxServerConfig serverConfig;
	protected ApiClient client;

	protected RankingApi(GameBoxServerConfig serverConfig) {
		this.serverConfig = serverConfig;
		try {
			this.client = new HttpApiClient(serverConfig);
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}
	}

	public List<GameInfo> getGameList() throws ApiException {
		List<GameInfo> gameList = new LinkedList<GameInfo>();

		try {
			// The catalogue call takes no parameters, so an empty body is sent.
			String rawResult = client.request("getgamelist", "");
			JSONObject resultObj = new JSONObject(rawResult);
			JSONArray jsonArray = resultObj.getJSONArray("results");
			// Every key is read with a strict getter, so one entry missing a field or holding the
			// wrong type aborts the whole list with ApiException. An empty results array yields an
			// empty list.
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject o = jsonArray.getJSONObject(i);
				GameInfo info = new GameInfo();
				info.labelName = o.getString("labelName");
				info.packageName = o.getString("packageName");
				info.iconLink = o.getString("iconLink");
				info.downloadURI = o.getString("downloadURI");
				info.desc = o.getString("desc");
				info.isHot = o.getBoolean("isHot");
				info.isOwn = o.getBoolean("isOwn");
				info.downloadCnt = o.getInt("downloadCnt");
				info.clickCnt = o.getInt("clickCnt");
				gameList.add(info);
			}
			return gameList;
		} catch (URISyntaxException e) {
			throw new ApiException(e);
		} catch (IOException e) {
			throw new ApiException(e);
		} catch (JSONException e) {
			throw new ApiException(e);
		}
	}

	public int getRank(String gameName, int score) throws ApiException {
		try {
			JSONObject json = new JSONObject();
			json.put("packageName", gameName);
			json.put("score", score);
			String rawResult = client.request("getrank", json.toString());
			JSONObject resultObj = new JSONObject(rawResult);
			return resultObj.getInt("rank");
		} catch (URISyntaxException e) {
			throw new ApiException(e);
		} catch (IOException e) {
			throw new ApiException(e);
		} catch (JSONException e) {
			throw new ApiException(e);
		}

	}

	public List<ScoreEntry> getTopScores(String gameName, int limit, int page)
			throws ApiException {
		List<ScoreEntry> entries = new LinkedList<ScoreEntry>();
		try {
			JSONObject json = new JSONObject();
			json.put("gameName", gameName);
			// The limit goes out under length and the page value under offset, so limit 10 and
			// page 2 send length 10 and offset 2.
			json.put("length", limit);
			json.put("offset", page);
			String rawResult = client.request("getgametopscores", json.toString());
			JSONObject resultObj = new JSONObject(rawResult);
			JSONArray array = resultObj.getJSONArray("results");
			for (int i = 0; i < array.length(); i++) {
				JSONObject obj = array.getJSONObject(i);
				ScoreEntry scoreEntry = new ScoreEntry();
				scoreEntry.userName = obj.getString("userName");
				scoreEntry.packageName = obj.getString("packageName");
				scoreEntry.score = obj.getInt("score");
				// dateTime is read as a long, so values beyond the int range are kept.
				scoreEntry.dateTime = obj.getLong("dateTime");
				scoreEntry.locale = obj.getString("locale");
				entries.add(scoreEntry);
			}

			return entries;
		} catch (URISyntaxException e) {
			throw new ApiException(e);
		} catch (IOException e) {
			throw new ApiException(e);
		} catch (JSONException e) {
			throw new ApiException(e);
		}
	}

}
