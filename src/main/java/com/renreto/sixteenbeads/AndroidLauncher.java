/*
 * Hosts the libGDX game inside an Android Activity and acts as its PlatformServices bridge to the
 * device: in-app billing, Unity Ads and AdMob ads, analytics, consent, in-app updates, push
 * tokens, intents and alarms. Calls from the game's own thread are mostly re-posted to the UI
 * thread through isMainThread and runOnUiThread, and results go back to the game through
 * Gdx.app.postRunnable. onCreate must run first, because it builds the game, the update manager,
 * analytics, billing, the banner container and the native ads that later methods dereference. Both
 * rewarded-ad networks report their results through the one shared unityCallback field.
 */
package com.renreto.sixteenbeads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.renreto.sixteenbeads.alarm.AlarmReceiver;
import com.renreto.sixteenbeads.fcm.MyFirebaseMessagingService;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import unnamed.Gdx;
import unnamed.AppUpdateHelper;
import unnamed.AppUpdateInfo;
import unnamed.AppUpdateManager;
import unnamed.UpdateManagerFactory;
import unnamed.AndroidConfig;
import unnamed.AlarmScheduler;
import unnamed.BillingManager;
import unnamed.ConsentHelper;
import unnamed.GameView;
import unnamed.HorseGame;
import unnamed.NativeVideoAd;
import unnamed.PlatformServices;
import unnamed.RewardCallback;
import unnamed.Sprite;

/**
 * Android Activity for the application
 */
public class AndroidLauncher extends AndroidApplication implements PlatformServices ,IUnityAdsLoadListener, IUnityAdsShowListener, AppUpdateHelper.Listener {

    /**
     * Created in onCreate. checkForUpdate, startUpdate, onResume and onActivityResult all use it,
     * so none of them can run before onCreate.
     */
    public AppUpdateManager updateManager;
    /**
     * Set by onAppUpdateInfo just before it calls startUpdate, which reads it. It stays null until
     * an update passes the checks in onAppUpdateInfo.
     */
    public AppUpdateInfo appUpdateInfo;
    public FirebaseAnalytics analytics;
    /**
     * Non-null only while an AdMob rewarded ad is loaded and not yet used. loadRewardedAd nulls it
     * before each load, and isVideoAvailable and requestRewardedVideo use a null test to mean
     * nothing is ready.
     */
    public RewardedAd rewardedAd;
    /**
     * Follows the same rule as rewardedAd: loadInterstitialAd nulls it, and the load callback
     * fills it. showInterstitial starts a new load whenever it finds null.
     */
    public InterstitialAd interstitialAd;
    /**
     * Holds the most recent callback passed to requestRewardedVideo or showRewardedVideo. Unity
     * show results and AdMob results both report through it, so a newer request redirects any
     * result still pending.
     */
    public RewardCallback unityCallback;
    /**
     * Request code given to the Play Services error dialog in checkPlayServices. onActivityResult
     * only tests 5555, so this code falls through to the superclass.
     */
    public final int playServicesRequestCode=9000;
    public BillingManager billingManager;
    /**
     * Stays false until the billing listener's onSetupFinished runs. Until then, purchase shows a
     * toast instead of launching a purchase flow.
     */
    public boolean billingReady;

    /**
     * Created by initBannerAd. showBanner and hideBanner dereference it without a null check, so
     * initBannerAd has to run before either of them.
     */
    public RelativeLayout bannerContainer;
    public AdView bannerAdView;

    /**
     * Both native ads are created and loaded in onCreate. The sprite getters and show methods
     * below only delegate to them.
     */
    public NativeVideoAd splashNativeAd;
    public NativeVideoAd gamePlayNativeAd;

    /**
     * Passed unchanged to the BillingManager constructor in onCreate, together with the listener
     * and productIds.
     */
    public String billingPublicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAgnDK02ihucsQMfrouQtzJ1DYqAQkltMro1lSxlpBJx/K5zKNMNj72OnYZUF1Wo4V7R/cYDrsQO3OcFtcZBEMnygCSXse6ZEV5PV2skH3XIrn8T/a1i/hvnr7ma/Xuux9RVs8ntxZQm3Pf9aDnQgnqZbSomGr4gsbU/fWc3Y5NTrZ5W+aNLhuLhhapKQlsMoBg6paSU5FmrSuv8Gk6fIVsyLZbAvtkl88yjtOfqmWJgAYbZC19z7Yrr0ThCGsWOi+dW5hMOuheSTrC89+mfu8FaHIiEbSXmoUq+Dqm9Do+6aBIdiC73ck5NZ+MtdfOIeVVmXZi88Z0Ig+ld2tsL3yGQIDAQAB";

    /**
     * Filled with three product ids in onCreate, before the list is handed to BillingManager.
     */
    public ArrayList<String > productIds = new ArrayList<String>();
    /**
     * Set by onUnityAdsAdLoaded and cleared by onUnityAdsFailedToLoad and by showRewardedVideo. It
     * is the only thing isUnityAdReady reports.
     */
    public boolean unityAdReady = false;


    /**
     * Checks whether there is an update available and initiates update mechanism of the game.
     * the method is invoked when onInitializationComplete is called
     */
    public void checkForUpdate() {
        // Asks the update manager for update info. The result arrives through the listeners
        // attached below, not as a return value.
        Task<AppUpdateInfo> task = updateManager.getAppUpdateInfo();
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
            }
        });
        // A successful query goes to onAppUpdateInfo, which starts a flow only when its
        // availability and type checks pass. A failed query is ignored, so no update is attempted
        // on that call.
        task.addOnSuccessListener(info -> onAppUpdateInfo(info));
    }

    /**
     * Initiates the update mechanism of the game
     */
    public final void startUpdate() {
        try {
            // The request code 5555 must match the check in onActivityResult and the one used in
            // resumeInstallIfDownloaded, or the flow's result would go unhandled.
            updateManager.startUpdateFlowForResult(appUpdateInfo, 1, this,5555);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
            // If the update screen cannot be launched, this dialog's only button closes the
            // Activity.
            new AlertDialog.Builder(this).setTitle("Unable To Update")
                    .setMessage("A problem occurred during app update, please update your app from play store.")
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == 5555) {
            // Any result other than RESULT_OK shows a dialog whose button calls checkForUpdate
            // again. That repeats the query and, if it still qualifies, the whole update flow.
            if (resultCode != RESULT_OK) {
                Log.i("Splash Activity", "Update flow failed! Result code: " + resultCode);
                new AlertDialog.Builder(this).setTitle("Update Cancelled")
                        .setMessage("You must have to update this app for further use.")
                        .setPositiveButton("Update Now", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                checkForUpdate();
                            }
                        }).show();
            } else {
                updateManager.completeUpdate();
            }
        }
        // The superclass is called for every request code, so results other than 5555 still reach
        // the base handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Gdx.input.setCatchBackKey(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidConfig config = new AndroidConfig();

//        Initialize application, pass name, package and the services provider
        HorseGame game = new HorseGame(getString(R.string.app_name),getPackageName(), this);
        // initialize must come before the cast below, because Gdx.graphics is only set up by it.
        // The game also receives this Activity as its PlatformServices.
        initialize(game, config);
        ((GameView)Gdx.graphics).getView().setContentDescription(getString(R.string.desc_gameView));
        updateManager= UpdateManagerFactory.create(this);
        this.analytics= FirebaseAnalytics.getInstance(this);

        // This Activity is the Unity load listener, so the first rewarded-video load reports back
        // through onUnityAdsAdLoaded or onUnityAdsFailedToLoad.
        UnityAds.initialize(AndroidLauncher.this, getString(R.string.unity_ad_id));
        loadRewardedVideo();

        productIds.add("noads");
        productIds.add("noads_offer");
        productIds.add("undo_10");
        // The listener only records readiness and turns purchase results into game state.
        // Acknowledging and consuming go back through billingManager.
        this.billingManager=new BillingManager(this, billingPublicKey, new BillingManager.Listener() {
            @Override
            public void onSetupFinished() {
                billingReady=true;
            }

            @Override
            public void onPurchaseUpdated(Purchase purchase, int result) {
                onPurchaseResult(purchase, result);
            }

            @Override
            public void onPurchasesQueried(List<Purchase> purchases) {
                // A null list is skipped. Each purchase whose b() contains "noads" and whose e()
                // is false is acknowledged. One whose b() lacks "noads", for example "undo_10", is
                // consumed so it can be bought again. A "noads" purchase whose e() is true matches
                // neither test and is left alone.
                if (purchases!=null){
                    for (Purchase p:purchases) {
                        if (p.b().contains("noads") && !p.e()){
                            billingManager.acknowledgePurchase(p);
                        }else if (p.b().contains("noads_offer") && !p.e()){
                            billingManager.acknowledgePurchase(p);
                        }else if (!p.b().contains("noads")){
                            billingManager.consumePurchase(p);
                        }
                    }
                }
            }

            @Override
            public void onPurchaseResult(Purchase purchase, int result) {
             // Only an OK result changes anything. The ad-free items set the flag and hide the
             // banner only when the game is not already ad-free, so repeats do nothing. Each undo
             // purchase adds 20, so a bonus of 5 becomes 25.
             if (result== BillingClient.BillingResponseCode.OK) {
                    HorseGame game1 = (HorseGame) Gdx.app.getApplicationListener();
                    if (purchase != null && purchase.b().contains("noads") && !game1.isAdFree()) {
                        game1.setAdFree(true);
                        hideBanner();
                    }
                    if (purchase != null && purchase.b().contains("noads_offer") && !game1.isAdFree()) {
                        game1.setAdFree(true);
                        hideBanner();
                    }
                    if (purchase != null && purchase.b().contains("undo_10")) {
                        game1.setUndoBonus(game1.getUndoBonus()+20);
                    }
                }
            }
        }, productIds);
        // Obtains the consent helper with this Activity. onStop later releases it with the same
        // Activity.
        ConsentHelper.getInstance(this);
        // Check if Google Play Services is available
        if (checkPlayServices()) {
            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(new OnCompleteListener<String>() {
                        @Override
                        public void onComplete(Task<String> task) {
                            if (!task.isSuccessful()) {
                                return;
                            }
                            // Get the FCM registration token
                            String token = task.getResult();
                            MyFirebaseMessagingService.handleNewToken(AndroidLauncher.this, token, MyFirebaseMessagingService.getStoredToken(AndroidLauncher.this));
                        }
                    });
        }

        // The request configuration is applied before any AdMob load below, so every rewarded,
        // interstitial, banner and native request made after this carries the under-age and
        // child-directed tags.
        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
                .setTagForUnderAgeOfConsent(RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE)
                .setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE)
                .build();
        MobileAds.setRequestConfiguration(requestConfiguration);
        loadRewardedAd();
        loadInterstitialAd();
        // The banner is built and loaded, then hidden at once. It appears only when the game calls
        // showBanner and is not ad-free.
        initBannerAd();
        hideBanner();
        // Both native ads are created and loaded up front, so the sprite getters and show calls
        // have an object to delegate to.
        splashNativeAd = new NativeVideoAd(this, getString(R.string.admob_nativeVideo_Splash));
        splashNativeAd.load(this, false);
        gamePlayNativeAd = new NativeVideoAd(this, getString(R.string.admob_nativeVideo_GamePlay));
        gamePlayNativeAd.load(this, false);

    }
    /**
     * Shows the consent form on the UI thread
     */
    @Override
    public void showConsentForm() {
        // A call from the game thread re-posts this same method to the UI thread, where the
        // isMainThread test then passes.
        if (isMainThread()) {
            ConsentHelper.showConsentFormIfRequired(AndroidLauncher.this,true);
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showConsentForm();
                }
            });
        }
    }

    @Override
    public void notifyGameLoaded() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Loading is done and the game goes on: nothing in this Activity waits for it.
            }
        });
    }

    @Override
    public boolean isOnline() {
        return isNetworkAvailable(this);
    }

    @Override
    public String getDeviceInfo() {
        // Builds a JSON description of the device. The only value that lasts between calls is the
        // install UUID kept in the private "uid" preferences.
        JSONObject device = new JSONObject();
        String UUID = null;
        SharedPreferences sharedPreferences = getSharedPreferences("uid", Activity.MODE_PRIVATE);
        // The UUID is generated and stored only on the first call. Later calls read back the
        // stored value through the getString below.
        if (!sharedPreferences.contains("UUID")) {
            UUID = java.util.UUID.randomUUID().toString();
            sharedPreferences.edit().putString("UUID", UUID).apply();
        }
        try {
            device.put("VERSION.RELEASE", Build.VERSION.RELEASE);
            device.put("VERSION.INCREMENTAL", Build.VERSION.INCREMENTAL);
            device.put("VERSION.SDK.NUMBER", Build.VERSION.SDK_INT);
            device.put("BOOTLOADER", Build.BOOTLOADER);
            device.put("BRAND", Build.BRAND);
            device.put("CPU_ABI", Build.CPU_ABI);
            device.put("CPU_ABI2", Build.CPU_ABI2);
            device.put("DISPLAY", Build.DISPLAY);
            device.put("HARDWARE", Build.HARDWARE);
            device.put("ID", Build.ID);
            device.put("MANUFACTURER", Build.MANUFACTURER);
            device.put("MODEL", Build.MODEL);
            // Reads the UUID back from preferences rather than from the local variable, so calls
            // after the first report the same id. An empty string is used only if no value was
            // stored.
            device.putOpt("UUID", sharedPreferences.getString("UUID", ""));
            device.put("LOCALE", Locale.getDefault());

        } catch (Exception e) {
        }
        // If any put throws, the exception is swallowed and the fields added before it are still
        // returned.
        return device.toString();
    }

    @Override
    public boolean launchPackage(String packageName) {
        boolean status = false;
        // A true result means only that the package is installed. launchApp may run later on the
        // UI thread, and any failure there is not reported back.
        if (packageName != null && isPackageInstalled(packageName, this)) {
            status = true;
            launchApp(this, packageName);
        }
        return status;
    }

    @Override
    public void logEvent(final String message, final boolean value) {
        // The message is used both as the event name and as the bundle key, with the boolean as
        // its value. Off the UI thread, the same event is built and logged from a posted Runnable.
        if (isMainThread()) {
            Bundle bundle = new Bundle();
            bundle.putBoolean(message, value);
            this.analytics.logEvent(message, bundle);
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean(message, value);
                    analytics.logEvent(message, bundle);
                }
            });
        }
    }

    @Override
    public void openUrl(final String url) {
        if (isMainThread()) {
            // Failures such as a missing handler for the URL are logged and not rethrown.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            } catch (Exception e) {
                Log.d("TAG", e.getMessage());
            }
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    openUrl(url);
                }
            });
        }
    }

    @Override
    public void openStoreListing(final String packageName) {
        if (isMainThread()) {
            try {
                // Opens the store listing through the market scheme. Failures, such as having no
                // app that handles that scheme, are swallowed on both thread paths.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            } catch (Exception e) {
            }
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                    } catch (Exception e) {
                    }
                }
            });
        }

    }

    @Override
    public void openDeveloperPage() {
        try {
            // If the market scheme cannot be opened, the developer page is opened as a web URL
            // instead. An exception from that fallback is not caught.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://dev?id=SampleStudio")));
        } catch (Exception e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=SampleStudio")));
        }
    }

    @Override
    public void shareApp() {
        // Sends the share text as a plain ACTION_SEND with no chooser. Any failure to start it is
        // swallowed.
        Intent txtIntent = new Intent(android.content.Intent.ACTION_SEND);
        txtIntent.setType("text/*");
        txtIntent.putExtra(android.content.Intent.EXTRA_TEXT,"16 Beads Game: http://share.example/16beads");
        try
        {
            this.startActivity(txtIntent);
        }
        catch (Exception e)
        {}
    }

    @Override
    public void setMuted(boolean muted) {
        // Applies to AdMob ads only. The Unity Ads path is not affected by this call.
        MobileAds.setAppMuted(muted);
    }

    @Override
    public void sendEmail(final String recipient, final String subject, final String text) {
        if (isMainThread()) {
            // The recipient goes in as a one-element EXTRA_EMAIL array. A null subject or text is
            // left out rather than sent as an empty extra, and the intent is wrapped in a chooser
            // with no title.
            Intent send = new Intent(Intent.ACTION_SEND, Uri.fromParts("mailto", recipient, null));
            send.setType("message/rfc822");
            send.putExtra(Intent.EXTRA_EMAIL, new String[]{recipient});
            if (subject != null) {
                send.putExtra(Intent.EXTRA_SUBJECT, subject);
            }
            if (text != null) {
                send.putExtra(Intent.EXTRA_TEXT, text);
            }
            startActivity(Intent.createChooser(send, null));
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent send = new Intent(Intent.ACTION_SEND, Uri.fromParts("mailto", recipient, null));
                    send.setType("message/rfc822");
                    send.putExtra(Intent.EXTRA_EMAIL, new String[]{recipient});
                    if (subject != null) {
                        send.putExtra(Intent.EXTRA_SUBJECT, subject);
                    }
                    if (text != null) {
                        send.putExtra(Intent.EXTRA_TEXT, text);
                    }
                    startActivity(Intent.createChooser(send, null));
                }
            });

        }
    }

    @Override
    public void showToast(final String message) {
        if (isMainThread()) {
            // Off the UI thread, the toast is posted with the Activity as its context.
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(AndroidLauncher.this, message, Toast.LENGTH_SHORT).show();
                }
            });

        }
    }

    @Override
    public void showInterstitial() {
        if (isMainThread()) {
            // Ad-free players never see an interstitial. When none is loaded, this call only
            // starts a load and shows nothing, so a later call is needed to show that ad.
            if (((HorseGame) Gdx.app.getApplicationListener()).isAdFree()) {
                return;
            }
            if (interstitialAd != null) {
                interstitialAd.show(this);
            } else {
                loadInterstitialAd();
            }
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showInterstitial();
                }
            });
        }
    }

    @Override
    public boolean isVideoAvailable(boolean watchAdRequest) {
        // True if a Unity ad is ready, or if the caller passes true and an AdMob rewarded ad is
        // loaded. For example, with only an AdMob ad loaded, false gives false and true gives
        // true.
        return isUnityAdReady(watchAdRequest) || watchAdRequest && rewardedAd != null;
    }

    @Override
    public void requestRewardedVideo(final boolean hint, final RewardCallback callback) {
        // The callback is stored before the Runnable is posted, so the Unity listener methods can
        // reach it even when showRewardedVideo stores it again.
        unityCallback = callback;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Unity is tried first. The AdMob rewarded ad is used only when no Unity ad is
                // ready, and when neither is ready nothing is shown.
                if (isUnityAdReady(hint)) {
                    showRewardedVideo(callback, hint);
                } else if (rewardedAd != null) {
                    rewardedAd.show(AndroidLauncher.this, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(RewardItem rewardItem) {
                            // An earned reward reports COMPLETED, so the game receives
                            // onCompleted(false) here; an ad closed before it reports SKIPPED.
                            handleRewardResult(null, UnityAds.UnityAdsShowCompletionState.COMPLETED);
                        }
                    });
                }
            }
        });
    }

    public void showRewardedVideo(RewardCallback callback, boolean hint) {
        if (isUnityAdReady(hint)) {
            // The flag is cleared before showing, so a second request cannot use the same Unity
            // ad. It becomes true again only after loadRewardedVideo succeeds.
            unityAdReady = false;
            unityCallback = callback;
            System.out.println("showing unity video");
            // When hint is true, the "rewardedVideo" placement is shown. Either way, this Activity
            // receives the show callbacks.
            if (hint) {
                UnityAds.show(AndroidLauncher.this, "rewardedVideo", AndroidLauncher.this);
            } else {
                UnityAds.show(AndroidLauncher.this, "", AndroidLauncher.this);
            }
        } else if (callback != null) {
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    callback.onFailed();
                }
            });
        }
    }
    public boolean isUnityAdReady(boolean hint) {
        // Reflects only the flag kept by the Unity load callbacks.
        return unityAdReady;
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        // The flag is set for whichever placement finished loading, without checking placementId.
        unityAdReady = true;
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        unityAdReady = false;
    }

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
        System.err.println("video ads error " + error);
        // A show failure is reported to the game's thread, and a new Unity load starts straight
        // away, whether or not a callback is set.
        if (unityCallback != null) {
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    unityCallback.onFailed();
                }
            });
        }
        loadRewardedVideo();
    }

    @Override
    public void onUnityAdsShowStart(String placementId) {

    }

    @Override
    public void onUnityAdsShowClick(String placementId) {

    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        // The game receives onCompleted(true) only for SKIPPED. For example, COMPLETED gives
        // false. A new Unity load starts after every completed show.
        if (unityCallback != null) {
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    unityCallback.onCompleted(state == UnityAds.UnityAdsShowCompletionState.SKIPPED);
                }
            });
        }
        loadRewardedVideo();
    }

    public void handleRewardResult(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        // This is the AdMob counterpart of onUnityAdsShowComplete, using the same SKIPPED test on
        // the same shared callback. It reloads the AdMob rewarded ad, not the Unity one.
        if (unityCallback != null) {
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    unityCallback.onCompleted(state == UnityAds.UnityAdsShowCompletionState.SKIPPED);
                }
            });
        }
        loadRewardedAd();
    }

    public final void launchApp(Context context, String packageName) {
        // Off the UI thread, it re-posts itself. A package with no launch intent returns quietly,
        // and exceptions are only printed.
        if (isMainThread()) {
            PackageManager packageManager = context.getPackageManager();
            Intent i;
            try {
                i = packageManager.getLaunchIntentForPackage(packageName);
                if (i == null) {
                    return;
                }
                i.addCategory(Intent.CATEGORY_LAUNCHER);
                context.startActivity(i);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    launchApp(context, packageName);
                }
            });

        }
    }

    public static boolean isPackageInstalled(String packagename, Context context) {
        PackageManager pm = context.getPackageManager();
        // Any package the PackageManager can resolve counts as installed. Only
        // NameNotFoundException gives false, and other exceptions propagate.
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns true only when there is an active network and it reports isConnected. With no
        // active network, the result is false.
        NetworkInfo netInfo = connectivity.getActiveNetworkInfo();
        if (netInfo != null) {
            if (netInfo.isConnected()) {
                return true;
            }
            if (netInfo.isConnectedOrConnecting()) {
            }
        }
        return false;
    }

    public final boolean checkPlayServices() {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        // Returns false whenever Play Services is unavailable. A resolvable error shows the system
        // dialog, and any other error finishes the Activity.
        int result = googleAPI.isGooglePlayServicesAvailable(this);
        if (result != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(result)) {
                googleAPI.getErrorDialog(this, result,
                        playServicesRequestCode).show();
            } else {
                finish();
            }
            return false;
        }
        return true;
    }

    public final boolean isMainThread() {
        // Compares the current thread with the main looper's thread. Every runOnUiThread redirect
        // in this class depends on this test.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    @Override
    public void showBanner() {
        // The ad-free test runs before any thread redirect, so an ad-free game never reaches the
        // visibility change.
        HorseGame game = (HorseGame) Gdx.app.getApplicationListener();
        if (game.isAdFree()) {
            return;
        }
        if (isMainThread()) {
            bannerContainer.setVisibility(View.VISIBLE);
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    bannerContainer.setVisibility(View.VISIBLE);
                }
            });

        }
    }

    public void hideBanner() {
        if (isMainThread()) {
            // GONE takes the container out of layout entirely, not just out of sight.
            bannerContainer.setVisibility(View.GONE);
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    bannerContainer.setVisibility(View.GONE);
                }
            });

        }
    }

    @Override
    public Sprite getSplashSprite() {
        // Delegates to the splash native ad created in onCreate, so calling it before onCreate
        // would dereference null.
        return splashNativeAd.getSprite();
    }

    @Override
    public void showSplashNative() {
        splashNativeAd.show(this);

    }

    @Override
    public Sprite getGamePlaySprite() {
        return gamePlayNativeAd.getSprite();
    }

    @Override
    public void showGamePlayNative() {
        gamePlayNativeAd.show(this);
    }

    public final void initBannerAd() {
        // Overlays a 50dp container at the bottom of the content FrameLayout, above the game view.
        // The height is converted to pixels, so a display density of 2.0 gives 100 pixels.
        bannerContainer = new RelativeLayout(this);
        bannerContainer.setContentDescription(getString(R.string.desc_layout));
        bannerContainer.setGravity(Gravity.CENTER);
        FrameLayout rootView = getWindow().getDecorView().findViewById(android.R.id.content);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics()));
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        rootView.addView(bannerContainer, params);
        System.err.println("Admob initiated");
        bannerAdView = new AdView(this);
        bannerAdView.setContentDescription(getString(R.string.desc_adView));
        bannerAdView.setAdUnitId(getString(R.string.admob_banner_id));
        // The ad size takes MATCH_PARENT as its width and 50 as its height, matching the 50dp
        // container it sits in.
        AdSize adSize = new AdSize(ViewGroup.LayoutParams.MATCH_PARENT, 50);
        bannerAdView.setAdSize(adSize);
        bannerContainer.addView(bannerAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAdView.loadAd(adRequest);
    }

    public final void loadRewardedVideo() {
        // Always loads the "rewardedVideo" placement. The outcome reaches onUnityAdsAdLoaded or
        // onUnityAdsFailedToLoad, because this Activity is the listener.
        UnityAds.load("rewardedVideo", this);
    }

    @Override
    public void onDestroy() {
        // The banner view is destroyed before the superclass runs. billingManager is released
        // afterwards.
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        super.onDestroy();
        billingManager.destroy();
    }

    @Override
    public void purchaseNoAds() {
        purchase("noads");
    }

    @Override
    public void purchaseUndo() {
        purchase("undo_10");
    }

    public final void purchase(final String sku) {
        // Off the UI thread, it re-posts itself. On the UI thread, it launches an in-app purchase
        // flow only once billing setup has finished.
        if(isMainThread()) {
            if (billingReady) {
                billingManager.launchPurchaseFlow(sku, BillingClient.SkuType.INAPP);
            }else{
                showToast("In App billing is not supported on this device.");
            }
        }else{
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    purchase(sku);
                }
            });
        }
    }

    public final void loadRewardedAd() {
        // A shown ad is spent, so the field is cleared until the next one loads.
        rewardedAd = null;
        // The loaded ad is stored in rewardedAd, and its dismiss callback is attached at that
        // point.
        RewardedAd.load(this, getString(R.string.admob_rewardedVideo),
                buildAdRequest(), new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                        super.onAdLoaded(ad);
                        rewardedAd = ad;
                        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Still in the field, the ad was closed before the reward: it is
                                // reported skipped and the next one loads.
                                if (rewardedAd == ad) {
                                    // An earned reward has already called handleRewardResult,
                                    // which runs loadRewardedAd and nulls the field. In that case
                                    // this test fails, so the same show is not reported twice.
                                    handleRewardResult(null, UnityAds.UnityAdsShowCompletionState.SKIPPED);
                                }
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        // A failed load leaves the field null, so isVideoAvailable stays false
                        // until a later load succeeds.
                        rewardedAd = null;
                    }
                });
    }

    public final void loadInterstitialAd() {
        interstitialAd = null;
        InterstitialAd.load(this, getString(R.string.admob_interstitial_id),
                buildAdRequest(), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        super.onAdLoaded(interstitialAd);
                        // The explicit AndroidLauncher.this is needed because the callback
                        // parameter has the same name as the field.
                        AndroidLauncher.this.interstitialAd = interstitialAd;
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                            @Override
                            public void onAdClicked() {
                                // Called when a click is recorded for an ad.
                                super.onAdClicked();

                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when ad is dismissed; load the next one.
                                super.onAdDismissedFullScreenContent();
                                loadInterstitialAd();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when ad fails to show.

                                super.onAdFailedToShowFullScreenContent(adError);
                                loadInterstitialAd();
                            }

                            @Override
                            public void onAdImpression() {
                                // Called when an impression is recorded for an ad.
                                super.onAdImpression();

                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                super.onAdShowedFullScreenContent();

                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // On failure, the field stays null. The next showInterstitial call starts
                        // another load.
                        super.onAdFailedToLoad(loadAdError);
                    }
                });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // When the Activity is finishing, the whole process is killed rather than left cached.
        if (isFinishing()) {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.gc();
        }
    }

    @Override
    public void onInitializationComplete() {
        // Runs on the UI thread. Only when showConsentFormIfRequired returns false is the game's
        // consent flag cleared, on the game's thread, and the update check started.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!ConsentHelper.showConsentFormIfRequired(AndroidLauncher.this,false)){
                    Gdx.app.postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            HorseGame game=((HorseGame)Gdx.app.getApplicationListener());
                            game.setConsentRequired(false);
                        }
                    });
                    checkForUpdate();
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume re-queries update info, so a flow that was already running can be brought
        // back to the foreground.
        updateManager.getAppUpdateInfo().addOnSuccessListener(info -> resumeInstallIfDownloaded(info));
    }

    // Resumes an immediate update that is already in progress
    private void resumeInstallIfDownloaded(AppUpdateInfo info) {
        // Only an availability value of 3 restarts the flow. It uses request code 5555, so
        // onActivityResult handles its outcome, and a launch failure is only printed.
        if (info.updateAvailability()== 3) {
            try {
                updateManager.startUpdateFlowForResult(info, 1, this,5555);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    private void onAppUpdateInfo (AppUpdateInfo info) {
        // The flow starts only when availability equals 2 and update type 1 is allowed. The info
        // is stored first because startUpdate reads it from the field.
        if (info.updateAvailability()== 2  && info.isUpdateTypeAllowed(1)) {
            appUpdateInfo = info;
            startUpdate();
        }
    }

    /**
     * Builds a plain request used for the rewarded and interstitial loads. The banner builds its
     * own request in initBannerAd.
     */
    public static AdRequest buildAdRequest() {
        return new AdRequest.Builder().build();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The alarm is scheduled again on every start of the Activity, not just once.
        AlarmScheduler.schedule(this, AlarmReceiver.class);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releases the consent helper obtained in onCreate, passing the same Activity.
        ConsentHelper.getInstance(this).release(this);
    }
}
