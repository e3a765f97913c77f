/*
 * Abstract base for a payment channel: subclasses fill payCodes, and pay, exit and isMusicEnabled
 * work through them.
 */
package welteVan.billingDemo;

import android.content.Context;

public abstract class BillingChannel {
	protected String[] payCodes;
	
	protected String getPayCode(int which) {
		String retCode = null;
		// An index outside payCodes yields null rather than throwing, but payCodes itself must
		// already be set.
		if (which >= 0 && which < payCodes.length)
			retCode = payCodes[which];
		
		return retCode;
	}
	
	public abstract void pay(Context context, int which, PayCallback callback, boolean pauseMusic);
	public abstract void exit(Context context, ExitCallback callback);
	public abstract boolean isMusicEnabled();
}
