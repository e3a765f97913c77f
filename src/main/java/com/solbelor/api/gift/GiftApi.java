/*
 * Asks the ads server for a gift. getGift builds a JSON body from the three strings, sends it as
 * the getGift operation through the client built in the constructor from an AdsServerConfig, and
 * reads count and type from the reply into a GiftResult. The static instance is the ready-made
 * entry point.
 */
package com.solbelor.api.gift;

import com.solbelor.api.ApiClient;
import com.solbelor.api.error.ApiException;
import com.solbelor.api.http.HttpApiClient;
import com.solbelor.api.gift.model.GiftResult;
import com.solbelor.api.server.AdsServerConfig;

import java.io.IOException;
import java.net.URISyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

public class GiftApi {
	public static GiftApi instance = new GiftApi(new AdsServerConfig());

	protected AdsServerConfig serverConfig;
	protected ApiClient client;

	protected GiftApi(AdsServerConfig serverConfig) {
		this.serverConfig = serverConfig;
		try {
			this.client = new HttpApiClient(serverConfig);
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}
	}

	public GiftResult getGift(String pname, String imei, String code)
			throws ApiException {

		try {
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("pname", pname);
			jsonObj.put("imei", imei);
			jsonObj.put("code", code);
			String result = client.request("getGift", jsonObj.toString());
			JSONObject resultObj = new JSONObject(result);
			GiftResult giftResult = new GiftResult();
			// A reply lacking count or type raises JSONException, which is rethrown below as
			// ApiException with the original as cause.
			giftResult.count = resultObj.getInt("count");
			giftResult.type = resultObj.getInt("type");
			return giftResult;
		} catch (URISyntaxException e) {
			throw new ApiException(e);
		} catch (IOException e) {
			throw new ApiException(e);
		} catch (JSONException e) {
			throw new ApiException(e);
		}
	}
}
