/*
 * Checks that PurchaseState.fromIndex and BillingResult.fromIndex map an index to its constant.
 * Indices outside the range, negative ones included, fall back to CANCELED and RESULT_ERROR.
 */
package com.solbelor.racingmoto.pay;

import static org.junit.Assert.assertEquals;

import com.solbelor.racingmoto.pay.BillingStates.BillingResult;
import com.solbelor.racingmoto.pay.BillingStates.PurchaseState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BillingStatesTest {
	@Test
	public void fromIndexFallsBackOutsideTheRange() {
		assertEquals(PurchaseState.REFUNDED, PurchaseState.fromIndex(2));
		// 3 lies past PurchaseState's range and -1 below it, so both give CANCELED.
		assertEquals(PurchaseState.CANCELED, PurchaseState.fromIndex(3));
		assertEquals(PurchaseState.CANCELED, PurchaseState.fromIndex(-1));
		assertEquals(BillingResult.RESULT_USER_CANCELED, BillingResult.fromIndex(1));
		assertEquals(BillingResult.RESULT_ERROR, BillingResult.fromIndex(7));
		assertEquals(BillingResult.RESULT_ERROR, BillingResult.fromIndex(-1));
	}
}
