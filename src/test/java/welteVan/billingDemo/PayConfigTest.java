/*
 * Checks how PayConfig reads its JSON settings in two ways. The first test reads from the app's
 * asset through getInstance. The second builds an instance through the private constructor and
 * sets configJson by hand, where missing channels and a bad PriceType entry must fall back to
 * null, false or an empty string instead of throwing.
 */
package welteVan.billingDemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayConfigTest {
	@Test
	public void readsEachValueFromTheAsset() {
		// getInstance reads from the activity's assets, so the expected values below are those
		// shipped in that file.
		PayConfig config = PayConfig.getInstance(Robolectric.buildActivity(Activity.class).get());
		assertEquals("YOUR_GC_CODE_6", config.getCmccGcCodes()[6]);
		assertEquals("YOUR_MM_CODE_0", config.getCmccMmCodes()[0]);
		assertEquals("YOUR_UNICOM_CODE_0", config.getUnicomCodes()[0]);
		assertEquals("YOUR_CTE_CODE_0", config.getTelecomCteCodes()[0]);
		assertEquals("YOUR_EGAME_CODE_0", config.getTelecomEGameCodes()[0]);
		// Of the five channels, only CMCC_GC is enabled, and it uses its exit interface.
		assertTrue(config.isCmccGcEnabled() && config.usesCmccGcExitInterface());
		assertFalse(config.isCmccMmEnabled() || config.isUnicomEnabled()
				|| config.isTelecomCteEnabled() || config.isTelecomEGameEnabled());
		assertEquals("YOUR_APP_ID", config.getCmccMmAppId());
		assertEquals("YOUR_APP_KEY", config.getCmccMmAppKey());
		assertEquals("YOUR_PROP_6", config.getTelecomCteProps()[6]);
		assertEquals("YOUR_PRICE_6", config.getTelecomCtePrices()[6]);
		assertEquals(7, config.getTelecomCtePriceTypes().length);
		assertEquals("YOUR_CHANNEL_ID", config.getTelecomCteChannelId());
	}

	@Test
	public void missingOrBadEntriesFallBack() throws Exception {
		// The constructor and configJson are opened by reflection, so the JSON can be set without
		// an asset.
		Constructor<PayConfig> constructor = PayConfig.class.getDeclaredConstructor();
		constructor.setAccessible(true);
		PayConfig config = constructor.newInstance();
		Field json = PayConfig.class.getDeclaredField("configJson");
		json.setAccessible(true);
		// Holds only a TELECOM_CTE entry whose PriceType list mixes a number with a string; every
		// other channel is absent.
		json.set(config, "{\"AppInformations\":{\"TELECOM_CTE\":{\"PriceType\":[0,\"x\"]}}}");

		// Absent lists give null and absent flags give false, while the MM app id and key give an
		// empty string instead.
		assertNull(config.getCmccGcCodes());
		assertFalse(config.isCmccGcEnabled() || config.usesCmccGcExitInterface());
		assertEquals("", config.getCmccMmAppId());
		assertEquals("", config.getCmccMmAppKey());
		assertNull(config.getTelecomCteProps());
		assertNull(config.getTelecomCtePrices());
		// The non-number in PriceType makes the whole list null rather than giving a partial
		// array.
		assertNull(config.getTelecomCtePriceTypes());
		assertNull(config.getTelecomCteChannelId());
	}
}
