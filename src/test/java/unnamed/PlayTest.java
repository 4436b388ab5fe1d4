/*
 * Enters a game from the main menu with the same GameHost helpers, then checks the game's dialogs
 * and its in-game menu. singlePlayer is the shared set-up: it closes the first-run help, taps the
 * centre to open the game screen, and makes three taps in the set-up dialog, leaving a hard game
 * against the CPU with the player not red. Some tests write fields of game.screen directly
 * (adCountdown, movesWithoutCapture) to reach states that would otherwise take many moves. All
 * input is taps at fixed screen coordinates.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.GameHost.*;
import static unnamed.MenuTest.nextActivity;
import static unnamed.MenuTest.onStage;

import android.app.Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Starting games from the menu, and the dialogs and menu of a game. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {
    /** Single player through the set-up dialog: hard, green. */
    static HorseGame singlePlayer() {
        start();
        back();
        // The centre tap must bring up the game screen, which onStage then finds under that same
        // point.
        tap(360, 640);
        frames(0.5f);
        assertNotNull(onStage(GameScreen.class));
        tap(540, 740);
        tap(456, 604);
        tap(360, 440);
        frames(0.5f);
        return game();
    }

    @Test
    public void singlePlayerSetUpPicksLevelAndColour() {
        HorseGame game = singlePlayer();
        // game.screen must be the screen actually shown, not only a screen that was created.
        assertSame(game.screen, game.getScreen());
        assertTrue(game.screen.vsCpu);
        assertEquals("hard", game.getLevel());
        assertFalse(game.isPlayerRed());
    }

    @Test
    public void backInAGameAsksBeforeLeaving() {
        HorseGame game = singlePlayer();
        back();
        assertNotNull(onStage(ExitDialog.class));
        assertFalse(controller.get().isFinishing());
        back();
        assertNull(onStage(ExitDialog.class));
        back();
        // As on the quit dialog, x 480 cancels and keeps the game; x 240 confirms and goes back to
        // the main menu.
        tap(480, 520);
        assertNull(onStage(ExitDialog.class));
        assertSame(game.screen, game.getScreen());
        back();
        tap(240, 520);
        assertSame(game.mainMenuScreen, game.getScreen());
    }

    @Test
    public void inGameMenuTogglesSoundAndOpensHelpAndRate() {
        HorseGame game = singlePlayer();
        tap(48, 1230);
        frames(1);
        assertTrue(game.screen.menuOpen);
        boolean sound = game.isSoundOn();
        tap(47, 1175);
        frames(0.5f);
        assertEquals(!sound, game.isSoundOn());
        tap(47, 1021);
        frames(0.5f);
        assertEquals("market://details?id=" + game.packageName, nextActivity().getDataString());
        tap(47, 1073);
        frames(0.5f);
        // Help opened from a game is not new-game help, unlike the first-run help.
        assertFalse(onStage(HowToPlayScreen.class).newGame);
        back();
        tap(400, 1250);
        frames(1);
        assertFalse(game.screen.menuOpen);
    }

    @Test
    public void spentUndosOfferARewardedVideoThatGivesThemBack() {
        HorseGame game = singlePlayer();
        // With adCountdown forced to 0, the tap below opens the RateDialog, and its button plays
        // the stub rewarded ad. That ad earns its reward at once, which must bring adCountdown
        // back to 3.
        game.screen.adCountdown = 0;
        tap(572, 402);
        assertNotNull(onStage(RateDialog.class));
        tap(360, 570);
        frames(0.5f);
        assertNull(onStage(RateDialog.class));
        assertEquals(3, game.screen.adCountdown);
    }

    @Test
    public void tappingTheNativeAdOnTheGameScreenOpensIt() {
        HorseGame game = singlePlayer();
        boolean[] opened = {false};
        // Swaps in a native ad whose show only records that it was called, then loads it so the
        // banner has something to open.
        controller.get().gamePlayNativeAd = new NativeVideoAd(controller.get(), "game") {
            @Override
            public void show(Activity activity) {
                opened[0] = true;
            }
        };
        controller.get().gamePlayNativeAd.load(controller.get(), false);
        AdBanner banner = game.screen.adBanner;
        // Taps the banner's centre, computed from its position and size, so the tap follows
        // wherever the banner is laid out.
        tap(banner.getPositionX() + banner.getWidth() / 2, banner.getPositionY() + banner.getHeight() / 2);
        assertTrue(opened[0]);
        // The analytics stub logs each event as its name followed by its params, so the click
        // event is matched by prefix.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .anyMatch(log -> log.msg.startsWith("clicked_native_ad_icon_from_game_play")));
    }

    @Test
    public void fiftyMovesWithoutACaptureShowTheDialog() {
        HorseGame game = singlePlayer();
        // With 49 moves already counted, the move made by the two taps below is the fiftieth
        // without a capture.
        game.screen.movesWithoutCapture = 49;
        tap(150, 610);
        tap(150, 715);
        frames(0.5f);
        assertNotNull(onStage(AiPlayer.class));
        tap(360, 520);
        assertNull(onStage(AiPlayer.class));
    }
}
