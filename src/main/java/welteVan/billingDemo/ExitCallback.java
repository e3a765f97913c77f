/*
 * Adapts the billing SDK's exit listener, so that a confirmed exit runs the subclass's onExit.
 */
package welteVan.billingDemo;

import cn.cmgame.billing.api.GameInterface;

public abstract class ExitCallback implements GameInterface.ExitListener {
	public abstract void onExit();

	@Override
	public void onConfirmExit() {
		onExit();
	}
}
