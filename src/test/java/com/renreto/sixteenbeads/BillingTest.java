/*
 * Launches AndroidLauncher under Robolectric with purchases in BillingClient.owned whose
 * signatures do not come from the app's store key. It then checks that the game gains neither
 * ad-free nor an undo bonus, both at launch and after purchaseNoAds and purchaseUndo, and that the
 * banner can still be shown.
 */
package com.renreto.sixteenbeads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Base64;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import unnamed.HorseGame;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    /**
     * A fresh 2048-bit RSA pair is made once per test class, so its signatures can never match the
     * app's key.
     */
    static final KeyPair OTHER_KEYS = keys();

    static KeyPair keys() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            return generator.generateKeyPair();
        } catch (Exception e) {
            // Turns the checked exception into a test failure so the key pair can be built in a
            // static initializer.
            throw new AssertionError(e);
        }
    }

    static Purchase purchase(KeyPair keys, String sku, String token) throws Exception {
        // The signature covers the UTF-8 bytes of exactly this JSON string, and both are handed to
        // the Purchase.
        String json = "{\"productId\":\"" + sku + "\",\"purchaseToken\":\"" + token + "\"}";
        Signature signature = Signature.getInstance("SHA1withRSA");
        signature.initSign(keys.getPrivate());
        signature.update(json.getBytes(StandardCharsets.UTF_8));
        return new Purchase(json, Base64.getEncoder().encodeToString(signature.sign()));
    }

    static HorseGame game(AndroidLauncher activity) {
        return (HorseGame) unnamed.Gdx.app.getApplicationListener();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void clearStore() {
        // Clears the owned list after each test so that the next launch does not inherit these
        // purchases.
        BillingClient.owned.clear();
    }

    /** The app's own store key stays in force: a purchase the store owns but that is not signed by it grants nothing. */
    @Test
    public void purchasesThatDoNotVerifyAreRejected() throws Exception {
        BillingClient.owned.add(purchase(OTHER_KEYS, "noads", "t1"));
        AndroidLauncher activity = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        // Checked right after launch, when the store already owns the noads purchase.
        assertFalse(game(activity).isAdFree());
        // The second purchase pairs an undo_10 JSON with a fixed signature string that was not
        // made from this JSON.
        BillingClient.owned.add(new Purchase("{\"productId\":\"undo_10\",\"purchaseToken\":\"t2\"}", "bm90IGEgc2lnbmF0dXJl"));
        activity.purchaseNoAds();
        // Runs the tasks posted to the main looper so that any purchase handling finishes before
        // the checks.
        idle();
        activity.purchaseUndo();
        idle();
        assertFalse(game(activity).isAdFree());
        assertEquals(0, game(activity).getUndoBonus());
        activity.showBanner();
        assertEquals(View.VISIBLE, activity.bannerContainer.getVisibility());
    }
}
