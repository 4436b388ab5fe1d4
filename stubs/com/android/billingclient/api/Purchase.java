// Stand-in for Play Billing's Purchase: the store's signed purchase record (b() = product id, e() = acknowledged).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    private final String originalJson;
    private final String signature;
    private final String productId;
    private final String purchaseToken;
    /**
     * Package-visible and changeable, so the stub BillingClient can set it on acknowledge; the
     * library's Purchase reads acknowledgement only from its JSON.
     */
    boolean acknowledged;

    public Purchase(String originalJson, String signature) throws JSONException {
        this.originalJson = originalJson;
        this.signature = signature;
        JSONObject json = new JSONObject(originalJson);
        productId = json.getString("productId");
        purchaseToken = json.getString("purchaseToken");
        acknowledged = json.optBoolean("acknowledged");
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public String b() {
        return productId;
    }

    public boolean e() {
        return acknowledged;
    }
}
