/*
 * Callback that receives a billing result together with a message string.
 */
package unnamed;

public interface PurchaseCallback {
    void onResult(com.android.billingclient.api.a result, String message);
}
