package com.renreto.sixteenbeads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import unnamed.HorseGame;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    static final KeyPair STORE_KEYS = keys();
    static final KeyPair OTHER_KEYS = keys();

    static KeyPair keys() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            return generator.generateKeyPair();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static Purchase purchase(KeyPair keys, String sku, String token) throws Exception {
        String json = "{\"productId\":\"" + sku + "\",\"purchaseToken\":\"" + token + "\"}";
        Signature signature = Signature.getInstance("SHA1withRSA");
        signature.initSign(keys.getPrivate());
        signature.update(json.getBytes(StandardCharsets.UTF_8));
        return new Purchase(json, Base64.getEncoder().encodeToString(signature.sign()));
    }

    /** Starts the launcher with the test's own store key in place of the app's. */
    static AndroidLauncher start() {
        ActivityController<AndroidLauncher> controller = Robolectric.buildActivity(AndroidLauncher.class);
        controller.get().billingPublicKey = Base64.getEncoder().encodeToString(STORE_KEYS.getPublic().getEncoded());
        return controller.setup().get();
    }

    static HorseGame game(AndroidLauncher activity) {
        return (HorseGame) unnamed.Gdx.app.getApplicationListener();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void clearStore() {
        BillingClient.owned.clear();
    }

    @Test
    public void purchasesAreCancelledUnlessTheStoreOwnsThem() {
        AndroidLauncher activity = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        assertTrue(activity.billingReady);
        activity.purchaseNoAds();
        idle();
        activity.purchaseUndo();
        idle();
        assertFalse(game(activity).isAdFree());
        assertEquals(0, game(activity).getUndoBonus());
    }

    @Test
    public void purchaseBeforeSetupIsRefusedWithAToast() {
        AndroidLauncher activity = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        activity.billingReady = false;
        activity.purchaseNoAds();
        idle();
        assertEquals("In App billing is not supported on this device.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ownedPurchasesAreGrantedAcknowledgedAndConsumed() throws Exception {
        AndroidLauncher activity = start();
        activity.showBanner();
        Purchase noAds = purchase(STORE_KEYS, "noads", "t1");
        BillingClient.owned.add(noAds);
        activity.purchaseNoAds();
        idle();
        assertTrue(game(activity).isAdFree());
        assertEquals(View.GONE, activity.bannerContainer.getVisibility());
        assertTrue(noAds.e());

        BillingClient.owned.add(purchase(STORE_KEYS, "undo_10", "t2"));
        activity.purchaseUndo();
        idle();
        assertEquals(20, game(activity).getUndoBonus());
        assertEquals(1, BillingClient.owned.size());
        BillingClient.owned.add(purchase(STORE_KEYS, "undo_10", "t3"));
        activity.purchaseUndo();
        idle();
        assertEquals(40, game(activity).getUndoBonus());
    }

    @Test
    public void purchasesThatDoNotVerifyAreRejected() throws Exception {
        AndroidLauncher activity = start();
        BillingClient.owned.add(purchase(OTHER_KEYS, "noads", "t1"));
        BillingClient.owned.add(new Purchase("{\"productId\":\"undo_10\",\"purchaseToken\":\"t2\"}", "bm90IGEgc2lnbmF0dXJl"));
        activity.purchaseNoAds();
        idle();
        activity.purchaseUndo();
        idle();
        assertFalse(game(activity).isAdFree());
        assertEquals(0, game(activity).getUndoBonus());
    }

    @Test
    public void appKeyRejectsTestSignedPurchases() throws Exception {
        BillingClient.owned.add(purchase(STORE_KEYS, "noads", "t1"));
        AndroidLauncher activity = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        assertFalse(game(activity).isAdFree());
    }

    @Test
    public void ownedItemsAreRestoredAtStart() throws Exception {
        Purchase noAds = purchase(STORE_KEYS, "noads", "t1");
        BillingClient.owned.add(noAds);
        AndroidLauncher activity = start();
        assertTrue(game(activity).isAdFree());
        assertTrue(noAds.e());
        activity.showBanner();
        assertEquals(View.GONE, activity.bannerContainer.getVisibility());
    }
}
