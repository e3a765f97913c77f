/*
 * Base class for purchase observers. Subclasses implement onPurchaseResult, and postResult
 * delivers each result by posting it to the handler given at construction, so the callback runs on
 * that handler's thread rather than the caller's. The constructor also looks up the activity's
 * startIntentSender method by reflection and keeps null when the lookup fails.
 */
package com.solbelor.racingmoto.pay;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Handler;

import com.solbelor.racingmoto.pay.BillingStates.PurchaseState;

import java.lang.reflect.Method;

public abstract class PurchaseDispatcher {

    /**
     * Parameter types matching startIntentSender(IntentSender, Intent, int, int, int).
     */
    private static final Class[] startIntentSenderParams = {
        IntentSender.class, Intent.class, int.class, int.class, int.class };

    private final Handler handler;
    private final Activity activity;
    private Method startIntentSenderMethod;

    private Object[] args = new Object[5];

    /**
     * Creates a dispatcher that posts purchase callbacks through the given
     * {@link Handler}.
     *
     * @param activity the Activity that initiates purchase.
     * @param handler a {@link Handler}
     */
    public PurchaseDispatcher(Activity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
        findStartIntentSender();
    }

    private void findStartIntentSender() {
        // Look up startIntentSender by reflection; null when it cannot be found.
        try {
            startIntentSenderMethod = activity.getClass().getMethod(
                    "startIntentSender", startIntentSenderParams);
        } catch (SecurityException e) {
            startIntentSenderMethod = null;
        } catch (NoSuchMethodException e) {
            startIntentSenderMethod = null;
        }
    }

    /**
     * Package-private, so only classes in this package can deliver results. The arguments are
     * final so the posted Runnable can capture them.
     */
    void postResult(final PurchaseState purchaseState,final String productId, final int quantity,final long purchaseTime, final String developerPayload) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                PurchaseDispatcher.this.onPurchaseResult(purchaseState, productId, quantity, purchaseTime, developerPayload);
            }
        });
    }

    public abstract void onPurchaseResult(PurchaseState purchaseState, String productId, int quantity, long purchaseTime, String developerPayload);

}
