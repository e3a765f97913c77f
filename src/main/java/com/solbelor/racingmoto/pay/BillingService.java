package com.solbelor.racingmoto.pay;

import android.app.Activity;

/**
 * The carrier channels (welteVan.billingDemo.PayCallbacks) do the game's billing, so this service
 * has nothing of its own to bind to the activity.
 */
public class BillingService {
	public void attach(Activity activity) {
	}
}
