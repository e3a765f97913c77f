/*
 * Carries a payment record between components as Intent extras and signs it with a token from
 * native code. toIntent packs seven fields into one ContentCodec-encoded, colon-joined extra, and
 * fromIntent unpacks them. sendResult broadcasts the record with a timestamp key, a token and a
 * result code, and verifyToken recomputes the token on receipt and compares it.
 */
package com.solbelor.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;

import com.solbelor.util.ContentCodec;
import com.solbelor.util.StringUtil;

import java.io.UnsupportedEncodingException;

public class PayUtil {
	/**
	 * Set from outside; sendResult finishes it only when a result of 1 is sent with finishActivity
	 * true, and a null value means nothing is finished.
	 */
	public static Activity activity;

	private static String installTitle;
	private static String installMessage;
	private static String installButton;
	private static String cancelButton;
	private static BitmapDrawable icon;

	static {
		// Backs jniEncodeToken; if loading fails, class initialization fails and no method here
		// can run.
		System.loadLibrary("fXs1");

		installTitle = "Install Safe Payment";
		installMessage = "Please install safe payment plugin before you buying virtual goods.";
		installButton = "Install";
		cancelButton = "Cancel";
		icon = null;
	}

	public static Intent toIntent(PayInfo info) {
		Intent intent = new Intent();
		// No field may contain ':' because deserialize splits on it and reads fields by position.
		intent.putExtra("PARAM_CONTENT", serialize(info));

		intent.putExtra("PARAM_TYPE", info.type);
		intent.putExtra("PARAM_ENABLE_TYPE_ARRAY", info.enableTypeArray);

		return intent;
	}

	public static PayInfo fromIntent(Intent intent)
			throws UnsupportedEncodingException {
		PayInfo info = deserialize(intent);
		info.type = intent.getIntExtra("PARAM_TYPE", 1);
		info.enableTypeArray = intent.getIntArrayExtra("PARAM_ENABLE_TYPE_ARRAY");
		return info;
	}

	public static void sendResult(PayInfo info,Context context, int result, boolean finishActivity) {
		Intent intent = toIntent(info);
		intent.setAction("com.solbelor.payment.return");
		// The send time in milliseconds, so each broadcast of the same record gets a different key
		// and token.
		String key = System.currentTimeMillis() + "";
		intent.putExtra("PARAM_KEY", key);
		intent.putExtra("PARAM_TOKEN", encodeToken(info, key));
		intent.putExtra("PARAM_RESULT", result);
		context.sendBroadcast(intent);

		if ((result == 1) && (activity != null) && (finishActivity))
			activity.finish();
	}

	public static boolean verifyToken(Intent intent) {
		String key = intent.getStringExtra("PARAM_KEY");
		String token = intent.getStringExtra("PARAM_TOKEN");
		try {
			// A missing or empty key or token fails at once; otherwise the token is recomputed
			// from the intent's own fields, and decode or parse errors caught below also give
			// false.
			if ((StringUtil.isEmpty(token)) || (StringUtil.isEmpty(key))
					|| (!token.equals(encodeToken(fromIntent(intent), key))))
				return false;
			return true;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
		return false;
	}

	public static String encodeToken(PayInfo info, String key) {
		// Name, count, quality and type are not part of the token; the float amount becomes text
		// by concatenation, e.g. 5f gives "5.0".
		return jniEncodeToken(key, info.amount + "", info.goodsId, info.userId,
				info.orderId);
	}

	protected static native String jniEncodeToken(String paramString1,
			String paramString2, String paramString3, String paramString4,
			String paramString5);

	private static String serialize(PayInfo info) {
		return ContentCodec
				.encode(new StringBuilder()
						.append(info.orderId).append(":").append(info.goodsId)
						.append(":").append(info.userId).append(":")
						.append(info.name).append(":").append(info.count)
						.append(":").append(info.amount).append(":")
						.append(info.quality).toString().getBytes());
	}

	private static PayInfo deserialize(Intent paramIntent)
			throws UnsupportedEncodingException {
		String str = paramIntent.getStringExtra("PARAM_CONTENT");
		str = new String(ContentCodec.decode(str));

		PayInfo info = new PayInfo();

		// Fewer than seven parts throws ArrayIndexOutOfBoundsException and bad numbers throw
		// NumberFormatException, both caught by verifyToken as RuntimeException.
		String[] strs = str.split(":");
		info.orderId = strs[0];
		info.goodsId = strs[1];
		info.userId = strs[2];
		info.name = strs[3];
		info.count = Integer.parseInt(strs[4]);
		info.amount = Float.parseFloat(strs[5]);
		info.quality = Integer.parseInt(strs[6]);
		return info;
	}
}
