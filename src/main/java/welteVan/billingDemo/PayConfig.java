/*
 * Loads the SMSPayConfig.json asset once into a string, then reparses that string on every getter
 * call. getInstance(Activity) must run first, and getExistingInstance only returns what it built.
 * Getters read the PurchaseCodes, EnableSDK, UsingSDKExitGameInterface and AppInformations
 * sections by channel key. On a JSON error they print the trace and return null, false or an empty
 * string.
 */
package welteVan.billingDemo;

import android.app.Activity;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class PayConfig {
	/**
	 * Stays null if reading the asset fails, because it is only assigned after the loop ends.
	 */
	private String configJson;
	private static PayConfig instance;
	
	private PayConfig() { }
	
	private PayConfig(Activity activity) {
		try {
			Resources res = activity.getResources();
			AssetManager am = res.getAssets();
			InputStream input = am.open("SMSPayConfig.json");
			InputStreamReader inputr = new InputStreamReader(input);
			BufferedReader reader=new BufferedReader(inputr);
			String json = "";
			String tempStr;
			// readLine drops line breaks, so lines are joined with nothing between them; the JSON
			// stays valid unless a string value spans lines.
			while ((tempStr = reader.readLine()) != null) {
				json += tempStr;
			}
			// only set once the whole file has been read
			configJson = json;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The activity is used only on the first call, and later arguments are ignored.
	 */
	public static PayConfig getInstance(Activity activity) {
		if (instance == null)
			instance = new PayConfig(activity);
		
		return instance;
	}
	
	/**
	 * When getInstance has not run, this logs an error but still returns null.
	 */
	public static PayConfig getExistingInstance() {
		if (instance == null)
			Log.e("***** Error *****", "You must call SmsPayConfigReader::getInstance(Activity context) first!");
		
		return instance;
	}
	
	private String[] getCodes(String key) {
		JSONObject configObject;
		String[] codes = null;
		try {
			// The cast requires the top-level JSON value to be an object.
			configObject = (JSONObject)new JSONTokener(configJson).nextValue();
			// For {"PurchaseCodes":{"CMCC_GC":["a","b"]}}, getCodes("CMCC_GC") returns {"a","b"},
			// so getPayCode(1) gives "b".
			JSONArray codesArray = configObject.getJSONObject("PurchaseCodes").getJSONArray(key);
			codes = new String[codesArray.length()];
			for (int i = 0; i < codes.length; i++)
				codes[i] = codesArray.getString(i);
		} catch (JSONException e) {
			e.printStackTrace();
			// A missing section, a missing key or a bad entry makes the whole result null, not a
			// partial array.
			codes = null;
		}
		return codes;
	}
	
	/**
	 * Keys must match the JSON exactly, including case, as in TELECOM_EGame.
	 */
	public String[] getCmccGcCodes() { return getCodes("CMCC_GC"); }
	public String[] getCmccMmCodes() { return getCodes("CMCC_MM"); }
	public String[] getUnicomCodes() { return getCodes("UNICOM"); }
	public String[] getTelecomCteCodes() { return getCodes("TELECOM_CTE"); }
	public String[] getTelecomEGameCodes() { return getCodes("TELECOM_EGame"); }
	
	private boolean isEnabled(String key) {
		JSONObject configObject;
		// Defaults to false, so a missing section or key reads as a disabled channel.
		boolean enabled = false;
		try {
			configObject = (JSONObject)new JSONTokener(configJson).nextValue();
			enabled = configObject.getJSONObject("EnableSDK").getBoolean(key);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return enabled;
	}

	public boolean isCmccGcEnabled() { return isEnabled("CMCC_GC"); }
	public boolean isCmccMmEnabled() { return isEnabled("CMCC_MM"); }
	public boolean isUnicomEnabled() { return isEnabled("UNICOM"); }
	public boolean isTelecomCteEnabled() { return isEnabled("TELECOM_CTE"); }
	public boolean isTelecomEGameEnabled() { return isEnabled("TELECOM_EGame"); }
	
	private boolean isExitInterfaceEnabled(String key) {
		JSONObject configObject;
		// Defaults to false; CmccGcChannel.exit then calls onExit without the SDK exit screen.
		boolean usesExitInterface = false;
		try {
			configObject = (JSONObject)new JSONTokener(configJson).nextValue();
			usesExitInterface = configObject.getJSONObject("UsingSDKExitGameInterface").getBoolean(key);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return usesExitInterface;
	}
	
	public boolean usesCmccGcExitInterface() { return isExitInterfaceEnabled("CMCC_GC"); }
	
	public String getCmccMmAppId() {
		JSONObject configObject;
		// Defaults to an empty string, which CmccMmChannel then logs and passes to setAppInfo.
		String appId = "";
		try {
			configObject = (JSONObject)new JSONTokener(configJson).nextValue();
			appId = configObject.getJSONObject("AppInformations").getJSONObject("CMCC_MM").getString("AppID");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return appId;
	}
	
	public String getCmccMmAppKey() {
		JSONObject configObject;
		String appKey = "";
		try {
			configObject = (JSONObject)new JSONTokener(configJson).nextValue();
			appKey = configObject.getJSONObject("AppInformations").getJSONObject("CMCC_MM").getString("AppKey");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return appKey;
	}
	
	public String[] getTelecomCteProps() {
		JSONObject configObject;
		String[] props = null;
		try {
			configObject = (JSONObject)new JSONTokener(configJson).nextValue();
			// Read from AppInformations.TELECOM_CTE.Props; any missing level gives null.
			JSONArray propsArray = configObject.getJSONObject("AppInformations").getJSONObject("TELECOM_CTE").getJSONArray("Props");
			props = new String[propsArray.length()];
			for (int i = 0; i < props.length; i++)
				props[i] = propsArray.getString(i);
		} catch (JSONException e) {
			e.printStackTrace();
			props = null;
		}
		return props;
	}
	
	public String[] getTelecomCtePrices() {
		JSONObject configObject;
		String[] prices = null;
		try {
			configObject = (JSONObject)new JSONTokener(configJson).nextValue();
			// Entries are kept as strings exactly as getString returns them.
			JSONArray pricesArray = configObject.getJSONObject("AppInformations").getJSONObject("TELECOM_CTE").getJSONArray("Price");
			prices = new String[pricesArray.length()];
			for (int i = 0; i < prices.length; i++)
				prices[i] = pricesArray.getString(i);
		} catch (JSONException e) {
			e.printStackTrace();
			prices = null;
		}
		return prices;
	}
	
	public int[] getTelecomCtePriceTypes() {
		JSONObject configObject;
		int[] priceType = null;
		try {
			configObject = (JSONObject)new JSONTokener(configJson).nextValue();
			JSONArray priceTypeArray = configObject.getJSONObject("AppInformations").getJSONObject("TELECOM_CTE").getJSONArray("PriceType");
			priceType = new int[priceTypeArray.length()];
			// getInt throws for an entry that cannot be read as a number, which makes the whole
			// array null.
			for (int i = 0; i < priceType.length; i++)
				priceType[i] = priceTypeArray.getInt(i);
		} catch (JSONException e) {
			e.printStackTrace();
			priceType = null;
		}
		return priceType;
	}
	
	public String getTelecomCteChannelId() {
		JSONObject configObject;
		// Defaults to null, unlike the empty string used for the app ID and key.
		String channelId = null;
		try {
			configObject = (JSONObject)new JSONTokener(configJson).nextValue();
			channelId = configObject.getJSONObject("AppInformations").getJSONObject("TELECOM_CTE").getString("ChannelID");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return channelId;
	}
}
