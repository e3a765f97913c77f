/*
 * Checks that ContentCodec.decode restores exactly the bytes that ContentCodec.encode took, and
 * that the decoded pay text still splits into its seven colon-separated fields.
 */
package com.solbelor.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContentCodecTest {
	/** The "orderId:goodsId:userId:name:count:amount:quality" text PayUtil.serialize builds. */
	@Test
	public void roundTripsPayContent() {
		String content = "order-20240101-0001:coins_80000:user-42:80000 Coins:80000:0.99:0";
		String text = ContentCodec.encode(content.getBytes());
		assertEquals(content, new String(ContentCodec.decode(text)));
		assertEquals(7, new String(ContentCodec.decode(text)).split(":").length);
	}
}
