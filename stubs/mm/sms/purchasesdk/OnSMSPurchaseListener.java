// Stand-in for China Mobile MM's SMS purchase SDK (CMCC_MM channel): the answer to an order.
package mm.sms.purchasesdk;

public interface OnSMSPurchaseListener {
	void onSmsOrderResult(boolean paid, String payCode);
}
