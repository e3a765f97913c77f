/*
 * Holds billing constants and two enums that turn integer codes into states. Any out-of-range
 * index maps to a fallback value instead of throwing.
 */
package com.solbelor.racingmoto.pay;

/**
 * Constants shared between the billing service and the UI.
 */
public class BillingStates {

	public static long INVALID_ID = -1;

	public enum PurchaseState {	
		PURCHASED, CANCELED, REFUNDED;
		/**
		 * Index 1 gives CANCELED, and -1 or 3 also give CANCELED through the fallback.
		 */
		public static PurchaseState fromIndex(int index) {
			PurchaseState[] values = values();
			if (index < 0 || index >= values.length) {
				return CANCELED;
			}
			return values[index];
		}
	}

	public enum BillingResult {
		RESULT_OK, 				
		RESULT_USER_CANCELED, 	
		RESULT_SERVICE_UNAVAILABLE, 
		RESULT_BILLING_UNAVAILABLE, 
		RESULT_ITEM_UNAVAILABLE, 
		RESULT_DEVELOPER_ERROR, 
		RESULT_ERROR; 

		/**
		 * Indexes 0 to 6 map in declaration order; anything else gives RESULT_ERROR.
		 */
		public static BillingResult fromIndex(int index) {
			BillingResult[] values = values();
			if (index < 0 || index >= values.length) {
				return RESULT_ERROR;
			}
			return values[index];
		}
	}
}
