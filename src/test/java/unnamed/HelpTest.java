/*
 * Drives the help overlay that appears after start here, using raw touch events at mid-screen
 * height. fling sends a down and, 50 ms later, an up at another x with no move events between,
 * while swipe adds half a second for the page slide. Taps then reach the arrow, play and skip
 * buttons by world coordinates.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.GameHost.*;
import static unnamed.MenuTest.onStage;

import android.view.MotionEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The help pages shown on the first run: swipe, the arrow button, play and skip. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {
    static void fling(float fromX, float toX) {
        // World x is scaled by the view width over 720, and y is fixed at world 640, halfway up
        // the screen.
        float scale = Gdx.graphics.getWidth() / 720f, y = 640 * Gdx.graphics.getHeight() / 1280f;
        touch(MotionEvent.ACTION_DOWN, fromX * scale, y);
        frames(0.05f);
        touch(MotionEvent.ACTION_UP, toX * scale, y);
    }

    static void swipe(float fromX, float toX) {
        fling(fromX, toX);
        frames(0.5f);
    }

    @Test
    public void pagesSwipeBothWaysAndPlayStartsAGame() {
        start();
        HowToPlayScreen help = onStage(HowToPlayScreen.class);
        // The game stays paused while the help is shown.
        assertTrue(game().paused);
        swipe(600, 100);
        assertFalse(help.onFirstPage);
        assertTrue(help.playButton.isVisible());
        swipe(100, 600);
        assertTrue(help.onFirstPage);
        // a second fling within the slide leaves the second page shown
        fling(600, 100);
        swipe(600, 100);
        assertFalse(help.onFirstPage);
        assertTrue(help.pageContainer.children.contains(help.secondPage));
        swipe(100, 600);
        // The arrow button moves on from the first page to the second.
        tap(682, 200);
        frames(0.5f);
        assertFalse(help.onFirstPage);
        // Play closes the help, unpauses the game and shows the play screen.
        tap(605, 192);
        assertNull(onStage(HowToPlayScreen.class));
        assertFalse(game().paused);
        assertSame(game().screen, game().getScreen());
    }

    @Test
    public void skipLeavesHelpForAGame() {
        start();
        // The skip button has the same effect as play.
        tap(48, 177);
        assertNull(onStage(HowToPlayScreen.class));
        assertFalse(game().paused);
        assertSame(game().screen, game().getScreen());
    }
}
