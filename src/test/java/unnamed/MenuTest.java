/*
 * Drives the app through GameHost's start, back, tap and frames helpers, then checks what is on
 * screen, which activities were started, and which toasts and dialogs were shown. onStage finds
 * whatever lies under the screen centre (360, 640), so it only sees screens and dialogs that cover
 * the middle. nextActivity takes the next started intent off Robolectric's queue, so each call
 * consumes one. Each test begins with start(). Most then call back(), because start shows the
 * first-run help over the menu and back closes it.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.GameHost.*;

import android.content.Intent;
import com.google.android.gms.ads.MobileAds;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The loading screen, the main menu and its settings menu, share, first-run help and quitting. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    static <T> T onStage(Class<T> type) {
        // Starts at the topmost actor under the centre point and climbs through its parents, so a
        // button inside a dialog still yields the dialog; gives null when nothing on that chain
        // matches.
        for (Actor a = game().stage.hit(360, 640); a != null; a = a.parent) {
            if (type.isInstance(a)) return type.cast(a);
        }
        return null;
    }

    static Intent nextActivity() {
        // getNextStartedActivity removes the intent it returns, so a second call with no new start
        // gives the one after it, or null.
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    @Test
    public void startLoadsThePackAndShowsTheMenuWithHelpOnFirstRunOnly() {
        start();
        HorseGame game = game();
        assertTrue(game.getScreen() instanceof MainMenuScreen);
        assertNotNull(game.assets.getRegion("single-player"));
        assertSame(game.assets.getRegion("close"), game.assets.getRegion("close"));
        assertNotNull(game.counterFont);
        assertNotNull(game.music);
        // On the first run the help opens as new-game help, and the first-run flag is already
        // false once start returns.
        assertTrue(onStage(HowToPlayScreen.class).newGame);
        assertFalse(game.isFirstRun());
        // Once back closes the help, showing the menu again must not reopen it, because the
        // first-run flag stays false.
        back();
        assertNull(onStage(HowToPlayScreen.class));
        game.setScreen(game.mainMenuScreen);
        frames(0.1f);
        assertNull(onStage(HowToPlayScreen.class));
    }

    @Test
    public void settingsMenuTogglesSoundAndMusicAndOpensHelpRatePrivacyAndNoAds() {
        start();
        back();
        HorseGame game = game();
        MainMenuScreen menu = game.mainMenuScreen;
        // Opens the settings menu from its button at the bottom left; frames(1) runs long enough
        // that menuOpen is set before the items are tapped.
        tap(47, 1235);
        frames(1);
        assertTrue(menu.menuOpen);
        boolean sound = game.isSoundOn(), music = game.isMusicOn();
        // Starts appMuted opposite to sound, so the assert below proves the toggle pushed its new
        // state to the ad SDK: with sound on, appMuted starts false and must become true.
        MobileAds.appMuted = !sound;
        tap(45, 1161);
        frames(0.5f);
        assertEquals(!sound, game.isSoundOn());
        assertEquals(sound, MobileAds.appMuted);
        tap(45, 1089);
        frames(0.5f);
        assertEquals(!music, game.isMusicOn());
        tap(45, 945);
        frames(0.5f);
        assertEquals("market://details?id=" + game.packageName, nextActivity().getDataString());
        // With billing marked not ready, the no-ads item must answer with this toast instead of
        // starting a purchase.
        controller.get().billingReady = false;
        tap(45, 873);
        frames(0.5f);
        assertEquals("In App billing is not supported on this device.", ShadowToast.getTextOfLatestToast());
        // ShadowDialog keeps every dialog shown so far in the test, so count first; the privacy
        // item must add exactly one.
        int dialogs = ShadowDialog.getShownDialogs().size();
        tap(45, 801);
        frames(0.5f);
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
        tap(45, 1017);
        frames(0.5f);
        assertNotNull(onStage(HowToPlayScreen.class));
        back();
        // A tap at the right of the screen, away from the menu, closes it.
        tap(600, 300);
        frames(1);
        assertFalse(menu.menuOpen);
    }

    @Test
    public void shareSendsTheAppLink() {
        start();
        back();
        tap(675, 1236);
        frames(0.5f);
        Intent share = nextActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("16 Beads Game: http://share.example/16beads", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void appIconOpensTheStorePageOfAnAppNotInstalled() {
        start();
        back();
        // The icon near the top left links to another app; because that app isn't installed, the
        // tap opens its store page.
        tap(50, 180);
        assertEquals("market://details?id=com.example.boardgame", nextActivity().getDataString());
    }

    @Test
    public void backOnTheMenuAsksBeforeQuitting() {
        start();
        back();
        back();
        assertNotNull(onStage(QuitDialog.class));
        assertFalse(controller.get().isFinishing());
        back();
        assertNull(onStage(QuitDialog.class));
        back();
        // On the quit dialog the button at x 480 keeps the app running, and the one at x 240
        // finishes the Activity once frames have run.
        tap(480, 520);
        assertNull(onStage(QuitDialog.class));
        assertFalse(controller.get().isFinishing());
        back();
        tap(240, 520);
        frames(0.1f);
        assertTrue(controller.get().isFinishing());
    }
}
