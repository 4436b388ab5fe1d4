/*
 * Drives AndroidLauncher under Robolectric through its ads, rewarded videos, privacy form, in-app
 * update flow, daily reminder and push-token handling. Static switches on AppUpdateService and
 * RewardedAd steer the results and are reset after every test. storeConsent writes a privacy
 * choice before launch so that a test can skip the form. Most tests launch with
 * Robolectric.buildActivity; the consent and update tests use GameHost.start, and
 * GameHost.frames(0.05f) is called between a request and its check.
 */
package com.renreto.sixteenbeads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.firebase.messaging.FirebaseMessaging;
import com.renreto.sixteenbeads.alarm.AlarmReceiver;
import com.renreto.sixteenbeads.fcm.MyFirebaseMessagingService;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import unnamed.AppUpdateCallback;
import unnamed.AppUpdateService;
import unnamed.GameHost;
import unnamed.HorseGame;
import unnamed.RewardCallback;

@RunWith(RobolectricTestRunner.class)
public class LauncherServicesTest {
    /**
     * The same application the launcher runs in, so preferences and system services reached
     * through it are the ones the launcher uses.
     */
    final Context context = RuntimeEnvironment.getApplication();

    @After
    public void reset() {
        // Both switches are static and would otherwise carry over into the next test;
        // updateCheckFindsNoUpdateByDefault relies on availability being 1.
        AppUpdateService.availability = 1;
        RewardedAd.watchedToTheEnd = true;
    }

    static AndroidLauncher launch() {
        return Robolectric.buildActivity(AndroidLauncher.class).setup().get();
    }

    static HorseGame game() {
        return (HorseGame) unnamed.Gdx.app.getApplicationListener();
    }

    void storeConsent() {
        // commit writes at once, so the choice is already stored when the launch reads it; with it
        // stored, the privacy form is skipped and the update check runs straight away.
        context.getSharedPreferences("consent", Context.MODE_PRIVATE).edit().putBoolean("personalized", false).commit();
    }

    @Test
    public void launchSetsUpAdsAndBilling() {
        AndroidLauncher activity = launch();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The banner container is added to the content view, loaded but hidden until showBanner is
        // called.
        assertSame(content, activity.bannerContainer.getParent());
        assertEquals(View.GONE, activity.bannerContainer.getVisibility());
        assertTrue(((AdView) activity.bannerContainer.getChildAt(0)).loaded);
        assertNotNull(activity.interstitialAd);
        assertNotNull(activity.rewardedAd);
        assertTrue(activity.unityAdReady);
        assertTrue(activity.billingReady);
        assertEquals(1, MobileAds.requestConfiguration.tagForUnderAgeOfConsent);
        activity.notifyGameLoaded();
        shadowOf(Looper.getMainLooper()).idle();
        // After notifyGameLoaded, the posted work is run and the activity must still be alive.
        assertFalse("the game goes on once loaded", activity.isFinishing());
    }

    @Test
    public void bannerShowsAndHides() {
        ActivityController<AndroidLauncher> controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        AndroidLauncher activity = controller.get();
        activity.showBanner();
        assertEquals(View.VISIBLE, activity.bannerContainer.getVisibility());
        activity.hideBanner();
        assertEquals(View.GONE, activity.bannerContainer.getVisibility());
        // The AdView is kept before destroy so that the test can still check it afterwards.
        AdView banner = activity.bannerAdView;
        controller.destroy();
        assertTrue(banner.destroyed);
    }

    @Test
    public void interstitialShowsAndTheNextOneLoads() {
        AndroidLauncher activity = launch();
        InterstitialAd shown = activity.interstitialAd;
        activity.showInterstitial();
        assertNotNull(activity.interstitialAd);
        // Showing the interstitial loads a new one in its place.
        assertNotSame(shown, activity.interstitialAd);
    }

    /**
     * Records each outcome as a string in call order, so calls.get(i) is the outcome of the i-th
     * request.
     */
    static class Results implements RewardCallback {
        final List<String> calls = new ArrayList<>();

        @Override
        public void onCompleted(boolean skipped) {
            calls.add("completed skipped=" + skipped);
        }

        @Override
        public void onFailed() {
            calls.add("failed");
        }
    }

    @Test
    public void rewardedVideoPlaysThroughUnityOrAdMobAndReportsFailure() {
        AndroidLauncher activity = launch();
        Results results = new Results();
        // With unityAdReady true, the request is served from that source, reports not skipped and
        // leaves the flag set afterwards.
        activity.requestRewardedVideo(true, results);
        GameHost.frames(0.05f);
        assertEquals(List.of("completed skipped=false"), results.calls);
        assertTrue(activity.unityAdReady);

        // With the flag off, the request goes to rewardedAd, which is replaced by a newly loaded
        // one after it plays.
        activity.unityAdReady = false;
        RewardedAd admob = activity.rewardedAd;
        activity.requestRewardedVideo(true, results);
        GameHost.frames(0.05f);
        assertEquals("completed skipped=false", results.calls.get(1));
        assertNotSame(admob, activity.rewardedAd);

        // closed before the reward: reported skipped, and the spent ad is not offered again
        RewardedAd.watchedToTheEnd = false;
        admob = activity.rewardedAd;
        activity.requestRewardedVideo(true, results);
        GameHost.frames(0.05f);
        assertEquals("completed skipped=true", results.calls.get(2));
        assertNotSame(admob, activity.rewardedAd);

        activity.unityAdReady = true;
        // With hint false, the request reports onFailed even though unityAdReady is true.
        activity.requestRewardedVideo(false, results);
        GameHost.frames(0.05f);
        assertEquals("failed", results.calls.get(3));
    }

    @Test
    public void consentFormIsAskedOnceThenTheUpdateCheckRuns() {
        // Without stored consent, the privacy form comes first and no update request is made until
        // it is accepted.
        AppUpdateService.availability = 2;
        AndroidLauncher activity = GameHost.start().get();
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Privacy", shadowOf(form).getTitle().toString());
        assertNull(shadowOf(activity).getLastIntentSenderRequest());

        // Accepting stores consentRequired as false and then lets the update request with code
        // 5555 go out.
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        GameHost.frames(0.05f);
        assertEquals(5555, shadowOf(activity).getLastIntentSenderRequest().requestCode);
        assertFalse(game().preferences.getBoolean("consentRequired", true));

        // Each showConsentForm call builds a new dialog.
        activity.showConsentForm();
        assertNotSame(form, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void updateCheckFindsNoUpdateByDefault() {
        storeConsent();
        AndroidLauncher activity = GameHost.start().get();
        assertNull(shadowOf(activity).getLastIntentSenderRequest());
        assertNull(activity.appUpdateInfo);
    }

    @Test
    public void availableUpdateStartsTheFlowAndHandlesItsResult() {
        storeConsent();
        AppUpdateService.availability = 2;
        AndroidLauncher activity = GameHost.start().get();
        ShadowActivity.IntentSenderRequest first = shadowOf(activity).getLastIntentSenderRequest();
        assertEquals(5555, first.requestCode);

        // A cancelled update shows "Update Cancelled", and its positive button makes a new update
        // request.
        activity.onActivityResult(5555, android.app.Activity.RESULT_CANCELED, null);
        AlertDialog cancelled = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Update Cancelled", shadowOf(cancelled).getTitle().toString());
        cancelled.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(first, shadowOf(activity).getLastIntentSenderRequest());

        List<String> completed = new ArrayList<>();
        // The supplier is swapped so that the next service records completeUpdate instead of
        // running it; RESULT_OK then completes the update for the activity's own package.
        activity.updateManager.serviceSupplier = () -> new AppUpdateService(activity) {
            @Override
            public void completeUpdate(String packageName, int versionCode, AppUpdateCallback callback) {
                completed.add(packageName);
            }
        };
        activity.onActivityResult(5555, android.app.Activity.RESULT_OK, null);
        assertEquals(List.of(activity.getPackageName()), completed);
    }

    @Test
    public void updateThatCannotStartOffersOnlyToQuit() {
        storeConsent();
        AppUpdateService.availability = 2;
        AndroidLauncher activity = launch();
        // When the intent sender throws, only a "Unable To Update" dialog is shown, and its
        // positive button finishes the activity.
        shadowOf(activity).setThrowIntentSenderException(true);
        activity.onInitializationComplete();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Unable To Update", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void updateInProgressResumesOnResume() {
        AppUpdateService.availability = 3;
        ActivityController<AndroidLauncher> controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        // Even without stored consent, setup alone issues the 5555 request when availability is 3.
        assertEquals(5555, shadowOf(controller.get()).getLastIntentSenderRequest().requestCode);
    }

    @Test
    public void dailyReminderIsScheduledOnceAndNotifiesWhenAllowed() {
        ActivityController<AndroidLauncher> controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        // Stopping and starting again must not add a second alarm; the single alarm repeats daily
        // and targets AlarmReceiver.
        controller.stop().start();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getScheduledAlarms().get(0);
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        assertEquals(AlarmReceiver.class.getName(), shadowOf(alarm.operation)
                .getSavedIntent().getComponent().getClassName());

        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(notifications).setNotificationsEnabled(false);
        // The receiver is called with a null intent and posts nothing while notifications are
        // disabled, then exactly one notification once they are enabled.
        new AlarmReceiver().onReceive(context, null);
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());
        shadowOf(notifications).setNotificationsEnabled(true);
        new AlarmReceiver().onReceive(context, null);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
    }

    @Test
    public void pushTokenIsKeptOnlyWhenItChanges() {
        launch();
        // After this call the stored token is the one FirebaseMessaging reports, not the "new"
        // passed in; after the next call, whose third argument is the stored token, the stored
        // value becomes "new".
        MyFirebaseMessagingService.handleNewToken(context, "new", "new");
        assertEquals(FirebaseMessaging.getInstance().getToken().getResult(), MyFirebaseMessagingService.getStoredToken(context));
        MyFirebaseMessagingService.handleNewToken(context, "new", MyFirebaseMessagingService.getStoredToken(context));
        assertEquals("new", MyFirebaseMessagingService.getStoredToken(context));
    }
}
