/*
 * Routes the results of four billing SDK listener interfaces into one answer method, which turns
 * each success flag into a call on the listener the subclass supplies.
 */
package welteVan.billingDemo;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;

import com.unicom.dcLoader.Utils;

import mm.sms.purchasesdk.OnSMSPurchaseListener;

/**
 * The one listener every SDK call gets: each SDK's answer goes to the PayListener of the pay in
 * progress.
 */
public abstract class PayCallback implements GameInterface.BillingCallback, OnSMSPurchaseListener,
		EgamePay.ResultListener, Utils.UnipayPayResultListener {

	/**
	 * Called again on every answer, so a subclass can return the listener of whichever pay is
	 * currently running.
	 */
	protected abstract PayCallbacks.PayListener listener();

	/**
	 * On failure the SDK's second argument, a pay code or a tool alias, goes to onPayFailed; on
	 * success that argument is dropped.
	 */
	private void answer(boolean paid, String payCode) {
		if (paid)
			listener().onPaySuccess();
		else
			listener().onPayFailed(payCode);
	}

	@Override
	public void onBillingResult(boolean paid, String payCode) { answer(paid, payCode); }

	@Override
	public void onSmsOrderResult(boolean paid, String payCode) { answer(paid, payCode); }

	@Override
	public void onEgamePayResult(boolean paid, String toolsAlias) { answer(paid, toolsAlias); }

	@Override
	public void onUnipayResult(boolean paid, String payCode) { answer(paid, payCode); }
}
