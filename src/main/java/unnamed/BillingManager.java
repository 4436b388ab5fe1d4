/*
 * Wraps the store's billing client: the constructor connects, and once setup reports OK the
 * listener is told and owned in-app purchases are queried. Each query drops purchases whose
 * signature fails, reports to onPurchaseUpdated each token this instance has not seen before, and
 * then passes the whole verified list to onPurchasesQueried, where the listener acknowledges or
 * consumes. A purchase update from the store either reports its failure code with a null purchase
 * or reruns the query. Acknowledge and consume only log their outcome.
 */
package unnamed;

import android.app.Activity;
import android.util.Base64;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.a;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Connects to the store, restores owned items, runs purchases, acknowledges and consumes them.
 * Only purchases signed with the app's public key reach the listener.
 */
public class BillingManager implements PurchasesUpdatedListener {
    public static final String TAG = "BillingManager";

    public interface Listener {
        void onSetupFinished();

        void onPurchaseUpdated(Purchase purchase, int result);

        void onPurchasesQueried(List<Purchase> purchases);

        void onPurchaseResult(Purchase purchase, int result);
    }

    public final Activity activity;
    public final String base64PublicKey;
    public final Listener listener;
    public final List<String> productIds;
    public final BillingClient client;
    // Each purchase is granted once: a query reports only purchases not reported before.
    public final Set<String> reportedTokens = new HashSet<>();
    /**
     * Shared by acknowledge and consume; it only logs the response code and message, so neither
     * call tells the listener its result.
     */
    public final ResultListener resultLogger = (result, purchaseToken) ->
            Log.d(TAG, "Result " + result.getResponseCode() + " for " + purchaseToken + ": " + result.getDebugMessage());

    public BillingManager(Activity activity, String base64PublicKey, Listener listener, List<String> productIds) {
        this.activity = activity;
        this.base64PublicKey = base64PublicKey;
        this.listener = listener;
        this.productIds = productIds;
        client = new BillingClient(activity, this);
        client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(a result) {
                // Any other response code leaves the manager silent, with no setup callback and no
                // query.
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    listener.onSetupFinished();
                    queryPurchases();
                }
            }
        });
    }

    /**
     * Restores the owned items, then lets the listener acknowledge or consume them.
     */
    public void queryPurchases() {
        // onPurchasesQueried gets every verified purchase, not just new ones, so the listener sees
        // already reported items again on each query.
        List<Purchase> purchases = verified(client.queryPurchases(BillingClient.SkuType.INAPP));
        report(purchases);
        listener.onPurchasesQueried(purchases);
    }

    @Override
    public void onPurchasesUpdated(a result, List<Purchase> purchases) {
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            listener.onPurchaseUpdated(null, result.getResponseCode());
            return;
        }
        // The store now owns the new purchase: the query verifies and reports it, then hands it to
        // onPurchasesQueried, which acknowledges or consumes it.
        queryPurchases();
    }

    public void launchPurchaseFlow(String sku, String skuType) {
        client.launchBillingFlow(activity, sku, skuType);
    }

    public void acknowledgePurchase(Purchase purchase) {
        client.acknowledgePurchase(purchase.getPurchaseToken(), resultLogger);
    }

    public void consumePurchase(Purchase purchase) {
        client.consumeAsync(purchase.getPurchaseToken(), resultLogger);
    }

    public void destroy() {
        client.endConnection();
    }

    private void report(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            // Set.add returns false for a token already present. For example, a query returning
            // tokens A and B after A was reported calls onPurchaseUpdated for B only.
            if (reportedTokens.add(purchase.getPurchaseToken())) {
                listener.onPurchaseUpdated(purchase, BillingClient.BillingResponseCode.OK);
            }
        }
    }

    private List<Purchase> verified(List<Purchase> purchases) {
        List<Purchase> valid = new ArrayList<>();
        for (Purchase purchase : purchases) {
            if (isSignatureValid(purchase)) {
                valid.add(purchase);
            } else {
                Log.w(TAG, "Dropped a purchase whose signature does not verify: " + purchase.getPurchaseToken());
            }
        }
        return valid;
    }

    /**
     * Checks the store's SHA1withRSA signature of the purchase data against the app's public key.
     */
    public boolean isSignatureValid(Purchase purchase) {
        // The key is decoded from base64 on each call. A malformed key or signature string makes
        // Base64.decode throw IllegalArgumentException, and key or algorithm failures are
        // GeneralSecurityExceptions, so all of these count as an invalid signature.
        try {
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)));
            Signature signature = Signature.getInstance("SHA1withRSA");
            signature.initVerify(key);
            // The signed bytes are the purchase's original JSON in UTF-8, as the store delivered
            // it.
            signature.update(purchase.getOriginalJson().getBytes(StandardCharsets.UTF_8));
            return signature.verify(Base64.decode(purchase.getSignature(), Base64.DEFAULT));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return false;
        }
    }
}
