/*
 * Each test launches a fresh AndroidLauncher under Robolectric and calls one of its
 * PlatformServices methods. It then checks either the Intent that call started, read back through
 * the activity's shadow, or the answer the call gives for a package manager or connectivity state
 * prepared through shadows.
 */
package com.renreto.sixteenbeads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class LauncherIntentsTest {
    AndroidLauncher activity;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
    }

    Intent next() {
        // Each call takes the next started intent off the shadow's queue, so calls must follow the
        // order in which activities were started.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void emailGoesThroughAChooser() {
        activity.sendEmail("a@example.com", "Hi", "Hello");
        // sendEmail starts a chooser, and the actual send intent travels inside it as
        // EXTRA_INTENT.
        Intent send = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", send.getType());
        // The recipient goes in as a one-element array, as EXTRA_EMAIL expects.
        assertArrayEquals(new String[]{"a@example.com"}, send.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Hi", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Hello", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void urlAndDeveloperPageOpen() {
        activity.openUrl("https://example.com/help");
        assertEquals(Uri.parse("https://example.com/help"), next().getData());
        activity.openDeveloperPage();
        // With no extra setup, the developer page opens through the market scheme.
        assertEquals(Uri.parse("market://dev?id=SampleStudio"), next().getData());
    }

    @Test
    public void withoutAStoreTheDeveloperPageFallsBackToTheWebAndAListingDoesNotCrash() {
        ShadowApplication app = shadowOf(activity.getApplication());
        // With activity checking on, starting an intent that no activity resolves throws, so the
        // market link fails the way it does without a store app.
        app.checkActivities(true);
        // This call has no assertion; the test passes as long as opening the listing does not
        // throw.
        activity.openStoreListing("com.example.boardgame");
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=SampleStudio"));
        // Only the https page gets a resolver, so openDeveloperPage must fall back to that web
        // address.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, new android.content.pm.ResolveInfo());
        activity.openDeveloperPage();
        assertEquals(web.getData(), next().getData());
    }

    @Test
    public void launchPackageStartsAnInstalledApp() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.boardgame";
        shadowOf(activity.getPackageManager()).installPackage(info);
        android.content.ComponentName main = new android.content.ComponentName("com.example.boardgame", "Main");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        // A MAIN/LAUNCHER filter on an activity of the installed package gives the package manager
        // a launch entry for it.
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(main, filter);
        assertTrue(activity.launchPackage("com.example.boardgame"));
        assertTrue(next().hasCategory(Intent.CATEGORY_LAUNCHER));
    }

    @Test
    public void deviceInfoKeepsOneId() throws Exception {
        JSONObject first = new JSONObject(activity.getDeviceInfo());
        assertEquals(35, first.getInt("VERSION.SDK.NUMBER"));
        assertEquals("en_US", first.getString("LOCALE"));
        // A second call must report the same UUID, so the id is kept between calls.
        assertEquals(first.getString("UUID"), new JSONObject(activity.getDeviceInfo()).getString("UUID"));
    }

    @Test
    public void onlineOnlyWhenConnected() {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A wifi network that is marked available but still CONNECTING counts as offline; only the
        // CONNECTED state below counts as online.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTING,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTING));
        assertFalse(activity.isOnline());
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(activity.isOnline());
    }
}
