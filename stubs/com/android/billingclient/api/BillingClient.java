// Stand-in for Play Billing's BillingClient: a store where nothing is paid for; only a test's own call puts a purchase in `owned`.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.MainResultHandler;
import unnamed.ResultListener;
import unnamed.ResultPair;

public class BillingClient {
    public interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
    }

    public interface SkuType {
        String INAPP = "inapp";
    }

    /** The user's purchases that the store holds: none, unless a test adds one. */
    public static final List<Purchase> owned = new ArrayList<>();

    private final PurchasesUpdatedListener listener;
    // Like the store, the stand-in answers later, on the main thread.
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    public BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        mainThread.post(() -> stateListener.onBillingSetupFinished(new a(BillingResponseCode.OK, "")));
    }

    public void endConnection() {
    }

    public List<Purchase> queryPurchases(String skuType) {
        return new ArrayList<>(owned);
    }

    // Nobody pays here: the flow ends cancelled unless a test has put a purchase of the item in `owned`.
    public void launchBillingFlow(Activity activity, String sku, String skuType) {
        mainThread.post(() -> {
            for (Purchase purchase : owned) {
                if (purchase.b().equals(sku)) {
                    listener.onPurchasesUpdated(new a(BillingResponseCode.OK, ""), Collections.singletonList(purchase));
                    return;
                }
            }
            listener.onPurchasesUpdated(new a(BillingResponseCode.USER_CANCELED, "cancelled"), null);
        });
    }

    public void acknowledgePurchase(String purchaseToken, ResultListener resultListener) {
        for (Purchase purchase : owned) {
            if (purchase.getPurchaseToken().equals(purchaseToken)) {
                purchase.acknowledged = true;
            }
        }
        answer(resultListener, purchaseToken);
    }

    public void consumeAsync(String purchaseToken, ResultListener resultListener) {
        owned.removeIf(purchase -> purchase.getPurchaseToken().equals(purchaseToken));
        answer(resultListener, purchaseToken);
    }

    // Results reach the listener later, on the main thread.
    private static void answer(ResultListener resultListener, String purchaseToken) {
        new MainResultHandler(resultListener).obtainMessage(1, new ResultPair(new a(BillingResponseCode.OK, ""), purchaseToken)).sendToTarget();
    }
}
